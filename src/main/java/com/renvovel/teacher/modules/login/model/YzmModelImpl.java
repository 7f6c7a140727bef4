/*
 * Requests an SMS code: getYzm hands the request and listener to the inherited get with the
 * GET_YZM URL. The view given to the constructor goes to BaseModel.
 */
package com.renvovel.teacher.modules.login.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.login.vo.GetYzmRequest;

/**
 * Asks the server to send an SMS code, with get.
 */
public class YzmModelImpl extends BaseModel {
    public YzmModelImpl(IBaseView view) {
        super(view);
    }

    public void getYzm(GetYzmRequest getYzmRequest, TransactionListener transactionListener) {
        get(URLs.GET_YZM, getYzmRequest, transactionListener);
    }
}
