/*
 * Drives the art promotion screens the way a teacher reaches them: setUp opens MainActivity,
 * dismisses the phone-binding reminder and taps into the art activity list. Each test then taps
 * through the screens with the device d. It checks what the user sees (toasts, the top activity,
 * list rows) against what the server store holds. The tests cover creating, filtering, editing,
 * publishing, unpublishing, deleting, the participating classes and the create screen's checks.
 * They rely on the server's seeded activities, such as ids 1 and 3. The helpers edit, dates, rows
 * and points all work through d and the inherited server.
 */
package com.renvovel.teacher.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.ServerTestBase;
import com.renvovel.teacher.modules.main.widget.ArtActivityDetailActivity;
import com.renvovel.teacher.modules.main.widget.MainActivity;
import com.renvovel.teacher.modules.main.widget.ParticipationClassDetailActivity;
import com.renvovel.teacher.modules.main.widget.PromotionalActivity;
import com.renvovel.teacher.modules.main.widget.PromotionalClassSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Calendar;

import stubdevice.Device;

/**
 * The art promotion activities, from the study tab of the main screen as the app joins them,
 * against the school server stand-in, logged in as t1001 (classes 701, 702, 801, 802); then the
 * checks of the create screen.
 */
public class PromotionalJobsTest extends ServerTestBase {

    /**
     * Read once from the current calendar, so the years that dates() picks always lie ahead of the
     * run. Run in year Y, the start is Y+1, the end Y+2 and the record deadline Y+3.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * The inherited device, kept under a short name; setUp assigns it before each test.
     */
    private Device d;

    @Before
    public void setUp() throws Exception {
        // Signs in through the base class before any screen starts, so MainActivity opens for a
        // logged-in teacher.
        signIn();
        d = device;
        d.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        d.tap("暂不绑定").tap("tv_art_act");   // past the reminder to bind a phone
    }

