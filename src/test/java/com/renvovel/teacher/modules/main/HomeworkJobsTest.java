/*
 * Drives the homework library, the assign screen, the assigned list and the results screens
 * through the device handle from ServerTestBase. After each job it checks both the screen and the
 * server's store. Each test starts its screen with an Intent, taps views by id or by shown text,
 * and counts list rows through the EasyRecyclerView adapter. The create and assign screens refuse
 * a second tap within a second, so the tests idle between taps on those buttons. The sign-in in
 * the @Before method must finish before any screen starts.
 */
package com.renvovel.teacher.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvovel.teacher.ServerTestBase;
import com.renvovel.teacher.modules.main.widget.CheckHomeworkActivity;
import com.renvovel.teacher.modules.main.widget.CreatHomeworkActivity;
import com.renvovel.teacher.modules.main.widget.HomeWorkActivity;
import com.renvovel.teacher.modules.main.widget.HomeworkLayoutActivity;
import com.renvovel.teacher.modules.main.widget.LayoutedHomeworkActivity;
import com.renvovel.teacher.modules.main.widget.LayoutedHomeworkCheckActivity;
import com.renvovel.teacher.modules.performance.widget.PreviewWorkActicity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubdevice.Device;

/**
 * Homework jobs through the screens as the app joins them, against the school
 * server stand-in, logged in as teacher t1001 (classes 701, 702, 801, 802); then the checks of the
 * create and assign screens.
 */
public class HomeworkJobsTest extends ServerTestBase {

    /**
     * Set before each test from the base class's device, after the sign-in.
     */
    private Device d;

    @Before
    public void signInAsT1001() throws Exception {
        // Must run first: every screen loads its data for the signed-in teacher.
        signIn();
        d = device;
    }

    @Test
    public void libraryIsSearchedAndFiltered() {
        library();
        // Five seeded homework; the keyword leaves 3 of them, and the state filter below leaves 2.
        assertEquals(5, rows());
        ((SearchView) d.view("search")).setQuery("七年级", true);
        d.settle();
        assertEquals(3, rows());
        d.tap("img_filter").tap("未发布").tap("tv_confirm");
        // keyword kept, state 未发布: the two homework not yet assigned
        assertEquals(2, rows());
        assertNotNull(d.view("七年级听音练习"));
        assertNull(d.view("七年级乐理练习一"));
    }

    @Test
    public void createMusicHomeworkWithTwoTypesOpensItsPreview() {
        library();
        d.tap("tv_creat_homework");
        // Fills the name, adds two music question types, and submits from the create screen.
        createHomework("节奏与听音");
        assertEquals(PreviewWorkActicity.class, d.top().getClass());
        assertNotNull(d.view("单选题（1题，每题1分）"));
        assertNotNull(d.view("多选题（1题，每题1分）"));
        assertNotNull(d.view("共2题，总分2分"));
        JsonObject t = server.store.first("homework_templates", "name", "节奏与听音");
        // A new, unassigned homework is stored with status 2; assigning it changes this to 1, as
        // checked in the assign test.
        assertEquals(2, t.get("homeworks_status").getAsInt());
    }

    @Test
    public void previewDeletesChangesAddsAndSaves() {
        library();
        d.tap("tv_creat_homework");
        createHomework("预览练习");
        String first = text("tv_preview_q_content");
        // 换一题 swaps the question for another from the bank, so the shown text must differ.
        d.tap("换一题");
        assertNotEquals(first, text("tv_preview_q_content"));
        d.tap("添加一题");
        assertNotNull(d.view("单选题（2题，每题1分）"));
        d.tap("删除");
        // Adding and then deleting one question brings the heading back to one question.
        assertNotNull(d.view("单选题（1题，每题1分）"));
        d.tap("tv_preview_save");
        assertTrue(d.toasts().contains("保存成功"));
        // the preview and the create screen close; the library shows the new homework
        d.idleFor(1000);
        assertEquals(HomeWorkActivity.class, d.top().getClass());
        assertNotNull(d.view("预览练习"));
        JsonObject t = server.store.first("homework_templates", "name", "预览练习");
        // One music_conf entry for each question type added.
        assertEquals(2, t.getAsJsonObject("question_conf").getAsJsonArray("music_conf").size());
    }

    @Test
    public void deleteAHomeworkAfterConfirming() {
        library();
        // The delete button sits inside the row, and it asks for confirmation first.
        inRow("七年级听音练习", "btnDelete");
        assertNotNull(d.view("确定删除当前作业?"));
        d.tap("tv_confirm");
        assertNull(d.view("七年级听音练习"));
        // Confirming removes homework 15 from the list and from the store.
        assertNull(server.store.byId("homework_templates", 15));
    }

