/*
 * Sends a LogoutRequest through LogoutModelImp, which initModel creates with the view. The request
 * goes out with a TransactionListener around the view. A successful reply string is deserialized
 * into LogoutResponse for logoutCallBack. A failure ends in logoutError after the base listener
 * has handled it.
 */
package com.renvovel.teacher.modules.personal.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.personal.model.LogoutModelImp;
import com.renvovel.teacher.modules.personal.view.ILogoutView;
import com.renvovel.teacher.modules.personal.vo.LogoutRequest;
import com.renvovel.teacher.modules.personal.vo.LogoutResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class LogoutPresenterImp extends BasePresenter<ILogoutView>{
/**
 * Null until initModel runs, so logout needs that call first.
 */
private LogoutModelImp modelImp;
    public LogoutPresenterImp(ILogoutView view) {
        super(view);
    }

    @Override
    public void initModel() {
modelImp=new LogoutModelImp(mView);
    }

    public void logout(LogoutRequest request){
        modelImp.logout(request, new TransactionListener(mView){
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.logoutCallBack(JsonUtils.deserialize(data, LogoutResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.logoutError();
            }
        });
    }
}
