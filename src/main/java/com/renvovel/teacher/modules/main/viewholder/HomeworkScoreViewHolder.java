/*
 * Binds one student's homework result to a row. Student number, name and score are copied as they
 * are, and the submission state code picks one of three labels.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.HomeworkScoreBean;

public class HomeworkScoreViewHolder extends BaseViewHolder<HomeworkScoreBean> {

    TextView tv_item_homework_score_stu_no = $(R.id.tv_item_homework_score_stu_no);

    TextView tv_item_homework_score_stu_name = $(R.id.tv_item_homework_score_stu_name);

    TextView tv_item_homework_score_stu_score = $(R.id.tv_item_homework_score_stu_score);

    TextView tv_item_homework_score_stu_state = $(R.id.tv_item_homework_score_stu_state);


    public HomeworkScoreViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(HomeworkScoreBean data) {
        super.setData(data);
        tv_item_homework_score_stu_no.setText(data.student_no);
        tv_item_homework_score_stu_name.setText(data.student_name);
        tv_item_homework_score_stu_score.setText(data.score);
        // 1 means not submitted, 2 submitted on time, 3 submitted late. Any other code leaves the
        // state view with the text from the row's previous bind.
        switch (data.state) {
            case 1:
                tv_item_homework_score_stu_state.setText("未提交");
                break;
            case 2:
                tv_item_homework_score_stu_state.setText("按时提交");
                break;
            case 3:
                tv_item_homework_score_stu_state.setText("超时提交");
                break;
            default:
                break;
        }
    }
}
