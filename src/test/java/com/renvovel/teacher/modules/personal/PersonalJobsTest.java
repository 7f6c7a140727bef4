/*
 * Tests the teacher's own screens: the Me tab and the screens it opens, the avatar upload, binding
 * a phone with an SMS code, classes and a student's password reset, binding rates and usage over
 * dates, feedback, and changing the password. signIn starts a server, points URLs' host and upload
 * address at it, and logs in over HTTP with OkHttp. It passes the reply to AppContext and saves
 * the credentials in preferences. Each test drives screens through the device d, then checks the
 * screen against the server store or against the login record AppContext keeps.
 */
package com.renvovel.teacher.modules.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlelix.EasyRecyclerView;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseApplication;
import com.renvovel.teacher.common.net.OkHttpNetCenter;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.common.views.DialogAppRateFragment;
import com.renvovel.teacher.modules.login.LoginActivity;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.login.vo.LoginResponse;
import com.renvovel.teacher.modules.main.widget.MainActivity;
import com.renvovel.teacher.modules.personal.bean.StudentBindBean;
import com.renvovel.teacher.modules.personal.widget.AboutActivity;
import com.renvovel.teacher.modules.personal.widget.AddressManageActivity;
import com.renvovel.teacher.modules.personal.widget.BindPhoneActivity;
import com.renvovel.teacher.modules.personal.widget.ClassBindDetailActivity;
import com.renvovel.teacher.modules.personal.widget.ClassStudentActivity;
import com.renvovel.teacher.modules.personal.widget.ClassStudentUseDetailActivity;
import com.renvovel.teacher.modules.personal.widget.FeedBackActivity;
import com.renvovel.teacher.modules.personal.widget.ModPswActivity;
import com.renvovel.teacher.modules.personal.widget.MyClassActivity;
import com.renvovel.teacher.modules.personal.widget.StudentBindDetailActivity;
import com.renvovel.teacher.utils.JsonUtils;
import com.renvovel.teacher.utils.MD5;
import com.renvovel.teacher.utils.SharedPreferencesUtils;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import stubdevice.Device;
import stubserver.SchoolServer;

