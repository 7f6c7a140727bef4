/*
 * Drives the phone binding for a BindPhoneView. initModel creates the model for the view, and
 * bindPhone sends the request through it with a listener that parses a success reply into
 * BindPhoneResponse for bindPhoneCallback, or calls bindPhoneError on failure. modelImpl is set
 * only in initModel, so bindPhone needs initModel to have run.
 */
package com.renvovel.teacher.modules.login.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.login.model.BindPhoneModelImpl;
import com.renvovel.teacher.modules.login.view.BindPhoneView;
import com.renvovel.teacher.modules.login.vo.BindPhoneRequest;
import com.renvovel.teacher.modules.login.vo.BindPhoneResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * Presenter that binds the teacher's phone with the SMS code and hands the reply to the view.
 */
public class BindPhonePresenterImpl extends BasePresenter<BindPhoneView> {
    private BindPhoneModelImpl modelImpl;

    public BindPhonePresenterImpl(BindPhoneView view) {
        super(view);
    }

    @Override
    public void initModel() {
        modelImpl = new BindPhoneModelImpl(mView);
    }

    public void bindPhone(BindPhoneRequest request) {
        modelImpl.bindPhone(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base listener's own handling runs first, and only then does the view hear of
                // the result.
                super.onSuccess(data);
                mView.bindPhoneCallback(JsonUtils.deserialize(data, BindPhoneResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // A failure hands the view no reply object, only the bare error call.
                super.onFailure(e);
                mView.bindPhoneError();
            }
        });
    }
}
