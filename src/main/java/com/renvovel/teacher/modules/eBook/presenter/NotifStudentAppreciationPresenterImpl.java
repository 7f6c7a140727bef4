/*
 * Asks the model to notify students about an appreciation and reports the outcome to the view.
 * initModel creates the model that notifStudentAppreciation uses, so it must run first. A
 * successful reply is read as a BaseResponse through JsonUtils.deserializeWithNull, and a failure
 * triggers notifError.
 */
package com.renvovel.teacher.modules.eBook.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.eBook.model.NotifStudentAppreciationModelImpl;
import com.renvovel.teacher.modules.eBook.view.NotifStudentAppreciationView;
import com.renvovel.teacher.modules.eBook.vo.NotifStudentAppreciationRequest;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * 通知学生欣赏
 *
 */
public class NotifStudentAppreciationPresenterImpl extends BasePresenter<NotifStudentAppreciationView> {

    private NotifStudentAppreciationModelImpl mNotifStudentAppreciationModel;

    public NotifStudentAppreciationPresenterImpl(NotifStudentAppreciationView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void initModel() {
        mNotifStudentAppreciationModel = new NotifStudentAppreciationModelImpl();
    }

    public void notifStudentAppreciation(NotifStudentAppreciationRequest studentAppreciationRequest) {
        // The listener receives mView, and each handler calls its base method before the view
        // callback.
        mNotifStudentAppreciationModel.notifStudentAppreciation(studentAppreciationRequest, new TransactionListener(mView) {

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.notifCallBack(JsonUtils.deserializeWithNull(data, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                // notifError takes no argument, so the exception remains with the base listener.
                mView.notifError();
            }
        });
    }
}
