/*
 * Runs on Robolectric without the shared base class: it starts its own SchoolServer and points
 * URLs at it. It then logs in over plain HTTP and hands the reply to AppContext, so the screens
 * run as a signed-in teacher. The tests then drive the growth record screens: the class archives,
 * a student's entries and uploads, the semester overview and the score details. Then they check
 * the counts on screen and the rows in the server's store. Expected totals and year labels come
 * from the stored marks and today's date, so they follow the current school year.
 */
package com.renvovel.teacher.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.base.BaseApplication;
import com.renvovel.teacher.common.net.OkHttpNetCenter;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.login.vo.LoginResponse;
import com.renvovel.teacher.modules.main.widget.AcademicRecordsDetailActivity;
import com.renvovel.teacher.modules.main.widget.AcademicRecordsDetailActivity2;
import com.renvovel.teacher.modules.main.widget.AcademicRecordsViewPagerActivity;
import com.renvovel.teacher.modules.main.widget.ClassTrackRecordActivity;
import com.renvovel.teacher.modules.main.widget.CreatArchivesActivity;
import com.renvovel.teacher.modules.main.widget.FriendsGrowUpActivity;
import com.renvovel.teacher.modules.main.widget.GrowUpRecordActivity;
import com.renvovel.teacher.modules.main.widget.StudentArchivesActivity;
import com.renvovel.teacher.modules.main.widget.TrackRecordActivity;
import com.renvovel.teacher.utils.JsonUtils;
import com.renvovel.teacher.utils.MD5;
import com.renvovel.teacher.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import stubdevice.Device;
import stubserver.SchoolServer;

/**
 * The growth record jobs through the record screens as the app joins them, against the school server stand-in,
 * logged in as the music teacher t1001 (classes 701, 702, 801, 802; data/growth.json).
 */
@RunWith(RobolectricTestRunner.class)
public class GrowthJobsTest {

    /**
     * One server per test, started in setUp and stopped in tearDown.
     */
    private SchoolServer server;
    private Device d;

    @Before
    public void setUp() throws Exception {
        server = SchoolServer.start(0);
        // Must come before any request, so every call the app makes goes to this server.
        URLs.setHost(server.baseUrl());
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.setParam(app, "account", "t1001");
        SharedPreferencesUtils.setParam(app, "password", "123456");
        // The net center is a shared instance, so headers from an earlier session are cleared
        // before this login.
        OkHttpNetCenter.getInstance().removeAllHeaders();
        BaseApplication.isLogOut = false;
        // The login URL takes the password as its MD5 digest.
        String reply = read(server.baseUrl() + "/api2/mobileTeacherLogin?account=t1001&passwd=" + MD5.getMD5Code("123456"));
        // The session is set up from the deserialized login reply before any screen starts,
        // because the screens load data as this teacher.
        AppContext.getInstance().loginSuccess(JsonUtils.deserialize(reply, LoginResponse.class));
        d = new Device();
    }

    @After
    public void tearDown() {
        // Stops this test's server so the next test starts a fresh one with fresh data.
        server.stop();
    }

    /** The first class's students with their entries of the semester, by subject. */
    @Test
    public void classArchives() {
        start(GrowUpRecordActivity.class);
        assertEquals("七年级1班", text("tv_grow_up_record_class"));
        assertEquals(3, rows());
        // The count is per subject: the same student shows 5 entries in the default subject and 1
        // once 美术 is chosen below.
        assertEquals("5", countOf("李明"));
        assertEquals("0", countOf("陈浩"));

        d.tap("rl_grow_up_record_stype").tap("美术").tap("tv_ok");
        assertEquals("1", countOf("李明"));

        // The class picker switches within the grade: the heading and the student rows both
        // change.
        d.tap("rl_grow_up_record_class").tap("2班").tap("tv_ok");
        assertEquals("七年级2班", text("tv_grow_up_record_class"));
        assertNotNull(d.view("刘洋"));
        assertNull(d.view("李明"));
    }

