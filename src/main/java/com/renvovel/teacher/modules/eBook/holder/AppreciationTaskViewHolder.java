/*
 * Binds one appreciation-task row from an AppreciationTaskBean. setData first picks the type label
 * and its background image from stype, then the state text and its color from record_over. Last,
 * it writes the name, progress, deadline and grade as plain text. Neither switch touches its view
 * for values outside 1 to 3, so such a row keeps whatever those views last showed.
 */
package com.renvovel.teacher.modules.eBook.holder;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.eBook.bean.AppreciationTaskBean;

public class AppreciationTaskViewHolder extends BaseViewHolder<AppreciationTaskBean> {

    TextView tv_appreciation_task_type = $(R.id.tv_appreciation_task_type);

    TextView tv_appreciation_task_name = $(R.id.tv_appreciation_task_name);

    TextView tv_appreciation_task_state = $(R.id.tv_appreciation_task_state);

    TextView tv_appreciation_task_finishstate = $(R.id.tv_appreciation_task_finishstate);

    TextView tv_appreciation_task_end = $(R.id.tv_appreciation_task_end);

    TextView tv_appreciation_task_grade = $(R.id.tv_appreciation_task_grade);

    public AppreciationTaskViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(AppreciationTaskBean data) {
        super.setData(data);
        // stype chooses one of three subject labels, each paired with its own mipmap background;
        // 1, 2 and 3 are the only values handled.
        switch (data.stype) {
            case 1:
                tv_appreciation_task_type.setText("音乐");
                tv_appreciation_task_type.setBackgroundResource(R.mipmap.act_music);
                break;
            case 2:
                tv_appreciation_task_type.setText("美术");
                tv_appreciation_task_type.setBackgroundResource(R.mipmap.act_art);
                break;
            case 3:
                tv_appreciation_task_type.setText("综合");
                tv_appreciation_task_type.setBackgroundResource(R.mipmap.act_complex);
                break;
            default:
                break;
        }

        // record_over 1, 2 and 3 each set a state label and a color resource. ContextCompat
        // resolves that resource to a color value using the holder's context.
        switch (data.record_over) {
            case 1:
                tv_appreciation_task_state.setText("进行中");
                tv_appreciation_task_state.setTextColor(ContextCompat.getColor(getContext(), R.color.cyan));
                break;
            case 2:
                tv_appreciation_task_state.setText("已完成");
                tv_appreciation_task_state.setTextColor(ContextCompat.getColor(getContext(), R.color.atten_color));
                break;
            case 3:
                tv_appreciation_task_state.setText("已结束");
                tv_appreciation_task_state.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_deep));
                break;
            default:
                break;
        }

        tv_appreciation_task_name.setText(data.name);
        // Progress is record_num over record_nums, so 3 and 40 show the label followed by 3/40.
        tv_appreciation_task_finishstate.setText("进度: " + data.record_num + "/" + data.record_nums);
        tv_appreciation_task_end.setText("截止: " + data.deadline_time);
        tv_appreciation_task_grade.setText(data.grade);
    }
}
