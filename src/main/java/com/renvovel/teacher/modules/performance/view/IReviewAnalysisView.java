/*
 * Receives a student's review results: two same-named overloads, chosen by response type, deliver
 * the summary or the question list, and getReviewAnalysisError reports a failure.
 */
package com.renvovel.teacher.modules.performance.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.performance.vo.response.GetReviewResultResponse;
import com.renvovel.teacher.modules.performance.vo.response.ReviewErrorAnalysisResponse;

/**
 * Replies of a student's review analysis.
 */
public interface IReviewAnalysisView extends IBaseView {

    void getReviewResultCallback(GetReviewResultResponse response);

    /**
     * Same name as the callback above; the compiler picks this one for a question-list reply.
     */
    void getReviewResultCallback(ReviewErrorAnalysisResponse response);

    void getReviewAnalysisError();
}
