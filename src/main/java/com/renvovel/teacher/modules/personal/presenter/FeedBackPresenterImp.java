/*
 * Sends a FeedBackRequest through FeedBackModelImp, which initModel builds with the view. The
 * request goes out with a TransactionListener that deserializes a successful reply into a generic
 * BaseResponse for feedBackCallBack.
 */
package com.renvovel.teacher.modules.personal.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.personal.model.FeedBackModelImp;
import com.renvovel.teacher.modules.personal.view.IFeedBackView;
import com.renvovel.teacher.modules.personal.vo.FeedBackRequest;
import com.renvovel.teacher.utils.JsonUtils;

public class FeedBackPresenterImp extends BasePresenter<IFeedBackView> {
    private FeedBackModelImp modelImp;

    public FeedBackPresenterImp(IFeedBackView view) {
        super(view);
    }

    @Override
    public void initModel() {
        modelImp=new FeedBackModelImp(mView);
    }

    public void feedBack(FeedBackRequest request){
        modelImp.feedBack(request, new TransactionListener(mView){
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The reply is typed as the generic BaseResponse, as no feedback-specific response
                // class is used.
                mView.feedBackCallBack(JsonUtils.deserialize(data, BaseResponse.class));
            }

            // Failure is left to the base listener's handling; no feedback-specific view method is
            // called.
            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
            }
        });
    }
}
