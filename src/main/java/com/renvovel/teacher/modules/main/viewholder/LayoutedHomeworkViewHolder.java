/*
 * Binds one homework row. The subject type stype picks the badge background, record_over picks a
 * state label and colour, and the name, progress, deadline and class are copied in as text. Only
 * the state label is recoloured here; the deadline keeps its layout colour and is shown without a
 * label.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.HomeworkBean;

public class LayoutedHomeworkViewHolder extends BaseViewHolder<HomeworkBean> {

    TextView tv_item_layouted_homework_type;
    TextView tv_item_layouted_homework_name;
    TextView tv_item_layouted_homework_state;
    TextView tv_item_layouted_homework_finishstate;
    TextView tv_item_layouted_homework_end;
    TextView tv_item_layouted_homework_grade;

    public LayoutedHomeworkViewHolder(ViewGroup itemView, @LayoutRes int res) {
        super(itemView, res);
        tv_item_layouted_homework_type = (TextView) $(R.id.tv_item_layouted_homework_type);
        tv_item_layouted_homework_name = (TextView) $(R.id.tv_item_layouted_homework_name);
        tv_item_layouted_homework_state = (TextView) $(R.id.tv_item_layouted_homework_state);
        tv_item_layouted_homework_finishstate = (TextView) $(R.id.tv_item_layouted_homework_finishstate);
        tv_item_layouted_homework_end = (TextView) $(R.id.tv_item_layouted_homework_end);
        tv_item_layouted_homework_grade = (TextView) $(R.id.tv_item_layouted_homework_grade);

    }

    @Override
    public void setData(HomeworkBean data) {
        super.setData(data);
        //stype   1:音乐  2:美术 3：综合
        switch (data.stype){
            case 1://音乐
                tv_item_layouted_homework_type.setBackgroundResource(R.mipmap.iv_music);
                break;
            case 2://美术
                tv_item_layouted_homework_type.setBackgroundResource(R.mipmap.iv_art);
                break;
            case 3://综合
                tv_item_layouted_homework_type.setBackgroundResource(R.mipmap.iv_zonghe);
                break;
        }

        // Each of the three states uses its own colour resource; any other value leaves the
        // previous label and colour in place.
        switch (data.record_over){
            case 1://进行中
                tv_item_layouted_homework_state.setText("进行中");
                tv_item_layouted_homework_state.setTextColor(ContextCompat.getColor(getContext(), R.color.color_F56C6C));
                break;
            case 2://已完成
                tv_item_layouted_homework_state.setText("已完成");
                tv_item_layouted_homework_state.setTextColor(ContextCompat.getColor(getContext(), R.color.color_67C23A));
                break;
            case 3://已结束
                tv_item_layouted_homework_state.setText("已结束");
                tv_item_layouted_homework_state.setTextColor(ContextCompat.getColor(getContext(), R.color.color_838D97));
                break;
        }



        tv_item_layouted_homework_name.setText(data.homeworks_name);
        // Progress reads done over total, so 7 and 20 give "进度: 7/20"; a zero total is printed
        // rather than divided.
        tv_item_layouted_homework_finishstate.setText("进度: "+data.record_num+"/"+data.record_nums);
        // deadline_time is shown as it arrives, with no label or formatting.
        tv_item_layouted_homework_end.setText(data.deadline_time);
        tv_item_layouted_homework_grade.setText("班级: "+data.grade);

    }
}
