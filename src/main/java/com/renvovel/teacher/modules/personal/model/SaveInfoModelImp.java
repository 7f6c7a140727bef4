/*
 * Submits a SaveInfoRequest to the SaveInfo endpoint and reports through the given listener. The
 * IBaseView from the constructor is passed to BaseModel.
 */
package com.renvovel.teacher.modules.personal.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.personal.vo.SaveInfoRequest;

public class SaveInfoModelImp extends BaseModel {
    public SaveInfoModelImp(IBaseView view) {
        super(view);
    }

    public void saveInfo(SaveInfoRequest saveInfoRequest, TransactionListener transactionListener) {
        // This is the only model among these that calls post rather than get.
        post(URLs.SaveInfo, saveInfoRequest, transactionListener);
    }
}
