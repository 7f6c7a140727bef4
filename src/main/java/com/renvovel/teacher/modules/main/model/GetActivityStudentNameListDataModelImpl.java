/*
 * Groups three post calls that differ only in endpoint and request type. The two name-list methods
 * take the same GetActivityStudentNameListRequest but target different URLs constants, so the
 * method chosen, not the request's contents, decides which list is asked for.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.EvaluationConfigInfoRequest;
import com.renvovel.teacher.modules.main.vo.GetActivityStudentNameListRequest;

public class GetActivityStudentNameListDataModelImpl extends BaseModel {
    public void getActivityStudentNameList(GetActivityStudentNameListRequest request, TransactionListener listener) {
        post(URLs.getActivityStudentNameList, request, listener);
    }

    /**
     * Has the same body shape as the method above; only URLs.getOutsideActivityStudentNameList
     * differs.
     */
    public void getOutsideActivityStudentNameList(GetActivityStudentNameListRequest request, TransactionListener listener) {
        post(URLs.getOutsideActivityStudentNameList, request, listener);
    }

    public void getEvaluationConfigInfo(EvaluationConfigInfoRequest request, TransactionListener listener) {
        post(URLs.getEvaluationConfigInfo, request, listener);
    }
}
