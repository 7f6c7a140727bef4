package com.renvovel.teacher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.renvovel.teacher.base.BaseApplication;
import com.renvovel.teacher.common.net.OkHttpNetCenter;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.modules.login.vo.LoginResponse;
import com.renvovel.teacher.utils.JsonUtils;
import com.renvovel.teacher.utils.MD5;
import com.renvovel.teacher.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubdevice.Device;
import stubserver.SchoolServer;

/**
 * Base of the job tests: each test gets a fresh school server stand-in (its seed data), the app
 * pointed at it, and a device. Afterwards the app's own static state (open screens, the event bus,
 * the re-login dialog, the stored login and its request header) is cleared, as a new process would
 * have it, so that one test's screens never receive the next test's events.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected SchoolServer server;
    protected Device device;

    @Before
    public void startServer() throws IOException {
        server = SchoolServer.start(0);
        URLs.setHost(server.baseUrl());
        URLs.setUpload(server.baseUrl() + "/api2/upload");
        URLs.setCheck_update_url(server.baseUrl() + "/api2/getClientVersion");
        device = new Device();
        // as a new process has them, whatever an earlier test left: no forced log-out under way, and a
        // guarded tap is refused within a second of the last one only
        BaseApplication.isLogOut = false;
        org.robolectric.util.ReflectionHelpers.setStaticField(com.renvovel.teacher.utils.ClickUtil.class, "lastClickTime", 0L);
    }

    @After
    public void stopServer() throws Exception {
        for (android.app.Activity activity : device.activities()) {
            activity.finish();
        }
        device.settle();
        AppManager.getAppManager().finishAllActivity();
        BaseApplication.dialogFragmentWithSingleConfirm = null;
        BaseApplication.isLogOut = false;
        AppContext.getInstance().logout();
        OkHttpNetCenter.getInstance().removeAllHeaders();
        Field bus = BusProvider.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
        server.stop();
    }

    /** Keeps the account's login as LoginActivity does after a successful login, without its screen. */
    protected LoginResponse signIn(String account, String password) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.setParam(app, "account", account);
        SharedPreferencesUtils.setParam(app, "password", password);
        OkHttpNetCenter.getInstance().removeAllHeaders();
        LoginResponse login = JsonUtils.deserialize(
                get("/api2/mobileTeacherLogin?account=" + account + "&passwd=" + MD5.getMD5Code(password)), LoginResponse.class);
        AppContext.getInstance().loginSuccess(login);
        return login;
    }

    /** The teacher t1001 of the seed data (password 123456). */
    protected LoginResponse signIn() throws IOException {
        return signIn("t1001", "123456");
    }

    /** The body of a GET of the server stand-in's path, with no login (e.g. to read its files). */
    protected String get(String path) throws IOException {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs what the main looper holds now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