    /** A student's entries, a new one at the top, the teacher's own one deleted. */
    @Test
    public void studentEntriesAddAndDelete() {
        start(GrowUpRecordActivity.class);
        d.tap("李明");
        assertEquals(StudentArchivesActivity.class, d.top().getClass());
        assertEquals(5, rows());
        // The newest entry is listed first.
        assertEquals("合唱排练中音准稳定，能带动同组同学。", firstRowContent());

        d.tap("tv_student_archives_add");
        assertEquals(CreatArchivesActivity.class, d.top().getClass());
        // An empty submit is refused with a toast, and the screen stays open.
        d.tap("tv_creat_archives_submit");
        assertTrue(d.toasts().contains("请输入档案内容"));
        d.type("et_creat_archives_content", "期末展示演唱《送别》");
        d.tap("rl_creat_archives_tag").tap("演奏").tap("tv_ok");
        d.tap("tv_creat_archives_submit");

        assertEquals(StudentArchivesActivity.class, d.top().getClass());
        assertEquals(6, rows());
        assertEquals("期末展示演唱《送别》", firstRowContent());
        JsonObject added = server.store.first("archives", "contents", "期末展示演唱《送别》");
        // The new entry is stored with the teacher's id as a string, the chosen tag's id and the
        // id of the student who was tapped.
        assertEquals("1001", added.get("admin_id").getAsString());
        assertEquals(105, added.get("tag_id").getAsInt());
        assertEquals(30001, added.get("student_id").getAsInt());

        // The delete link shows only on the teacher's own entry; confirming removes it from the
        // list and the store.
        d.tap("删除").tap("tv_confirm");
        assertEquals(5, rows());
        assertNull(server.store.byId("archives", added.get("id").getAsInt()));

        d.back();
        assertEquals(GrowUpRecordActivity.class, d.top().getClass());
        // Adding and then deleting one entry leaves the class list count at 5, as before.
        assertEquals("5", countOf("李明"));
    }

