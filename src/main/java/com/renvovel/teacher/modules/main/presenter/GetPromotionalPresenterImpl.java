/*
 * Presenter that loads the promotional activity list through GetPromotionalModelImpl for an
 * IGetPromotionalView. initModel must create the model before getActivityList is called. That
 * method forwards the request with a listener built on mView. On success the listener parses the
 * reply with deserializeWithNull into GetPromotionalResponse for getPromotionalCallback. On
 * failure it calls getPromotionalError.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetPromotionalModelImpl;
import com.renvovel.teacher.modules.main.view.IGetPromotionalView;
import com.renvovel.teacher.modules.main.vo.GetPromotionalRequest;
import com.renvovel.teacher.modules.main.vo.GetPromotionalResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetPromotionalPresenterImpl extends BasePresenter<IGetPromotionalView> {

    private GetPromotionalModelImpl mGetPromotionalModel;


    public GetPromotionalPresenterImpl(IGetPromotionalView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetPromotionalModel = new GetPromotionalModelImpl();
    }

    /**
     * Each call makes its own listener, so every request reports to the view on its own.
     */
    public void getActivityList(GetPromotionalRequest request) {
        mGetPromotionalModel.getPromotional(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // This parse runs only after the base onSuccess has been given the same content.
                mView.getPromotionalCallback(JsonUtils.deserializeWithNull(content, GetPromotionalResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The base failure handling comes first, then the view's error method.
                mView.getPromotionalError();
            }
        });
    }

}
