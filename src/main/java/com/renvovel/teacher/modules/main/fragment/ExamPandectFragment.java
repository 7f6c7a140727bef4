/*
 * Shows one exam's overview. initData puts the exam id from newInstance into the request. initView
 * finds the views, shows a wait message and asks the presenter. The callback writes the summary
 * figures from show_arr and pass_score and lists each chart entry as a coloured line.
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
import com.renvovel.teacher.modules.main.bean.ExamPandectBean;
import com.renvovel.teacher.modules.main.presenter.GetExamPandectPresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetExamPandectView;
import com.renvovel.teacher.modules.main.vo.GetExamPandectRequest;
import com.renvovel.teacher.modules.main.vo.GetExamPandectResponse;
import com.renvovel.teacher.utils.Toast;

/**
 * 考试概况: the first tab of CheckExamActivity. For one exam it shows how many students it had, the
 * full score and pass line, the highest, lowest and average score, how many passed and the pass
 * rate, and each class's share of the chart, one coloured line each.
 */
public class ExamPandectFragment extends BaseFragment implements IGetExamPandectView {

    private TextView tv_total, tv_full, tv_pass_score, tv_max, tv_min, tv_avg, tv_pass;
    private LinearLayout ll_chart;
    /**
     * Holds the exam id set in initData; initView sends it.
     */
    private GetExamPandectRequest mRequest;

    public static ExamPandectFragment newInstance(int examId) {
        Bundle args = new Bundle();
        args.putInt("id", examId);
        ExamPandectFragment fragment = new ExamPandectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_pandect;
    }

    @Override
    public void initData() {
        mRequest = new GetExamPandectRequest();
        mRequest.id = getArguments().getInt("id");
    }

    @Override
    public void initView() {
        View view = getView();
        tv_total = (TextView) view.findViewById(R.id.tv_exam_pandect_total);
        tv_full = (TextView) view.findViewById(R.id.tv_exam_pandect_full);
        tv_pass_score = (TextView) view.findViewById(R.id.tv_exam_pandect_pass_score);
        tv_max = (TextView) view.findViewById(R.id.tv_exam_pandect_max);
        tv_min = (TextView) view.findViewById(R.id.tv_exam_pandect_min);
        tv_avg = (TextView) view.findViewById(R.id.tv_exam_pandect_avg);
        tv_pass = (TextView) view.findViewById(R.id.tv_exam_pandect_pass);
        ll_chart = (LinearLayout) view.findViewById(R.id.ll_exam_pandect_chart);
        showProgress(getResources().getString(R.string.wait_moment));
        // The views are looked up before the request, since the callback fills them.
        new GetExamPandectPresenterImpl(this).getExamPandectData(mRequest);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void getExamPandectCallback(GetExamPandectResponse response) {
        // A failed reply only toasts msg and leaves the figures unset.
        if (response.code != 0 || response.data == null) {
            Toast.makeText(getActivity(), response.msg, 0).show();
            return;
        }
        ExamPandectBean data = response.data;
        // Most figures come from show_arr; the pass line is read from the top-level bean.
        ExamPandectBean.Pandect show = data.show_arr;
        tv_total.setText("考试人数：" + show.student_total + "人");
        tv_full.setText("满分：" + show.exam_score);
        tv_pass_score.setText("及格线：" + data.pass_score);
        tv_max.setText("最高分：" + show.max_score);
        tv_min.setText("最低分：" + show.min_score);
        tv_avg.setText("平均分：" + show.avg_score);
        // For example, pass_rate 75 and pass_num 30 read "及格率：75%（30人）".
        tv_pass.setText("及格率：" + show.pass_rate + "%（" + show.pass_num + "人）");
        // Old lines are cleared first, so a second reply replaces the legend instead of adding to
        // it.
        ll_chart.removeAllViews();
        // Without chart entries the container stays empty.
        if (data.data != null) {
            for (PieDataEntity entity : data.data) {
                TextView slice = new TextView(getActivity());
                slice.setText("● " + entity.name);
                // color must be a string Color.parseColor accepts, such as "#RRGGBB"; anything
                // else makes it throw IllegalArgumentException.
                slice.setTextColor(Color.parseColor(entity.color));
                ll_chart.addView(slice);
            }
        }
    }

    /**
     * A failed request is not reported here.
     */
    @Override
    public void getExamPandectError() {
    }
}
