/*
 * Presenter that loads growth labels for an IGetLabelView through GetLabelModelImpl. Both public
 * methods call the same model method, getLabel, with a GrowLabelRequest. They differ in how they
 * parse the reply: GrowLabelResponse for getLabelCallBack, or GrowAllLabelResponse for
 * getAllLabelCallBack. Both use deserializeWithNull. Both report failure through the same
 * getLabelError, and both need initModel to have created the model first.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetLabelModelImpl;
import com.renvovel.teacher.modules.main.view.IGetLabelView;
import com.renvovel.teacher.modules.main.vo.GrowAllLabelResponse;
import com.renvovel.teacher.modules.main.vo.GrowLabelRequest;
import com.renvovel.teacher.modules.main.vo.GrowLabelResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetLabelPresenterImpl extends BasePresenter<IGetLabelView> {

    private GetLabelModelImpl mGetLabelModel;


    public GetLabelPresenterImpl(IGetLabelView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetLabelModel = new GetLabelModelImpl();
    }

    public void getLable(GrowLabelRequest request){
        // This listener uses the no-argument constructor, while getAllLable below passes mView.
        mGetLabelModel.getLabel(request,new TransactionListener(){
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.getLabelCallBack(JsonUtils.deserializeWithNull(content, GrowLabelResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getLabelError();
            }
        });
    }

    public void getAllLable(GrowLabelRequest request){
        // The model call is the same as in getLable; only the response type and the callback
        // change, so it is the request's content that decides what the server returns.
        mGetLabelModel.getLabel(request,new TransactionListener(mView){
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.getAllLabelCallBack(JsonUtils.deserializeWithNull(content, GrowAllLabelResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Failures from both label methods end up in this same view method.
                mView.getLabelError();
            }
        });
    }
}
