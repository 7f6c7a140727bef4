/*
 * Summary response for one record: data carries an int total, a long min_time, finish fields and a
 * rate as Strings, per-room ClassAppreciationStateBean entries, and PieDataEntity items for a
 * chart view.
 */
package com.renvovel.teacher.modules.eBook.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.common.views.chartView.entity.PieDataEntity;
import com.renvovel.teacher.modules.eBook.bean.ClassAppreciationStateBean;

import java.util.List;

public class GetAppreciationPandectResponse extends CallbackBaseResponse {

    public AppreciationPandect data;

    public class AppreciationPandect {
        public int total;

        public long min_time;
        public String no_finish;
        public String in_time_finish;
        public String in_time_finish_rate;
        public String out_time_finish;
        public List<ClassAppreciationStateBean> room_submission_info;
        public List<PieDataEntity> chart;

    }
}
