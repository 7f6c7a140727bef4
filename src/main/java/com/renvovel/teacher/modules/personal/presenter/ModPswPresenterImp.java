/*
 * Sends a ModPswRequest through ModPswModelImp, built with the view in initModel, along with a
 * TransactionListener tied to the view. A successful reply is deserialized as a generic
 * BaseResponse for modPswCallBack. A failure reaches modPswError once the base listener has run.
 */
package com.renvovel.teacher.modules.personal.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.personal.model.ModPswModelImp;
import com.renvovel.teacher.modules.personal.view.IModPswView;
import com.renvovel.teacher.modules.personal.vo.ModPswRequest;
import com.renvovel.teacher.utils.JsonUtils;

public class ModPswPresenterImp extends BasePresenter<IModPswView>{
    private ModPswModelImp modelImp;

    public ModPswPresenterImp(IModPswView view) {
        super(view);
    }

    @Override
    public void initModel() {
modelImp=new ModPswModelImp(mView);
    }

    public void modPsw(ModPswRequest request){
        modelImp.modPsw(request, new TransactionListener(mView){
            @Override
            public void onSuccess(String data) {
                // The base success handling runs before the view sees the parsed result.
                super.onSuccess(data);
                mView.modPswCallBack(JsonUtils.deserialize(data, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.modPswError();
            }
        });
    }
}
