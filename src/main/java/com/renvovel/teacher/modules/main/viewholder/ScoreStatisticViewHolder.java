/*
 * Draws one bar of a score chart. A TextView serves as the bar: its width comes from the bean's
 * progress_width and it gets a fixed fill colour. The grade label is set beside it.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.ScoreStatisticsBean;
import com.renvovel.teacher.utils.StringUtils;

/**
 * @classname：ScoreStatisticViewHolder
 * @Description: 成绩分析 viewholder
 */

public class ScoreStatisticViewHolder extends BaseViewHolder<ScoreStatisticsBean> {

    TextView progress;
    TextView text_grade;
    int max_width;
    int type;

    public ScoreStatisticViewHolder(ViewGroup itemView, @LayoutRes int res, int max_width, int type) {
        super(itemView, res);
        this.max_width = max_width;
        this.type = type;
        progress = (TextView) $(R.id.progress);
        text_grade = (TextView) $(R.id.text_grade);

    }

    @Override
    public void setData(ScoreStatisticsBean data) {
        super.setData(data);
        RelativeLayout.LayoutParams ll3 = (RelativeLayout.LayoutParams) progress.getLayoutParams();
        // The width goes into the view's existing params in pixels, and the change takes effect
        // only when setLayoutParams runs below.
        ll3.width = data.progress_width;
        progress.setBackgroundColor(Color.parseColor("#6bc5b8"));
        if (!StringUtils.isEmpty(data.score_level)) {
            if ("D".equals(data.score_level)) {
                progress.setBackgroundColor(Color.parseColor("#6bc5b8"));
            }
        }
        // A zero width hides the bar rather than leaving a zero-width view. The params are
        // reapplied in both branches, so the stored width stays in step for later binds.
        if (data.progress_width == 0) {
            progress.setVisibility(View.GONE);
            progress.setLayoutParams(ll3);
        } else {
            progress.setVisibility(View.VISIBLE);
            progress.setLayoutParams(ll3);
        }
        text_grade.setText(data.grade);

    }
}
