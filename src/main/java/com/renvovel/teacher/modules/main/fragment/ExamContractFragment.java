/*
 * Shows one exam's class comparison. newInstance stores the exam id and initData puts it into the
 * request. initView finds the views and then starts the presenter. Its reply fills the summary
 * texts and hands the class table to ExamContractNumAdapter.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.common.views.MyListView;
import com.renvovel.teacher.modules.main.adapter.ExamContractNumAdapter;
import com.renvovel.teacher.modules.main.bean.ExamContractBean;
import com.renvovel.teacher.modules.main.presenter.GetExamContractPresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetExamContractView;
import com.renvovel.teacher.modules.main.vo.GetExamContractRequest;
import com.renvovel.teacher.modules.main.vo.GetExamContractResponse;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

/**
 * 班级对比: the second tab of CheckExamActivity. The exam's average, excellent rate and pass line,
 * then one row a class: who took it, who missed it, the excellent and the pass rate.
 */
public class ExamContractFragment extends BaseFragment implements IGetExamContractView {

    private TextView tv_avg, tv_excellent, tv_pass_score;
    private MyListView lv_classes;
    /**
     * Built in initData from the id argument; initView sends it.
     */
    private GetExamContractRequest mRequest;

    public static ExamContractFragment newInstance(int examId) {
        Bundle args = new Bundle();
        args.putInt("id", examId);
        ExamContractFragment fragment = new ExamContractFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_contract;
    }

    @Override
    public void initData() {
        mRequest = new GetExamContractRequest();
        mRequest.id = getArguments().getInt("id");
    }

    @Override
    public void initView() {
        View view = getView();
        tv_avg = (TextView) view.findViewById(R.id.tv_exam_contract_avg);
        tv_excellent = (TextView) view.findViewById(R.id.tv_exam_contract_excellent);
        tv_pass_score = (TextView) view.findViewById(R.id.tv_exam_contract_pass_score);
        lv_classes = (MyListView) view.findViewById(R.id.lv_exam_contract);
        // The request goes out only after the text views are found, since the callback writes into
        // them.
        new GetExamContractPresenterImpl(this).getExamContractData(mRequest);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void getExamContractCallback(GetExamContractResponse response) {
        // A non-zero code or missing data only shows the server's msg; the texts keep their layout
        // values.
        if (response.code != 0 || response.data == null) {
            Toast.makeText(getActivity(), response.msg, 0).show();
            return;
        }
        ExamContractBean data = response.data;
        tv_avg.setText("平均分：" + StringUtils.formatr(data.total_score));
        // The rate is shown as sent, with only a % sign appended.
        tv_excellent.setText("优秀率：" + data.excellent_rate + "%");
        tv_pass_score.setText("及格线：" + data.pass_score);
        // With no table, the list is left without an adapter.
        if (data.table != null) {
            lv_classes.setAdapter(new ExamContractNumAdapter(getActivity(), data.table));
        }
    }

    /**
     * A failed request changes nothing on screen.
     */
    @Override
    public void getExamContractError() {
    }
}
