/*
 * Binds one class row of score results and reports taps on it. The score reads "暂无评分" for the
 * sentinel -1. Otherwise it reads the row's score over the total, with the score part tinted. The
 * type given at construction comes from the creator, not the bean, and rides along in the tap
 * event.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.ItemClickGradeEvent;
import com.renvovel.teacher.modules.main.bean.ScoreStatisticsBean;

/**
 * @classname：ScoreStatistic2ViewHolder
 * @Description: 优秀成绩
 */

public class ScoreStatistic2ViewHolder extends BaseViewHolder<ScoreStatisticsBean> {

    TextView tv_grade;
    TextView tv_score;
    TextView tv_num;
    LinearLayout ll_item;
    /**
     * Supplied by whoever creates the holder and only forwarded in ItemClickGradeEvent.
     */
    int type;

    public ScoreStatistic2ViewHolder(ViewGroup itemView, @LayoutRes int res, int type) {
        super(itemView, res);
        this.type = type;
        tv_grade = (TextView) $(R.id.tv_grade);
        tv_score = (TextView) $(R.id.tv_score);
        tv_num = (TextView) $(R.id.tv_num);
        ll_item = (LinearLayout) $(R.id.ll_item);
    }

    @Override
    public void setData(final ScoreStatisticsBean data) {
        super.setData(data);
        tv_grade.setText(data.grade);
        // -1 marks a class with no score yet.
        if (data.my_score == -1) {
            tv_score.setText("暂无评分");
        } else {
            SpannableString spannableString = new SpannableString(data.my_score + "/" + data.totle_score);
            String score = String.valueOf(data.my_score);
            // The span covers only the digits of my_score: 85 out of 100 gives "85/100", with
            // indexes 0 to 2 tinted.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e7e")), 0, score.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_score.setText(spannableString);
        }
        tv_num.setText("" + data.recode_num);
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the bean's own grade and semester indexes, captured when this
                // row was bound.
                BusProvider.getBusInstance().post(new ItemClickGradeEvent(data.gradeIndex, data.grade, type, data.semeIndex));
            }
        });

    }
}
