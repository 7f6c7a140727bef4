/*
 * Hands a GetAttendaceDetailRequest and the URLs.GETATTENDETAIL endpoint to the inherited get
 * helper.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetAttendaceDetailRequest;

public class GetAttendanceDetailModelImpl extends BaseModel {
    /**
     * The listener goes to get untouched, so any callback handling lives with the caller.
     */
    public void getAttendanceDetail(GetAttendaceDetailRequest request, TransactionListener listener) {
        get(URLs.GETATTENDETAIL, request, listener);
    }
}