    /** Texts, a picture from the album, dates, a class with its indicator: created, and listed. */
    @Test
    public void createActivity() throws Exception {
        // The album picker lists files by name, so the fixture is copied into the public DCIM
        // folder as poster.png for the taps further down to find.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        // REPLACE_EXISTING keeps the copy from failing when poster.png is already there.
        Files.copy(Paths.get("stubs/server/files/pro_choir.png"), new File(dcim, "poster.png").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        d.tap("img_creat_activity");
        assertEquals(PromotionalActivity.class, d.top().getClass());

        edit("rl_pro_title", "班级合唱比赛");
        edit("rl_pro_content", "以班级为单位合唱");
        edit("rl_pro_unit", "音乐组");
        edit("rl_pro_ads", "礼堂");
        d.tap("image").tap("从相册选择").tap("poster.png").tap("完成");
        dates();
        // Adds a grade, picks 七年级, confirms it, then picks that grade's 1班.
        d.tap("rl_pro_classin").tap("ll_pro_class_addgrade").tap("七年级").tap("tv_ok").tap("1班");
        // Works down the indicator tree level by level, confirms it with tv_qutoa_sure, then
        // closes the class screen with tv_pro_class_sure.
        d.tap("未选择").tap("演唱").tap("合唱").tap("声部配合").tap("tv_qutoa_sure").tap("tv_pro_class_sure");
        assertEquals("七年级", ((android.widget.TextView) d.view("tv_pro_classin_show")).getText().toString());
        d.tap("tv_promotional_sure");

        assertTrue(d.toasts().contains("创建成功"));
        assertEquals(MainActivity.class, d.top().getClass());
        JsonObject a = server.store.first("art_activities", "title", "班级合唱比赛");
        // The one class picked is stored as a JSON array holding the string "701", not a number.
        assertEquals("[\"701\"]", a.get("room_ids").toString());
        assertEquals("104", a.getAsJsonArray("grades").get(0).getAsJsonObject().get("tag_id").getAsString());
        assertTrue(a.get("img_url").getAsString().startsWith(server.baseUrl() + "/files/"));
        // A new activity is stored unpublished. The other tests show publishing moves state 1 to
        // 2, and unpublishing returns an activity to 1.
        assertEquals(1, a.get("state").getAsInt());

        // Filtering with no choices made lists both activities, the new one among them.
        d.tap("img_choose_date").tap("tv_activity_filter");
        assertEquals(2, rows());
        assertNotNull(d.view("班级合唱比赛"));
    }

    /** Type, state and stage pick the activities listed. */
    @Test
    public void filterActivities() {
        // The type, state and stage choices are all made in one pass on the filter screen before
        // it is applied.
        d.tap("img_choose_date").tap("美术").tap("已发布").tap("已结束").tap("tv_activity_filter");
        assertEquals(1, rows());
        assertNotNull(d.view("市中小学生美术作品展"));

        // Returns to the filter screen, taps the 未开始 stage and applies the filter again.
        d.back().tap("未开始").tap("tv_activity_filter");
        assertEquals(1, rows());
        assertNotNull(d.view("春季写生"));
    }

    /** An unpublished activity is edited and published; a published one not started is unpublished, then deleted. */
    @Test
    public void editPublishCancelDelete() {
        // 校园合唱节 is record 1 in the store, which the later byId(…, 1) checks read.
        d.tap("img_choose_date").tap("tv_activity_filter").tap("校园合唱节");
        assertEquals(ArtActivityDetailActivity.class, d.top().getClass());
        d.tap("tv_promotional_edit");
        assertEquals(PromotionalActivity.class, d.top().getClass());
        edit("rl_pro_title", "校园合唱节（初赛）");
        d.tap("tv_promotional_sure");
        assertEquals(ArtActivityDetailActivity.class, d.top().getClass());
        assertNotNull(d.view("校园合唱节（初赛）"));
        assertEquals("校园合唱节（初赛）", server.store.byId("art_activities", 1).get("title").getAsString());

        // Publishing turns record 1 from state 1 into state 2 and raises the teacher's points to
        // 5.
        d.tap("tv_pub");
        assertTrue(d.toasts().contains("发布成功"));
        assertEquals(2, server.store.byId("art_activities", 1).get("state").getAsInt());
        assertEquals(5, points());
        // Closes the dialog shown after publishing so that back() leaves the detail screen.
        d.tap("我知道了");

        // 春季写生 (record 3) is published and not yet started, so it offers 取消发布.
        d.back().tap("美术").tap("已发布").tap("tv_activity_filter").tap("春季写生");
        d.tap("取消发布");
        assertTrue(d.toasts().contains("取消成功"));
        assertEquals(1, server.store.byId("art_activities", 3).get("state").getAsInt());
        d.tap("tv_del").tap("确定");
        assertTrue(d.toasts().contains("删除成功"));
        assertNull(server.store.byId("art_activities", 3));
        // After deleting, the detail screen of the removed record is no longer on top.
        assertFalse(d.top() instanceof ArtActivityDetailActivity);
    }

    /** An activity under way opens its classes with how many of their students joined. */
    @Test
    public void participatingClasses() {
        d.tap("img_choose_date").tap("已发布").tap("进行中").tap("tv_activity_filter").tap("器乐独奏展演");
        d.tap("tv_detail");
        assertEquals(ParticipationClassDetailActivity.class, d.top().getClass());
        assertEquals(2, rows());
        assertNotNull(d.view("七年级1班"));
        assertNotNull(d.view("参与人数: 2"));
        assertNotNull(d.view("八年级1班"));
    }

    /** The create screen asks for each missing field in turn, refuses emoji and bad dates, and each class's grade needs a class and an indicator. */
    @Test
    public void createScreenChecks() {
        // Submitting an empty form names the first missing field, the theme.
        d.tap("img_creat_activity").tap("tv_promotional_sure");
        assertTrue(d.toasts().contains("主题信息未设置，请先设置信息"));
        d.tap("rl_pro_title").tap("tv_done");
        assertTrue(d.toasts().contains("内容不能为空!"));
        // The surrogate pair is an emoji, which the editor refuses with a toast.
        d.type("et_content", "合唱\uD83C\uDFB5");
        assertTrue(d.toasts().contains("不支持输入Emoji表情符号"));
        d.type("et_content", "合唱").tap("tv_done");
        d.idleFor(1000).tap("tv_promotional_sure");   // a second tap within a second is ignored
        assertTrue(d.toasts().contains("内容信息未设置，请先设置信息"));

        // Confirming the start picker without choosing a date is refused as invalid.
        d.tap("rl_pro_start").tap("tv_ok");
        assertTrue(d.toasts().contains("当前所选时间无效"));

        // Confirming a grade with no class picked is refused.
        d.tap("rl_pro_classin").tap("ll_pro_class_addgrade").tap("八年级").tap("tv_ok").tap("tv_pro_class_sure");
        assertTrue(d.toasts().contains("请选择班级"));
        d.tap("2班").tap("tv_pro_class_sure");
        // Once a class is picked, the grade still needs an indicator, so the class screen stays
        // open.
        assertTrue(d.toasts().contains("八年级未选择指标"));
        assertEquals(PromotionalClassSelectActivity.class, d.top().getClass());
    }

    /**
     * The score of teacher uid 1001 as the server stores it, under the field jifen.
     */
    private int points() {
        return server.store.first("teachers", "uid", 1001).get("jifen").getAsInt();
    }

    /**
     * Every text row opens the same editor, whose field is et_content and whose confirm is
     * tv_done.
     */
    private void edit(String row, String text) {
        d.tap(row).type("et_content", text).tap("tv_done");
    }

    /** Start next year, end the year after, record uploads until the year after that. */
    private void dates() {
        d.tap("rl_pro_start").tap(String.valueOf(YEAR + 1)).tap("tv_ok");
        d.tap("rl_pro_end").tap(String.valueOf(YEAR + 2)).tap("tv_ok");
        d.tap("rl_pro_recordend").tap(String.valueOf(YEAR + 3)).tap("tv_ok");
    }

    /**
     * Counts the adapter's data items, not the child views laid out on screen.
     */
    private int rows() {
        RecyclerView list = ((EasyRecyclerView) d.view("recyclerView")).getRecyclerView();
        return ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount();
    }
}
