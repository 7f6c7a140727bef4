/*
 * Drives the paper library, the exam list and the exam results screens through the device handle
 * from ServerTestBase, then reads the server's store to check what each tap left behind. Each test
 * starts its screen with an Intent and taps views by id or by shown text. It counts list rows
 * through the EasyRecyclerView adapter. The sign-in in the @Before method has to finish before any
 * screen starts, because every screen loads its lists from the server for that session. The tests
 * share nothing but the seeded data, so row counts such as four exams or three public papers are
 * the seed's.
 */
package com.renvovel.teacher.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvovel.teacher.ServerTestBase;
import com.renvovel.teacher.modules.main.widget.CheckExamActivity;
import com.renvovel.teacher.modules.main.widget.CreatExamActivity;
import com.renvovel.teacher.modules.main.widget.ExamActivity;
import com.renvovel.teacher.modules.main.widget.ExamLiabraryActivity;
import com.renvovel.teacher.modules.main.widget.HomeworkLayoutActivity;
import com.renvovel.teacher.modules.main.widget.MissExamStudentActivity;
import com.renvovel.teacher.modules.performance.widget.PreviewWorkActicity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stubdevice.Device;

/**
 * Exam jobs through the screens as the app joins them, against the school server
 * stand-in, logged in as teacher t1001 (own papers 301 to 303, exams 191, 192, 201, 202); then the
 * checks of the paper create screen. A phone of 360 by 760 dp shows the lists' first rows.
 */
@Config(qualifiers = "w360dp-h760dp")
public class ExamJobsTest extends ServerTestBase {

    /**
     * Set before each test from the base class's device, after the sign-in.
     */
    private Device d;

    @Before
    public void signInAsT1001() throws Exception {
        // Must run first: the screens started later load as the signed-in teacher.
        signIn();
        d = device;
    }

    @Test
    public void libraryIsSearchedAndFilteredBySource() {
        library();
        // the public papers first
        assertEquals(3, rows());
        ((SearchView) d.view("search")).setQuery("八年级", true);
        d.settle();
        // Two of the three public papers match the keyword; the filter below then narrows this
        // searched list instead of replacing the keyword.
        assertEquals(2, rows());
        d.tap("img_filter").tap("我的试卷").tap("tv_confirm");
        // keyword kept: the own paper of 八年级 only
        assertEquals(1, rows());
        assertNotNull(d.view("八年级美术测验"));
    }

    @Test
    public void createPaperOpensItsPreview() {
        library();
        // The library's create button has the same id as the create screen's submit button, so the
        // last tap on the next line submits the form.
        d.tap("tv_creat_exam").type("et_exam_name", "乐理小测");
        // Adds one music question type with the dialog's defaults, which the preview heading shows
        // as one question worth one point.
        d.tap("ll_add_musci_question").tap("tv_ok").tap("tv_creat_exam");
        assertEquals(PreviewWorkActicity.class, d.top().getClass());
        assertNotNull(d.view("单选题（1题，每题1分）"));
        JsonObject paper = server.store.first("papers", "name", "乐理小测");
        assertEquals(0, paper.get("type").getAsInt());
        // Creating the paper stores its questions at once, one row per question.
        assertEquals(1, server.store.where("paper_questions", "paper_id", paper.get("id").getAsInt()).size());
        // an own paper's preview adds a question and saves the set
        d.tap("添加一题").tap("tv_preview_save");
        assertTrue(d.toasts().contains("保存成功"));
        assertEquals(2, server.store.where("paper_questions", "paper_id", paper.get("id").getAsInt()).size());
        // The count in music_conf follows the preview: one question at creation plus one from 添加一题
        // gives 2.
        JsonObject conf = paper.getAsJsonObject("question_conf").getAsJsonArray("music_conf").get(0).getAsJsonObject();
        assertEquals(2, conf.get("number").getAsInt());
    }

    @Test
    public void publicPaperIsPreviewedOwnPaperWithInstrumentsIsNot() {
        library();
        d.tap("七年级音乐期中试卷");
        assertEquals(PreviewWorkActicity.class, d.top().getClass());
        assertNotNull(d.view("多选题（2题，每题25分）"));
        // A public paper opens read-only, without the save button.
        assertNull(d.view("tv_preview_save"));
        d.back();
        own();
        d.tap("七年级竖笛测验");
        // An own paper with instrument questions is not opened; a toast explains why, and the
        // library stays on top.
        assertTrue(d.toasts().contains("试卷含有小乐器，请到PC端编辑"));
        assertEquals(ExamLiabraryActivity.class, d.top().getClass());
    }

