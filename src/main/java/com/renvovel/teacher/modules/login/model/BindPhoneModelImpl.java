/*
 * Sends the phone-binding request: bindPhone hands the request and the caller's listener to the
 * inherited get with the bindTeacherPhone URL, and the reply reaches that listener, not this
 * class.
 */
package com.renvovel.teacher.modules.login.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.login.vo.BindPhoneRequest;

/**
 * Binds the phone to the logged-in teacher, with get.
 */
public class BindPhoneModelImpl extends BaseModel {
    public BindPhoneModelImpl(IBaseView view) {
        super(view);
    }

    public void bindPhone(BindPhoneRequest bindPhoneRequest, TransactionListener transactionListener) {
        get(URLs.bindTeacherPhone, bindPhoneRequest, transactionListener);
    }
}
