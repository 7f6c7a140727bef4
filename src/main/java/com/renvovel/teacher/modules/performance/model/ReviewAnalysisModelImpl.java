/*
 * Sends a review's question request to its endpoint through the inherited get, with the caller's
 * listener receiving the reply.
 */
package com.renvovel.teacher.modules.performance.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.performance.vo.request.ReviewErrorAnalysisRequest;

/**
 * The questions of a student's review.
 */
public class ReviewAnalysisModelImpl extends BaseModel {

    public void reviewErrorQuestionAnalyze(ReviewErrorAnalysisRequest request, TransactionListener listener) {
        get(URLs.REVIEWERRORQUESTIONANALYZE, request, listener);
    }
}
