/*
 * Tests AnalysisActicity for a homework and for a student's own test, then the question viewer
 * TestingActivity it opens, the viewer's answer-sheet dialog and collect button, and the
 * wrong-answer students screen. Every activity is built with Robolectric, and its "bundle" extra
 * is filled the way the calling screen fills it. homeworkAnalysis gets the reply from
 * HomeworkAnalysisPresenterImpl through a proxy view. studentTest fetches the test result over
 * HTTP. next takes the Intent an activity started and builds the target activity from its bundle,
 * so each step runs on a real activity. layout measures a window at the configured screen size,
 * because RecyclerView creates child rows only when laid out and the cell checks read those rows.
 */
package com.renvovel.teacher.modules.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.renvovel.teacher.ServerTestBase.idle;
import static com.renvovel.teacher.ServerTestBase.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lanlelix.EasyRecyclerView;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseApplication;
import com.renvovel.teacher.common.net.OkHttpNetCenter;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.performance.presenter.HomeworkAnalysisPresenterImpl;
import com.renvovel.teacher.modules.performance.view.IHomeworkAnalyzeView;
import com.renvovel.teacher.modules.performance.vo.request.HomeworkAnalysisRequest;
import com.renvovel.teacher.modules.performance.vo.response.HomeworkAnalysisResponse;
import com.renvovel.teacher.modules.performance.widget.AnalysisActicity;
import com.renvovel.teacher.modules.practice.widget.TestingActivity;
import com.renvovel.teacher.modules.practice.widget.WrongAnswerStudentsActivity;
import com.renvovel.teacher.utils.JsonUtils;
import com.renvovel.teacher.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;

import stubserver.SchoolServer;

