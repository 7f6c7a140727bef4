package com.renvovel.teacher.modules.eBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlelix.EasyRecyclerView;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseApplication;
import com.renvovel.teacher.common.net.OkHttpNetCenter;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.eBook.bean.AppreciationTaskBean;
import com.renvovel.teacher.modules.eBook.widget.AppreciationDetailActivity;
import com.renvovel.teacher.modules.eBook.widget.AppreciationFilterResultActivity;
import com.renvovel.teacher.modules.eBook.widget.AppreciationTaskActivity;
import com.renvovel.teacher.modules.eBook.widget.BookFilterResultActivity;
import com.renvovel.teacher.modules.eBook.widget.EBookActivity;
import com.renvovel.teacher.modules.eBook.widget.OtherEBookActivity;
import com.renvovel.teacher.modules.login.vo.LoginResponse;
import com.renvovel.teacher.modules.practice.widget.TestingActivity;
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
import java.text.SimpleDateFormat;
import java.util.Locale;

import stubdevice.Device;
import stubserver.SchoolServer;

/**
 * The e-book jobs through the screens as the app joins them (the study tab opens EBookActivity), against
 * the school server stand-in, logged in as teacher t1001 (classes 701, 702, 801, 802).
 */
@RunWith(RobolectricTestRunner.class)
public class EBookJobsTest {

    private SchoolServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = SchoolServer.start(0);
        URLs.setHost(server.baseUrl());
        SharedPreferencesUtils.setParam(RuntimeEnvironment.application, "account", "t1001");
        SharedPreferencesUtils.setParam(RuntimeEnvironment.application, "password", "123456");
        OkHttpNetCenter.getInstance().removeAllHeaders();
        try (InputStream in = new URL(server.baseUrl() + "/api2/mobileTeacherLogin?account=t1001&passwd=" + MD5.getMD5Code("123456")).openStream()) {
            AppContext.getInstance().loginSuccess(JsonUtils.deserialize(new String(in.readAllBytes(), StandardCharsets.UTF_8), LoginResponse.class));
        }
        BaseApplication.isLogOut = false;
        // a guarded tap is refused within a second of the last one, which an earlier test may have set
        org.robolectric.util.ReflectionHelpers.setStaticField(com.renvovel.teacher.utils.ClickUtil.class, "lastClickTime", 0L);
        device = new Device();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The e-book home shows the books of the teacher's grades and the newest tasks; a task opens its detail. */
    @Test
    public void homeShowsBooksAndRecentTasks() {
        openHome();
        assertEquals(4, ((AdapterView<?>) device.view("gv_ebook_other")).getCount());
        AdapterView<?> tasks = (AdapterView<?>) device.view("list_appreciation");
        assertEquals(3, tasks.getCount());
        device.tap("《茉莉花》赏析");
        assertEquals(AppreciationDetailActivity.class, device.top().getClass());
    }

    /** "更多" lists every book with its editions. */
    @Test
    public void moreListsAllBooks() {
        openHome().tap("tv_ebook_more");
        assertEquals(OtherEBookActivity.class, device.top().getClass());
        assertEquals(7, rows("recyclerView"));
        assertTrue(device.view("教材版本:苏少版,人音版") != null);
        scrollTo("recyclerView", 6);
        assertTrue(device.view("教材版本:不限") != null);
    }

    /** The filter's type, subject, edition and grade reach the result list; a new subject resets the edition. */
    @Test
    public void filterFindsMatchingBooks() {
        openHome().tap("tv_ebook_more").tap("img_filter").tap("八年级").tap("人音版").tap("tv_book_filter");
        assertEquals(BookFilterResultActivity.class, device.top().getClass());
        assertEquals(1, rows("erv_filter_book"));
        assertTrue(device.view("八年级音乐（上册）") != null);

        device.back().tap("辅助教材").tap("美术").tap("tv_book_filter");
        assertEquals(1, rows("erv_filter_book"));
        assertTrue(device.view("世界名画欣赏") != null);
    }

    /** A textbook opens its pieces by unit in the viewer (the piece chosen in the unit on show), an auxiliary book its flat list; a book without pieces says so. */
    @Test
    public void booksOpenInTheViewer() {
        openHome().tap("七年级音乐（上册）");
        TestingActivity viewer = (TestingActivity) device.top();
        assertEquals("1/3", ((TextView) device.view("practice_num")).getText().toString());
        Bundle bundle = viewer.getIntent().getBundleExtra("bundle");
        assertEquals(2, ((java.util.List<?>) bundle.getSerializable("eBookUnit")).size());
        assertEquals("101", bundle.getString("book_id"));
        device.tap("tv_e_book_mulu").tap("第二单元").tap("《彼得与狼》").tap("tv_goto");
        assertEquals("3/3", ((TextView) device.view("practice_num")).getText().toString());
        // a piece chosen, then another unit: none is chosen; the unit on show tapped again keeps it
        device.tap("tv_e_book_mulu").tap("《茉莉花》").tap("第二单元").tap("tv_goto");
        assertEquals("[请选择歌曲]", device.toasts().toString());
        device.tap("第一单元").tap("《茉莉花》").tap("第一单元").tap("tv_goto");
        assertEquals("2/3", ((TextView) device.view("practice_num")).getText().toString());

        device.back().tap("tv_ebook_more");
        scrollTo("recyclerView", 5);
        device.tap("中外名曲欣赏");
        Bundle aux = device.top().getIntent().getBundleExtra("bundle");
        assertEquals(2, aux.getInt("ttype"));
        assertEquals(2, ((java.util.List<?>) aux.getSerializable("eBookUnitMusic")).size());

        device.back().tap("一年级音乐（上册）");
        assertEquals(OtherEBookActivity.class, device.top().getClass());
        assertEquals("[暂无曲目]", device.toasts().toString());
    }

