/*
 * Loads the home page summary and gives it to the view. getHomeInfoData takes no request object,
 * so nothing from the caller is sent to the model. It needs initModel to have set the model first.
 * A reply string is parsed into a GetHomeInfoResponse for getHomeInfoCallback, and a
 * NetWorkException leads to getHomeInfoError with no details. Each override lets
 * TransactionListener handle the outcome first through super.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetHomeInfoDataModelImpl;
import com.renvovel.teacher.modules.main.view.IGetHomeInfoView;
import com.renvovel.teacher.modules.main.vo.GetHomeInfoResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * 首页信息：最近作业、最近考试、最近赏析任务和班级/学生数。
 */
public class GetHomeInfoDataPresenterImpl extends BasePresenter<IGetHomeInfoView> {
    private GetHomeInfoDataModelImpl mGetHomeInfoDataModel;

    public GetHomeInfoDataPresenterImpl(IGetHomeInfoView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetHomeInfoDataModel = new GetHomeInfoDataModelImpl();
    }

    public void getHomeInfoData() {
        mGetHomeInfoDataModel.getHomeInfoData(new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getHomeInfoCallback(JsonUtils.deserializeWithNull(data, GetHomeInfoResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getHomeInfoError();
            }
        });
    }
}
