/*
 * Loads the e-book home data and passes it to the view. getEBookHomeData takes no request object
 * and calls the model created in initModel, so initModel must have run first. The reply becomes a
 * GetEBookHomeDataResponse, and a failure reaches the view as getEBookHomeDataError.
 */
package com.renvovel.teacher.modules.eBook.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.eBook.model.GetEBookHomeDataModelImpl;
import com.renvovel.teacher.modules.eBook.view.IGetEBookHomeDataView;
import com.renvovel.teacher.modules.eBook.vo.GetEBookHomeDataResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetEBookHomeDataPresenterImpl extends BasePresenter<IGetEBookHomeDataView> {

    private GetEBookHomeDataModelImpl mGetBookModel;

    public GetEBookHomeDataPresenterImpl(IGetEBookHomeDataView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void initModel() {
        mGetBookModel = new GetEBookHomeDataModelImpl();
    }

    public void getEBookHomeData() {
        mGetBookModel.getEBookHomeData(new TransactionListener(mView) {

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getEBookHomeDataCallBack(JsonUtils.deserialize(data, GetEBookHomeDataResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getEBookHomeDataError();
            }
        });
    }
}
