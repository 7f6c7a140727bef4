/*
 * Fills one row of a grade-by-semester score summary from a TrackRecord: a grade label, then the
 * record's count, average, difference from the last average, highest and lowest scores, each
 * copied straight into its own text view. The grade label comes from CommonUtils.getGradeByIndex
 * and may get a semester suffix.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.TrackRecordBean;
import com.renvovel.teacher.utils.CommonUtils;

public class TrackRecordViewHolder extends BaseViewHolder<TrackRecordBean.TrackRecord> {

  TextView  tv_item_track_record_grade;
  TextView  tv_item_track_record_num;
  TextView  tv_item_track_record_aver;
  TextView  tv_item_track_record_last_aver;
  TextView  tv_item_track_record_top;
  TextView  tv_item_track_record_down;

  public TrackRecordViewHolder(ViewGroup parent, @LayoutRes int resId) {
    super(parent, resId);

    tv_item_track_record_grade=$(R.id.tv_item_track_record_grade);
    tv_item_track_record_num=$(R.id.tv_item_track_record_num);
    tv_item_track_record_aver=$(R.id.tv_item_track_record_aver);
    tv_item_track_record_last_aver=$(R.id.tv_item_track_record_last_aver);
    tv_item_track_record_top=$(R.id.tv_item_track_record_top);
    tv_item_track_record_down=$(R.id.tv_item_track_record_down);

  }

  @Override
  public void setData(final TrackRecordBean.TrackRecord data) {
    super.setData(data);
    String gradeStr= CommonUtils.getGradeByIndex(data.grade);
    // Semester 1 appends 上 and semester 2 appends 下; any other value leaves the bare grade label.
    // Example: a grade label with semester 2 is shown as that label followed by 下.
    if(data.semester==1){
      gradeStr+="上";
    }else if(data.semester==2){
      gradeStr+="下";
    }
    tv_item_track_record_grade.setText(gradeStr);
    tv_item_track_record_num.setText(data.num);
    tv_item_track_record_aver.setText(data.avg_score);
    tv_item_track_record_last_aver.setText(data.last_avg_diff);
    tv_item_track_record_top.setText(data.max_score);
    tv_item_track_record_down.setText(data.min_score);

  }
}
