/*
 * Binds one review record row. The name, creation time and average accuracy are set as text, and
 * stype, held as a string, picks a subject label and badge.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.ReviewRecordBean;

/**
 * @classname：ReviewRecordViewHolder
 * @Description: 活动复习记录 VH
 */

public class ReviewRecordViewHolder extends BaseViewHolder<ReviewRecordBean>{
    TextView tv_review_name;
    TextView tv_practice_type;
    TextView tv_score;
    TextView tv_time;
    public ReviewRecordViewHolder(ViewGroup itemView, @LayoutRes int res) {
        super(itemView, res);
        tv_review_name= (TextView) $(R.id.tv_review_name);
        tv_practice_type= (TextView) $(R.id.tv_practice_type);
        tv_score= (TextView) $(R.id.tv_score);
        tv_time= (TextView) $(R.id.tv_time);
    }

    @Override
    public void setData(ReviewRecordBean data) {
        super.setData(data);
        tv_review_name.setText(data.getName());
        tv_time.setText(data.getCreate_time());
        // The accuracy is printed as it comes with a percent suffix, so 85 becomes "85%正确率".
        tv_score.setText(data.getAvg_accuracy()+"%正确率");
        // A switch on a String throws NullPointerException on null, so getStype() must not return
        // null. Strings other than "1", "2" and "3" leave the label and badge from the previous
        // bind.
        switch (data.getStype()){
            case "3":
                tv_practice_type.setText("综合");
                tv_practice_type.setBackgroundResource(R.mipmap.act_complex);
                break;
            case "1":
                tv_practice_type.setText("音乐");
                tv_practice_type.setBackgroundResource(R.mipmap.act_music);
                break;
            case "2":
                tv_practice_type.setText("美术");
                tv_practice_type.setBackgroundResource(R.mipmap.act_art);
                break;
        }
    }

}
