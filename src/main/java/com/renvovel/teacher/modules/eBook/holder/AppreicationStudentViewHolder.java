/*
 * Binds one student row of an appreciation task from an AppreciationStudentBean. For students who
 * have not finished, it turns the tip text into a button. A tap posts a
 * TipStudentFinishAppreciationEevnt carrying the row's bean onto the bus from
 * BusProvider.getBusInstance. Whatever is subscribed there decides what happens next, because this
 * holder only posts the event.
 */
package com.renvovel.teacher.modules.eBook.holder;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.TipStudentFinishAppreciationEevnt;
import com.renvovel.teacher.modules.eBook.bean.AppreciationStudentBean;

public class AppreicationStudentViewHolder extends BaseViewHolder<AppreciationStudentBean> {
    TextView tv_item_homework_miss_name = $(R.id.tv_item_homework_miss_name);
    TextView tv_item_homework_miss_account = $(R.id.tv_item_homework_miss_account);
    TextView tv_item_homework_tip = $(R.id.tv_item_homework_tip);
    public AppreicationStudentViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(final AppreciationStudentBean data) {
        super.setData(data);
        tv_item_homework_miss_name.setText(data.name);
        tv_item_homework_miss_account.setText(data.student_no);
        // Clear a listener left over from a recycled row
        tv_item_homework_tip.setOnClickListener(null);
        // Only state 0 gets a listener, while states 1 and 2 stay unclickable because of the
        // earlier reset. Any other value leaves the text and color as they were.
        switch (data.appreciation_state) {
            case 0:
                tv_item_homework_tip.setTextColor(ContextCompat.getColor(getContext(), R.color.atten_color));
                tv_item_homework_tip.setText("点击提醒学生");
                tv_item_homework_tip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BusProvider.getBusInstance().post(new TipStudentFinishAppreciationEevnt(data));
                    }
                });
                break;
            case 1:
                tv_item_homework_tip.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_deep));
                tv_item_homework_tip.setText("按时完成");
                break;
            case 2:
                tv_item_homework_tip.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_deep));
                tv_item_homework_tip.setText("超时完成");
                break;
            default:
                break;
        }


    }
}
