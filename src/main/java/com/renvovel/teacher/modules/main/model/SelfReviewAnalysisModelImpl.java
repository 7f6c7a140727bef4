/*
 * Requests URLs.selfReviewAnalysis through BaseModel's get, forwarding the
 * SelfReviewAnalysisRequest and TransactionListener unchanged; because the method is void, replies
 * and errors are seen in the listener.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.SelfReviewAnalysisRequest;

/**
 * @ClassName: SelfReviewAnalysisModelImpl
 */
public class SelfReviewAnalysisModelImpl extends BaseModel {
    public void selfReviewResultAnalyze(final SelfReviewAnalysisRequest mWebRequest, final TransactionListener listener){
        get(URLs.selfReviewAnalysis, mWebRequest,listener);
    }
}
