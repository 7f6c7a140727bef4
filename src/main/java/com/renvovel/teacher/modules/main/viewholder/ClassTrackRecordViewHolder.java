/*
 * Binds one track-record row: the item name, the student number, and either the student's score or
 * a no-data label. The score is shown as "total/full" with the student's own part colored, and the
 * two score views toggle so that exactly one of them is visible.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.ClassTrackRecordBean;
import com.renvovel.teacher.utils.StringUtils;

public class ClassTrackRecordViewHolder extends BaseViewHolder<ClassTrackRecordBean.TrackRecordBean> {

    TextView tv_item_class_track_record_name;
    TextView tv_item_class_track_record_nodata;
    TextView tv_item_class_track_record_stu_no;
    TextView tv_item_class_track_record_stu_score;

    public ClassTrackRecordViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);

        tv_item_class_track_record_name = $(R.id.tv_item_class_track_record_name);
        tv_item_class_track_record_nodata = $(R.id.tv_item_class_track_record_nodata);
        tv_item_class_track_record_stu_no = $(R.id.tv_item_class_track_record_stu_no);
        tv_item_class_track_record_stu_score = $(R.id.tv_item_class_track_record_stu_score);
    }

    @Override
    public void setData(final ClassTrackRecordBean.TrackRecordBean data) {
        super.setData(data);

        tv_item_class_track_record_name.setText(data.name);

        // A non-empty my_total_score shows the score view and hides the no-data view with GONE. An
        // empty score reverses the two, so recycled rows never show both.
        if (!StringUtils.isEmpty(data.my_total_score)) {
            tv_item_class_track_record_nodata.setVisibility(View.GONE);
            tv_item_class_track_record_stu_score.setVisibility(View.VISIBLE);
            String scoreStr = data.my_total_score + "/" + data.full_score;
            SpannableString spannableString = new SpannableString(scoreStr);

            // Only the part before the first slash is colored. For "85/100", indexOf("/") is 2, so
            // the span covers characters 0 to 1, the "85". The full score stays in the default
            // color.
            int endIndex = scoreStr.indexOf("/");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0098be")), 0, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_item_class_track_record_stu_score.setText(spannableString);
        } else {
            tv_item_class_track_record_nodata.setVisibility(View.VISIBLE);
            tv_item_class_track_record_stu_score.setVisibility(View.GONE);
        }
        tv_item_class_track_record_stu_no.setText(data.student_no);
    }
}
