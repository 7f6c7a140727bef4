/*
 * Binds one per-day usage row by putting the day and utilization rate into two text views. A tap
 * on the rate posts a ShowRateDialogEvent on the shared bus, carrying that row's days value, so a
 * subscriber elsewhere can react to it.
 */
package com.renvovel.teacher.modules.personal.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.ShowRateDialogEvent;
import com.renvovel.teacher.modules.personal.bean.StudentUseBean;

public class ClassStudentUseDetailViewHolder extends BaseViewHolder<StudentUseBean> {

    TextView tv_item_use_date;
    TextView tv_item_use_rate;

    public ClassStudentUseDetailViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        tv_item_use_date = $(R.id.tv_item_use_date);
        tv_item_use_rate = $(R.id.tv_item_use_rate);
    }

    @Override
    public void setData(final StudentUseBean data) {
        super.setData(data);

        tv_item_use_date.setText(data.days);
        tv_item_use_rate.setText(data.utilization_rate);

        // The listener is replaced on every bind and captures the final data parameter, so a tap
        // always reports the row that is currently bound.
        tv_item_use_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new ShowRateDialogEvent(2,0,data.days));
            }
        });
    }


}
