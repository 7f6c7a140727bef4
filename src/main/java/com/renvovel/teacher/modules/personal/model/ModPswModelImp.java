/*
 * Sends a password change as a GET to the MOD_PSW endpoint, with the result going to the given
 * listener. The IBaseView from the constructor is handed on to BaseModel.
 */
package com.renvovel.teacher.modules.personal.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.personal.vo.ModPswRequest;

public class ModPswModelImp extends BaseModel {
    public ModPswModelImp(IBaseView view) {
        super(view);
    }

    public void modPsw(ModPswRequest modPswRequest, TransactionListener transactionListener){
        get(URLs.MOD_PSW,modPswRequest,transactionListener);
    }
}
