/*
 * Drives MainActivity and the screens it opens under Robolectric against a SchoolServer started
 * fresh for each test, checking what each screen shows against records in the server's store and
 * what it writes back there. setUp points URLs at that server and resets app-wide static state,
 * and tearDown destroys every activity started through the helpers, empties G's splash and music
 * folders and stops the server. Each test first calls login, then start or controller builds
 * MainActivity. next follows an intent an activity fired by building its target by hand, since
 * Robolectric does not launch started activities itself. waitFor and idle from ServerTestBase let
 * replies reach the main looper before anything is asserted.
 */
package com.renvovel.teacher.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.renvovel.teacher.ServerTestBase.idle;
import static com.renvovel.teacher.ServerTestBase.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlelix.EasyRecyclerView;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseApplication;
import com.renvovel.teacher.common.constants.G;
import com.renvovel.teacher.common.db.DBUtil;
import com.renvovel.teacher.common.net.OkHttpNetCenter;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.login.vo.LoginResponse;
import com.renvovel.teacher.modules.main.adapter.SysMessageAdapter;
import com.renvovel.teacher.modules.main.bean.RecentHomeworkBean;
import com.renvovel.teacher.modules.main.bean.SplashAdBean;
import com.renvovel.teacher.modules.main.bean.SystemMessageBean;
import com.renvovel.teacher.modules.main.fragment.HomeFragment;
import com.renvovel.teacher.modules.main.fragment.StudyInfoFragment;
import com.renvovel.teacher.modules.main.fragment.SystemMessageFragment;
import com.renvovel.teacher.modules.main.widget.ArtistSayingActivity;
import com.renvovel.teacher.modules.main.widget.CreatAttendanceActivity;
import com.renvovel.teacher.modules.main.widget.ArtistSayingDetailActivity;
import com.renvovel.teacher.modules.main.widget.HaveVersionTipActivity;
import com.renvovel.teacher.modules.main.widget.HomeAdDetailActivity;
import com.renvovel.teacher.modules.main.widget.InformationDetailActivity;
import com.renvovel.teacher.modules.main.widget.InformationMessageActivity;
import com.renvovel.teacher.modules.main.widget.MainActivity;
import com.renvovel.teacher.modules.personal.widget.BindPhoneActivity;
import com.renvovel.teacher.utils.ClickUtil;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.JsonUtils;
import com.renvovel.teacher.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import stubserver.SchoolServer;

