/*
 * Shows the overview of one assigned homework. newInstance stores the record id in the fragment
 * arguments, initData copies it into the request, and initView binds the text views, shows a wait
 * message and asks GetHomeworkPandectPresenterImpl for the data. The presenter answers through
 * getHomeworkPandectCallback, which writes each figure into its labelled text view and rebuilds
 * the legend of chart bands. initData must run before initView, because the request it builds is
 * the one initView sends.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.common.views.chartView.entity.PieDataEntity;
import com.renvovel.teacher.modules.main.bean.HomeworkPandectBean;
import com.renvovel.teacher.modules.main.presenter.GetHomeworkPandectPresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetHomeworkPandectView;
import com.renvovel.teacher.modules.main.vo.GetHomeworkPandectRequest;
import com.renvovel.teacher.modules.main.vo.GetHomeworkPandectResponse;
import com.renvovel.teacher.utils.Toast;

/**
 * 作业总览: the first tab of CheckHomeworkActivity. For one assigned homework (record_id) it shows
 * the class, deadline and state, how many handed in (on time, late), the full, average, highest
 * and lowest score, the pass rate, and the score bands of the chart, one coloured line each.
 */
public class HomeworkPandectFragment extends BaseFragment implements IGetHomeworkPandectView {

    private TextView tv_grade, tv_deadline, tv_status, tv_done, tv_in_time, tv_late;
    private TextView tv_total_score, tv_avg, tv_max, tv_min, tv_pass;
    private LinearLayout ll_chart;
    private GetHomeworkPandectRequest mRequest;

    /**
     * The id travels in the arguments bundle under the key "recordId", and initData reads it back
     * with the same key. Arguments survive the fragment being recreated by the system.
     */
    public static HomeworkPandectFragment newInstance(int recordId) {
        Bundle args = new Bundle();
        args.putInt("recordId", recordId);
        HomeworkPandectFragment fragment = new HomeworkPandectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homework_pandect;
    }

    @Override
    public void initData() {
        mRequest = new GetHomeworkPandectRequest();
        // This relies on newInstance: without its arguments, getArguments() returns null here.
        mRequest.record_id = getArguments().getInt("recordId");
    }

    @Override
    public void initView() {
        View view = getView();
        tv_grade = (TextView) view.findViewById(R.id.tv_pandect_grade);
        tv_deadline = (TextView) view.findViewById(R.id.tv_pandect_deadline);
        tv_status = (TextView) view.findViewById(R.id.tv_pandect_status);
        tv_done = (TextView) view.findViewById(R.id.tv_pandect_done);
        tv_in_time = (TextView) view.findViewById(R.id.tv_pandect_in_time);
        tv_late = (TextView) view.findViewById(R.id.tv_pandect_late);
        tv_total_score = (TextView) view.findViewById(R.id.tv_pandect_total_score);
        tv_avg = (TextView) view.findViewById(R.id.tv_pandect_avg);
        tv_max = (TextView) view.findViewById(R.id.tv_pandect_max);
        tv_min = (TextView) view.findViewById(R.id.tv_pandect_min);
        tv_pass = (TextView) view.findViewById(R.id.tv_pandect_pass);
        ll_chart = (LinearLayout) view.findViewById(R.id.ll_pandect_chart);
        // The request goes out only here, once, when the view is set up; nothing in this class
        // sends it again.
        showProgress(getResources().getString(R.string.wait_moment));
        new GetHomeworkPandectPresenterImpl(this).getHomeworkPandectData(mRequest);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void getHomeworkPandectCallback(GetHomeworkPandectResponse response) {
        // A non-zero code or a missing body shows the server message and returns early, so every
        // text view keeps its layout text.
        if (response.code != 0 || response.data == null) {
            Toast.makeText(getActivity(), response.msg, 0).show();
            return;
        }
        HomeworkPandectBean data = response.data;
        tv_grade.setText("班级：" + data.grade);
        tv_deadline.setText("截止时间：" + data.deadline_time);
        // status as record_over: 1 进行中, 2 已完成, 3 已结束
        tv_status.setText("状态：" + (data.status == 2 ? "已完成" : data.status == 3 ? "已结束" : "进行中"));
        // For example, 28 of 30 students handed in gives "已提交：28/30人".
        tv_done.setText("已提交：" + data.done_student_total + "/" + data.student_total + "人");
        tv_in_time.setText("按时提交：" + data.anshi_student + "人");
        tv_late.setText("超时提交：" + data.chaoshi_student + "人");
        tv_total_score.setText("满分：" + data.homeworks_score);
        tv_avg.setText("平均分：" + data.avg_score);
        tv_max.setText("最高分：" + data.max_score);
        tv_min.setText("最低分：" + data.min_score);
        // pass_rate is printed as given, with a percent sign appended; a rate of 80 with 24
        // passing students reads "及格率：80%（24人）".
        tv_pass.setText("及格率：" + data.pass_rate + "%（" + data.pass_num + "人）");
        // Clearing first keeps a second reply from adding its bands under those of the first.
        ll_chart.removeAllViews();
        if (data.chart != null) {
            for (PieDataEntity entity : data.chart) {
                TextView slice = new TextView(getActivity());
                slice.setText("● " + entity.name);
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException on a string it cannot parse, so each band needs a valid
                // colour string.
                slice.setTextColor(Color.parseColor(entity.color));
                ll_chart.addView(slice);
            }
        }
    }

    @Override
    public void getHomeworkPandectError() {
    }
}
