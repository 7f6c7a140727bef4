/*
 * Passes a GetAttendaceRequest to the inherited get helper with URLs.ATTENTDANCELIST and forwards
 * the caller's listener unchanged.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetAttendaceRequest;

public class GetAttendanceDataModelImpl extends BaseModel {

    /**
     * No fields are read or written, so repeated calls differ only in the request passed in.
     */
    public void getAttentdanceData(GetAttendaceRequest request, TransactionListener listener) {
        get(URLs.ATTENTDANCELIST,request,listener);
    }
}