/**
 * The main jobs through MainActivity and its tabs as the app joins them, against the school server
 * stand-in (teacher t1001: four classes, twelve students, no phone bound).
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    /**
     * Fresh in every test: its store is both the data the app reads and the place where the app's
     * writes are checked.
     */
    private SchoolServer server;
    /** Every activity a test starts; destroyed after it, so none stays on the event bus. */
    private final java.util.List<ActivityController<?>> started = new java.util.ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, so baseUrl is known only after start and must
        // reach URLs before any activity is built.
        server = SchoolServer.start(0);
        URLs.setHost(server.baseUrl());
        URLs.setCheck_update_url(server.baseUrl() + "/api2/getClientVersion");
        // OkHttpNetCenter is a shared instance, so headers set during an earlier test are dropped
        // here.
        OkHttpNetCenter.getInstance().removeAllHeaders();
        // A static flag outlives a test, so it is reset in case an earlier test left it true.
        BaseApplication.isLogOut = false;
        // Mounted storage and both storage permissions allow the writes into external folders that
        // later checks read, such as the downloaded apk and the splash image.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // ClickUtil keeps its last tap time in a private static field; zeroing it means the first
        // guarded tap of a test is not refused as too close to a tap made in the previous test.
        java.lang.reflect.Field last = ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    @After
    public void tearDown() {
        // Every controller from start, controller and next is taken through pause, stop and
        // destroy in lifecycle order.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        // G's folders are fixed once per test JVM: leave no downloaded splash image or apk to later tests
        for (String dir : new String[]{G.APP_SPLASH, G.APP_MUSIC}) {
            // listFiles gives null when the folder does not exist yet, which the empty array below
            // covers.
            File[] files = new File(dir).listFiles();
            for (File f : files == null ? new File[0] : files) {
                f.delete();
            }
        }
        server.stop();
    }

    /** Teacher, banner, grid, recent homework, latest exam and appreciation tasks; pull to refresh reloads. */
    @Test
    public void homeTabShowsTheDashboardAndRefreshes() throws Exception {
        login("t1001");
        MainActivity main = start(MainActivity.class, null);
        HomeFragment home = fragment(main, HomeFragment.class);
        AdapterView<?> homework = (AdapterView<?>) home.getView().findViewById(R.id.list_homework);
        // The dashboard's views are read only after the homework list has an adapter.
        waitFor(() -> homework.getAdapter() != null);
        assertEquals("王丽", text(home, R.id.tv_name));
        assertEquals(4, ((AdapterView<?>) home.getView().findViewById(R.id.grid_view)).getAdapter().getCount());
        // pager digs the ViewPager out of the banner view; two ads give two pages.
        assertEquals(2, pager(home.getView().findViewById(R.id.banner_ad)).getAdapter().getCount());
        assertEquals(3, homework.getAdapter().getCount());
        // Expected values come from the store rather than being fixed: the first row must be
        // teacher 1001's homework with the highest id.
        assertEquals(newest("homeworks").get("homeworks_name").getAsString(),
                ((RecentHomeworkBean) homework.getAdapter().getItem(0)).homeworks_name);
        JsonObject exam = newest("exams");
        assertEquals(exam.get("name").getAsString(), text(home, R.id.tv_exam_last_name));
        assertEquals(exam.get("record_num").getAsString(), text(home, R.id.tv_exam_last_done_num));
        // The total is shown as "/" plus record_nums plus "人"; with record_nums "30" the text is
        // "/30人".
        assertEquals("/" + exam.get("record_nums").getAsString() + "人", text(home, R.id.tv_exam_last_totle_num));
        // At most three appreciation tasks are shown: five stored for uid 1001 give three rows,
        // two give two.
        assertEquals(Math.min(3, server.store.where("appreciation_tasks", "uid", 1001).size()),
                ((AdapterView<?>) home.getView().findViewById(R.id.list_appreciation)).getAdapter().getCount());
        // Both counts are kept in shared preferences as strings.
        assertEquals("4", SharedPreferencesUtils.getParam(main, "class_num", ""));
        assertEquals("12", SharedPreferencesUtils.getParam(main, "student_num", ""));

        // The copy leaves the stored record untouched; with id removed the store inserts it as a
        // record of its own, and after the refresh its name must reach the top row.
        JsonObject added = newest("homeworks").deepCopy();
        added.remove("id");
        added.addProperty("homeworks_name", "七年级视唱练习");
        server.store.insert("homeworks", added);
        // onRefresh is called directly in place of a pull gesture; waitFor polls until row 0
        // carries the new name.
        home.onRefresh();
        waitFor(() -> "七年级视唱练习".equals(((RecentHomeworkBean) homework.getAdapter().getItem(0)).homeworks_name));
    }

    /** A banner ad opens its page; the page's share is counted by the server and told back to the page. */
    @Test
    public void bannerAdOpensAndItsShareIsCounted() throws Exception {
        login("t1001");
        MainActivity main = start(MainActivity.class, null);
        HomeFragment home = fragment(main, HomeFragment.class);
        ViewPager banner = pager(home.getView().findViewById(R.id.banner_ad));
        waitFor(() -> banner.getAdapter().getCount() == 2);
        // The window is measured and laid out at 1080×1920 so the pager has page views to click at
        // index 0.
        layout(main);
        banner.getChildAt(0).performClick();
        HomeAdDetailActivity ad = next(main, HomeAdDetailActivity.class);
        assertEquals(server.baseUrl() + "/files/home_ad.html?id=1", loaded(ad, R.id.wv_homeAdsDetail));

        // The JavaScript interface the page registered as "forwardMessage" is taken from the
        // WebView's shadow and called by reflection, as the page's script would call it;
        // setAccessible lets the call through even if the bridge class is not public.
        Object bridge = shadowOf((android.webkit.WebView) ad.findViewById(R.id.wv_homeAdsDetail)).getJavascriptInterface("forwardMessage");
        java.lang.reflect.Method forward = bridge.getClass().getMethod("forwardMessage", String.class);
        forward.setAccessible(true);
        forward.invoke(bridge,
                "{\"title\":\"校园艺术节\",\"content\":\"作品征集\",\"url\":\"" + server.baseUrl() + "/files/home_ad.html?id=1\",\"img\":\"\"}");
        // The share row is written by a request the app sends, so the test polls for a
        // share_statistics record with target_id 1 before checking its type 6 and uid 1001.
        waitFor(() -> !server.store.where("share_statistics", "target_id", 1).isEmpty());
        JsonObject share = server.store.where("share_statistics", "target_id", 1).get(0);
        assertEquals(6, share.get("type").getAsInt());
        assertEquals(1001, share.get("uid").getAsInt());
        // The server's answer goes back to the page as a javascript: URL calling Getstudent_Share
        // with 1, which becomes the WebView's last loaded URL.
        waitFor(() -> "javascript:Getstudent_Share(1)".equals(loaded(ad, R.id.wv_homeAdsDetail)));
    }

    /** t1002's popup shows once on the home tab; tapping it opens its page, made absolute. */
    @Test
    public void popupTipShowsOnceAndOpensItsPage() throws Exception {
        login("t1002");
        MainActivity main = start(MainActivity.class, null);
        HomeFragment home = fragment(main, HomeFragment.class);
        // Runs the main looper's tasks posted up to 1300 ms ahead, so the tip is checked only
        // after them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        View tip = home.getView().findViewById(R.id.rel_have_version_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("新版本上线，点此查看说明", text(home, R.id.tv_popup_content));
        tip.performClick();
        HaveVersionTipActivity page = next(main, HaveVersionTipActivity.class);
        assertEquals(server.baseUrl() + "/files/version_tip.html", loaded(page, R.id.wv_version_tip));
        // Opening the tip's page also hides the tip.
        assertEquals(View.GONE, tip.getVisibility());

        // A second MainActivity for the same teacher must keep the tip hidden, so the shown-once
        // state outlives the first activity.
        HomeFragment again = fragment(start(MainActivity.class, null), HomeFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals(View.GONE, again.getView().findViewById(R.id.rel_have_version_tip).getVisibility());
    }

    /** The study tab's grid, hot news and expert article; an entry opens its screen. */
    @Test
    public void studyTabShowsGridNewsAndArticle() throws Exception {
        login("t1001");
        MainActivity main = start(MainActivity.class, null);
        StudyInfoFragment study = studyTab(main);
        AdapterView<?> grid = (AdapterView<?>) study.getView().findViewById(R.id.grid_view);
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals(3, ((AdapterView<?>) study.getView().findViewById(R.id.list_pro)).getAdapter().getCount());
        assertEquals("艺术测评的几点思考", text(study, R.id.tv_artist_say_title));
        assertEquals("67次浏览", text(study, R.id.tv_artist_say_time));
        // With a null view, position 0 and id 0, the grid's first entry must open
        // CreatAttendanceActivity, which next asserts.
        grid.performItemClick(null, 0, 0);
        next(main, CreatAttendanceActivity.class);
    }

    /** A hot news item and the news list (paged) open the news page. */
    @Test
    public void newsOpenFromTheStudyTabAndTheList() throws Exception {
        login("t1001");
        MainActivity main = start(MainActivity.class, null);
        StudyInfoFragment study = studyTab(main);
        ((AdapterView<?>) study.getView().findViewById(R.id.list_pro)).performItemClick(null, 0, 0);
        // The first hot news item opens the news page with id 8 and the title 资讯详情.
        InformationDetailActivity hot = next(main, InformationDetailActivity.class);
        assertEquals(server.baseUrl() + "/files/news.html?id=8", loaded(hot, R.id.wv_information));
        assertEquals("资讯详情", ((TextView) hot.findViewById(R.id.toolbar_title)).getText().toString());

        study.getView().findViewById(R.id.tv_information_more).performClick();
        InformationMessageActivity list = next(main, InformationMessageActivity.class);
        RecyclerView rows = ((EasyRecyclerView) list.findViewById(R.id.recyclerView)).getRecyclerView();
        // The list's first page holds ten rows; onLoadMore, called directly, fetches the next page
        // and brings the count to twelve.
        waitFor(() -> count(rows) == 10);
        list.onLoadMore();
        waitFor(() -> count(rows) == 12);
        layout(list);
        // After layout, the top row opens the news page with id 12.
        rows.getChildAt(0).performClick();
        InformationDetailActivity first = next(list, InformationDetailActivity.class);
        assertEquals(server.baseUrl() + "/files/news.html?id=12", loaded(first, R.id.wv_information));
    }

    /** The expert article list, and an article from the list and from the study tab. */
    @Test
    public void expertArticlesListAndOpen() throws Exception {
        login("t1001");
        MainActivity main = start(MainActivity.class, null);
        StudyInfoFragment study = studyTab(main);
        // The article shown on the study tab opens with id 3.
        study.getView().findViewById(R.id.ll_artist_say_content).performClick();
        ArtistSayingDetailActivity shown = next(main, ArtistSayingDetailActivity.class);
        assertEquals(server.baseUrl() + "/files/article.html?id=3", loaded(shown, R.id.wv_artist_saying));

        study.getView().findViewById(R.id.tv_artist_say_more).performClick();
        ArtistSayingActivity list = next(main, ArtistSayingActivity.class);
        RecyclerView rows = ((EasyRecyclerView) list.findViewById(R.id.recyclerView)).getRecyclerView();
        waitFor(() -> count(rows) == 3);
        layout(list);
        // The third of the list's three rows opens the article with id 1.
        rows.getChildAt(2).performClick();
        ArtistSayingDetailActivity oldest = next(list, ArtistSayingDetailActivity.class);
        assertEquals(server.baseUrl() + "/files/article.html?id=1", loaded(oldest, R.id.wv_artist_saying));
    }

    /** The message tab lists the teacher's messages by page; one opens as a message page. */
    @Test
    public void systemMessagesListAndOpen() throws Exception {
        login("t1001");
        MainActivity main = start(MainActivity.class, null);
        RecyclerView rows = messageRows(main);
        // Rows are read as laid-out child views, which messageRows makes possible by laying out
        // the window.
        assertEquals("教师培训报名", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_infor_mes_title)).getText().toString());
        // The click goes to ll_sys_message inside the row, not to the row itself.
        rows.getChildAt(0).findViewById(R.id.ll_sys_message).performClick();
        InformationDetailActivity page = next(main, InformationDetailActivity.class);
        assertEquals(server.baseUrl() + "/files/sysmsg.html?id=12", loaded(page, R.id.wv_information));
        assertEquals("消息详情", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
    }

    /** One message deleted, then all shown ones cleared after the confirm dialog. */
    @Test
    public void deleteOneThenClearAllMessages() throws Exception {
        login("t1001");
        MainActivity main = start(MainActivity.class, null);
        RecyclerView rows = messageRows(main);
        java.util.List<SystemMessageBean> shown = ((SysMessageAdapter) rows.getAdapter()).getAllData();
        // Deleting the first row must remove message "12": the first row must change and the store
        // must lose that record.
        rows.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        waitFor(() -> !shown.isEmpty() && !"12".equals(shown.get(0).id));
        assertNull(server.store.byId("system_messages", "12"));

        // The ids are copied before clearing, since the rows are gone afterwards and the store is
        // checked for each one.
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (SystemMessageBean message : shown) {
            ids.add(message.id);
        }
        // The clear button sits on MainActivity, not on the fragment, and only opens a confirm
        // dialog; tv_confirm carries it out.
        main.findViewById(R.id.tv_del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否清除所有消息?", text(confirm, R.id.text_content));
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> count(rows) == 0);
        for (String id : ids) {
            assertNull(server.store.byId("system_messages", id));
        }
    }

    /** A newer client version brings the update dialog; "升级" downloads it with progress and starts the install. */
    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        MainActivity main = upgradeTo("/files/teacher.apk");
        File apk = new File(G.APP_MUSIC, "行知育评老师端.apk");
        // The download is complete once the apk's length equals that of the server's file, read by
        // a path relative to the working directory.
        waitFor(() -> apk.length() == new File("stubs/server/files/teacher.apk").length());
        // Installing shows up as an activity started from MainActivity; getNextStartedActivity
        // then consumes that intent.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertNotNull(shadowOf(main).getNextStartedActivity());
    }

    /** A download that fails closes its progress and says so. */
    @Test
    public void failedDownloadClosesItsProgress() throws Exception {
        MainActivity main = upgradeTo("/files/missing.apk");
        waitFor(() -> "下载失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The progress is a fragment tagged "download"; a failed download must remove it as well
        // as showing the 下载失败 toast.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("download") == null);
    }

    /** Offers version 1.4.3 at url, starts the app and taps "升级" in the update dialog. */
    private MainActivity upgradeTo(String url) throws Exception {
        // A copy of version 1 with version_code 17 and its own id offers the newer client; t1002
        // gets no bind prompt, as bindPromptShowsOncePerDay shows, so the latest dialog can be the
        // update one.
        JsonObject newer = server.store.byId("client_versions", 1).deepCopy();
        newer.remove("id");
        newer.addProperty("version_code", 17);
        newer.addProperty("version_name", "1.4.3");
        newer.addProperty("url", url);
        server.store.insert("client_versions", newer);
        login("t1002");
        MainActivity main = start(MainActivity.class, null);
        // text gives null for a dialog without a TextView text_content, so other dialogs only fail
        // the check instead of throwing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && "有新版本，是否升级？".equals(text(ShadowDialog.getLatestDialog(), R.id.text_content)));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        return main;
    }

    /** The landing ad is saved with its image for the next start; none on the server removes it. */
    @Test
    public void splashAdIsCachedForTheNextStart() throws Exception {
        login("t1002");
        start(MainActivity.class, null);
        // The ad's image is saved as landing_ad_1.png in G.APP_SPLASH, complete once its length
        // matches the server's file.
        File image = new File(G.APP_SPLASH, "landing_ad_1.png");
        waitFor(() -> image.length() == new File("stubs/server/files/landing_ad_1.png").length());
        SplashAdBean saved = DBUtil.init_AD_DB(RuntimeEnvironment.application).findFirst(SplashAdBean.class);
        assertEquals("1", saved.id);

        // With no landing ads on the server, the next start must remove the saved ad from the
        // database.
        server.store.all("landing_ads").clear();
        start(MainActivity.class, null);
        waitFor(() -> {
            try {
                // Any exception from the database read is rethrown unchecked, so the condition
                // stays a plain boolean check.
                return DBUtil.init_AD_DB(RuntimeEnvironment.application).findFirst(SplashAdBean.class) == null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** A teacher without a phone is asked to bind one; "去绑定" opens the binding screen. */
    @Test
    public void unboundTeacherIsAskedToBindPhone() throws Exception {
        login("t1001");
        MainActivity main = start(MainActivity.class, null);
        // Right after start, the latest dialog is the bind prompt; its tv_confirm (去绑定) opens
        // BindPhoneActivity.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(isBindPrompt(ask));
        ask.findViewById(R.id.tv_confirm).performClick();
        next(main, BindPhoneActivity.class);
    }

    /** The bind prompt shows once a day, and not at all for a bound teacher. */
    @Test
    public void bindPromptShowsOncePerDay() throws Exception {
        login("t1001");
        // A controller is kept so the same activity can be paused and resumed.
        ActivityController<MainActivity> controller = controller(MainActivity.class);
        // Counts are totals over every dialog shown during the test, so expected values grow: 1,
        // still 1 on the same day, 2 after the date moves back.
        assertEquals(1, bindPrompts());
        controller.pause().resume();
        idle();
        assertEquals(1, bindPrompts());
        // Setting the last prompt date to now minus 24 hours, formatted by parseDate, makes the
        // next resume prompt again.
        SharedPreferencesUtils.setParam(controller.get(), "LASTBINDTIPDATE",
                CommonUtils.parseDate(System.currentTimeMillis() - 24 * 3600 * 1000L));
        controller.pause().resume();
        idle();
        assertEquals(2, bindPrompts());

        // The date is cleared before t1002 starts, so the unchanged count of 2 shows that a bound
        // teacher is not prompted at all.
        SharedPreferencesUtils.setParam(controller.get(), "LASTBINDTIPDATE", "");
        login("t1002");
        start(MainActivity.class, null);
        assertEquals(2, bindPrompts());
    }

    // ---- helpers ----

    /** Logs in as LoginActivity does: the server's login reply stored by AppContext, account and password kept. */
    private void login(String account) throws Exception {
        // The login reply is fetched over plain HTTP, read as text and deserialized to
        // LoginResponse, then handed to loginSuccess as a real login would do.
        String json = get(server.baseUrl() + "/api2/mobileTeacherLogin?account=" + account + "&passwd=e14fcd72fc01736928c70c08a0328de5");
        AppContext.getInstance().loginSuccess(JsonUtils.deserialize(json, LoginResponse.class));
        SharedPreferencesUtils.setParam(RuntimeEnvironment.application, "account", account);
        SharedPreferencesUtils.setParam(RuntimeEnvironment.application, "password", "123456");
        // Headers are cleared again after loginSuccess, so requests start from an empty header
        // set.
        OkHttpNetCenter.getInstance().removeAllHeaders();
    }

    /** Teacher 1001's record of the collection with the highest id. */
    private JsonObject newest(String collection) {
        // null when teacher 1001 has no record there; on equal ids the first record found is kept.
        JsonObject found = null;
        for (JsonObject r : server.store.where(collection, "uid", 1001)) {
            if (found == null || r.get("id").getAsInt() > found.get("id").getAsInt()) {
                found = r;
            }
        }
        return found;
    }

    /**
     * Switches to the study tab, lets the fragment transaction run, then waits until the hot news
     * list has an adapter and the article section is visible.
     */
    private StudyInfoFragment studyTab(MainActivity main) {
        main.findViewById(R.id.ll_art_act).performClick();
        idle();
        StudyInfoFragment study = fragment(main, StudyInfoFragment.class);
        waitFor(() -> ((AdapterView<?>) study.getView().findViewById(R.id.list_pro)).getAdapter() != null
                && study.getView().findViewById(R.id.ll_artist_say).getVisibility() == View.VISIBLE);
        return study;
    }

    /**
     * Switches to the message tab, waits for the first page of ten rows, then lays out the window
     * so getChildAt returns row views.
     */
    private RecyclerView messageRows(MainActivity main) {
        main.findViewById(R.id.ll_msg).performClick();
        idle();
        SystemMessageFragment messages = fragment(main, SystemMessageFragment.class);
        RecyclerView rows = ((EasyRecyclerView) messages.getView().findViewById(R.id.recyclerView)).getRecyclerView();
        waitFor(() -> count(rows) == 10);
        layout(main);
        return rows;
    }

    private static int bindPrompts() {
        int n = 0;
        // All dialogs shown since the test began are counted, not only the latest.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += isBindPrompt(d) ? 1 : 0;
        }
        return n;
    }

    /**
     * A dialog without a TextView text_title, the update dialog for one, counts as no prompt:
     * instanceof is false for null.
     */
    private static boolean isBindPrompt(Dialog d) {
        View title = d.findViewById(R.id.text_title);
        return title instanceof TextView && "您尚未绑定手机号".equals(((TextView) d.findViewById(R.id.text_title)).getText().toString());
    }

    private static int count(RecyclerView rows) {
        // -1 for a missing adapter keeps it apart from an empty list, so waiting for 0 rows is not
        // satisfied before the list exists.
        return rows.getAdapter() == null ? -1 : ((com.lanlelix.adapter.RecyclerArrayAdapter<?>) rows.getAdapter()).getCount();
    }

    /**
     * Depth-first: the view itself if it is a ViewPager, else the first match among its children
     * in order, else null.
     */
    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        // The first fragment of that class held by the support fragment manager; an AssertionError
        // if none is there.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    private static String loaded(Activity activity, int webView) {
        // The URL most recently passed to the WebView, javascript: URLs included.
        return shadowOf((android.webkit.WebView) activity.findViewById(webView)).getLastLoadedUrl();
    }

    private static String text(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        // null rather than an exception when the view is missing or not a TextView, which suits
        // polling the latest dialog.
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private <T extends Activity> T next(Activity from, Class<T> cls) {
        // Waits until from has fired an intent, consumes it, checks its target class, then builds
        // that class with only the intent's "bundle" extra; any other extras are not passed on.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent.getBundleExtra("bundle"));
    }

    private <T extends Activity> ActivityController<T> controller(Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.application, cls));
        // The theme is set before setup, so it is in place when the activity inflates its layout.
        controller.get().setTheme(R.style.AppTheme);
        // setup takes the activity through create to resume and makes it visible; idle then lets
        // posted work and replies run.
        controller.setup();
        started.add(controller);
        idle();
        return controller;
    }

    private <T extends Activity> T start(Class<T> cls, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.application, cls);
        // A null bundle is stored as a null extra, so the activity sees a missing bundle.
        intent.putExtra("bundle", bundle);
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        controller.get().setTheme(R.style.AppTheme);
        T activity = controller.setup().get();
        started.add(controller);
        idle();
        return activity;
    }

    private static String get(String url) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        // The "\\A" delimiter makes next() return the whole body as one token; an empty body would
        // make next() throw NoSuchElementException.
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.next();
        }
    }

    private static void layout(Activity activity) {
        // A fixed 1080×1920 pixel measure and layout gives lists and pagers child views to click.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
