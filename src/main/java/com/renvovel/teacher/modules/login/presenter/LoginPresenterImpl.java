/*
 * Drives the login for an ILoginView. initModel creates the model, and login posts the request
 * with a listener that parses a success reply into LoginResponse for getLoginCallback, or calls
 * getLoginError on failure. modelImpl is assigned only in initModel, so login relies on that call
 * having happened first.
 */
package com.renvovel.teacher.modules.login.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.login.model.LoginModelImpl;
import com.renvovel.teacher.modules.login.view.ILoginView;
import com.renvovel.teacher.modules.login.vo.LoginRequest;
import com.renvovel.teacher.modules.login.vo.LoginResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * Presenter that sends the login and hands the parsed reply to the view.
 */
public class LoginPresenterImpl extends BasePresenter<ILoginView> {
    private LoginModelImpl modelImpl;

    public LoginPresenterImpl(ILoginView view) {
        super(view);
    }

    @Override
    public void initModel() {
        modelImpl = new LoginModelImpl(mView);
    }

    public void login(LoginRequest request) {
        modelImpl.login(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Parsing happens only on the success path, after the base listener has handled
                // the data.
                mView.getLoginCallback(JsonUtils.deserialize(data, LoginResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getLoginError();
            }
        });
    }
}