    /** The viewer's 布置赏析 assigns the piece on show to classes of one grade; classes that already run it cannot be chosen. */
    @Test
    public void assignPieceToClasses() {
        openHome().tap("七年级音乐（上册）").tap("布置赏析");
        device.tap("tv_layout_confirm");
        assertEquals("[请选择班级]", device.toasts().toString());
        device.tap("七年级1班").tap("七年级2班").tap("tv_layout_confirm");
        assertEquals("[布置成功]", device.toasts().toString());
        JsonObject task = server.store.all("appreciation_tasks").get(server.store.all("appreciation_tasks").size() - 1);
        assertEquals("701,702", task.get("room_id").getAsString());
        assertEquals("7", task.get("grade").getAsString());
        assertEquals(31, task.get("item_id").getAsInt());

        device.tap("布置赏析");
        assertTrue(device.view("七年级1班(已布置)") != null);
        device.tap("七年级1班(已布置)").tap("八年级1班").tap("tv_layout_confirm");
        assertEquals("[布置成功]", device.toasts().toString());
        assertEquals("801", server.store.all("appreciation_tasks").get(server.store.all("appreciation_tasks").size() - 1).get("room_id").getAsString());
    }

    /** The task list pages the teacher's tasks; the filter by school year, state and grade opens a task. */
    @Test
    public void taskListAndFilter() {
        openHome().tap("tv_appreciation_more");
        assertEquals(AppreciationTaskActivity.class, device.top().getClass());
        assertEquals(4, rows("recyclerView"));
        assertTrue(device.view("进度: 1/6") != null);

        JsonObject running = new JsonObject();
        running.addProperty("uid", 1001);
        running.addProperty("school_id", 1);
        running.addProperty("item_id", 37);
        running.addProperty("name", "《四季》赏析");
        running.addProperty("deadline_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(System.currentTimeMillis() + 3600000L));
        running.addProperty("room_id", "801");
        running.addProperty("grade", "8");
        server.store.insert("appreciation_tasks", running);
        device.tap("img_filter").tap("进行中").tap("八年级").tap("tv_appreciation_filter");
        assertEquals(AppreciationFilterResultActivity.class, device.top().getClass());
        assertEquals(1, rows("recyclerView"));
        device.tap("《四季》赏析");
        assertEquals(AppreciationDetailActivity.class, device.top().getClass());
    }

    /** A task's overview with its content and class rows, then every student's listening time, searchable. */
    @Test
    public void taskOverviewAndListeningTimes() {
        openDetail(301);
        assertEquals("《春》", text("tv_appreciation_content_name"));
        assertEquals(1, ((AdapterView<?>) device.view("list_appreciation_music")).getCount());
        assertEquals("总人数: 3", text("tv_pandect_total"));
        assertEquals("按时完成率: 33.33%", text("tv_pandect_rate"));
        assertEquals("七年级1班", text("tv_item_appreciation_class"));
        assertEquals("66.67%", text("tv_item_appreciation_finish_rate"));

        device.tap(device.top().getString(R.string.appreciation_detail));
        assertEquals(3, rows("recyclerView"));
        assertEquals("00:05:20", rowText("李明", R.id.tv_item_appreciation_stu_time));
        assertEquals("未完成", rowText("陈浩", R.id.tv_item_appreciation_stu_time));
        android.support.v7.widget.SearchView search = (android.support.v7.widget.SearchView) device.view("search");
        search.setQuery("张悦", true);
        device.settle();
        assertEquals(1, rows("recyclerView"));
        assertTrue(device.view("00:04:40") != null);
    }

    /** The students who have not listened, and reminding one. */
    @Test
    public void missingStudentsAndReminder() {
        openDetail(301);
        device.tap(device.top().getString(R.string.appreciation_miss));
        assertEquals(1, rows("recyclerView"));
        device.tap("点击提醒学生");
        assertEquals("确定催促陈浩完成赏析吗？", text("text_content"));
        device.tap("tv_confirm");
        assertEquals("[提醒成功]", device.toasts().toString());
        assertEquals(30003, server.store.all("appreciation_notices").get(0).get("student_id").getAsInt());
    }

    private Device openHome() {
        return device.start(new Intent(RuntimeEnvironment.application, EBookActivity.class));
    }

    private void openDetail(int recordId) {
        AppreciationTaskBean bean = new AppreciationTaskBean();
        bean.id = recordId;
        bean.item_id = server.store.byId("appreciation_tasks", recordId).get("item_id").getAsInt();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        device.start(new Intent(RuntimeEnvironment.application, AppreciationDetailActivity.class).putExtra("bundle", bundle));
    }

    private int rows(String id) {
        RecyclerView list = ((EasyRecyclerView) device.view(id)).getRecyclerView();
        return list.getAdapter() == null ? 0 : ((com.lanlelix.adapter.RecyclerArrayAdapter<?>) list.getAdapter()).getCount();
    }

    /** Scrolls the list as a person does, to show this row. */
    private void scrollTo(String id, int position) {
        ((EasyRecyclerView) device.view(id)).getRecyclerView().scrollToPosition(position);
        device.settle();
    }

    /** A text of the list row that shows this name. */
    private String rowText(String name, int id) {
        android.view.View row = device.view(name);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String text(String id) {
        return ((TextView) device.view(id)).getText().toString();
    }
}
