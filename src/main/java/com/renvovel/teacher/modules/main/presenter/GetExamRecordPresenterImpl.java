/*
 * Wraps GetExamRecordModelImpl. getExamRecordData forwards an ExamRecordRequest, then turns a
 * reply body into an ExamRecordResponse for getExamRecordCallback or reports a failure through
 * getExamRecordError.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetExamRecordModelImpl;
import com.renvovel.teacher.modules.main.view.IGetExamRecordView;
import com.renvovel.teacher.modules.main.vo.ExamRecordRequest;
import com.renvovel.teacher.modules.main.vo.ExamRecordResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * Loads a student's exam records (one page) and hands the parsed reply, or the failure, to the view.
 */
public class GetExamRecordPresenterImpl extends BasePresenter<IGetExamRecordView> {

    private GetExamRecordModelImpl mGetExamRecordModel;

    public GetExamRecordPresenterImpl(IGetExamRecordView view) {
        super(view);
    }

    @Override
    public void initModel() {
        // Every getExamRecordData call goes through this model, so initModel must come first.
        mGetExamRecordModel = new GetExamRecordModelImpl();
    }

    /**
     * Which page comes back depends only on the fields the caller set in the request; the
     * presenter leaves them untouched.
     */
    public void getExamRecordData(ExamRecordRequest request) {
        mGetExamRecordModel.getExamRecordData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The view receives the parsed response as is and decides from its code what to
                // show.
                mView.getExamRecordCallback(JsonUtils.deserialize(data, ExamRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getExamRecordError();
            }
        });
    }
}
