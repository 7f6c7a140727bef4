/*
 * Fetches the analysis of a self review: selfReviewResultAnalyze forwards the request to the model
 * made in initModel. The listener tied to the view parses a successful body into
 * GetReviewResultResponse, taken from the performance module, for getSelfReviewResultCallback, or
 * reports getSelfReviewAnalysisError when the call fails.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.SelfReviewAnalysisModelImpl;
import com.renvovel.teacher.modules.main.view.ISelfReviewAnalysisView;
import com.renvovel.teacher.modules.main.vo.SelfReviewAnalysisRequest;
import com.renvovel.teacher.modules.performance.vo.response.GetReviewResultResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class SelfReviewAnalysisPresenterImpl extends BasePresenter<ISelfReviewAnalysisView> {

    /**
     * Null until initModel runs, so initModel must precede any analysis request.
     */
    private SelfReviewAnalysisModelImpl mSelfReviewAnalysisModel;

    public SelfReviewAnalysisPresenterImpl(ISelfReviewAnalysisView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mSelfReviewAnalysisModel = new SelfReviewAnalysisModelImpl();
    }

    public void selfReviewResultAnalyze(SelfReviewAnalysisRequest req) {
        mSelfReviewAnalysisModel.selfReviewResultAnalyze(req, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // Base success handling runs before the reply is parsed and shown.
                super.onSuccess(data);
                mView.getSelfReviewResultCallback(JsonUtils.deserialize(data, GetReviewResultResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                // The view's error hook gets no exception details.
                mView.getSelfReviewAnalysisError();
            }
        });
    }
}