    @Test
    public void deleteOwnPaperAfterConfirming() {
        library();
        own();
        // The delete button sits inside the row, and it asks for confirmation before anything is
        // removed.
        inRow("七年级音乐单元测验", "btnDelete");
        assertNotNull(d.view("确定删除当前试卷?"));
        d.tap("tv_confirm");
        assertNull(d.view("七年级音乐单元测验"));
        assertNull(server.store.byId("papers", 301));
        // Deleting a paper also removes its question rows.
        assertEquals(0, server.store.where("paper_questions", "paper_id", 301).size());
    }

    @Test
    public void sendPaperToAClass() {
        library();
        own();
        inRow("七年级音乐单元测验", "tv_layout_work");
        assertEquals(HomeworkLayoutActivity.class, d.top().getClass());
        assertNotNull(d.view("共5题"));
        // Picks the class, opens the end-time picker, accepts its default, and assigns.
        d.tap("七年级2班").tap("rl_end_time").tap("tv_ok").tap("tv_layout_homework");
        List<JsonObject> exams = server.store.where("exams", "paper_id", 301);
        // Paper 301 already has one seeded exam, so the new exam makes two, and the test takes the
        // second one as the new exam.
        assertEquals(2, exams.size());
        assertEquals("702", exams.get(1).get("room_id_str").getAsString());
        // the exam list shows it, still running
        d.start(new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class));
        // The four seeded exams plus the new one.
        assertEquals(5, rows());
        d.tap("七年级音乐单元测验");
        // A running exam shows a toast instead of opening its results.
        assertTrue(d.toasts().contains("考试进行中,待考试结束查看详情"));
    }

    @Test
    public void examListIsFilteredSearchedAndOpensResults() {
        exams();
        assertEquals(4, rows());
        // the newest rows: the grade and class numbers, the classes and the type by name
        assertNotNull(d.view("班级: 8(1,2)"));
        assertNotNull(d.view("教室: 八年级1班,八年级2班"));
        assertNotNull(d.view("统考"));
        // The grade filter and the search keyword combine: the filter leaves 2 rows and the
        // keyword leaves 1.
        d.tap("rel_exam_filter").tap("七年级").tap("tv_confirm");
        assertEquals(2, rows());
        ((SearchView) d.view("search")).setQuery("单元", true);
        d.settle();
        assertEquals(1, rows());
        d.tap("七年级音乐单元测验");
        assertEquals(CheckExamActivity.class, d.top().getClass());
    }

    @Test
    public void deleteExamAfterConfirming() {
        exams();
        View row = d.view("七年级音乐单元测验");
        // Climbs from the title text to the row, the direct child of the RecyclerView, because the
        // long press goes to the row itself.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        d.settle();
        d.tap("tv_confirm");
        assertEquals(3, rows());
        assertNull(d.view("七年级音乐单元测验"));
        assertNull(server.store.byId("exams", 191));
        // Deleting an exam also removes its results.
        assertEquals(0, server.store.where("exam_results", "exam_id", 191).size());
    }

    @Test
    public void resultsOverviewClassesAndScores() {
        results(191);
        assertNotNull(d.view("考试人数：6人"));
        assertNotNull(d.view("平均分：75"));
        assertNotNull(d.view("及格率：75%（3人）"));
        assertNotNull(d.view("● 七年级1班 87.5%"));
        d.tap("班级对比");
        // the average as the overview prints it; one row a class: took it, missed it, excellent and pass rate
        assertEquals("平均分：75", ((TextView) d.view("tv_exam_contract_avg")).getText().toString());
        assertNotNull(d.view("七年级2班"));
        assertNotNull(d.view("100"));
        d.tap("成绩统计");
        assertNotNull(d.view("李明"));
        // The class picker narrows the score list to that class, so a student of the first class
        // disappears.
        d.tap("tv_exam_score_class").tap("七年级2班").tap("tv_ok");
        assertNotNull(d.view("刘洋"));
        assertNull(d.view("李明"));
    }

    @Test
    public void missedStudentsOfAnExam() {
        results(192);
        d.tap("tv_check_exam_miss");
        assertEquals(MissExamStudentActivity.class, d.top().getClass());
        assertNotNull(d.view("郑凯"));
        assertNotNull(d.view("何静"));
        assertNull(d.view("周杰"));
    }

    @Test
    public void createScreenChecksNameTypesAndMatches() {
        library();
        // The first tap opens the create screen, and the second submits it empty.
        d.tap("tv_creat_exam").tap("tv_creat_exam");
        assertTrue(d.toasts().contains("请输入试卷名称"));
        // the button takes one tap a second
        d.type("et_exam_name", "综合卷").idleFor(1000).tap("tv_creat_exam");
        assertTrue(d.toasts().contains("请添加音乐题目"));
        // The 综合 type needs both music and art questions, so adding only music questions moves the
        // check on to art.
        d.tap("rl_exam_type").tap("综合").tap("tv_ok").tap("ll_add_musci_question").tap("tv_ok").idleFor(1000).tap("tv_creat_exam");
        assertTrue(d.toasts().contains("请添加美术题目"));
        // 一年级 has no questions in the bank
        d.tap("ll_add_art_question").tap("tv_ok").tap("rl_exam_grade").tap("一年级").tap("tv_ok").idleFor(1000).tap("tv_creat_exam");
        // With a grade that has no bank questions, creation stops here.
        assertTrue(d.toasts().contains("无匹配题目，请重新编辑筛选条件！"));
        assertEquals(CreatExamActivity.class, d.top().getClass());
        // No paper is stored after the failed attempts.
        assertNull(server.store.first("papers", "name", "综合卷"));
    }

    @Test
    public void editingOwnPaperKeepsItsId() {
        library();
        own();
        // Tapping an own paper opens the create screen in edit mode, not the preview.
        d.tap("七年级音乐单元测验");
        assertEquals(CreatExamActivity.class, d.top().getClass());
        assertNotNull(d.view("编辑试卷"));
        d.type("et_exam_name", "七年级音乐单元测验二").tap("tv_creat_exam");
        assertEquals(PreviewWorkActicity.class, d.top().getClass());
        assertEquals("七年级音乐单元测验二", server.store.byId("papers", 301).get("name").getAsString());
        // Editing updates paper 301 in place: the teacher still owns three papers.
        assertEquals(3, server.store.where("papers", "uid", 1001).size());
    }

    // ---- helpers ----

    /** The library as the home tab's 试卷库 opens it. */
    private void library() {
        d.start(new Intent(RuntimeEnvironment.getApplication(), ExamLiabraryActivity.class));
    }

    /** The library's own papers. */
    private void own() {
        d.tap("img_filter").tap("我的试卷").tap("tv_confirm");
    }

    /** The exam list as the home tab's 更多 opens it. */
    private void exams() {
        d.start(new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class));
    }

    /** An exam's results, as the home tab's latest-exam card opens them. */
    private void results(int examId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", examId);
        // The results screen reads the exam id from a Bundle under the extra "bundle", not from a
        // plain extra.
        d.start(new Intent(RuntimeEnvironment.getApplication(), CheckExamActivity.class).putExtra("bundle", bundle));
    }

    private int rows() {
        // Counts the items through the adapter instead of the laid-out children, so rows scrolled
        // out of view count too.
        RecyclerView list = ((com.lanlelix.EasyRecyclerView) d.view("recyclerView")).getRecyclerView();
        return ((com.lanlelix.adapter.RecyclerArrayAdapter<?>) list.getAdapter()).getCount();
    }

    /** Taps the view with this id in the list row that shows this text. */
    private void inRow(String rowText, String id) {
        View v = d.view(rowText);
        // Climbs to the row view under the RecyclerView so the id lookup stays inside that row.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        // Resolves the id name at run time. An unknown name finds no view, and the test then fails
        // with an exception.
        v.findViewById(v.getResources().getIdentifier(id, "id", v.getContext().getPackageName())).performClick();
        // Lets any dialog or new screen come up before the next step.
        d.settle();
    }
}
