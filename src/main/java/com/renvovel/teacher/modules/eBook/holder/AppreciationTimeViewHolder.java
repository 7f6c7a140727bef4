/*
 * Binds one student row from an AppreciationStudentTimeBean, showing the name, the number and a
 * third column. That column holds either an unfinished label or the converted use_time, chosen by
 * state.
 */
package com.renvovel.teacher.modules.eBook.holder;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.eBook.bean.AppreciationStudentTimeBean;
import com.renvovel.teacher.utils.CommonUtils;

public class AppreciationTimeViewHolder extends BaseViewHolder<AppreciationStudentTimeBean> {

    TextView tv_item_appreciation_stu_name = $(R.id.tv_item_appreciation_stu_name);

    TextView tv_item_appreciation_stu_no = $(R.id.tv_item_appreciation_stu_no);

    TextView tv_item_appreciation_stu_time = $(R.id.tv_item_appreciation_stu_time);


    public AppreciationTimeViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(AppreciationStudentTimeBean data) {
        super.setData(data);
        tv_item_appreciation_stu_name.setText(data.student_name);
        tv_item_appreciation_stu_no.setText(data.student_no);
        // Only a state of exactly 0 counts as unfinished and shows the fixed label in the lighter
        // text_afafaf color; every other value takes the else branch.
        if (data.state == 0) {
            tv_item_appreciation_stu_time.setText("未完成");
            tv_item_appreciation_stu_time.setTextColor(ContextCompat.getColor(getContext(), R.color.text_afafaf));
        } else {
            // Long.valueOf turns use_time into a Long, and CommonUtils.timers2Hms produces the
            // shown text from it. Both branches set the color, so the color always follows the
            // current state.
            tv_item_appreciation_stu_time.setText(CommonUtils.timers2Hms(Long.valueOf(data.use_time)));
            tv_item_appreciation_stu_time.setTextColor(ContextCompat.getColor(getContext(), R.color.text_585858));
        }
    }
}
