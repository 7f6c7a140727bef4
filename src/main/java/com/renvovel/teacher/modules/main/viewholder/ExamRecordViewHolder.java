/*
 * Binds one exam record: score, creation time, the exam name or a fallback label, and a subject
 * tag chosen by stype.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.ExamRecordBean;
import com.renvovel.teacher.utils.StringUtils;

public class ExamRecordViewHolder extends BaseViewHolder<ExamRecordBean> {

    TextView ctv_index;
    TextView tv_date;
    TextView tv_ranking_right;
    TextView tv_practice_type;

    public ExamRecordViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);

        ctv_index = $(R.id.ctv_index);
        tv_date = $(R.id.tv_date);
        tv_ranking_right = $(R.id.tv_ranking_right);
        tv_practice_type = $(R.id.tv_practice_type);
    }

    @Override
    public void setData(ExamRecordBean data) {
        super.setData(data);

        // The score string is parsed to a float and passed through getIntFromFloat before "分" is
        // appended.
        float score = StringUtils.parseFloat(data.score);
        tv_ranking_right.setText(StringUtils.getIntFromFloat(score) + "分");

        tv_date.setText(data.create_time);

        // An empty name shows the fixed label "自选考试" instead.
        if (StringUtils.isEmpty(data.name)){
            ctv_index.setText("自选考试");
        }else{
            ctv_index.setText(data.name);
        }

        // Only stype 1 to 3 set the tag text and background. Other values leave the tag as last
        // bound.
        switch (data.stype){
            case 1:
                tv_practice_type.setText("音乐");
                tv_practice_type.setBackgroundResource(R.mipmap.act_music);
                break;
            case 2:
                tv_practice_type.setText("美术");
                tv_practice_type.setBackgroundResource(R.mipmap.act_art);
                break;
            case 3:
                tv_practice_type.setText("综合");
                tv_practice_type.setBackgroundResource(R.mipmap.act_complex);
                break;
        }
    }
}
