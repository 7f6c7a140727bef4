/*
 * Response whose data is the list of ExamRecordBean entries for the request.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.ExamRecordBean;

import java.util.List;

public class ExamRecordResponse extends CallbackBaseResponse {
    public List<ExamRecordBean> data;
}
