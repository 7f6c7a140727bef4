/*
 * Renders one attendance row: class name, a subject tag, an attendance-rate donut, the lesson, and
 * head counts, with the absent count colored. It uses the two-argument setData, which also
 * receives the previous item, to show the class date only at the start of each run of equal dates.
 * Tapping the row posts an AttendanceDetailEevnt with the item id on the shared bus, leaving
 * navigation to whoever subscribes.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.renvovel.teacher.R;
import com.renvovel.teacher.event.AttendanceDetailEevnt;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.modules.main.bean.AttendanceBean;
import com.renvovel.teacher.utils.StringUtils;

public class AttendanceViewHolder extends BaseViewHolder<AttendanceBean> {

    ImageView img_item_atten_tag;
    TextView tv_item_atten_class;
    TextView tv_item_atten_date;

    DonutProgress dp_item_rate;
    TextView tv_item_atten_lesson;
    TextView tv_item_atten_total;
    TextView tv_item_atten_atten;
    TextView tv_item_atten_unatten;

    LinearLayout ll_atten_click;

    public AttendanceViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);

        img_item_atten_tag = $(R.id.img_item_atten_tag);
        tv_item_atten_class = $(R.id.tv_item_atten_class);
        tv_item_atten_date = $(R.id.tv_item_atten_date);
        dp_item_rate = $(R.id.dp_item_rate);
        tv_item_atten_lesson = $(R.id.tv_item_atten_lesson);
        tv_item_atten_total = $(R.id.tv_item_atten_total);
        tv_item_atten_atten = $(R.id.tv_item_atten_atten);
        tv_item_atten_unatten = $(R.id.tv_item_atten_unatten);

        ll_atten_click = $(R.id.ll_atten_click);
    }

    @Override
    public void setData(final AttendanceBean data, AttendanceBean dataPre) {
        super.setData(data, dataPre);

        // The date header appears only when this row's class_time differs from the previous row's,
        // or when there is no previous row. Consecutive rows with the same date therefore form one
        // group under a single header.
        if (dataPre != null) {
            if (dataPre.class_time.equals(data.class_time)) {
                tv_item_atten_date.setVisibility(View.GONE);
            } else {
                tv_item_atten_date.setVisibility(View.VISIBLE);
                tv_item_atten_date.setText(data.class_time);
            }
        } else {
            tv_item_atten_date.setVisibility(View.VISIBLE);
            tv_item_atten_date.setText(data.class_time);
        }

        // Only stype 1 and 2 have tag icons. Any other value hides the tag with GONE, so it takes
        // no space.
        if (data.stype == 1) {
            img_item_atten_tag.setVisibility(View.VISIBLE);
            img_item_atten_tag.setImageResource(R.mipmap.iv_music);
        } else if (data.stype == 2) {
            img_item_atten_tag.setVisibility(View.VISIBLE);
            img_item_atten_tag.setImageResource(R.mipmap.iv_art);
        } else {
            img_item_atten_tag.setVisibility(View.GONE);
        }

        tv_item_atten_class.setText(data.name);

        // The rate string is parsed to a float and rounded to the nearest integer for the donut,
        // so "87.5" becomes 88.
        int pro = Math.round(StringUtils.parseFloat(data.rate));
        dp_item_rate.setProgress(pro);

        tv_item_atten_lesson.setText(data.course);

        tv_item_atten_total.setText("班级人数: " + data.student_num + "人");
        tv_item_atten_atten.setText("出勤人数: " + data.attendance + "人");

        String unattenStr = "缺勤人数: " + data.absenteeism + "人";
        SpannableString spannableString = new SpannableString(unattenStr);

        // The span starts one character after the colon and stops before the last character. For
        // "缺勤人数: 3人", indexOf(": ") is 4, so characters 5 to 6 are colored: the space and "3". The
        // trailing "人" stays uncolored.
        int start = unattenStr.indexOf(": ");

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F56C6C")), start + 1, unattenStr.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_item_atten_unatten.setText(spannableString);

        // The listener is replaced on every bind so that it captures the current item's id, not
        // one from an earlier item that used this recycled row.
        ll_atten_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusProvider.getBusInstance().post(new AttendanceDetailEevnt(data.id));
            }
        });
    }
}
