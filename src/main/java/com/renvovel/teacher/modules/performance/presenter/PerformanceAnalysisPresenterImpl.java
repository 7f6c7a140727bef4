/*
 * Connects IPerformanceAnalysisView with PerformanceAnalysisModelImpl. Each request method hands
 * its request to a model call with a Listener, whose onSuccess runs the base handling, parses the
 * JSON into the call's response type and passes it to the matching view callback. The four
 * question methods use only two endpoints. Plain or Self picks the endpoint, and reading the reply
 * as PracticeErrorQuestionAnalyzeResponse or SimulationAllQuestionAnalyzeResponse picks the
 * callback. The shared Listener gives all six requests the same failure path.
 */
package com.renvovel.teacher.modules.performance.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.performance.model.PerformanceAnalysisModelImpl;
import com.renvovel.teacher.modules.performance.view.IPerformanceAnalysisView;
import com.renvovel.teacher.modules.performance.vo.request.PerformanceAnalysisRequest;
import com.renvovel.teacher.modules.performance.vo.request.PracticeErrorQuestionAnalyzeRequest;
import com.renvovel.teacher.modules.performance.vo.response.LoadPracticeRecordResponse;
import com.renvovel.teacher.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.renvovel.teacher.modules.performance.vo.response.PracticeErrorQuestionAnalyzeResponse;
import com.renvovel.teacher.modules.performance.vo.response.SimulationAllQuestionAnalyzeResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * Analysis of tests and practice records. Each reply goes to its view callback; a failed request
 * to getPerformanceAnalysisError.
 */
public class PerformanceAnalysisPresenterImpl extends BasePresenter<IPerformanceAnalysisView> implements IPerformanceAnalysisPresenter {

    /**
     * Set in initModel; each request method uses it, so initModel must run before the first
     * request.
     */
    private PerformanceAnalysisModelImpl mModel;

    public PerformanceAnalysisPresenterImpl(IPerformanceAnalysisView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mModel = new PerformanceAnalysisModelImpl();
    }

    @Override
    public void loadPracticeRecord(PerformanceAnalysisRequest request) {
        // Practice records and test results take the same request type but go to different
        // endpoints and are parsed into different replies.
        mModel.loadPracticeRecord(request, new Listener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.loadPracticeRecordCallback(JsonUtils.deserialize(data, LoadPracticeRecordResponse.class));
            }
        });
    }

    @Override
    public void testResultAnalyze(PerformanceAnalysisRequest request) {
        mModel.testResultAnalyze(request, new Listener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.testResultAnalyzeCallback(JsonUtils.deserialize(data, PerformanceAnalysisResponse.class));
            }
        });
    }

    @Override
    public void getPracticeErrorQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest request) {
        // Same endpoint as getSimulationAllQuestionAnalyze; this method reads the reply as
        // PracticeErrorQuestionAnalyzeResponse.
        mModel.questionAnalyze(request, new Listener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getPracticeErrorQuestionAnalyzeCallback(JsonUtils.deserialize(data, PracticeErrorQuestionAnalyzeResponse.class));
            }
        });
    }

    @Override
    public void getSelfPracticeErrorQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest request) {
        // Self endpoint, shared with getSelfSimulationAllQuestionAnalyze, which reads the reply as
        // SimulationAllQuestionAnalyzeResponse.
        mModel.selfQuestionAnalyze(request, new Listener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getSelfPracticeErrorQuestionAnalyzeCallback(JsonUtils.deserialize(data, PracticeErrorQuestionAnalyzeResponse.class));
            }
        });
    }

    @Override
    public void getSimulationAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest request) {
        // Reuses the plain question endpoint and reads the reply as
        // SimulationAllQuestionAnalyzeResponse.
        mModel.questionAnalyze(request, new Listener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getSimulationAllQuestionAnalyzeCallback(JsonUtils.deserialize(data, SimulationAllQuestionAnalyzeResponse.class));
            }
        });
    }

    @Override
    public void getSelfSimulationAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest request) {
        mModel.selfQuestionAnalyze(request, new Listener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getSelfSimulationAllQuestionAnalyzeCallback(JsonUtils.deserialize(data, SimulationAllQuestionAnalyzeResponse.class));
            }
        });
    }

    /**
     * Built inside each request method, so it is given the presenter's view as it is at that
     * moment. A failure runs the base handling first and only then tells the view.
     */
    private class Listener extends TransactionListener {
        Listener() {
            super(mView);
        }

        @Override
        public void onFailure(NetWorkException exception) {
            super.onFailure(exception);
            mView.getPerformanceAnalysisError();
        }
    }
}