    @Test
    public void assignToAClassWithAnEndTime() {
        library();
        // The row's assign button opens the assign screen with the homework's question count.
        inRow("七年级听音练习", "tv_item_homework_layout");
        assertEquals(HomeworkLayoutActivity.class, d.top().getClass());
        assertNotNull(d.view("共2题"));
        d.tap("七年级2班").tap("rl_end_time").tap("tv_ok").tap("tv_layout_homework");
        // the points for it, then the assigned list with the new class
        assertNotNull(d.view("积分 +5"));
        d.tap("我知道了");
        assertEquals(LayoutedHomeworkActivity.class, d.top().getClass());
        assertNotNull(d.view("七年级听音练习"));
        assertNotNull(d.view("班级: 七年级2班"));
        assertEquals(1, server.store.byId("homework_templates", 15).get("homeworks_status").getAsInt());
        // the class now has it running: a second assignment cannot choose it
        List<JsonObject> records = server.store.where("homeworks", "homeworks_id", 15);
        assertEquals(1, records.size());
        // Exactly one assignment record, for the chosen class.
        assertEquals(702, records.get(0).get("room_id").getAsInt());
    }

    @Test
    public void assignmentRecordsOfAHomework() {
        library();
        ((SearchView) d.view("search")).setQuery("乐理", true);
        d.settle();
        // The row's check button opens the assignment records, one row for each class the homework
        // went to.
        inRow("七年级乐理练习一", "tv_item_homework_check");
        assertEquals(LayoutedHomeworkCheckActivity.class, d.top().getClass());
        assertEquals(2, rows());
        assertNotNull(d.view("班级：七年级1班"));
        // Progress is shown as submitted over total.
        assertNotNull(d.view("进度: 2/3"));
        d.tap("班级：七年级1班");
        assertEquals(CheckHomeworkActivity.class, d.top().getClass());
    }

    @Test
    public void assignedListSearchedAndFiltered() {
        d.start(new Intent(RuntimeEnvironment.getApplication(), LayoutedHomeworkActivity.class));
        assertEquals(4, rows());
        // The grade filter leaves 2 rows and the keyword leaves 1, so the two combine.
        d.tap("rel_homework_filter").tap("八年级").tap("tv_confirm");
        assertEquals(2, rows());
        ((SearchView) d.view("search")).setQuery("节奏", true);
        d.settle();
        assertEquals(1, rows());
        d.tap("八年级节奏训练");
        assertEquals(CheckHomeworkActivity.class, d.top().getClass());
    }

    @Test
    public void resultsOverviewAndScores() {
        results(101, 11);
        assertNotNull(d.view("已提交：3/3人"));
        assertNotNull(d.view("按时提交：3人"));
        // The average is shown with two decimals.
        assertNotNull(d.view("平均分：73.33"));
        assertNotNull(d.view("及格率：100%（3人）"));
        d.tap("成绩统计");
        assertNotNull(d.view("李明"));
        assertNotNull(d.view("100"));
    }

    @Test
    public void missingStudentIsReminded() {
        results(102, 11);
        d.tap("未完成");
        assertNotNull(d.view("孙磊"));
        // Reminding asks for confirmation and names the student.
        d.tap("提醒");
        assertNotNull(d.view("确定催促孙磊完成作业吗？"));
        d.tap("tv_confirm");
        assertTrue(d.toasts().contains("提醒成功"));
        // Takes the first stored notice, so the store is expected to hold none before this test.
        JsonObject notice = server.store.all("homework_notices").get(0);
        assertEquals(102, notice.get("record_id").getAsInt());
        assertEquals(30006, notice.get("student_id").getAsInt());
    }

    @Test
    public void createScreenChecksNameTypesAndMatches() {
        library();
        // The first tap opens the create screen, and the second submits it empty.
        d.tap("tv_creat_homework").tap("tv_creat_homework");
        assertTrue(d.toasts().contains("请输入练习名称"));
        // the button takes one tap a second
        d.type("et_homework_name", "美术练习").idleFor(1000).tap("tv_creat_homework");
        assertTrue(d.toasts().contains("请添加音乐题目"));
        // With the 美术 type the music check no longer applies, and the art check comes next.
        d.tap("rl_homework_type").tap("美术").tap("tv_ok").idleFor(1000).tap("tv_creat_homework");
        assertTrue(d.toasts().contains("请添加美术题目"));
        // 一年级 has no questions in the bank
        d.tap("ll_add_art_question").tap("tv_ok").tap("rl_homework_grade").tap("一年级").tap("tv_ok").idleFor(1000).tap("tv_creat_homework");
        assertTrue(d.toasts().contains("无匹配题目，请重新编辑筛选条件！"));
        assertEquals(CreatHomeworkActivity.class, d.top().getClass());
    }

