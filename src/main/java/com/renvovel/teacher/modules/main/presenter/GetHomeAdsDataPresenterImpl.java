/*
 * Fetches the home banner ads and passes the result to the view. initModel creates the model that
 * getHomeAdsData uses, so it must run first or the call throws NullPointerException. The request
 * goes to the model with a listener bound to the view. A reply string becomes a
 * GetHomeAdsDataResponse for getHomeAdsDataCallback, and a NetWorkException ends in
 * getHomeAdsDataError, which carries no argument. Each override calls super before it reaches the
 * view.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetHomeAdsDataModelImpl;
import com.renvovel.teacher.modules.main.view.IGetHomeAdsDataView;
import com.renvovel.teacher.modules.main.vo.GetHomeAdsDataRequest;
import com.renvovel.teacher.modules.main.vo.GetHomeAdsDataResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * 首页广告（banner）。
 */
public class GetHomeAdsDataPresenterImpl extends BasePresenter<IGetHomeAdsDataView> {
    private GetHomeAdsDataModelImpl mGetHomeAdsDataModel;

    public GetHomeAdsDataPresenterImpl(IGetHomeAdsDataView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetHomeAdsDataModel = new GetHomeAdsDataModelImpl();
    }

    public void getHomeAdsData(GetHomeAdsDataRequest request) {
        mGetHomeAdsDataModel.getHomeAdsData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getHomeAdsDataCallback(JsonUtils.deserializeWithNull(data, GetHomeAdsDataResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getHomeAdsDataError();
            }
        });
    }
}
