/*
 * Detail response whose data pairs a list of AppreciationStudentBean with three finish fields
 * typed as Strings and an int out_time, all read through response.data.
 */
package com.renvovel.teacher.modules.eBook.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.eBook.bean.AppreciationStudentBean;

import java.util.List;

public class GetAppreciationDetailResponse extends CallbackBaseResponse {

    public AppreciationDetail data;

    public class AppreciationDetail {

        public List<AppreciationStudentBean> student_list;
        public String no_finish;
        public String in_time_finish;
        public String out_time_finish;
        public int out_time;
    }
}
