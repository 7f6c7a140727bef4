/*
 * Passes an ExamRecordRequest to URLs.getExamRecord through the inherited get helper; this request
 * type lacks the Get prefix the neighbouring classes use.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.ExamRecordRequest;

public class GetExamRecordModelImpl extends BaseModel {

    /**
     * Passes the request and listener straight to get.
     */
    public void getExamRecordData(ExamRecordRequest request, TransactionListener listener) {
        get(URLs.getExamRecord, request, listener);
    }
}
