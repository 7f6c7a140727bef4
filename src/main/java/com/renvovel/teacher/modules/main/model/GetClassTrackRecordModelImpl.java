/*
 * Hands a GetClassTrackRecordRequest to the inherited get helper with URLs.GETCLASSTRACKRECORD,
 * keeping no fields and adding no logic of its own.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetClassTrackRecordRequest;

public class GetClassTrackRecordModelImpl extends BaseModel {

    /**
     * The request and listener pass through unchanged, so any defaults belong in the request
     * object, since none are set here.
     */
    public void getClassTrackRecordData(GetClassTrackRecordRequest request, TransactionListener listener) {
        get(URLs.GETCLASSTRACKRECORD, request, listener);
    }
}
