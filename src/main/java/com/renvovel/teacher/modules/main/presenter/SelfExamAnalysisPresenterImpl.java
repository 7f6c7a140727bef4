/*
 * Requests an analysis of a test result: testResultAnalyze sends the request through the model
 * created in initModel. The view-bound listener parses a successful reply into
 * PerformanceAnalysisResponse, a type from the performance module, for testResultAnalyzeCallback,
 * or calls testResultAnalysisError on network failure.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.SelfExamAnalysisModelImpl;
import com.renvovel.teacher.modules.main.view.ISelfExamAnalysisView;
import com.renvovel.teacher.modules.main.vo.SelfExamAnalysisRequest;
import com.renvovel.teacher.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class SelfExamAnalysisPresenterImpl extends BasePresenter<ISelfExamAnalysisView> {

    /**
     * Assigned only in initModel, and testResultAnalyze dereferences it directly.
     */
    private SelfExamAnalysisModelImpl mSelfExamAnalysisModel;

    public SelfExamAnalysisPresenterImpl(ISelfExamAnalysisView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mSelfExamAnalysisModel = new SelfExamAnalysisModelImpl();
    }

    public void testResultAnalyze(SelfExamAnalysisRequest request) {
        mSelfExamAnalysisModel.testResultAnalyze(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base listener handles the success first, and parsing and the view callback
                // follow.
                super.onSuccess(data);
                mView.testResultAnalyzeCallback(JsonUtils.deserialize(data, PerformanceAnalysisResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                // Only the failure itself reaches the view, while the exception stays with the
                // base listener.
                mView.testResultAnalysisError();
            }
        });
    }
}
