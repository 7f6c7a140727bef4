/*
 * Sends a notice about students' finished homework: notifStudent hands the request to the model
 * created in initModel and reports the outcome through a listener bound to the view. The reply is
 * parsed only into the generic BaseResponse type, with no request-specific response class. The
 * view gets that object through notifCallBack, or gets notifError when the network call fails.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.NotifStudentDoneHomeworkModelImpl;
import com.renvovel.teacher.modules.main.view.NotifStudentDoneHomeworkView;
import com.renvovel.teacher.modules.main.vo.NotifStudentDoneHomeworkRequest;
import com.renvovel.teacher.utils.JsonUtils;

public class NotifStudentDoneHomeworkPresenterImpl extends BasePresenter<NotifStudentDoneHomeworkView> {
    /**
     * Null until initModel runs, and notifStudent uses it without checking.
     */
    private NotifStudentDoneHomeworkModelImpl mNotifStudentDoneHomeworkModel;

    public NotifStudentDoneHomeworkPresenterImpl(NotifStudentDoneHomeworkView view) {
        super(view);
    }

    public void notifStudent(NotifStudentDoneHomeworkRequest req) {
        mNotifStudentDoneHomeworkModel.notifStudent(req, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The base listener handles the success first, and only then is the body parsed
                // for the view.
                mView.notifCallBack(JsonUtils.deserializeWithNull(data, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.notifError();
            }
        });
    }

    @Override
    public void initModel() {
        mNotifStudentDoneHomeworkModel = new NotifStudentDoneHomeworkModelImpl();
    }

}
