package com.renvovel.teacher.common.Jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.webkit.WebView;

import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.AppManager;
import com.renvovel.teacher.PushDetailActivity;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseApplication;
import com.renvovel.teacher.common.db.DBUtil;
import com.renvovel.teacher.common.net.OkHttpNetCenter;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.login.LoginActivity;
import com.renvovel.teacher.modules.login.vo.LoginResponse;
import com.renvovel.teacher.modules.main.bean.SplashAdBean;
import com.renvovel.teacher.modules.main.widget.MainActivity;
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
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import stubdevice.Device;
import stubserver.SchoolServer;

/**
 * A push notice as the push service delivers it to MyReceiver, the alias a login gives the
 * push service, and a custom message with a task reward while the main screen is open.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        server = SchoolServer.start(0);
        URLs.setHost(server.baseUrl());
        OkHttpNetCenter.getInstance().removeAllHeaders();
        BaseApplication.isLogOut = false;
        // screens and the log-in-again dialog of an earlier test are not this test's
        AppManager.getAppManager().finishAllActivity();
        BaseApplication.dialogFragmentWithSingleConfirm = null;
        JPushInterface.deleteAlias(app, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Code 1001 opens its page in PushDetailActivity; another code opens the main screen. */
    @Test
    public void noticeOpensItsPageOrTheMainScreen() throws Exception {
        loggedIn();
        String page = server.baseUrl() + "/files/push_notice.html";
        Device d = new Device().notify("{\"uri\":\"" + page + "\",\"code\":\"1001\"}", "期末艺术测评通知", "请提醒学生完成自测");
        Notification shown = d.notifications().get(0);
        assertEquals("期末艺术测评通知", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        d.openNotification();
        assertEquals(PushDetailActivity.class, d.top().getClass());
        assertEquals(page, d.top().getIntent().getStringExtra("url"));
        // the page finished loading and was told the teacher (the WebView has no size under
        // Robolectric, so it is looked up in the activity)
        WebView web = (WebView) d.top().findViewById(R.id.wv_information);
        assertEquals("javascript: CDcode (-1,1001,'android','teacher')", shadowOf(web).getLastLoadedUrl());

        d.notify("{\"uri\":\"\",\"code\":\"1002\"}", "新消息", "查看").openNotification();
        assertEquals(MainActivity.class, d.top().getClass());

        // a notice without extras is shown as well
        List<Notification> all = d.notify(null, "校园通知", "查看").notifications();
        assertEquals("校园通知", all.get(all.size() - 1).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /** Logging in gives the push service the teacher's uid as alias. */
    @Test
    public void loginSetsTheAlias() throws Exception {
        AppContext.getInstance().logout();
        BaseApplication.getPreferences("AppSP").edit().putBoolean("FIRST", false).commit();
        SplashAdBean cached = DBUtil.init_AD_DB(app).findFirst(SplashAdBean.class);
        if (cached != null) {
            DBUtil.init_AD_DB(app).delete(cached);
        }
        Device d = Device.launch();
        assertEquals(LoginActivity.class, d.top().getClass());
        assertNull(JPushInterface.getAlias());
        d.type("et_name", "t1001").type("et_password", "123456").tap("tv_login");
        assertEquals("1001", JPushInterface.getAlias());
    }

    /** A custom message with a finished task, while the main screen is open, shows the reward. */
    @Test
    public void customMessageShowsTheReward() throws Exception {
        loggedIn();
        Device d = new Device().start(new Intent(app, MainActivity.class));
        Intent message = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName()).setPackage(app.getPackageName());
        message.putExtra(JPushInterface.EXTRA_MSG_ID, 7);
        message.putExtra(JPushInterface.EXTRA_MESSAGE, "任务奖励");
        message.putExtra(JPushInterface.EXTRA_EXTRA, "{\"data\":\"{\\\"task\\\":\\\"布置作业\\\",\\\"integral\\\":\\\"5\\\"}\"}");
        app.sendBroadcast(message);
        d.settle();
        assertNotNull(d.view("布置作业任务已完成"));
        assertNotNull(d.view("积分 +5"));
    }

    private void loggedIn() throws Exception {
        SharedPreferencesUtils.setParam(app, "account", "t1001");
        SharedPreferencesUtils.setParam(app, "password", "123456");
        String reply = read(server.baseUrl() + "/api2/mobileTeacherLogin?account=t1001&passwd=" + MD5.getMD5Code("123456"));
        AppContext.getInstance().loginSuccess(JsonUtils.deserialize(reply, LoginResponse.class));
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
