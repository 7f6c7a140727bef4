/*
 * Sends a SaveInfoRequest through SaveInfoModelImp, which initModel builds with the view. The
 * request goes out with a TransactionListener that deserializes a successful reply into a
 * BaseResponse for saveInfoCallBack.
 */
package com.renvovel.teacher.modules.personal.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.personal.model.SaveInfoModelImp;
import com.renvovel.teacher.modules.personal.view.ISaveInfoView;
import com.renvovel.teacher.modules.personal.vo.SaveInfoRequest;
import com.renvovel.teacher.utils.JsonUtils;

public class SaveInfoPresenterImp extends BasePresenter<ISaveInfoView> {
    /**
     * Null until initModel runs, so saveInfo depends on that call.
     */
    private SaveInfoModelImp modelImp;
    public SaveInfoPresenterImp(ISaveInfoView view) {
        super(view);
    }

    @Override
    public void initModel() {
        modelImp=new SaveInfoModelImp(mView);
    }

    public void saveInfo(SaveInfoRequest request){
        modelImp.saveInfo(request, new TransactionListener(mView){
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.saveInfoCallBack(JsonUtils.deserialize(data,BaseResponse.class));
            }

            // On failure only the base listener's handling runs; the view receives no
            // save-specific error call.
            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
            }
        });
    }
}
