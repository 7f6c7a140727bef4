/*
 * Binds one homework row for a checking list. The record_over state picks a label and a colour,
 * and the deadline text shares that colour so the two always match. Progress is shown as done over
 * total, with labelled deadline and class lines.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.HomeworkBean;

public class LayoutedHomeworkCheckViewHolder extends BaseViewHolder<HomeworkBean> {

    TextView tv_item_layouted_homework_state;
    TextView tv_item_layouted_homework_finishstate;
    TextView tv_item_layouted_homework_end;
    TextView tv_item_layouted_homework_grade;

    public LayoutedHomeworkCheckViewHolder(ViewGroup itemView, @LayoutRes int res) {
        super(itemView, res);
        tv_item_layouted_homework_state = (TextView) $(R.id.tv_item_layouted_homework_state);
        tv_item_layouted_homework_finishstate = (TextView) $(R.id.tv_item_layouted_homework_finishstate);
        tv_item_layouted_homework_end = (TextView) $(R.id.tv_item_layouted_homework_end);
        tv_item_layouted_homework_grade = (TextView) $(R.id.tv_item_layouted_homework_grade);

    }

    @Override
    public void setData(HomeworkBean data) {
        super.setData(data);
        // Only values 1, 2 and 3 are handled; any other value leaves the state label and both
        // colours as the recycled view last had them.
        switch (data.record_over){
            case 1://进行中
                tv_item_layouted_homework_state.setText("进行中");
                tv_item_layouted_homework_state.setTextColor(ContextCompat.getColor(getContext(), R.color.color_67C23A));
                // Ongoing work shows the deadline in the same colour as its state; the finished
                // and ended cases below share a single grey resource for both.
                tv_item_layouted_homework_end.setTextColor(ContextCompat.getColor(getContext(), R.color.color_67C23A));
                break;
            case 2://已完成
                tv_item_layouted_homework_state.setText("已完成");
                tv_item_layouted_homework_state.setTextColor(ContextCompat.getColor(getContext(), R.color.color_838C97));
                tv_item_layouted_homework_end.setTextColor(ContextCompat.getColor(getContext(), R.color.color_838C97));
                break;
            case 3://已结束
                tv_item_layouted_homework_state.setText("已结束");
                tv_item_layouted_homework_state.setTextColor(ContextCompat.getColor(getContext(), R.color.color_838C97));
                tv_item_layouted_homework_end.setTextColor(ContextCompat.getColor(getContext(), R.color.color_838C97));
                break;
        }

        // Shows record_num over record_nums, so 3 and 10 give "进度: 3/10"; nothing is divided, so a
        // zero total is simply printed.
        tv_item_layouted_homework_finishstate.setText("进度: "+data.record_num+"/"+data.record_nums);
        tv_item_layouted_homework_end.setText("截止时间: "+data.deadline_time);
        tv_item_layouted_homework_grade.setText("班级："+data.grade);

    }
}
