package com.renvovel.teacher.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.JsonObject;
import com.lanlelix.EasyRecyclerView;
import com.renvovel.teacher.ServerTestBase;
import com.renvovel.teacher.modules.main.widget.ActionDetailActivity;
import com.renvovel.teacher.modules.main.widget.CheckListActivity;
import com.renvovel.teacher.modules.main.widget.HuodongActivity;
import com.renvovel.teacher.modules.main.widget.MainActivity;
import com.renvovel.teacher.modules.main.widget.PublishHuodongActivity;
import com.renvovel.teacher.modules.main.widget.StudentUploadActivity;
import com.renvovel.teacher.modules.main.widget.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;

import stubdevice.Device;

/**
 * The activity jobs through the activity screens as the app joins them, against the school server stand-in,
 * logged in as the music teacher t1001; then the publish screen's checks and a draft kept between
 * visits.
 */
public class HuodongJobsTest extends ServerTestBase {

    private Device d;

    @Before
    public void signInAsT1001() throws Exception {
        signIn();
        d = device;
    }

    /** The home grid's 校内活动 lists the teacher's own activities, drafts among them. */
    @Test
    public void inSchoolActivities() {
        home().tap("校内活动");
        assertEquals(HuodongActivity.class, d.top().getClass());
        assertEquals(3, rows());
        assertNotNull(d.view("班级歌咏比赛"));
        assertNotNull(d.view("未发布"));
        assertNotNull(d.view("进行中"));
        assertNull(d.view("春季写生"));
        ((EasyRecyclerView) d.view("recyclerView")).getRecyclerView().scrollToPosition(2);   // a swipe up
        assertNotNull(d.settle().view("已结束"));
    }

    /** A new activity with a picked picture, dates, subject and grade is published. */
    @Test
    public void publishWithAPicture() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "poster.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        list(1).tap("iv_exam_layout");
        assertEquals(PublishHuodongActivity.class, d.top().getClass());
        fill("元旦音乐会");
        d.tap("image").tap("从相册选择").tap("poster.png").tap("完成");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // 上传成功 closes by itself
        d.settle();
        endDate();
        d.tap("七年级");
        assertFalse(d.view("bt_publish").isEnabled());   // each field counts, the grades too
        d.tap("七年级").tap("bt_publish");

