/*
 * Sends a review's question request through ReviewAnalysisModelImpl. The view then gets either the
 * parsed ReviewErrorAnalysisResponse or, on failure, getReviewAnalysisError. Both outcomes run
 * TransactionListener's own handling first.
 */
package com.renvovel.teacher.modules.performance.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.performance.model.ReviewAnalysisModelImpl;
import com.renvovel.teacher.modules.performance.view.IReviewAnalysisView;
import com.renvovel.teacher.modules.performance.vo.request.ReviewErrorAnalysisRequest;
import com.renvovel.teacher.modules.performance.vo.response.ReviewErrorAnalysisResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * The questions of a student's review.
 */
public class ReviewAnalysisPresenterImpl extends BasePresenter<IReviewAnalysisView> implements IReviewAnalysisPresenter {

    /**
     * Set in initModel, which must run before reviewErrorQuestionAnalyze.
     */
    private ReviewAnalysisModelImpl mModel;

    public ReviewAnalysisPresenterImpl(IReviewAnalysisView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mModel = new ReviewAnalysisModelImpl();
    }

    @Override
    public void reviewErrorQuestionAnalyze(ReviewErrorAnalysisRequest request) {
        // The reply string is parsed with JsonUtils into the response type before the view sees
        // it.
        mModel.reviewErrorQuestionAnalyze(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getReviewResultCallback(JsonUtils.deserialize(data, ReviewErrorAnalysisResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getReviewAnalysisError();
            }
        });
    }
}
