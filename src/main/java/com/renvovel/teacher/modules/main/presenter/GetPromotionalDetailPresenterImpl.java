/*
 * Presenter that loads the detail of a single promotional activity through
 * GetPromotionalDetailModelImpl for a GetPromotionalDetailView. initModel creates the model.
 * getActivityDetail then passes it the request and a listener built on mView. A successful reply
 * is parsed with deserializeWithNull into GetPromotionalDetailResponse and sent to
 * getPromotionalDetailCallback. A failure reaches getPromotionalDetailError after the base
 * onFailure.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetPromotionalDetailModelImpl;
import com.renvovel.teacher.modules.main.view.GetPromotionalDetailView;
import com.renvovel.teacher.modules.main.vo.GetPromotionalDetailRequest;
import com.renvovel.teacher.modules.main.vo.GetPromotionalDetailResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetPromotionalDetailPresenterImpl extends BasePresenter<GetPromotionalDetailView> {

    private GetPromotionalDetailModelImpl mGetPromotionalDetailModel;


    public GetPromotionalDetailPresenterImpl(GetPromotionalDetailView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetPromotionalDetailModel = new GetPromotionalDetailModelImpl();
    }

    public void getActivityDetail(GetPromotionalDetailRequest request) {
        // The public name getActivityDetail maps to the model's getPromotionalDetail; the request
        // is forwarded as is.
        mGetPromotionalDetailModel.getPromotionalDetail(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // The base onSuccess runs before this parse-and-deliver step.
                mView.getPromotionalDetailCallback(JsonUtils.deserializeWithNull(content, GetPromotionalDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Only the error signal reaches the view, not the exception.
                mView.getPromotionalDetailError();
            }
        });
    }

}