    @Test
    public void assignScreenChecksClassesAndEndTime() {
        // The assign screen reads the homework id, its question count and the rooms already
        // running it from a Bundle under the extra "bundle".
        Bundle bundle = new Bundle();
        bundle.putInt("homeworkId", 15);
        bundle.putInt("questionNum", 2);
        bundle.putStringArrayList("roomIdList", new java.util.ArrayList<>(java.util.Arrays.asList("701")));
        d.start(new Intent(RuntimeEnvironment.getApplication(), HomeworkLayoutActivity.class).putExtra("bundle", bundle));
        // 七年级1班 has it running already: it cannot be chosen
        d.tap("七年级1班").tap("tv_layout_homework");
        assertTrue(d.toasts().contains("请选择班级"));
        // the button takes one tap a second
        d.tap("七年级2班").idleFor(1000).tap("tv_layout_homework");
        assertTrue(d.toasts().contains("请选择截止时间"));
        // the first minute of this year is past
        d.tap("rl_end_time");
        // The first choice of each wheel gives the earliest time the picker offers.
        pickFirstOfEveryWheel();
        d.tap("tv_ok").idleFor(1000).tap("tv_layout_homework");
        assertTrue(d.toasts().contains("截止时间须晚于当前时间"));
        // After three refusals no assignment is stored.
        assertEquals(0, server.store.where("homeworks", "homeworks_id", 15).size());
    }

    // ---- helpers ----

    /** The library as the home tab's 练习库 opens it. */
    private void library() {
        d.start(new Intent(RuntimeEnvironment.getApplication(), HomeWorkActivity.class));
    }

    /** The results of an assigned homework, as the home tab's recent-homework row opens them. */
    private void results(int recordId, int homeworkId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", recordId);
        bundle.putInt("hwid", homeworkId);
        // The results screen reads all three values from the same "bundle" extra.
        bundle.putInt("room_id", 0);
        d.start(new Intent(RuntimeEnvironment.getApplication(), CheckHomeworkActivity.class).putExtra("bundle", bundle));
    }

    /** Fills the create screen: a name and two music question types (one question of one point each). */
    private void createHomework(String name) {
        d.type("et_homework_name", name);
        // Each add opens the question dialog, and accepting its defaults adds one type of one
        // question worth one point; doing this twice gives two types.
        d.tap("ll_add_musci_question").tap("tv_ok");
        d.tap("ll_add_musci_question").tap("tv_ok");
        d.tap("tv_creat_homework");
    }

    private int rows() {
        RecyclerView list = ((com.lanlelix.EasyRecyclerView) d.view("recyclerView")).getRecyclerView();
        return ((com.lanlelix.adapter.RecyclerArrayAdapter<?>) list.getAdapter()).getCount();
    }

    private String text(String id) {
        return ((TextView) d.view(id)).getText().toString();
    }

    /** Taps the view with this id in the list row that shows this text. */
    private void inRow(String rowText, String id) {
        View v = d.view(rowText);
        // Climbs to the row view under the RecyclerView so the id lookup stays inside that row.
        while (!(v.getParent() instanceof RecyclerView)) {
            ViewParent parent = v.getParent();
            v = (View) parent;
        }
        // Resolves the id name at run time. An unknown name finds no view, and the click then
        // fails with an exception.
        View target = v.findViewById(v.getResources().getIdentifier(id, "id", v.getContext().getPackageName()));
        target.performClick();
        // Lets the dialog or new screen come up before the next step.
        d.settle();
    }

    /** Picks the first choice of each wheel of the open picker. */
    private void pickFirstOfEveryWheel() {
        // ll_wheels holds one column for each wheel; a ListView inside each column carries that
        // wheel's choices.
        android.view.ViewGroup wheels = (android.view.ViewGroup) d.view("ll_wheels");
        for (int i = 0; i < wheels.getChildCount(); i++) {
            android.view.ViewGroup column = (android.view.ViewGroup) wheels.getChildAt(i);
            for (int j = 0; j < column.getChildCount(); j++) {
                if (column.getChildAt(j) instanceof android.widget.ListView) {
                    ((android.widget.ListView) column.getChildAt(j)).performItemClick(null, 0, 0);
                }
            }
        }
        // Lets the picker take the choices before tv_ok is tapped.
        d.settle();
    }
}
