/*
 * Fetches one attendance record by the id in the intent's "bundle" extra and shows its class, time
 * and lesson, the present and absent counts, and its students in a grid. initView sends the
 * request through the presenter and shows a wait dialog. The presenter answers on
 * getAttendanceDetailCallback, which fills the views, or on getAttendanceDetailError, which leaves
 * them as they are.
 */
package com.renvovel.teacher.modules.main.widget;

import android.widget.GridView;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.modules.main.adapter.StudentAttenAdapter;
import com.renvovel.teacher.modules.main.bean.AttendanceDetailBean;
import com.renvovel.teacher.modules.main.bean.StudentInfoBean;
import com.renvovel.teacher.modules.main.presenter.GetAttendanceDetailPresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetAttendanceDetailView;
import com.renvovel.teacher.modules.main.vo.GetAttendaceDetailRequest;
import com.renvovel.teacher.modules.main.vo.GetAttendanceDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤详情: one attendance record (bundle "id"): its class, date and lesson, and its students,
 * present ones green and absent ones grey.
 */
public class AttendanceDetailActivity extends BaseActivity implements IGetAttendanceDetailView {

    private TextView tv_atten_detail_class;
    private TextView tv_atten_detail_time;
    private TextView tv_atten_detail_count;
    private GridView gridview;
    private GetAttendanceDetailPresenterImpl mPresenter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_attendance_detail);
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its view and reports back through the two callbacks
        // below.
        mPresenter = new GetAttendanceDetailPresenterImpl(this);
    }

    @Override
    protected void initView() {
        super.initView();
        tv_atten_detail_class = (TextView) findViewById(R.id.tv_atten_detail_class);
        tv_atten_detail_time = (TextView) findViewById(R.id.tv_atten_detail_time);
        tv_atten_detail_count = (TextView) findViewById(R.id.tv_atten_detail_count);
        gridview = (GridView) findViewById(R.id.gridview);
        GetAttendaceDetailRequest request = new GetAttendaceDetailRequest();
        // The id is the only request field this screen sets.
        request.id = getIntent().getBundleExtra("bundle").getString("id");
        mPresenter.getAttendanceDetail(request);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void getAttendanceDetailCallback(GetAttendanceDetailResponse response) {
        // A non-zero code or missing data shows the server's message and leaves every view blank.
        if (response.code != 0 || response.data == null) {
            showToast(response.msg);
            return;
        }
        AttendanceDetailBean data = response.data;
        // A null student list is handled as empty, so both counts read 0 and the grid has no
        // cells.
        List<StudentInfoBean> students = data.student_list != null ? data.student_list : new ArrayList<StudentInfoBean>();
        int absent = 0;
        for (StudentInfoBean student : students) {
            if (student.absenteeism) {
                absent++;
            }
        }
        tv_atten_detail_class.setText(data.name);
        tv_atten_detail_time.setText(data.class_time + "  " + data.course);
        // Present is derived as total minus absent: 30 students with 4 flagged absenteeism shows
        // 出勤人数: 26人 缺勤人数: 4人.
        tv_atten_detail_count.setText("出勤人数: " + (students.size() - absent) + "人  缺勤人数: " + absent + "人");
        StudentAttenAdapter adapter = new StudentAttenAdapter(this, students);
        adapter.setDataType("detail");
        gridview.setAdapter(adapter);
    }

    @Override
    public void getAttendanceDetailError() {
    }
}