/**
 * The analysis jobs through the screens as the app joins them, against the school server stand-in:
 * a homework's analysis (HomeWorkActivity hands AnalysisActicity the reply of HomeworkAnalysisPresenterImpl) and a
 * student's test's, their questions in the viewer, its answer sheet and collecting, and who
 * answered a question wrongly, on the device stand-in's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AnalysisJobsTest {

    /**
     * A fresh server per test, stopped in tearDown.
     */
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        server = SchoolServer.start(0);
        // Marks teacher 1001 as signed in directly in the store instead of logging in over HTTP.
        server.store.byId("teachers", 1001).addProperty("signed_in", true);
        URLs.setHost(server.baseUrl());
        SharedPreferencesUtils.setParam(RuntimeEnvironment.application, "account", "t1001");
        SharedPreferencesUtils.setParam(RuntimeEnvironment.application, "password", "123456");
        OkHttpNetCenter.getInstance().removeAllHeaders();
        BaseApplication.isLogOut = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A homework's answer sheet (music and painting numbered on), and a student's score and time. */
    @Test
    public void analysisShowsTheAnswerSheetScoreAndTime() throws Exception {
        // Homework 12 has 2 rows on its music sheet and 6 on its painting sheet, 8 questions in
        // all.
        AnalysisActicity homework = homeworkAnalysis(12);
        RecyclerView music = (RecyclerView) homework.findViewById(R.id.recyclerView);
        RecyclerView painting = (RecyclerView) homework.findViewById(R.id.recyclerView_painting);
        assertEquals(2, music.getAdapter().getItemCount());
        assertEquals(6, painting.getAdapter().getItemCount());
        assertEquals("总分值：20分", text(homework, R.id.tv_music_score));
        assertEquals("总分值：60分", text(homework, R.id.tv_paint_score));
        // The sheet is measured first because cell() reads child views that exist only after
        // layout.
        layout(homework);
        // Numbering carries on from the music sheet, so the painting sheet's first cell shows 3
        // after the music questions' 1 and 2.
        assertEquals("3", ((TextView) cell(painting, 0, 0)).getText().toString());
        // the whole sheet is laid out, not only the rows that fit on the screen
        assertEquals(6, painting.getChildCount());
        assertEquals(View.GONE, homework.findViewById(R.id.head_view).getVisibility());

        AnalysisActicity test = studentTest();
        assertEquals("总分: 100分", text(test, R.id.tv_score));
        assertEquals("得分", text(test, R.id.text_type));
        assertTrue(text(test, R.id.tv_time_used).startsWith("用时"));
        assertEquals(View.VISIBLE, test.findViewById(R.id.ll_evaluate).getVisibility());
    }

    /** All questions, a tapped one, and a student's wrong ones open in the viewer. */
    @Test
    public void questionsOpenInTheViewer() throws Exception {
        AnalysisActicity homework = homeworkAnalysis(12);
        // tv_all opens every question, starting on the first of 8.
        TestingActivity all = viewer(homework, R.id.tv_all);
        assertEquals("1/8", text(all, R.id.practice_num));

        layout(homework);
        RecyclerView painting = (RecyclerView) homework.findViewById(R.id.recyclerView_painting);
        // Row 1 of the painting sheet, first cell. Opened alone, it shows as 1/1, and that
        // question is a 连线题.
        GridView grid = (GridView) painting.getChildAt(1).findViewById(R.id.grid_questions);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        TestingActivity one = next(homework, TestingActivity.class);
        assertEquals("1/1", text(one, R.id.practice_num));
        assertTrue(text(one, R.id.tv_content).contains("连线题"));

        // tv_error on the student's test opens only the wrong questions, 2 of them; the first was
        // answered B.
        TestingActivity wrong = viewer(studentTest(), R.id.tv_error);
        assertEquals("1/2", text(wrong, R.id.practice_num));
        assertTrue(text(wrong, R.id.tv_content).contains("作答：B"));
    }

    /** Every kind of page, the answer sheet jumps to a question, collecting one. */
    @Test
    public void viewerPagesAnswerSheetAndCollect() throws Exception {
        TestingActivity viewer = viewer(homeworkAnalysis(12), R.id.tv_all);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) viewer.findViewById(R.id.viewpager);
        for (int i = 0; i < 8; i++) {
            // Jumps without animation, and idle() lets the page change run before the counter is
            // read. Page i shows (i+1)/8, for example index 7 shows 8/8.
            pager.setCurrentItem(i, false);
            idle();
            assertEquals((i + 1) + "/8", text(viewer, R.id.practice_num));
        }

        pager.setCurrentItem(0, false);
        idle();
        assertEquals("收藏", text(viewer, R.id.tv_collect));
        viewer.findViewById(R.id.ll_collect).performClick();
        // Collecting goes to the server, so the test waits for the label to change rather than
        // reading it at once.
        waitFor(() -> "已收藏".equals(text(viewer, R.id.tv_collect)));
        // The store then holds 2 collections for uid 1001.
        assertEquals(2, server.store.where("question_collections", "uid", 1001).size());

        viewer.findViewById(R.id.ll_finish).performClick();
        idle();
        // The answer sheet is a DialogFragment added under the tag "scantro"; its views live in
        // the dialog's own window.
        DialogFragment sheet = (DialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("scantro");
        assertNotNull(sheet);
        RecyclerView sheetMusic = (RecyclerView) sheet.getDialog().findViewById(R.id.recyclerView);
        layout(sheetMusic);
        // Row 1 of the sheet's music list; tapping its first cell moves the pager to question 2.
        GridView grid = (GridView) sheetMusic.getChildAt(1).findViewById(R.id.grid_questions);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle();
        assertEquals("2/8", text(viewer, R.id.practice_num));
        assertEquals("已收藏", text(viewer, R.id.tv_collect));

        // the sheet, at the dialog's height, reaches the last question
        viewer.findViewById(R.id.ll_finish).performClick();
        idle();
        sheet = (DialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("scantro");
        RecyclerView sheetPainting = (RecyclerView) sheet.getDialog().findViewById(R.id.recyclerView_painting);
        layout(sheetPainting);
        // Child 5 is the last of the 6 painting rows, which exists only when the dialog's height
        // fits them all. Tapping it lands on 8/8.
        grid = (GridView) sheetPainting.getChildAt(5).findViewById(R.id.grid_questions);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle();
        assertEquals("8/8", text(viewer, R.id.practice_num));
    }

    /** Who answered the shown question wrongly, from the viewer of a homework's analysis. */
    @Test
    public void wrongAnswerStudentsOfAQuestion() throws Exception {
        TestingActivity viewer = viewer(homeworkAnalysis(11), R.id.tv_all);
        ((android.support.v4.view.ViewPager) viewer.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        idle();
        viewer.findViewById(R.id.tv_wrong_students).performClick();
        WrongAnswerStudentsActivity students = next(viewer, WrongAnswerStudentsActivity.class);
        EasyRecyclerView list = (EasyRecyclerView) students.findViewById(R.id.recyclerView);
        // The list loads over the network, so the test waits until an adapter is set and holds the
        // 2 students.
        waitFor(() -> list.getRecyclerView().getAdapter() != null && list.getRecyclerView().getAdapter().getItemCount() == 2);
        assertEquals("七年级乐理练习一", text(students, R.id.tv_homework_name));
        assertEquals("七年级1班、七年级2班", text(students, R.id.tv_homework_grade));
    }

    // ---- helpers ----

    /** HomeworkAnalysisPresenterImpl's reply handed to AnalysisActicity as HomeWorkActivity does. */
    private AnalysisActicity homeworkAnalysis(int homeworkId) throws Exception {
        // A one-element array, because the lambda can only write through an effectively final
        // reference.
        final HomeworkAnalysisResponse[] reply = new HomeworkAnalysisResponse[1];
        // The proxy keeps only the argument of homeworkResultAnalyzeCallback and answers null to
        // any other method of IHomeworkAnalyzeView.
        IHomeworkAnalyzeView view = (IHomeworkAnalyzeView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IHomeworkAnalyzeView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("homeworkResultAnalyzeCallback")) {
                        reply[0] = (HomeworkAnalysisResponse) args[0];
                    }
                    return null;
                });
        HomeworkAnalysisRequest request = new HomeworkAnalysisRequest();
        request.homework_id = homeworkId;
        request.type = 1;
        new HomeworkAnalysisPresenterImpl(view).homeworkResultAnalyze(request);
        // The presenter answers asynchronously, so this blocks until the callback has filled the
        // array.
        waitFor(() -> reply[0] != null);
        Bundle bundle = new Bundle();
        // type 3 with state "canlayout" and the presenter's reply as analysisBean: the extras a
        // homework's analysis is opened with.
        bundle.putInt("type", 3);
        bundle.putString("practice_id", "" + homeworkId);
        bundle.putString("state", "canlayout");
        bundle.putParcelable("analysisBean", reply[0]);
        return start(AnalysisActicity.class, bundle);
    }

    /** A student's own test (record 5001 of student 30001) as StudentSelfExamRecordActivity opens it. */
    private AnalysisActicity studentTest() throws Exception {
        // Record 5001 comes straight from the server and is parsed into a
        // PerformanceAnalysisResponse.
        String json = get(server.baseUrl() + "/api2/getTestResult?id=5001");
        Bundle bundle = new Bundle();
        // type 2 with practice_id and both student ids: the extras for a student's own test.
        bundle.putInt("type", 2);
        bundle.putString("practice_id", "5001");
        bundle.putString("student_id", "30001");
        bundle.putString("mstudent_id", "30001");
        bundle.putParcelable("analysisBean", JsonUtils.deserialize(json, com.renvovel.teacher.modules.performance.vo.response.PerformanceAnalysisResponse.class));
        return start(AnalysisActicity.class, bundle);
    }

    private TestingActivity viewer(AnalysisActicity analysis, int button) throws Exception {
        // The button only starts an Intent; next() builds the activity that Intent names.
        analysis.findViewById(button).performClick();
        return next(analysis, TestingActivity.class);
    }

    private <T extends Activity> T next(Activity from, Class<T> cls) {
        final Intent[] started = new Intent[1];
        // Peeks inside waitFor so the Intent is not used up while polling. The next line then
        // takes it off the queue, so a later call on the same activity sees the following one.
        waitFor(() -> (started[0] = shadowOf(from).peekNextStartedActivity()) != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails unless the started Intent names the expected activity class.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent.getBundleExtra("bundle"));
    }

    private <T extends Activity> T start(Class<T> cls, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.application, cls);
        intent.putExtra("bundle", bundle);
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        // The theme is set before setup(), which runs onCreate; the activity's views are inflated
        // there with that theme.
        controller.get().setTheme(R.style.AppTheme);
        T activity = controller.setup().get();
        // Lets posted work and replies finish before the activity is returned.
        idle();
        return activity;
    }

    private static String get(String url) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        // Sends Basic authentication built from the account and a fixed string, encoded as UTF-8
        // and then Base64.
        c.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString(
                "t1001:e10adc3949ba59abbe56e057f20f883e".getBytes("UTF-8")));
        // The \A delimiter makes the whole body one token. next() throws if the body is empty.
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.next();
        }
    }

    private static View cell(RecyclerView list, int row, int index) {
        // Takes one cell from a row's question grid; both the row and the grid must already be
        // laid out.
        return ((GridView) list.getChildAt(row).findViewById(R.id.grid_questions)).getChildAt(index);
    }

    private static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    /** Lays the view's window out as the phone does: the screen's size, or a dialog's own height. */
    private static void layout(View view) {
        View root = view.getRootView();
        android.util.DisplayMetrics screen = root.getResources().getDisplayMetrics();
        // A window whose height is positive, such as the answer-sheet dialog, keeps that height.
        // MATCH_PARENT and WRAP_CONTENT are negative, so those windows take the screen's height.
        int height = ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).height;
        height = height > 0 ? height : screen.heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, height);
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException when the id is not a TextView, and NullPointerException when
        // the activity has no such view.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
