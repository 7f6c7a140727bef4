/*
 * Hands a CreatAttendanceRequest to the inherited post helper with URLs.CREATATTENDANCE and
 * forwards the caller's listener unchanged.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.CreatAttendanceRequest;

public class CreatAttendanceModelImpl extends BaseModel {

    /**
     * The method is void and touches no fields, so the listener it passes on is the caller's only
     * handle on the outcome.
     */
    public void creatAttendance(CreatAttendanceRequest request, TransactionListener listener) {
        post(URLs.CREATATTENDANCE, request, listener);
    }
}
