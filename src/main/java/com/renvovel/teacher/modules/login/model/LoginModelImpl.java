/*
 * Sends the login: login hands the request and the caller's listener to the inherited post with
 * the LOGIN URL, so the reply goes to that listener, not to this class.
 */
package com.renvovel.teacher.modules.login.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.login.vo.LoginRequest;

/**
 * Sends the account and the MD5 of the password with post.
 */
public class LoginModelImpl extends BaseModel {
    public LoginModelImpl(IBaseView view) {
        super(view);
    }

    public void login(LoginRequest loginRequest, TransactionListener transactionListener) {
        post(URLs.LOGIN, loginRequest, transactionListener);
    }
}