/**
 * The personal jobs through the personal screens as the app opens them, against the school server stand-in,
 * signed in as t1001 (password 123456).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {

    private SchoolServer server;
    private Device d;

    @Before
    public void signIn() throws Exception {
        // Port 0 takes a free port; both the API host and the upload address must point at this
        // server before any screen loads.
        server = SchoolServer.start(0);
        URLs.setHost(server.baseUrl());
        URLs.setUpload(server.baseUrl() + "/api2/upload");
        BaseApplication.isLogOut = false;
        OkHttpNetCenter.getInstance().removeAllHeaders();
        // Logs in with the MD5 of the password. The reply must parse as a LoginResponse, or
        // loginSuccess gets nothing usable.
        String reply = new OkHttpClient().newCall(new Request.Builder()
                .url(URLs.LOGIN + "?account=t1001&passwd=" + MD5.getMD5Code("123456")).build()).execute().body().string();
        AppContext.getInstance().loginSuccess(JsonUtils.deserialize(reply, LoginResponse.class));
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "account", "t1001");
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "password", "123456");
        d = new Device();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The Me tab shows the stored teacher and opens the personal screens. */
    @Test
    public void meTabShowsTheTeacherAndOpensItsScreens() {
        me();
        assertEquals("王丽", text("tv_name"));
        assertEquals("账号：t1001", text("tv_account"));
        // The teacher's four classes, 701, 702, 801 and 802, give 4个班级.
        assertEquals("4个班级", text("tv_my_class"));
        assertEquals("未绑定", text("tv_bind_phone"));

        d.tap("rl_teach_subject");
        // The subject picker appears as a dialog, and tv_ok closes it.
        assertNotNull(d.view("选择学科"));
        d.tap("tv_ok");
        assertNull(d.view("选择学科"));

        d.tap("rl_about");
        assertEquals(AboutActivity.class, d.top().getClass());
        assertEquals("v1.4.2", text("tv_version"));
        d.back().tap("rl_store");
        // The store page is the server's integral.html, carrying an authorization value in its
        // fragment.
        assertTrue(url(R.id.wv_mall).startsWith(server.baseUrl() + "/files/integral.html#/?authorization="));
        d.tap("tv_address");
        assertEquals(AddressManageActivity.class, d.top().getClass());
        assertTrue(url(R.id.wv_address).startsWith(server.baseUrl() + "/files/integral.html#/addr?authorization="));
        // Two backs leave the address screen and then the store screen to return to the Me tab.
        d.back().back().tap("rl_setting").tap("rl_mod_psw");
        assertEquals(ModPswActivity.class, d.top().getClass());
        d.back().back().tap("rl_my_class");
        assertEquals(MyClassActivity.class, d.top().getClass());
        d.back().tap("rl_bind_phone");
        assertEquals(BindPhoneActivity.class, d.top().getClass());
        d.back().tap("rl_feedback");
        assertEquals(FeedBackActivity.class, d.top().getClass());
    }

    @Test
    public void avatarFromAPickedPicture() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Writes a real 8×8 PNG under Pictures so the picker can list face.png and the upload has
        // a decodable image.
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "face.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        me();
        d.tap("ll_photo").tap("从相册选择").tap("face.png").tap("完成");
        String avatar = server.store.byId("teachers", 1001).get("avatar").getAsString();
        // The server stores the upload's address under /files/, and the local login record is
        // given the same address.
        assertTrue(avatar, avatar.startsWith(server.baseUrl() + "/files/"));
        assertEquals(avatar, AppContext.getInstance().getLoginInfoFromDb().getHead_img());
    }

    @Test
    public void bindThePhoneWithTheSmsCode() {
        d.start(new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class));
        d.type("et_tel_number", "13912345678").tap("btn_getyzm");
        assertTrue(d.toasts().contains("验证码已发送，请注意查收"));
        // Reads the code the server generated, so the test can type it back.
        String code = server.store.first("sms_codes", "mobile", "13912345678").get("code").getAsString();

        // Types a code sure to differ from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        d.type("et_yzm", code.equals("000000") ? "111111" : "000000").tap("tv_bind");
        assertTrue(d.toasts().contains("验证码错误"));
        // A second passes before retrying with the real code.
        d.idleFor(1000).type("et_yzm", code).tap("tv_bind");
        // A correct code awards 20 points, shown in a dialog. The login record then carries the
        // phone with is_bind_phone 1.
        assertNotNull(d.view("积分 +20"));
        LoginInfo info = AppContext.getInstance().getLoginInfoFromDb();
        assertEquals("13912345678", info.getPhone());
        assertEquals(1, info.getIs_bind_phone());
    }

    @Test
    public void myClassesThenItsStudentsThenResetAPassword() {
        d.start(new Intent(RuntimeEnvironment.getApplication(), MyClassActivity.class));
        assertNotNull(d.view("八年级"));
        // The first 1班 on screen opens 七年级1班's students.
        d.tap("1班");
        assertEquals(ClassStudentActivity.class, d.top().getClass());
        assertEquals("七年级1班", text("tv_class_name"));
        assertNotNull(d.view("陈浩"));
        d.tap("tv_student_done").tap("tv_confirm");
        assertTrue(d.toasts().contains("密码重置成功"));
        // For student 30001, the stored password becomes the MD5 of s30001.
        assertEquals(MD5.getMD5Code("s30001"), server.store.byId("students", 30001).get("password").getAsString());
    }

    @Test
    public void bindingRatesThenAClassThenItsUsage() {
        d.start(new Intent(RuntimeEnvironment.getApplication(), StudentBindDetailActivity.class));
        assertEquals("学生APP整体绑定率: 67%", text("tv_total_bind"));
        // The local login record lists two rooms under grade key "8".
        assertEquals(2, AppContext.getInstance().getLoginInfoFromDb().getRooms().get("8").size());
        d.tap("ll_item_class_bind");
        assertEquals(ClassBindDetailActivity.class, d.top().getClass());
        assertEquals("学生APP绑定率: 67%", text("tv_total_bind_class"));
        assertNotNull(d.view("李明"));
        d.tap("tv_class_bind_detail");
        // The rate dialog is the newest window, at index 0.
        assertTrue(d.windows().get(0).owner instanceof DialogAppRateFragment);

        d.back().tap("tv_class_use_detail");
        assertEquals(ClassStudentUseDetailActivity.class, d.top().getClass());
        // The usage screen opens on a range that lists 31 days.
        assertEquals(31, rows());
        d.tap("tv_item_use_rate");
        assertTrue(d.windows().get(0).owner instanceof DialogAppRateFragment);
    }

    /** An end before the start is refused; an earlier start lists more days. */
    @Test
    public void usageOverADateRange() {
        // The screen reads its class from a serialized StudentBindBean under "data" in the nested
        // bundle; only room_id is set.
        StudentBindBean room = new StudentBindBean();
        room.room_id = 701;
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", room);
        d.start(new Intent(RuntimeEnvironment.getApplication(), ClassStudentUseDetailActivity.class).putExtra("bundle", bundle));
        String lastYear = String.valueOf(LocalDate.now().getYear() - 1);
        String end = text("tv_end_date");
        // An end in last year falls before the start, so it is refused and the end text and the 31
        // rows stay as they were.
        d.tap("ll_chose_end_time").tap(lastYear).tap("tv_ok");
        assertTrue(d.toasts().contains("开始时间不能晚于结束时间"));
        assertEquals(end, text("tv_end_date"));
        assertEquals(31, rows());

        d.tap("ll_chose_start_time").tap(lastYear).tap("tv_ok");
        // The y-M-d pattern also accepts months and days without leading zeros.
        LocalDate start = LocalDate.parse(text("tv_start_date"), DateTimeFormatter.ofPattern("y-M-d"));
        // Rows count the days from the start to today inclusive. A start 40 days back lists 41
        // rows.
        assertEquals(ChronoUnit.DAYS.between(start, LocalDate.now()) + 1, rows());
    }

    @Test
    public void feedbackNeedsContentThenIsSent() {
        d.start(new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)).tap("tv_done");
        assertTrue(d.toasts().contains("请填写反馈内容"));
        d.type("et_content", "希望增加音乐作业").tap("tv_done");
        assertTrue(d.toasts().contains("提交成功"));
        // Sending closes the feedback screen, whether or not another activity is left on top.
        assertTrue(d.top() == null || d.top().getClass() != FeedBackActivity.class);
        JsonObject idea = server.store.first("feedbacks", "teacher_id", 1001);
        assertEquals("希望增加音乐作业", idea.get("content").getAsString());
    }

    /** Wrong old password, unequal new ones, then the change and a login with the new one. */
    @Test
    public void changeThePasswordThenLogInWithTheNewOne() {
        d.start(new Intent(RuntimeEnvironment.getApplication(), ModPswActivity.class));
        // A wrong old password is refused before the new ones are compared.
        d.type("et_old_psw", "000000").type("et_psw", "654321").type("et_psw2", "654321").tap("tv_submit");
        assertTrue(d.toasts().contains("旧密码错误"));
        // Only the old password and the confirmation are retyped; et_psw keeps 654321 from before.
        d.type("et_old_psw", "123456").type("et_psw2", "654320").tap("tv_submit");
        assertTrue(d.toasts().contains("两次输入的新密码不一致"));
        d.type("et_psw2", "654321").tap("tv_submit");
        assertTrue(d.toasts().contains("修改成功，请重新登录"));
        // Gives the move to LoginActivity half a second to happen.
        d.idleFor(500);
        assertEquals(LoginActivity.class, d.top().getClass());

        d.type("et_name", "t1001").type("et_password", "123456").tap("tv_login");
        // The old password now fails with a dialog, and tv_confirm closes it before the retry.
        assertNotNull(d.view("密码错误，请重新输入"));
        d.tap("tv_confirm").type("et_password", "654321").tap("tv_login");
        assertEquals(MainActivity.class, d.top().getClass());
    }

    private void me() {
        d.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        d.tap("暂不绑定").tap("ll_personal_setting");   // past the reminder to bind a phone
    }

    private String text(String id) {
        // Throws ClassCastException when the id is not a TextView.
        return ((TextView) d.view(id)).getText().toString();
    }

    private String url(int id) {
        // Reads the URL the WebView's shadow last loaded, on the activity now on top.
        return shadowOf((WebView) d.top().findViewById(id)).getLastLoadedUrl();
    }

    private int rows() {
        return ((EasyRecyclerView) d.view("recyclerView")).getRecyclerView().getAdapter().getItemCount();
    }
}
