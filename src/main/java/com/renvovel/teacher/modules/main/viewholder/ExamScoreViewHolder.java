/*
 * Binds one student's exam score row: number, name, class, and score as given. A colored status
 * dot marks a missing online or offline result, and the dot is hidden when neither is missing.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.RoundPointView;
import com.renvovel.teacher.modules.main.bean.ExamScoreBean;

public class ExamScoreViewHolder extends BaseViewHolder<ExamScoreBean.StudentScore> {

    TextView tv_item_exam_score_stu_no;
    TextView tv_item_exam_score_stu_name;
    TextView tv_item_exam_score_stu_class;
    TextView tv_item_exam_score_stu_score;

    RoundPointView v_item_exam_score_stu_state;

    /**
     * Two dot colors: penMissColor is used when offline_state is "0", and compMissColor when
     * online_state is "0".
     */
    private String penMissColor = "#FF8128";
    private String compMissColor = "#58aacb";

    public ExamScoreViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);

        tv_item_exam_score_stu_no = $(R.id.tv_item_exam_score_stu_no);
        tv_item_exam_score_stu_name = $(R.id.tv_item_exam_score_stu_name);
        tv_item_exam_score_stu_class = $(R.id.tv_item_exam_score_stu_class);
        tv_item_exam_score_stu_score = $(R.id.tv_item_exam_score_stu_score);
        v_item_exam_score_stu_state = $(R.id.v_item_exam_score_stu_state);

    }

    @Override
    public void setData(ExamScoreBean.StudentScore data) {
        super.setData(data);

        tv_item_exam_score_stu_no.setText(data.student_no);
        tv_item_exam_score_stu_name.setText(data.name);
        tv_item_exam_score_stu_class.setText(data.room_name);
        tv_item_exam_score_stu_score.setText(data.score);

        // online_state is checked first, so a student with both states "0" gets only the
        // compMissColor dot. The dot is hidden with GONE only when neither state equals "0".
        if (data.online_state.equals("0")){
            v_item_exam_score_stu_state.setVisibility(View.VISIBLE);
            v_item_exam_score_stu_state.setPointColor(Color.parseColor(compMissColor));
        }else if (data.offline_state.equals("0")){
            v_item_exam_score_stu_state.setVisibility(View.VISIBLE);
            v_item_exam_score_stu_state.setPointColor(Color.parseColor(penMissColor));
        }else{
            v_item_exam_score_stu_state.setVisibility(View.GONE);
        }

    }
}
