package com.renvovel.teacher.modules.practice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.practice.beans.PracticeBean;
import com.renvovel.teacher.modules.practice.vo.response.LoadPracticesResponse;
import com.renvovel.teacher.modules.practice.widget.PaintMatchColorFragment;
import com.renvovel.teacher.modules.practice.widget.PaintSortFragment;
import com.renvovel.teacher.modules.practice.widget.TestingActivity;
import com.renvovel.teacher.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * How the question pages mark a student's answer in a result (type 5 from an analysis of type 2):
 * the places an ordering was given, the score or "not answered", and the colours of a
 * colour-matching question with its ring analysis.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticePagesTest {

    private static final String SORT = "{\"options\":[{\"image\":\"\"},{\"image\":\"\"},{\"image\":\"\"}]}";

    @Test
    public void orderingShowsThePlacesGivenAndTheRoundedScoreOrNotAnswered() {
        TestingActivity viewer = open(
                question("1", 2, 6, SORT, "2", "3,1,2", "7.5"),
                question("2", 2, 6, SORT, "0", "-1", ""));
        PaintSortFragment answered = page(viewer, PaintSortFragment.class, 0);
        // option 3 was put first, option 1 second, option 2 third
        assertEquals("2,3,1", labels((GridView) answered.getView().findViewById(R.id.gridview_sort)));
        assertEquals("1,2,3", labels((GridView) answered.getView().findViewById(R.id.analysis_gridview_sort)));
        assertEquals("8分", text(answered.getView(), R.id.tv_right_wrong));

        ((ViewPager) viewer.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        idle();
        PaintSortFragment unanswered = page(viewer, PaintSortFragment.class, 1);
        assertEquals("未排,未排,未排", labels((GridView) unanswered.getView().findViewById(R.id.gridview_sort)));
        assertEquals("未答题", text(unanswered.getView(), R.id.tv_right_wrong));
    }

    @Test
    public void colourMatchingShowsTheColoursGivenAndTheRingAroundTheBaseColour() {
        String answer = "{\"options\":[{\"text\":\"第一组\",\"color\":\"1\",\"op\":["
                + "{\"type\":\"1\",\"name\":\"花瓣\",\"url\":\"\"},{\"type\":\"2\",\"name\":\"背景\",\"url\":\"\"}]}]}";
        TestingActivity viewer = open(question("3", 2, 7, answer, "2", "2,7", "6"));
        PaintMatchColorFragment page = page(viewer, PaintMatchColorFragment.class, 0);
        assertEquals("分数:  6分", text(page.getView(), R.id.tv_match_color_score));

        ViewGroup options = (ViewGroup) ((ListView) page.getView().findViewById(R.id.list_fill)).getChildAt(0).findViewById(R.id.ll_options);
        assertEquals("花瓣（邻近色）", text(options.getChildAt(0), R.id.tv_option));
        assertEquals(color(2), colorOf(options.getChildAt(0).findViewById(R.id.v_color)));
        assertEquals(color(7), colorOf(options.getChildAt(1).findViewById(R.id.v_color)));

        // rows: the group's title, its neighbouring colours, its contrasting colours
        ListView analysis = (ListView) page.getView().findViewById(R.id.list_match_color_analysis);
        ViewGroup neighbours = (ViewGroup) analysis.getChildAt(1).findViewById(R.id.ll_colors);
        int[] ring = {11, 12, 1, 2, 3};
        for (int i = 0; i < ring.length; i++) {
            assertEquals(color(ring[i]), colorOf(neighbours.getChildAt(i)));
        }
        ViewGroup contrasts = (ViewGroup) analysis.getChildAt(2).findViewById(R.id.ll_colors);
        assertEquals(color(StringUtils.getDuibiseIndex(1)), colorOf(contrasts.getChildAt(2)));
    }

    private static PracticeBean question(String qid, int stype, int questionType, String key, String answer, String upload, String score) {
        PracticeBean p = new PracticeBean();
        p.qid = qid;
        p.id = qid;
        p.stype = stype;
        p.question_type = questionType;
        p.question_answer = key;
        p.answer = answer;
        p.upload_answer = upload;
        p.real_score = score;
        return p;
    }

    /** The viewer as AnalysisActicity opens it on a student's result (comeInType 2). */
    private static TestingActivity open(PracticeBean... questions) {
        LoadPracticesResponse.Data data = new LoadPracticesResponse.Data();
        data.practice_id = "1";
        data.questions = new LinkedHashMap<>();
        for (PracticeBean q : questions) {
            data.questions.computeIfAbsent(q.stype, k -> new LinkedHashMap<>())
                    .computeIfAbsent(q.question_type, k -> new ArrayList<>()).add(q);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", 5);
        bundle.putInt("comeInType", 2);
        bundle.putParcelable("questions", data);
        Intent intent = new Intent(RuntimeEnvironment.application, TestingActivity.class);
        intent.putExtra("bundle", bundle);
        ActivityController<TestingActivity> controller = Robolectric.buildActivity(TestingActivity.class, intent);
        controller.get().setTheme(R.style.AppTheme);
        TestingActivity viewer = controller.setup().get();
        idle();
        return viewer;
    }

    private static <T extends Fragment> T page(TestingActivity viewer, Class<T> cls, int index) {
        View root = viewer.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        for (Fragment f : viewer.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getArguments().getInt("index") == index) {
                View page = f.getView();
                page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                page.layout(0, 0, 1080, page.getMeasuredHeight());
                return cls.cast(f);
            }
        }
        throw new AssertionError("no page " + index);
    }

    private static String labels(GridView grid) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            s.append(i == 0 ? "" : ",").append(text(cell, R.id.tv_sort_index));
        }
        return s.toString();
    }

    private static int color(int ringIndex) {
        return Color.parseColor(StringUtils.getMatchColorByIndex(ringIndex));
    }

    private static int colorOf(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
