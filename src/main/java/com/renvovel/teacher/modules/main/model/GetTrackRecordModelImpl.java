/*
 * Requests URLs.GETTRACKRECORD through BaseModel's get, supplying a GetTrackRecordRequest; no
 * value is returned, and the TransactionListener given by the caller handles success and failure.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetTrackRecordRequest;

/**
 * @ClassName: GetTrackRecordModelImpl
 */
public class GetTrackRecordModelImpl extends BaseModel {
    public void getTrackRecordData(final GetTrackRecordRequest mWebRequest, final TransactionListener listener){
        get(URLs.GETTRACKRECORD, mWebRequest, listener);
    }
}
