/*
 * Sends a ReviewRecordRequest to the URLs.getReviewRecord endpoint through the inherited get
 * helper; the method returns nothing, so the supplied TransactionListener is the only channel for
 * the reply.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.ReviewRecordRequest;

/**
 * @ClassName: GetReviewRecordModelImpl
 */
public class GetReviewRecordModelImpl extends BaseModel {
    public void getReviewRecordData(final ReviewRecordRequest mWebRequest, final TransactionListener listener){
        get(URLs.getReviewRecord, mWebRequest,listener);
    }
}
