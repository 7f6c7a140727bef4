/*
 * Checks the app's start. startedBy builds AppStart and reads the one intent it starts, while
 * Device.launch walks the screens as a person would. The launcher's choice rests on shared state:
 * the FIRST flag in AppSP, the stored login and a cached SplashAdBean in the ad database. setUp
 * clears the login and the cached ad, agreed sets FIRST to false, and cacheAd stores the server's
 * ad.
 */
package com.renvovel.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.renvovel.teacher.base.BaseApplication;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.common.db.DBUtil;
import com.renvovel.teacher.modules.guide.widget.GuideActivity;
import com.renvovel.teacher.modules.login.LoginActivity;
import com.renvovel.teacher.modules.login.vo.LoginResponse;
import com.renvovel.teacher.modules.main.bean.SplashAdBean;
import com.renvovel.teacher.modules.main.vo.GetSplashAdResponse;
import com.renvovel.teacher.modules.main.widget.MainActivity;
import com.renvovel.teacher.utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubdevice.Device;
import stubserver.SchoolServer;

/**
 * The start: the launcher's choice, and the first screens (guide and consent, splash ad, its page, the
 * privacy and agreement pages) as a person goes through them.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts its own SchoolServer, and URLs.setHost points the app's requests at it.
        server = SchoolServer.start(0);
        URLs.setHost(server.baseUrl());
        // Without a login and a cached ad, the launcher goes to the guide or to login instead of
        // the splash or main screen.
        AppContext.getInstance().logout();
        SplashAdBean cached = DBUtil.init_AD_DB(AppContext.getInstance()).findFirst(SplashAdBean.class);
        if (cached != null) {
            DBUtil.init_AD_DB(AppContext.getInstance()).delete(cached);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launcherPicksGuideThenSplashThenMainOrLogin() throws Exception {
        // With FIRST unset the guide comes first; the default of true means the extra must be
        // present and false.
        Intent first = startedBy();
        assertEquals(GuideActivity.class.getName(), first.getComponent().getClassName());
        assertFalse(first.getBooleanExtra("loginSuccess", true));

        // Consent given but no login yet, so LoginActivity.
        agreed();
        assertEquals(LoginActivity.class.getName(), startedBy().getComponent().getClassName());

        // A reply with only uid and admin_uid is enough for the next start to choose MainActivity.
        AppContext.getInstance().loginSuccess(JsonUtils.deserialize(
                "{\"code\":0,\"data\":{\"uid\":1001,\"admin_uid\":\"2001\"}}", LoginResponse.class));
        assertEquals(MainActivity.class.getName(), startedBy().getComponent().getClassName());

        // With an ad cached, the splash comes next, and the login state travels inside the
        // "bundle" extra.
        SplashAdBean ad = cacheAd();
        Intent splash = startedBy();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBundleExtra("bundle").getBoolean("loginSuccess"));

        // Clearing image1 and saving the ad back makes the launcher start MainActivity directly
        // again.
        ad.image1 = "";
        DBUtil.init_AD_DB(AppContext.getInstance()).saveOrUpdate(ad);
        assertEquals(MainActivity.class.getName(), startedBy().getComponent().getClassName());
    }

    @Test
    public void guideShowsSlidesAndConsentThenLoginAndNotAgain() {
        Device d = Device.launch();
        assertEquals(GuideActivity.class, d.top().getClass());
        assertNotNull(d.view("同意并继续"));
        // Agreeing stores FIRST as false, so the second launch below skips the guide.
        d.tap("tv_agree");
        assertFalse(BaseApplication.getPreferences("AppSP").getBoolean("FIRST", true));
        d.tap("skip");
        assertEquals(LoginActivity.class, d.top().getClass());

        assertEquals(LoginActivity.class, Device.launch().top().getClass());
    }

    @Test
    public void splashAdCountsDownAndSkipGoesOn() throws Exception {
        agreed();
        cacheAd();
        Device d = Device.launch();
        assertEquals(SplashActivity.class, d.top().getClass());
        // The countdown label ends with the skip text; skipping leads to login because no login is
        // stored.
        assertTrue(((TextView) d.view("sp_jump_btn")).getText().toString().endsWith("跳过"));
        d.tap("sp_jump_btn");
        assertEquals(LoginActivity.class, d.top().getClass());
    }

    @Test
    public void tappingTheAdOpensItsPageAndBackGoesOn() throws Exception {
        agreed();
        SplashAdBean ad = cacheAd();
        // Tapping the ad background opens its page with the ad's url loaded; back continues the
        // start.
        Device d = Device.launch().tap("sp_bg");
        assertEquals(SplashAdDetailActivity.class, d.top().getClass());
        assertEquals(ad.url, shadowOf((WebView) d.top().findViewById(R.id.wv_homeAdsDetail)).getLastLoadedUrl());
        d.back();
        assertEquals(LoginActivity.class, d.top().getClass());
    }

    @Test
    public void privacyAndAgreementLinksOpenThePageScreen() {
        Device d = Device.launch();
        TextView consent = (TextView) d.view("tv_1");
        Spanned text = (Spanned) consent.getText();
        // Finds the clickable span over the agreement title by its position in the text and clicks
        // it directly; settle then runs the screen it starts.
        int at = text.toString().indexOf("《用户协议》");
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(consent);
        d.settle();
        assertEquals(SplashAdDetailActivity.class, d.top().getClass());
        assertEquals("用户协议", ((TextView) d.view("toolbar_title")).getText().toString());
        assertEquals("http://test.mobile.app.example/index/index2",
                shadowOf((WebView) d.top().findViewById(R.id.wv_homeAdsDetail)).getLastLoadedUrl());
        d.back();
        assertEquals(GuideActivity.class, d.top().getClass());

        // After agreeing and skipping, the privacy link on the login screen opens the same page
        // screen.
        d.tap("tv_agree").tap("skip").tap("tv_yinsi");
        assertEquals("隐私政策", ((TextView) d.view("toolbar_title")).getText().toString());
        d.back();
        assertEquals(LoginActivity.class, d.top().getClass());
    }

    private Intent startedBy() {
        // AppStart decides in onCreate and finishes itself. A new one is built on each call, so it
        // sees the current preferences, login and cached ad.
        AppStart start = Robolectric.buildActivity(AppStart.class).create().get();
        assertTrue(start.isFinishing());
        return shadowOf(start).getNextStartedActivity();
    }

    private static void agreed() {
        // commit writes synchronously, so the next AppStart already reads FIRST as false.
        BaseApplication.getPreferences("AppSP").edit().putBoolean("FIRST", false).commit();
    }

    /** The ad as MainActivity caches it from the server's getLandingAd reply. */
    private SplashAdBean cacheAd() throws Exception {
        String reply;
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + "/api2/getLandingAd?type=3").openStream()) {
            reply = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        // Stores the first ad of the reply's data, as MainActivity would.
        SplashAdBean ad = JsonUtils.deserialize(reply, GetSplashAdResponse.class).data.get(0);
        DBUtil.init_AD_DB(AppContext.getInstance()).saveOrUpdate(ad);
        return ad;
    }
}