    /** Another teacher's entry is shown as his and cannot be deleted; the server refuses it too. */
    @Test
    public void onlyOwnEntriesAreDeleted() throws Exception {
        start(GrowUpRecordActivity.class);
        d.tap("rl_grow_up_record_stype").tap("美术").tap("tv_ok");
        d.tap("李明");
        TextView del = (TextView) d.view("tv_del");
        assertEquals("来自老师", del.getText().toString());
        // Another teacher's entry shows its author in place of the delete link, and that text is
        // disabled.
        assertFalse(del.isEnabled());

        // Calls the delete endpoint directly with Basic credentials, made of the account and the
        // password digest, to check the server side apart from the screen.
        String auth = "Basic " + java.util.Base64.getEncoder().encodeToString(("t1001:" + MD5.getMD5Code("123456")).getBytes(StandardCharsets.UTF_8));
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(server.baseUrl() + "/api2/mobileTeacherDelelteArchives?evaluation_id=5").openConnection();
        c.setRequestProperty("Authorization", auth);
        // The refusal arrives as a readable body, not as an error status, since reading the input
        // stream succeeds.
        try (InputStream in = c.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("只能删除自己添加的档案"));
        }
        // Entry 5 is still stored after the refusal.
        assertNotNull(server.store.byId("archives", 5));
    }

    /** An entry uploaded to an activity opens the student's uploads to it; the teacher's own goes, from the student's entries too. */
    @Test
    public void activityUploads() {
        start(GrowUpRecordActivity.class);
        // Tapping an entry uploaded to an activity opens that activity's uploads by the student.
        d.tap("李明").tap("老师代传：独奏展演现场照片");
        assertEquals(FriendsGrowUpActivity.class, d.top().getClass());
        assertEquals(3, rows());

        d.tap("删除").tap("tv_confirm");
        assertEquals(2, rows());
        assertNull(server.store.byId("archives", 8));
        // Only one upload was the teacher's own: after it goes, no delete link remains.
        assertNull(d.view("删除"));
        d.back();
        // The deleted upload is gone from the student's entry list as well.
        assertNull(d.view("老师代传：独奏展演现场照片"));
    }

    /** The year's grades and semesters, a class of one, a student's score tree. */
    @Test
    public void overviewClassAndDetail() {
        start(TrackRecordActivity.class);
        assertEquals("学生人数：12人", text("tv_track_record_student_num"));
        assertEquals(2, rows());
        assertNotNull(d.view("七年级上"));
        assertNotNull(d.view("八年级上"));

        // The previous school year lists four semesters, and a semester without a prior average
        // shows "--".
        d.tap("rl_track_record_year").tap(yearName(schoolYear() - 1)).tap("tv_ok");
        assertEquals(4, rows());
        assertEquals("--", ((TextView) d.view("tv_item_track_record_last_aver")).getText().toString());

        // Switches back to the current year, because the 八年级上 row tapped next is looked up under
        // that year.
        d.tap("rl_track_record_year").tap(yearName(schoolYear())).tap("tv_ok");
        d.tap("八年级上");
        assertEquals(ClassTrackRecordActivity.class, d.top().getClass());
        assertEquals("八年级1班", text("tv_grade_record_list_grade"));
        assertEquals(3, rows());

        d.tap("rl_grade_record_list_grade").tap("2班").tap("tv_ok");
        assertEquals("八年级2班", text("tv_grade_record_list_grade"));
        d.tap("王芳");
        assertEquals(AcademicRecordsDetailActivity.class, d.top().getClass());
        // The expected total is summed from the stored marks, so it matches whatever the current
        // school year is.
        assertEquals(total(30010, 1) + "/100", text("tv_acade_record_total"));
        assertEquals(3, rows());
    }

    /** The personal tab: stage, class, a student's semesters by subject, one semester's tree. */
    @Test
    public void studentSemesters() {
        start(TrackRecordActivity.class);
        d.tap("tv_track_record_tab_personal");
        d.tap("rl_track_record_choose_stage").tap("初中").tap("tv_ok");
        GridView grid = (GridView) d.view("gridview");
        // Choosing the stage fills the grid with three entries.
        assertEquals(3, grid.getAdapter().getCount());

        d.tap("李明");
        assertEquals(AcademicRecordsViewPagerActivity.class, d.top().getClass());
        d.tap("七年级上");
        assertEquals(AcademicRecordsDetailActivity2.class, d.top().getClass());
        assertEquals(total(30001, 1) + "/100", text("tv_acade_record_total"));
        assertEquals(3, rows());
    }

    private void start(Class<?> screen) {
        d.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private String text(String id) {
        return ((TextView) d.view(id)).getText().toString();
    }

    private int rows() {
        RecyclerView list = ((EasyRecyclerView) d.view("recyclerView")).getRecyclerView();
        return ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount();
    }

    private String firstRowContent() {
        RecyclerView list = ((EasyRecyclerView) d.view("recyclerView")).getRecyclerView();
        // Reads the first laid-out child, which is the top entry only while the list is scrolled
        // to its start.
        return ((TextView) list.getChildAt(0).findViewById(com.renvovel.teacher.R.id.content)).getText().toString();
    }

    /** The entry count on a student's row of the class archives. */
    private String countOf(String name) {
        // The name's direct parent is the row that holds the count view.
        android.view.View row = (android.view.View) d.view(name).getParent();
        return ((TextView) row.findViewById(com.renvovel.teacher.R.id.tv_item_grow_up_record_score)).getText().toString();
    }

    /** A student's total of the current year's first semester, from the stored marks. */
    private int total(int studentId, int stype) {
        int sum = 0;
        for (JsonObject r : server.store.where("academic_scores", "student_id", studentId)) {
            // Keeps only rows of the given subject type, semester 1 and the current school year,
            // comparing the year as a string. Then it adds every value in marks: marks of 30 and
            // 40 give 70.
            if (r.get("stype").getAsInt() == stype && r.get("semester").getAsInt() == 1
                    && r.get("year").getAsString().equals(String.valueOf(schoolYear()))) {
                for (Map.Entry<String, JsonElement> mark : r.getAsJsonObject("marks").entrySet()) {
                    sum += mark.getValue().getAsInt();
                }
            }
        }
        return sum;
    }

    private static int schoolYear() {
        java.time.LocalDate today = java.time.LocalDate.now();
        // The school year starts in September: from September to December it is this calendar
        // year, and earlier months belong to the year before.
        return today.getMonthValue() >= 9 ? today.getYear() : today.getYear() - 1;
    }

    private static String yearName(int year) {
        // Builds the picker's label: year Y gives "Y-(Y+1)学年".
        return year + "-" + (year + 1) + "学年";
    }

    private static String read(String url) throws Exception {
        // Reads the whole reply as UTF-8 and closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
