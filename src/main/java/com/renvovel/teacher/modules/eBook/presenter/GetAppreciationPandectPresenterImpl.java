/*
 * Fetches the data behind getAppreciationPandect for the view. initModel creates the model, and
 * getAppreciationPandect sends the request with a listener. That listener deserializes a
 * successful JSON reply into GetAppreciationPandectResponse or signals getAppreciationPandectError
 * on failure. The model field stays null until initModel runs, so the fetch must come after it.
 */
package com.renvovel.teacher.modules.eBook.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.eBook.model.GetAppreciationPandectModelImpl;
import com.renvovel.teacher.modules.eBook.view.IGetAppreciationPandectView;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationPandectRequest;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationPandectResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * 欣赏总览页面
 *
 */
public class GetAppreciationPandectPresenterImpl extends BasePresenter<IGetAppreciationPandectView> {

    private GetAppreciationPandectModelImpl mGetAppreciationPandectModel;

    public GetAppreciationPandectPresenterImpl(IGetAppreciationPandectView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void initModel() {
        mGetAppreciationPandectModel = new GetAppreciationPandectModelImpl();
    }

    public void getAppreciationPandect(GetAppreciationPandectRequest appreciationPandectRequest){
        // The view is also passed to the listener's constructor, and each handler defers to the
        // base listener before notifying the view.
        mGetAppreciationPandectModel.getAppreciationPandect(appreciationPandectRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getAppreciationPandectCallBack(JsonUtils.deserialize(data, GetAppreciationPandectResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                // Only the error event reaches the view; the exception itself is not forwarded.
                super.onFailure(exception);
                mView.getAppreciationPandectError();
            }
        });
    }
}
