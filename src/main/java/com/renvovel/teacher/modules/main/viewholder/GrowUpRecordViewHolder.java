/*
 * Binds one growth-record entry to a row, showing its name and its record count as text, with the
 * count colored by whether it is zero.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.GrowUpRecordBean;
import com.renvovel.teacher.utils.StringUtils;

public class GrowUpRecordViewHolder extends BaseViewHolder<GrowUpRecordBean.GrowUpRecord> {

    TextView tv_item_grow_up_record_name = $(R.id.tv_item_grow_up_record_name);
    TextView tv_item_grow_up_record_score = $(R.id.tv_item_grow_up_record_score);

    public GrowUpRecordViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(GrowUpRecordBean.GrowUpRecord data) {
        super.setData(data);
        tv_item_grow_up_record_name.setText(data.name);
        // An empty count is shown as "0" in the same muted color as a real zero, so the score view
        // is never left blank.
        if (StringUtils.isEmpty(data.record_count)) {
            tv_item_grow_up_record_score.setText("0");
            tv_item_grow_up_record_score.setTextColor(Color.parseColor("#999999"));
        } else {
            tv_item_grow_up_record_score.setText(data.record_count);
            // The check is an exact string match, so only the text "0" gets the muted color. Any
            // other non-empty value, even "00", gets the highlight color.
            if (data.record_count.equals("0")) {
                tv_item_grow_up_record_score.setTextColor(Color.parseColor("#999999"));
            } else {
                tv_item_grow_up_record_score.setTextColor(Color.parseColor("#F56C6C"));
            }
        }
    }


}
