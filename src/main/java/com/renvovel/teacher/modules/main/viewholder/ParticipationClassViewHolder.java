/*
 * Binds one class row of activity attendance. The class name, class size and attendance count
 * appear as plain text, and the absent count has its number tinted red. The rate goes to a donut
 * progress view.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.vo.GetActivityAttendanceInfoResponse;

/**
 * @classname：ParticipationClassViewHolder
 * @Description:活动参与 班级 人员统计fragment viewholder
 */

public class ParticipationClassViewHolder extends BaseViewHolder<GetActivityAttendanceInfoResponse.JoinInfoBean.DataBean> {

    TextView tv_item_atten_class;
    TextView tv_item_atten_total;
    TextView tv_item_atten_atten;
    TextView tv_item_atten_unatten;
    DonutProgress progress;

    public ParticipationClassViewHolder(ViewGroup itemView, @LayoutRes int res) {
        super(itemView, res);
        tv_item_atten_class = (TextView) $(R.id.tv_item_atten_class);
        tv_item_atten_total = (TextView) $(R.id.tv_item_atten_total);
        tv_item_atten_atten = (TextView) $(R.id.tv_item_atten_atten);
        tv_item_atten_unatten = (TextView) $(R.id.tv_item_atten_unatten);
        progress = (DonutProgress) $(R.id.dp_item_rate);
    }

    @Override
    public void setData(GetActivityAttendanceInfoResponse.JoinInfoBean.DataBean data) {
        super.setData(data);
        tv_item_atten_class.setText(data.getName());
        tv_item_atten_total.setText("班级人数: "+data.getTotal_num());
        tv_item_atten_atten.setText("参与人数: "+data.getAttendance());
        String unat = "未参与人数: "+data.getAbsenteeism();
        SpannableString spannableString = new SpannableString(unat);
        //颜色是从: 开始到字符串最后
        int start=unat.indexOf(": ");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")),start+1,unat.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_item_atten_unatten.setText(spannableString);
        // getRate() goes straight to the donut with no scaling, so it must already be in the range
        // that view expects.
        progress.setProgress(data.getRate());
    }
}
