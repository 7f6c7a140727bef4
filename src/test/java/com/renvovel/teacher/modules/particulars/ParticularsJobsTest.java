/*
 * Tests the class overview of self-tests and reviews, then follows one class to one student's
 * records and one record's analysis. The overview is opened straight as ReviewClassDetailActivity,
 * with fromType 1 for self-tests or 2 for reviews. setUp starts a fresh server on a free port and
 * points URLs at it. It then logs in over HTTP and passes the reply to AppContext, so the screens
 * find a signed-in teacher; tearDown stops the server. Row checks read ReviewClassAdapter's data
 * objects rather than the text on screen.
 */
package com.renvovel.teacher.modules.particulars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.base.BaseApplication;
import com.renvovel.teacher.common.net.OkHttpNetCenter;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.login.vo.LoginResponse;
import com.renvovel.teacher.modules.main.widget.StudentSelfExamRecordActivity;
import com.renvovel.teacher.modules.main.widget.StudentSelfReviewRecordActivity;
import com.renvovel.teacher.modules.particulars.adapter.ReviewClassAdapter;
import com.renvovel.teacher.modules.particulars.vo.ReviewClassResponse;
import com.renvovel.teacher.modules.particulars.widget.ReviewClassDetailActivity;
import com.renvovel.teacher.modules.particulars.widget.ReviewStudentDetailActivity;
import com.renvovel.teacher.modules.performance.widget.AnalysisActicity;
import com.renvovel.teacher.utils.ClickUtil;
import com.renvovel.teacher.utils.JsonUtils;
import com.renvovel.teacher.utils.MD5;
import com.renvovel.teacher.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubdevice.Device;
import stubserver.SchoolServer;

/**
 * The jobs of the study tab's 学生自考 and 复习概况 screens, against the school server stand-in's
 * stored self-tests and reviews, logged in as t1001.
 */
@RunWith(RobolectricTestRunner.class)
public class ParticularsJobsTest {

    private SchoolServer server;
    private Device d;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port. Its baseUrl must reach URLs.setHost before
        // the first request.
        server = SchoolServer.start(0);
        URLs.setHost(server.baseUrl());
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.setParam(app, "account", "t1001");
        SharedPreferencesUtils.setParam(app, "password", "123456");
        // Clears the network singleton's headers and the static logout flag before logging in,
        // since both are static.
        OkHttpNetCenter.getInstance().removeAllHeaders();
        BaseApplication.isLogOut = false;
        // The password goes over the wire as its MD5. The JSON reply is turned into a
        // LoginResponse and stored as the signed-in teacher.
        String reply = read(server.baseUrl() + "/api2/mobileTeacherLogin?account=t1001&passwd=" + MD5.getMD5Code("123456"));
        AppContext.getInstance().loginSuccess(JsonUtils.deserialize(reply, LoginResponse.class));
        // the row taps of ReviewClassDetailActivity drop a tap within a second of the last one
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", 0L);
        // The device is created only after login, so every screen it starts finds the teacher
        // already in AppContext.
        d = new Device();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The classes' self-tests, then the last week only; the classes' reviews. */
    @Test
    public void classOverviewForAllAndTheLastWeek() {
        overview(1);
        assertNotNull(d.view("自测次数"));
        ReviewClassResponse.DataBean c701 = row(0);
        // Row 0 is class 701. It has 2 joined out of a count of 3 over the whole period.
        assertEquals("七年级1班", c701.getGrade());
        assertEquals(2, c701.getJoin_num());
        assertEquals(3, c701.getNum());

        // Switching to 近一周 drops row 0's count from 3 to 0, so none of that class's self-tests
        // fall in the last week.
        d.tap("rl_date").tap("近一周").tap("tv_ok");
        assertNotNull(d.view("近一周"));
        assertEquals(0, row(0).getNum());

        // Restarting the screen with fromType 2 lists reviews: 2 for the first class, 1 for the
        // second.
        overview(2);
        assertNotNull(d.view("复习概况"));
        assertEquals(2, row(0).getNum());
        assertEquals(1, row(1).getNum());
    }

    /** A class, a student, his self-tests, one's analysis. */
    @Test
    public void studentSelfTestsToAnalysis() {
        overview(1);
        // The screens are reached by tapping visible text: the class row, then the student's name,
        // then a record's title.
        d.tap("七年级1班");
        assertEquals(ReviewStudentDetailActivity.class, d.top().getClass());
        d.tap("李明");
        assertEquals(StudentSelfExamRecordActivity.class, d.top().getClass());
        assertNotNull(d.view("20分"));
        d.tap("七年级音乐自测一");
        assertEquals(AnalysisActicity.class, d.top().getClass());
        assertNotNull(d.view("总分: 100分"));
    }

    /** A class, a student, his reviews, one's analysis. */
    @Test
    public void studentReviewsToAnalysis() {
        overview(2);
        d.tap("七年级1班");
        d.tap("李明");
        assertEquals(StudentSelfReviewRecordActivity.class, d.top().getClass());
        assertNotNull(d.view("67%正确率"));
        d.tap("民乐知识复习");
        assertEquals(AnalysisActicity.class, d.top().getClass());
        assertNotNull(d.view("获得奖励：5"));
    }

    /** ReviewClassDetailActivity as the study tab opens it: fromType 1 self-tests, 2 reviews. */
    private void overview(int fromType) {
        // The activity reads fromType from a Bundle nested under the "bundle" extra, not from the
        // Intent directly.
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", fromType);
        d.start(new Intent(RuntimeEnvironment.getApplication(), ReviewClassDetailActivity.class).putExtra("bundle", bundle));
    }

    private ReviewClassResponse.DataBean row(int position) {
        RecyclerView list = ((com.lanlelix.EasyRecyclerView) d.view("recyclerView")).getRecyclerView();
        // Casts to ReviewClassAdapter, so it only works on screens using that adapter; the
        // position must be within its items.
        return ((ReviewClassAdapter) list.getAdapter()).getItem(position);
    }

    private static String read(String url) throws Exception {
        // Reads the whole body as UTF-8; try-with-resources closes the stream even when reading
        // fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
