/*
 * Sends a ResetStudentPswRequest through ResetStudentPswModelImp, which initModel builds without
 * arguments, with a TransactionListener bound to the view. Success yields a BaseResponse for
 * resetPassCallBack; failure yields resetPassCallError. Each runs only after the base listener
 * method. modelImp is null until initModel.
 */
package com.renvovel.teacher.modules.personal.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.personal.model.ResetStudentPswModelImp;
import com.renvovel.teacher.modules.personal.view.IResetStudentPassWordView;
import com.renvovel.teacher.modules.personal.vo.ResetStudentPswRequest;
import com.renvovel.teacher.utils.JsonUtils;

public class ResetStudentPswPresenterImp extends BasePresenter<IResetStudentPassWordView> {
    private ResetStudentPswModelImp modelImp;

    public ResetStudentPswPresenterImp(IResetStudentPassWordView view) {
        super(view);
    }

    @Override
    public void initModel() {
        modelImp=new ResetStudentPswModelImp();
    }

    public void modStudentPsw(ResetStudentPswRequest request){
        modelImp.modStudentPsw(request, new TransactionListener(mView){

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Typed as the generic BaseResponse, since no reset-specific response class is
                // used.
                mView.resetPassCallBack(JsonUtils.deserialize(data, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.resetPassCallError();
            }
        });
    }
}
