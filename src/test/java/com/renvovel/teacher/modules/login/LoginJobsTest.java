/*
 * Drives login, forgotten password, refused login and logout through the real screens against
 * SchoolServer, with Device tapping views by id or by text. Before each test, the stored login,
 * the network headers and the logout flag are cleared. The FIRST flag is set to false, any cached
 * splash ad is removed, and then the app is launched on the login screen. The assertions look both
 * at the screens and at the teacher rows in the server store.
 */
package com.renvovel.teacher.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.base.BaseApplication;
import com.renvovel.teacher.common.db.DBUtil;
import com.renvovel.teacher.common.net.OkHttpNetCenter;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.main.bean.SplashAdBean;
import com.renvovel.teacher.modules.main.widget.MainActivity;
import com.renvovel.teacher.modules.personal.widget.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubdevice.Device;
import stubserver.SchoolServer;

/**
 * The login jobs through LoginActivity, MainActivity and SettingActivity against the school server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private SchoolServer server;
    private Device d;

    @Before
    public void toLoginScreen() throws Exception {
        server = SchoolServer.start(0);
        URLs.setHost(server.baseUrl());
        // Any login stored by an earlier test is dropped so the launch does not carry it in.
        AppContext.getInstance().logout();
        OkHttpNetCenter.getInstance().removeAllHeaders();
        BaseApplication.isLogOut = false;
        // With FIRST set to false and no cached SplashAdBean, the launch is expected to reach
        // LoginActivity, which the assertion below checks.
        BaseApplication.getPreferences("AppSP").edit().putBoolean("FIRST", false).commit();
        SplashAdBean cached = DBUtil.init_AD_DB(AppContext.getInstance()).findFirst(SplashAdBean.class);
        if (cached != null) {
            DBUtil.init_AD_DB(AppContext.getInstance()).delete(cached);
        }
        d = Device.launch();
        assertEquals(LoginActivity.class, d.top().getClass());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginReachesMainAndFailuresSayWhy() {
        // An empty account is rejected with a toast, and no dialog is expected.
        d.type("et_name", "").tap("tv_login");
        assertTrue(d.toasts().contains("请输入帐号/绑定手机号"));

        d.type("et_name", "t1001").type("et_password", "654321").tap("tv_login");
        assertNotNull(d.view("密码错误，请重新输入"));
        // The wrong-password dialog has to be dismissed before the login can be retried.
        d.tap("tv_confirm");

        d.type("et_password", "123456").tap("tv_login");
        assertEquals(MainActivity.class, d.top().getClass());
        LoginInfo info = AppContext.getInstance().getLoginInfoFromDb();
        assertEquals(1001, info.getUid());
        // Rooms are keyed by grade, so grade "7" lists room 701 first for teacher 1001.
        assertEquals("701", info.getRooms().get("7").get(0).getRoom_id());
        // A successful login also marks the teacher as signed in on the server.
        assertTrue(server.store.byId("teachers", 1001).get("signed_in").getAsBoolean());
    }

    @Test
    public void forgottenPasswordShowsItsDialog() {
        d.tap("tv_forget");
        assertNotNull(d.view("请联系管理员找回密码"));
    }

    @Test
    public void refusedLoginAsksToLogInAgain() {
        // Once signed_in is false in the server store, the next request made from settings is
        // refused, and the app shows the log-in-again dialog.
        loggedInSettings().addProperty("signed_in", false);
        d.tap("tv_logout");
        assertNotNull(d.view("账号或密码错误，请重新登录"));
        d.tap("tv_ok");
        assertEquals(LoginActivity.class, d.top().getClass());
    }

    @Test
    public void logoutReachesLoginAndTheNextStartToo() {
        JsonObject teacher = loggedInSettings();
        d.tap("tv_logout");
        assertEquals(LoginActivity.class, d.top().getClass());
        assertNull(AppContext.getInstance().getLoginInfoFromDb());
        // A logout also reaches the server and clears signed_in there.
        assertFalse(teacher.get("signed_in").getAsBoolean());

        // A fresh launch is idled for six seconds so that it settles on its first screen; with the
        // login gone, that screen has to be LoginActivity.
        Device next = Device.launch().idleFor(6000);
        assertEquals(LoginActivity.class, next.top().getClass());
    }

    /** Logs in with the bound phone of the teacher t1002 and opens the settings from the "me" tab. */
    private JsonObject loggedInSettings() {
        // The bound phone number is accepted in place of the account name.
        d.type("et_name", "13800001002").type("et_password", "123456").tap("tv_login");
        d.tap("ll_personal_setting").tap("rl_setting");
        assertEquals(SettingActivity.class, d.top().getClass());
        return server.store.byId("teachers", 1002);
    }
}
