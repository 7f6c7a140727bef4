/*
 * Loads splash ad content: getSplashAdsData passes the request to the model made in initModel and
 * routes the asynchronous result to the view. A successful body is parsed into GetSplashAdResponse
 * for getSplashAdCallback, and a network failure ends in getSplashAdError.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetSplashAdModelImpl;
import com.renvovel.teacher.modules.main.view.IGetSplashAdView;
import com.renvovel.teacher.modules.main.vo.GetSplashAdRequest;
import com.renvovel.teacher.modules.main.vo.GetSplashAdResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetSplashAdPresenterImpl extends BasePresenter<IGetSplashAdView> {
    /**
     * Null until initModel runs, and getSplashAdsData relies on it being set.
     */
    private GetSplashAdModelImpl mGetSplashAdModel;
    public GetSplashAdPresenterImpl(IGetSplashAdView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetSplashAdModel = new GetSplashAdModelImpl();
    }

    //获取广告内容
    public void getSplashAdsData(GetSplashAdRequest req) {
        mGetSplashAdModel.getSplashAd(req, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base listener's success handling runs before the body is parsed and given to
                // the view.
                super.onSuccess(data);
                mView.getSplashAdCallback(JsonUtils.deserialize(data, GetSplashAdResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getSplashAdError();
            }
        });
    }
}
