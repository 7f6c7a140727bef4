/*
 * Sends the three requests of the preview screen and routes each reply to the view. addPractice
 * asks for one more question and hands the parsed AddPracticeResponse to addPracticeCallback, or
 * calls addPracticeError. saveHomework and saveExam post different requests but share one reply
 * path. The view hears of either save only through saveCallback or saveError, and cannot tell
 * which save finished. All three use the model that initModel creates.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.PreviewWorkModelImpl;
import com.renvovel.teacher.modules.main.view.IPreviewWorkView;
import com.renvovel.teacher.modules.main.vo.AddPracticeRequest;
import com.renvovel.teacher.modules.main.vo.AddPracticeResponse;
import com.renvovel.teacher.modules.main.vo.SaveExamRequest;
import com.renvovel.teacher.modules.main.vo.SaveHomeworkRequest;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * Adds or changes a question of a composed homework or paper and saves the set.
 */
public class PreviewWorkPresenterImpl extends BasePresenter<IPreviewWorkView> {

    /**
     * Set by initModel; every request method reads it, so none of them may run before initModel.
     */
    private PreviewWorkModelImpl mModel;

    public PreviewWorkPresenterImpl(IPreviewWorkView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mModel = new PreviewWorkModelImpl();
    }

    public void addPractice(AddPracticeRequest request) {
        mModel.addPractice(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.addPracticeCallback(JsonUtils.deserialize(data, AddPracticeResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.addPracticeError();
            }
        });
    }

    public void saveHomework(SaveHomeworkRequest request) {
        mModel.saveHomework(request, saveListener());
    }

    public void saveExam(SaveExamRequest request) {
        mModel.saveExam(request, saveListener());
    }

    /**
     * Builds a new listener on each call, so two saves in flight each get their own. The reply is
     * parsed only as far as BaseResponse, which is all the view's saveCallback accepts.
     */
    private TransactionListener saveListener() {
        return new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.saveCallback(JsonUtils.deserializeWithNull(data, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.saveError();
            }
        };
    }
}
