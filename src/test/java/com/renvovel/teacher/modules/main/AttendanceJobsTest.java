/*
 * Exercises the attendance screens against SchoolServer as teacher t1001. The login reply is
 * fetched straight from the server and handed to AppContext.loginSuccess, so no test goes through
 * the login screen. Device taps the create, list, filter and detail screens. The tests then check
 * either what the screens show or the attendance rows that the server store received. The record
 * helper inserts rows into the store, so a test can set up existing attendance before it drives
 * the screens.
 */
package com.renvovel.teacher.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.base.BaseApplication;
import com.renvovel.teacher.common.net.OkHttpNetCenter;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.login.vo.LoginResponse;
import com.renvovel.teacher.modules.main.bean.StudentInfoBean;
import com.renvovel.teacher.modules.main.widget.AttendanceActivity;
import com.renvovel.teacher.modules.main.widget.AttendanceDetailActivity;
import com.renvovel.teacher.modules.main.widget.AttendanceFilterResultActivity;
import com.renvovel.teacher.modules.main.widget.CreatAttendanceActivity;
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
import java.time.LocalDate;

import stubdevice.Device;
import stubserver.SchoolServer;

/**
 * The attendance jobs through the attendance screens as the app joins them, against the school server stand-in,
 * logged in as the music teacher t1001 (classes 701, 702, 801, 802); then the checks before a
 * record is submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {

    private SchoolServer server;
    private Device d;

    @Before
    public void setUp() throws Exception {
        server = SchoolServer.start(0);
        URLs.setHost(server.baseUrl());
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.setParam(app, "account", "t1001");
        // The stored account and password are what the network layer uses for its Authorization
        // header on later requests.
        SharedPreferencesUtils.setParam(app, "password", "123456");
        OkHttpNetCenter.getInstance().removeAllHeaders();
        BaseApplication.isLogOut = false;
        // The password is sent as its MD5 code, as the server's login endpoint expects.
        String reply = read(server.baseUrl() + "/api2/mobileTeacherLogin?account=t1001&passwd=" + MD5.getMD5Code("123456"));
        AppContext.getInstance().loginSuccess(JsonUtils.deserialize(reply, LoginResponse.class));
        d = new Device();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Subject, class, today, lesson 2, two students absent, submit: the records list shows it. */
    @Test
    public void takeAttendance() {
        start(CreatAttendanceActivity.class);
        // Accepting each picker with tv_ok takes its default choice, which is expected to be the
        // first subject and class 701.
        d.tap("rl_change_type").tap("tv_ok");
        d.tap("rl_change_class").tap("tv_ok");
        d.tap("rl_change_hour").tap("第2节").tap("tv_ok");
        // Tapping a student marks them absent; the later checks expect the first and third
        // students absent and the middle one present with a score of 3.
        d.tap("李明").tap("陈浩").tap("tv_creat_atten_sure");

        assertEquals(AttendanceActivity.class, d.top().getClass());
        assertNotNull(d.view("缺勤人数: 2人"));
        // The record is looked up by today's date, which is the class_time the create screen
        // sends.
        JsonObject record = server.store.first("attendances", "class_time", LocalDate.now());
        assertEquals(701, record.get("room_id").getAsInt());
        assertEquals(2, record.get("course").getAsInt());
        assertEquals(1, record.get("stype").getAsInt());
        JsonArray students = record.getAsJsonArray("students");
        assertTrue(students.get(0).getAsJsonObject().get("absenteeism").getAsBoolean());
        assertEquals(3f, students.get(1).getAsJsonObject().get("score").getAsFloat(), 0);
        assertTrue(students.get(2).getAsJsonObject().get("absenteeism").getAsBoolean());
    }

    /** Unticking 全选 marks the whole class absent, and the record says so. */
    @Test
    public void wholeClassAbsent() {
        start(CreatAttendanceActivity.class);
        d.tap("rl_change_type").tap("tv_ok");
        d.tap("rl_change_class").tap("tv_ok");
        d.tap("rl_change_hour").tap("第2节").tap("tv_ok");
        // Unticking the select-all box is expected to mark every student absent, and the loop
        // checks each one.
        d.tap("tv_creat_atten_all").tap("tv_creat_atten_sure");

        JsonObject record = server.store.first("attendances", "class_time", LocalDate.now());
        for (JsonElement student : record.getAsJsonArray("students")) {
            assertTrue(student.getAsJsonObject().get("absenteeism").getAsBoolean());
        }
    }

    /** Date, subject and class picked on the records list open that class's records of the month. */
    @Test
    public void filterByMonthSubjectAndClass() {
        record(701, LocalDate.now(), 1);
        record(702, LocalDate.now(), 1);
        start(AttendanceActivity.class);
        // With the two records added for today, the list is expected to show 5 rows.
        assertEquals(5, rows());

        d.tap("rl_attend_filter_time").tap("tv_ok");
        d.tap("rl_attend_filter_category").tap("tv_ok");
        d.tap("rl_attend_filter_grade").tap("tv_ok");

        assertEquals(AttendanceFilterResultActivity.class, d.top().getClass());
        // Accepting the default month, subject and class leaves one matching row, for 七年级1班.
        assertEquals(1, rows());
        assertNotNull(d.view("七年级1班"));
    }

    /** A record opens with its present and absent students. */
    @Test
    public void oneRecordWithItsStudents() {
        start(AttendanceActivity.class);
        d.tap("七年级1班");

        assertEquals(AttendanceDetailActivity.class, d.top().getClass());
        // This row comes from the store's own data, which has two students present and 陈浩 absent.
        assertNotNull(d.view("出勤人数: 2人  缺勤人数: 1人"));
        GridView grid = (GridView) d.view("gridview");
        assertEquals(3, grid.getAdapter().getCount());
        assertFalse(((StudentInfoBean) grid.getAdapter().getItem(0)).absenteeism);
        assertTrue(((StudentInfoBean) grid.getAdapter().getItem(2)).absenteeism);
        assertEquals("陈浩", ((StudentInfoBean) grid.getAdapter().getItem(2)).name);
    }

    /** Submitting asks for what is missing, in order, and shows the server's refusal. */
    @Test
    public void checksBeforeSubmitting() {
        start(CreatAttendanceActivity.class);
        // Each submit is expected to name the first missing choice, in the order subject, class,
        // hour.
        submit("请选择科目");
        d.tap("rl_change_type").tap("tv_ok");
        submit("请选择班级");

        // Class 701 is emptied of students, so choosing it warns at once, and submitting repeats
        // the warning.
        server.store.all("students").removeIf(s -> s.get("room_id").getAsInt() == 701);
        d.tap("rl_change_class").tap("tv_ok");
        assertTrue(d.toasts().contains("请先在PC端导入学生"));
        d.tap("tv_creat_atten_all");
        submit("请先在PC端导入学生");

        d.tap("rl_change_class").tap("2班").tap("tv_ok");
        submit("请选择课时");

        // With a stored record for class 702, lesson 1 today, accepting the default hour clashes
        // with it, and the screen stays open.
        record(702, LocalDate.now(), 1);
        d.tap("rl_change_hour").tap("tv_ok");
        submit("该课时已考勤");
        assertEquals(CreatAttendanceActivity.class, d.top().getClass());
    }

    private void submit(String toast) {
        // A guarded tap is refused within a second of the last one, so submit waits a second
        // before tapping; the assertion message prints every toast when the expected one is
        // missing.
        d.idleFor(1000).tap("tv_creat_atten_sure");
        assertTrue(d.toasts().toString(), d.toasts().contains(toast));
    }

    private void start(Class<?> screen) {
        d.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** A stored record of lesson `course` in the class, everyone present. */
    private void record(int roomId, LocalDate day, int course) {
        StringBuilder students = new StringBuilder();
        for (JsonObject s : server.store.where("students", "room_id", roomId)) {
            // Each student becomes one JSON object, with a comma before all but the first, so two
            // students give [{"id":a,...},{"id":b,...}].
            students.append(students.length() == 0 ? "" : ",").append("{\"id\":").append(s.get("id")).append(",\"absenteeism\":false,\"score\":3}");
        }
        // The date is written with LocalDate's ISO form, the same value the tests use to look up
        // records by class_time.
        server.store.insert("attendances", JsonParser.parseString("{\"uid\":1001,\"room_id\":" + roomId + ",\"stype\":1,\"class_time\":\""
                + day + "\",\"course\":" + course + ",\"students\":[" + students + "]}").getAsJsonObject());
    }

    private int rows() {
        RecyclerView list = ((com.lanlelix.EasyRecyclerView) d.view("recyclerView")).getRecyclerView();
        // This assumes the adapter is already set; an unset adapter would throw here rather than
        // count as 0.
        return ((com.lanlelix.adapter.RecyclerArrayAdapter<?>) list.getAdapter()).getCount();
    }

    private static String read(String url) throws Exception {
        // The whole reply body is read and decoded as UTF-8 before it is deserialized.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
