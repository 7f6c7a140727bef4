/*
 * Binds one school activity to a card. The card shows a type icon from stype, a formatted creation
 * time, a status label chosen from the state code and the current clock, and the title. When the
 * holder was built with flag 1, it also shows a rounded cover image and the address. Times arrive
 * as strings of seconds and are parsed and multiplied by 1000 before they are formatted or
 * compared with System.currentTimeMillis.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.vo.GetHuodongSchoolResponse;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.glide.GlideRoundTransform;

/**
 * 活动列表项
 */
public class HuodongHolder extends BaseViewHolder<GetHuodongSchoolResponse.DataBean.ListBean> {
    private ImageView iv_action_type = $(R.id.iv_action_type);
    private TextView tv_action_time = $(R.id.tv_action_time);
    private TextView tv_state = $(R.id.tv_state);
    private ImageView image_action = $(R.id.image_action);
    private TextView tv_title = $(R.id.tv_title);
    private TextView tv_address = $(R.id.tv_address);
    /**
     * The context handed in by the caller is used only for the rounded-corner transform; Glide
     * itself is started from the holder's own context.
     */
    private Context context;
    private int huodong_flag;

    public HuodongHolder(ViewGroup parent, int res, Context context, int huodong_flag) {
        super(parent, res);
        this.context = context;
        this.huodong_flag = huodong_flag;
    }

    @Override
    public void setData(GetHuodongSchoolResponse.DataBean.ListBean data) {
        super.setData(data);

        // Only stype "1" gets the music icon; every other value, including an empty string, gets
        // the art icon.
        if (data.getStype().equals("1"))
            iv_action_type.setImageResource(R.mipmap.iv_music);
        else
            iv_action_type.setImageResource(R.mipmap.iv_art);

        tv_action_time.setText(CommonUtils.parseDateTime6(StringUtils.parseLong(data.getCreate_time()) * 1000));
        int state = StringUtils.parseInt(data.getState());
        // State 2 is decided against the clock: before start shows not started, after end shows
        // ended, otherwise in progress. For example, start 1000 s and end 2000 s with the clock at
        // 1500000 ms give in progress.
        if (state == 2) {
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
        } else if (state == 1) {
            // For state 1, an end time of 0 or less never counts as ended, so the card shows
            // unpublished unless a positive end time has passed.
            long end_time = StringUtils.parseLong(data.getEnd_time());
            if (System.currentTimeMillis() > end_time * 1000 && end_time > 0) {
                tv_state.setText("已结束");
                tv_state.setTextColor(Color.parseColor("#838D98"));
            } else {
                tv_state.setText("未发布");
                tv_state.setTextColor(Color.parseColor("#409EFF"));
            }
        } else if (state == 3) {
            tv_state.setText("已结束");
            tv_state.setTextColor(Color.parseColor("#838D98"));
        } else {
            // Any other state code shows not started, in a different color from the not-started
            // label of state 2.
            tv_state.setText("未开始");
            tv_state.setTextColor(Color.parseColor("#EC6537"));
        }
        // huodong_flag is fixed when the holder is built, so the image and address views hidden in
        // the else branch stay hidden across every bind of that holder.
        if (huodong_flag == 1) {//为 1 时显示图片和地址
            // Image visibility is reset per item because it depends on whether that item has a
            // URL. Glide caches with DiskCacheStrategy.ALL and shows the placeholder while loading
            // and the error image on failure.
            if (!TextUtils.isEmpty(data.getImg_url())) {
                image_action.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(data.getImg_url()).asBitmap().transform(new GlideRoundTransform(context, 6)).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.image_loading_new).error(R.mipmap.image_load_failure_new).into(image_action);
            } else
                image_action.setVisibility(View.GONE);
            tv_address.setText("地址：" + data.getAddress());
        } else {
            image_action.setVisibility(View.GONE);
            tv_address.setVisibility(View.GONE);
        }

        tv_title.setText(data.getTitle());
    }
}
