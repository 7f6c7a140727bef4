/*
 * Requests appreciation data through a model and passes the result to the view, either as a
 * GetAppreciationDataResponse or as a plain error call. initModel creates the single model this
 * presenter uses. getAppreciationData reads that field, so it must not be called before initModel.
 */
package com.renvovel.teacher.modules.eBook.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.eBook.model.GetAppreciationDataModelImpl;
import com.renvovel.teacher.modules.eBook.view.IGetAppreciationDataView;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationDataRequest;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationDataResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * 获取欣赏数据
 *
 */
public class GetAppreciationDataPresenterImpl extends BasePresenter<IGetAppreciationDataView> {

    /**
     * Null until initModel assigns it; nothing else in this class writes it.
     */
    private GetAppreciationDataModelImpl mGetAppreciationDataModel;

    public GetAppreciationDataPresenterImpl(IGetAppreciationDataView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void initModel() {
        mGetAppreciationDataModel = new GetAppreciationDataModelImpl();
    }

    public void getAppreciationData(GetAppreciationDataRequest appreciationDataRequest){
        mGetAppreciationDataModel.getAppreciationData(appreciationDataRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getAppreciationDataCallBack(JsonUtils.deserialize(data, GetAppreciationDataResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                // The exception goes only to the base listener; getAppreciationDataError carries
                // no detail about it.
                super.onFailure(exception);
                mView.getAppreciationDataError();
            }
        });
    }
}
