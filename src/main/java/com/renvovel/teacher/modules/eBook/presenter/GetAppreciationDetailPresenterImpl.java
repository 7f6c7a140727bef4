/*
 * Loads appreciation detail data and reports it to the detail view. The request goes to a model
 * created in initModel. The anonymous listener passed with it converts the JSON string into a
 * GetAppreciationDetailResponse on success, or calls getAppreciationDetailError on failure.
 * getAppreciationDetail depends on initModel having already set the model.
 */
package com.renvovel.teacher.modules.eBook.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.eBook.model.GetAppreciationDetailModelImpl;
import com.renvovel.teacher.modules.eBook.view.IGetAppreciationDetailView;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationDetailRequest;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationDetailResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * 欣赏详情页面
 *
 */
public class GetAppreciationDetailPresenterImpl extends BasePresenter<IGetAppreciationDetailView> {

    private GetAppreciationDetailModelImpl mGetAppreciationDetailModel;

    public GetAppreciationDetailPresenterImpl(IGetAppreciationDetailView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void initModel() {
        mGetAppreciationDetailModel = new GetAppreciationDetailModelImpl();
    }

    public void getAppreciationDetail(GetAppreciationDetailRequest appreciationDetailRequest) {
        // A new listener is built for each call, each bound to the current mView.
        mGetAppreciationDetailModel.getAppreciationDetail(appreciationDetailRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // Calling super first keeps the base listener's handling ahead of the view
                // callback.
                super.onSuccess(data);
                mView.getAppreciationDetailCallBack(JsonUtils.deserialize(data, GetAppreciationDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getAppreciationDetailError();
            }
        });
    }
}
