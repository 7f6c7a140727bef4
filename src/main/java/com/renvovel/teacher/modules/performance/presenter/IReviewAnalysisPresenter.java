/*
 * The single request for a review's questions, implemented by ReviewAnalysisPresenterImpl.
 */
package com.renvovel.teacher.modules.performance.presenter;

import com.renvovel.teacher.modules.performance.vo.request.ReviewErrorAnalysisRequest;

public interface IReviewAnalysisPresenter {

    void reviewErrorQuestionAnalyze(ReviewErrorAnalysisRequest request);
}
