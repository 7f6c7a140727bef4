/*
 * Sends a logout request as a GET to the LOGOUT endpoint and reports through the given listener.
 * The IBaseView passed to the constructor goes straight to BaseModel.
 */
package com.renvovel.teacher.modules.personal.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.personal.vo.LogoutRequest;

public class LogoutModelImp extends BaseModel {
    public LogoutModelImp(IBaseView view) {
        super(view);
    }

    public void logout (LogoutRequest logoutRequest, TransactionListener transactionListener){
        get(URLs.LOGOUT,logoutRequest,transactionListener);
    }
}
