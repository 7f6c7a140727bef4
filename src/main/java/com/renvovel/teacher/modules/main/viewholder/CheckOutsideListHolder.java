/*
 * Shows a student's name and review state in the outside-activity name list, mapping the state
 * string to a label and a text color in the same way as CheckListHolder.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.vo.GetOutsideActivityStudentNameListResponse;

public class CheckOutsideListHolder extends BaseViewHolder<GetOutsideActivityStudentNameListResponse.DataBean.ListBean> {
    private TextView tv_name;
    private TextView tv_state;

    public CheckOutsideListHolder(ViewGroup parent, int res) {
        super(parent, res);
        tv_name = $(R.id.tv_name);
        tv_state = $(R.id.tv_state);
    }

    @Override
    public void setData(GetOutsideActivityStudentNameListResponse.DataBean.ListBean data) {
        super.setData(data);
        tv_name.setText(data.getStudent_name());
        // Only "1" and "2" are matched explicitly. Any other state string ends in the "不通过" label
        // with #999999 text.
        if (data.getState().equals("1")){
            tv_state.setText("审核中");
            tv_state.setTextColor(Color.parseColor("#F56C6C"));
        }else if(data.getState().equals("2")){
            tv_state.setText("通过");
            tv_state.setTextColor(Color.parseColor("#67C23A"));
        }else{
            tv_state.setText("不通过");
            tv_state.setTextColor(Color.parseColor("#999999"));
        }
    }

}
