/*
 * Loads the learning information page and reports it to the view. getHomeInfo calls the model's
 * getHomeActivity and passes it nothing but a listener. The model must already have been created
 * by initModel, because until then the field is null. The reply string is parsed into a
 * GetHomeInformationResponse for getHomeInfoCallBack, and a NetWorkException becomes a bare
 * getHomeInfoError call. Both overrides call super first, so TransactionListener sees each outcome
 * before the view does.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetHomeInformationModelImpl;
import com.renvovel.teacher.modules.main.view.GetHomeInformationView;
import com.renvovel.teacher.modules.main.vo.GetHomeInformationResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * 学习信息页：热门资讯和专家文章。
 */
public class GetHomeInformationPresenterImpl extends BasePresenter<GetHomeInformationView> {
    private GetHomeInformationModelImpl mGetHomeInformationModel;

    public GetHomeInformationPresenterImpl(GetHomeInformationView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetHomeInformationModel = new GetHomeInformationModelImpl();
    }

    public void getHomeInfo() {
        mGetHomeInformationModel.getHomeActivity(new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getHomeInfoCallBack(JsonUtils.deserializeWithNull(data, GetHomeInformationResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getHomeInfoError();
            }
        });
    }
}
