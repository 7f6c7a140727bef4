/*
 * Sends a promotional-state update through the model and routes the outcome to the view. A success
 * reply string is parsed into UpdatePromotionalStateResponse and handed to
 * updatePromotionalCallback. A NetWorkException ends in updatePromotionalError. The model is
 * created once in initModel and reused by every later updateState call.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.UpdatePromotionalStateModelImpl;
import com.renvovel.teacher.modules.main.view.UpdatePromotionalStateView;
import com.renvovel.teacher.modules.main.vo.UpdatePromotionalStateRequest;
import com.renvovel.teacher.modules.main.vo.UpdatePromotionalStateResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class UpdatePromotionalStatePresenterImpl extends BasePresenter<UpdatePromotionalStateView>{

    /**
     * Stays null until initModel runs, so calling updateState before initModel throws a
     * NullPointerException.
     */
    private UpdatePromotionalStateModelImpl mUpdatePromotionalStateModel;

    public UpdatePromotionalStatePresenterImpl(UpdatePromotionalStateView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mUpdatePromotionalStateModel = new UpdatePromotionalStateModelImpl();
    }

    public void updateState(UpdatePromotionalStateRequest request) {
        mUpdatePromotionalStateModel.updatePromotionalState(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String response) {
                // Runs the base listener's own success handling before the view receives the
                // parsed result.
                super.onSuccess(response);
                UpdatePromotionalStatePresenterImpl.this.mView.updatePromotionalCallback(JsonUtils.deserializeWithNull(response, UpdatePromotionalStateResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view gets only a signal here; the exception itself is not passed on.
                UpdatePromotionalStatePresenterImpl.this.mView.updatePromotionalError();
            }
        });
    }


}