        assertTrue(d.toasts().contains("发布成功"));
        assertEquals(HuodongActivity.class, d.top().getClass());
        JsonObject saved = server.store.first("school_activities", "title", "元旦音乐会");
        assertEquals("2", saved.get("state").getAsString());
        assertEquals("1", saved.get("stype").getAsString());
        assertEquals("7", saved.get("grades").getAsString());
        assertEquals("学校礼堂", saved.get("address").getAsString());
        assertTrue(saved.get("img_url").getAsString().startsWith(server.baseUrl() + "/files/"));
        assertTrue(saved.get("end_time").getAsLong() > saved.get("start_time").getAsLong());
    }

    /** Leaving a started form keeps it as a draft, which opens again filled in. */
    @Test
    public void draftKeptBetweenVisits() {
        list(1).tap("iv_exam_layout");
        d.type("et_publish_title", "合唱比赛草稿").tap("音乐").tap("八年级").back();
        d.tap("保留");

        assertEquals(HuodongActivity.class, d.top().getClass());
        assertEquals("1", server.store.first("school_activities", "title", "合唱比赛草稿").get("state").getAsString());
        d.back();
        list(1).tap("合唱比赛草稿");
        assertEquals(PublishHuodongActivity.class, d.top().getClass());
        assertEquals("合唱比赛草稿", text("et_publish_title"));
        assertTrue(((RadioButton) d.view("rb_music")).isChecked());
        assertTrue(((CheckBox) d.view("cb_grade_8")).isChecked());
        assertFalse(((CheckBox) d.view("cb_grade_7")).isChecked());
        assertFalse(d.view("bt_publish").isEnabled());
    }

    /** A long press on a draft, confirmed, deletes it. */
    @Test
    public void deleteADraft() {
        list(1);
        View row = d.view("班级歌咏比赛");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        d.settle().tap("确定");

        assertTrue(d.toasts().contains("操作成功"));
        assertEquals(2, rows());
        assertNull(server.store.byId("school_activities", 2));
    }

    /** 校外活动 (once the school has set it up) lists both categories, which the filter narrows. */
    @Test
    public void outsideActivitiesInBothCategoriesFiltered() {
        home().tap("校外活动");
        assertEquals(HuodongActivity.class, d.top().getClass());
        assertEquals(2, rows());
        assertNotNull(d.view("暑期博物馆研学"));
        d.tap("tv_right");
        assertEquals(2, rows());
        assertNotNull(d.view("青少年钢琴比赛"));
        aSecondLater();
        d.tap("tv_fliter").tap("美术").tap("tv_confirm");
        assertEquals(1, rows());
        assertNotNull(d.view("书法特长认定"));
        aSecondLater();
        d.tap("tv_fliter").tap("全部").tap("进行中").tap("tv_confirm");
        assertEquals(1, rows());
        assertNotNull(d.view("青少年钢琴比赛"));
    }

    /** Without the school's out-of-school setting the list does not open. */
    @Test
    public void outsideActivitiesNeedTheSchoolsSetting() {
        server.store.all("evaluation_configs").removeIf(c -> c.get("type").getAsInt() == 8);
        home().tap("校外活动");
        assertTrue(d.toasts().contains("指标未下发，请联系管理员"));
        assertEquals(MainActivity.class, d.top().getClass());
    }

    /** An activity's details, then who took part and how far their review is. */
    @Test
    public void detailThenParticipants() {
        list(1).tap("校园合唱节");
        assertEquals(ActionDetailActivity.class, d.top().getClass());
        assertEquals("学校音乐组", text("tv_action_unit"));
        assertEquals("学校礼堂", text("tv_action_address"));
        assertEquals(2, ((GridView) d.view("gv_grade")).getAdapter().getCount());
        assertNotNull(d.view("八年级"));

        d.tap("tv_check_list");
        assertEquals(CheckListActivity.class, d.top().getClass());
        assertEquals(3, rows());
        assertEquals("审核中", stateOf("李明"));
        assertEquals("通过", stateOf("张悦"));
        assertEquals("不通过", stateOf("周杰"));
    }

    /** A student's video passes with a raised score, the picture fails, the video plays. */
    @Test
    public void reviewUploadsAndPlayTheVideo() {
        list(1).tap("校园合唱节").tap("tv_check_list").tap("李明");
        assertEquals(StudentUploadActivity.class, d.top().getClass());
        assertEquals(2, rows());

        d.tap("通过");
        assertEquals("3.0", text("tv_score"));
        d.tap("iv_plus");
        d.tap("不通过");
        JsonObject video = server.store.byId("school_activity_uploads", 2);
        assertEquals("2", video.get("state").getAsString());
        assertEquals(3.5, video.get("score").getAsDouble(), 0);
        assertEquals("3", server.store.byId("school_activity_uploads", 1).get("state").getAsString());

        d.tap("image_video");
        assertEquals(VideoActivity.class, d.top().getClass());
        ShadowVideoView player = shadowOf((VideoView) d.view("video_view"));
        assertEquals(server.baseUrl() + "/files/huodong_upload_video.mp4", player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }

    /** Out of school: an award-winning entry passes with its award, not a score. */
    @Test
    public void anAwardPassesWithoutAScore() {
        list(2).tap("tv_right").tap("青少年钢琴比赛").tap("tv_check_list").tap("刘洋").tap("通过");
        assertNotNull(d.view("市级一等奖："));
        assertNull(d.view("tv_score"));
        JsonObject upload = server.store.byId("outside_activity_uploads", 1);
        assertEquals("2", upload.get("state").getAsString());
        assertEquals(0, upload.get("score").getAsDouble(), 0);
    }

    /** An untouched form cannot be published; a draft still needs a subject and a grade. */
    @Test
    public void publishChecks() {
        list(1).tap("iv_exam_layout");
        assertFalse(d.view("bt_publish").isEnabled());
        d.type("et_publish_title", "草稿").back().tap("保留");
        assertTrue(d.toasts().contains("请选择类别"));
        d.tap("音乐").back().tap("保留");
        assertTrue(d.toasts().contains("请选择年级"));
        assertEquals(PublishHuodongActivity.class, d.top().getClass());
        assertNull(server.store.first("school_activities", "title", "草稿"));
        d.back().tap("不保留");
        assertEquals(HuodongActivity.class, d.top().getClass());
    }

    private void fill(String title) {
        d.type("et_publish_title", title).type("et_publish_content", "全校师生共同参与。")
                .type("et_publish_organizer", "学校音乐组").type("et_publish_address", "学校礼堂")
                .tap("音乐").tap("七年级");
    }

    /** As a person taps: ClickUtil refuses a guarded tap within a second (of real time) of the last one. */
    private static void aSecondLater() {
        org.robolectric.util.ReflectionHelpers.setStaticField(com.renvovel.teacher.utils.ClickUtil.class, "lastClickTime", 0L);
    }

    /** The end date: the same day next year. */
    private void endDate() {
        d.tap("ll_select_end_time").tap(String.valueOf(LocalDate.now().getYear() + 1)).tap("tv_ok");
    }

    private Device home() {
        d.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        return d.tap("暂不绑定");
    }

    /** The activity list as the home grid opens it: 1 in school, 2 out of school. */
    private Device list(int flag) {
        Bundle bundle = new Bundle();
        bundle.putInt("huodong_flag", flag);
        return d.start(new Intent(RuntimeEnvironment.getApplication(), HuodongActivity.class).putExtra("bundle", bundle));
    }

    private String stateOf(String student) {
        View row = (View) d.view(student).getParent();
        return ((TextView) row.findViewById(com.renvovel.teacher.R.id.tv_state)).getText().toString();
    }

    private String text(String id) {
        return ((TextView) d.view(id)).getText().toString();
    }

    private int rows() {
        return ((com.lanlelix.adapter.RecyclerArrayAdapter<?>) ((EasyRecyclerView) d.view("recyclerView")).getRecyclerView().getAdapter()).getCount();
    }
}
