/*
 * Binds one off-campus activity to a card using the same view ids as the school activity card:
 * type icon, creation time, status label and title, with the image and address always hidden.
 * State 2 compares the current clock with start and end times given in seconds. State 1 shows
 * ended only once a positive end time has passed and unpublished otherwise. State 3 shows ended,
 * and any other code shows not started.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.vo.GetHuodongSchoolOutsideDataResponse;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.StringUtils;

/**
 * 校外活动列表项
 */
public class HuodongSchoolOutsideHolder extends BaseViewHolder<GetHuodongSchoolOutsideDataResponse.DataBean.ListBean> {
    private ImageView iv_action_type = $(R.id.iv_action_type);
    private TextView tv_action_time = $(R.id.tv_action_time);
    private TextView tv_state = $(R.id.tv_state);
    private ImageView image_action = $(R.id.image_action);
    private TextView tv_title = $(R.id.tv_title);
    private TextView tv_address = $(R.id.tv_address);
    private Context context;
    private int huodong_flag;

    public HuodongSchoolOutsideHolder(ViewGroup parent, int res, Context context, int huodong_flag) {
        super(parent, res);
        this.context = context;
        this.huodong_flag = huodong_flag;
    }

    @Override
    public void setData(GetHuodongSchoolOutsideDataResponse.DataBean.ListBean data) {
        super.setData(data);

        // Only "1" selects the music icon; anything else shows the art icon.
        if (data.getStype().equals("1"))
            iv_action_type.setImageResource(R.mipmap.iv_music);
        else
            iv_action_type.setImageResource(R.mipmap.iv_art);

        // create_time is a string of seconds, parsed and scaled to milliseconds for the formatter.
        tv_action_time.setText(CommonUtils.parseDateTime6(StringUtils.parseLong(data.getCreate_time()) * 1000));
        int state = StringUtils.parseInt(data.getState());
        if(state == 2){
            // Start and end are scaled the same way, so 1000 and 2000 s bracket clock readings
            // from 1000000 to 2000000 ms as in progress.
            if (System.currentTimeMillis() < StringUtils.parseLong(data.getStart_time()) * 1000) {
                tv_state.setText("未开始");
                tv_state.setTextColor(Color.parseColor("#409EFF"));
            } else if (System.currentTimeMillis() > StringUtils.parseLong(data.getEnd_time()) * 1000) {
                tv_state.setText("已结束");
                tv_state.setTextColor(Color.parseColor("#838D98"));
            } else {
                tv_state.setText("进行中");
                tv_state.setTextColor(Color.parseColor("#F56C6C"));
            }
        }else if(state == 1) {
            long end_time = StringUtils.parseLong(data.getEnd_time());
            // An end_time of 0 keeps the label at unpublished whatever the clock reads, since only
            // positive end times are compared.
            if (System.currentTimeMillis() > end_time * 1000 && end_time > 0) {
                tv_state.setText("已结束");
                tv_state.setTextColor(Color.parseColor("#838D98"));
            } else {
                tv_state.setText("未发布");
                tv_state.setTextColor(Color.parseColor("#409EFF"));
            }
        }else if(state == 3){
            tv_state.setText("已结束");
            tv_state.setTextColor(Color.parseColor("#838D98"));
        }else{
            tv_state.setText("未开始");
            tv_state.setTextColor(Color.parseColor("#EC6537"));
        }
        //不显示图片和地址
        image_action.setVisibility(View.GONE);
        // Image and address are hidden on every bind, whatever the item holds.
        tv_address.setVisibility(View.GONE);

        tv_title.setText(data.getTitle());
    }
}
