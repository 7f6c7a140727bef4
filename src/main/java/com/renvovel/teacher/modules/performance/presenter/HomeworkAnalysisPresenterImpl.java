/*
 * Sits between IHomeworkAnalyzeView and HomeworkAnalysisModelImpl. Each call passes a request to
 * the model with a Listener, whose onSuccess parses the JSON reply into that call's response type
 * and hands it to the matching view callback. The error-question and all-question calls hit the
 * same endpoint. They differ only in the type the reply is parsed into and the callback it
 * reaches.
 */
package com.renvovel.teacher.modules.performance.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.performance.model.HomeworkAnalysisModelImpl;
import com.renvovel.teacher.modules.performance.view.IHomeworkAnalyzeView;
import com.renvovel.teacher.modules.performance.vo.request.HomeworkAnalysisRequest;
import com.renvovel.teacher.modules.performance.vo.request.HomeworkErrorAnalysisRequest;
import com.renvovel.teacher.modules.performance.vo.response.HomeworkAllAnalysisResponse;
import com.renvovel.teacher.modules.performance.vo.response.HomeworkAnalysisResponse;
import com.renvovel.teacher.modules.performance.vo.response.HomeworkErrorAnalysisResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * A homework's analysis and its questions; a failed request goes to getHomeworkAnalyzeError.
 */
public class HomeworkAnalysisPresenterImpl extends BasePresenter<IHomeworkAnalyzeView> implements IHomeworkAnalysisPresenter {

    /**
     * Set in initModel; every request method uses it, so initModel must have run first.
     */
    private HomeworkAnalysisModelImpl mModel;

    public HomeworkAnalysisPresenterImpl(IHomeworkAnalyzeView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mModel = new HomeworkAnalysisModelImpl();
    }

    @Override
    public void homeworkResultAnalyze(HomeworkAnalysisRequest request) {
        mModel.homeworkResultAnalyze(request, new Listener() {
            @Override
            public void onSuccess(String data) {
                // The base handling runs before the reply is parsed and passed on.
                super.onSuccess(data);
                mView.homeworkResultAnalyzeCallback(JsonUtils.deserialize(data, HomeworkAnalysisResponse.class));
            }
        });
    }

    @Override
    public void getHomeworkErrorQuestionAnalyze(HomeworkErrorAnalysisRequest request) {
        mModel.homeworkQuestionAnalyze(request, new Listener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getHomeworkErrorQuestionAnalyzeCallback(JsonUtils.deserialize(data, HomeworkErrorAnalysisResponse.class));
            }
        });
    }

    @Override
    public void getHomeworkAllQuestionAnalyze(HomeworkErrorAnalysisRequest request) {
        mModel.homeworkQuestionAnalyze(request, new Listener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getHomeworkAllQuestionAnalyzeCallback(JsonUtils.deserialize(data, HomeworkAllAnalysisResponse.class));
            }
        });
    }

    /**
     * Shared by all three calls, so each fails the same way: first the base failure handling runs,
     * then the view's single error callback.
     */
    private class Listener extends TransactionListener {
        Listener() {
            super(mView);
        }

        @Override
        public void onFailure(NetWorkException exception) {
            super.onFailure(exception);
            mView.getHomeworkAnalyzeError();
        }
    }
}
