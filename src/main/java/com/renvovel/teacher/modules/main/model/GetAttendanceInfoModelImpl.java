/*
 * Passes a GetActivityAttendanceInfoRequest to URLs.mobileTeacherActivityAttendanceInfo through
 * the inherited get helper; it uses a different request type from the attendance list class.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetActivityAttendanceInfoRequest;

public class GetAttendanceInfoModelImpl extends BaseModel {

    /**
     * Delegates in one call with no checks, so a null request or listener reaches get as is.
     */
    public void getAttentdanceInfo(GetActivityAttendanceInfoRequest request, TransactionListener listener) {
        get(URLs.mobileTeacherActivityAttendanceInfo,request,listener);
    }
}
