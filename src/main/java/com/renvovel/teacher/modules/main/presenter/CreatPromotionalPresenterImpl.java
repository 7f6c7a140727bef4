/*
 * Creates a promotional activity and reports back to its view. creatActivity sends the request
 * through the model from initModel. A successful JSON reply is parsed into a
 * CreatPromotionalResponse for creatPromotionalCallback, and a network failure ends in
 * creatPromotionalError.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.CreatPromotionalModelImpl;
import com.renvovel.teacher.modules.main.view.ICreatPromotionalView;
import com.renvovel.teacher.modules.main.vo.CreatPromotionalRequest;
import com.renvovel.teacher.modules.main.vo.CreatPromotionalResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class CreatPromotionalPresenterImpl extends BasePresenter<ICreatPromotionalView> {

    /**
     * Null until initModel runs; creatActivity uses it directly.
     */
    private CreatPromotionalModelImpl mCreatPromotionalModel;

    public CreatPromotionalPresenterImpl(ICreatPromotionalView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mCreatPromotionalModel = new CreatPromotionalModelImpl();
    }

    public void creatActivity(CreatPromotionalRequest request) {
        // The model call is creatPromotional, and the listener is built without passing the view.
        mCreatPromotionalModel.creatPromotional(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The base success handling runs before the reply is parsed with deserialize and
                // handed to the view.
                mView.creatPromotionalCallback(JsonUtils.deserialize(data, CreatPromotionalResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Called after the base failure handling; the view receives no failure details.
                mView.creatPromotionalError();
            }
        });
    }
}
