/*
 * Requests an SMS code for an IYzmView. initModel creates the model, and getYzm sends the request
 * with a listener that passes a success reply to getYzmCallback and a failure to getYzmError.
 * modelImpl is assigned only in initModel, so getYzm relies on it having run.
 */
package com.renvovel.teacher.modules.login.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.login.LoginJsonUtils;
import com.renvovel.teacher.modules.login.model.YzmModelImpl;
import com.renvovel.teacher.modules.login.view.IYzmView;
import com.renvovel.teacher.modules.login.vo.GetYzmRequest;

/**
 * Presenter that requests an SMS code; the reply is read by LoginJsonUtils.
 */
public class YzmPresenterImpl extends BasePresenter<IYzmView> {
    private YzmModelImpl modelImpl;

    public YzmPresenterImpl(IYzmView view) {
        super(view);
    }

    @Override
    public void initModel() {
        modelImpl = new YzmModelImpl(mView);
    }

    public void getYzm(GetYzmRequest request) {
        modelImpl.getYzm(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getYzmCallback(LoginJsonUtils.readGetYzmResponse(data));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // The base listener handles the exception first, and the view then gets a call
                // with no details.
                super.onFailure(e);
                mView.getYzmError();
            }
        });
    }
}
