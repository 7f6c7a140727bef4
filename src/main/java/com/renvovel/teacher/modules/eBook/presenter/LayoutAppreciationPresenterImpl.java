/*
 * Sends a layoutAppreciation request and tells the view how it went. initModel builds the model,
 * and layoutAppreciation forwards the request with a listener bound to the view. The reply is
 * parsed into the general BaseResponse rather than a dedicated response class, so the view
 * receives only the fields BaseResponse declares.
 */
package com.renvovel.teacher.modules.eBook.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.eBook.model.LayoutAppreciationModelImpl;
import com.renvovel.teacher.modules.eBook.view.ILayoutAppreciationView;
import com.renvovel.teacher.modules.eBook.vo.LayoutAppreciationRequest;
import com.renvovel.teacher.utils.JsonUtils;

public class LayoutAppreciationPresenterImpl extends BasePresenter<ILayoutAppreciationView> {


    /**
     * Null until initModel sets it; layoutAppreciation dereferences it without a check.
     */
    private LayoutAppreciationModelImpl mLayoutAppreciationModel;

    public LayoutAppreciationPresenterImpl(ILayoutAppreciationView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void initModel() {
        mLayoutAppreciationModel = new LayoutAppreciationModelImpl();
    }

    public void layoutAppreciation(LayoutAppreciationRequest appreciationRequest){
        mLayoutAppreciationModel.layoutAppreciation(appreciationRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.layoutAppreciationCallBack(JsonUtils.deserialize(data, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                // The view's error call carries no exception details.
                super.onFailure(exception);
                mView.layoutAppreciationError();
            }
        });
    }
}
