/*
 * Submits a homework layout request: layoutHomeworkData passes it to the model that initModel
 * creates, and the result comes back through a listener holding the view. Success parses the reply
 * into LayoutHomeworkResponse for layoutHomeworkCallback. Failure calls layoutHomeworkError after
 * the base listener has seen the exception.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.LayoutHomeworkModelImpl;
import com.renvovel.teacher.modules.main.view.ILayoutHomeworkView;
import com.renvovel.teacher.modules.main.vo.LayoutHomeworkRequest;
import com.renvovel.teacher.modules.main.vo.LayoutHomeworkResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class LayoutHomeworkPresenterImpl extends BasePresenter<ILayoutHomeworkView> {

    /**
     * Assigned only in initModel, and layoutHomeworkData needs it to be non-null.
     */
    private LayoutHomeworkModelImpl mLayoutHomeworkModel;

    public LayoutHomeworkPresenterImpl(ILayoutHomeworkView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mLayoutHomeworkModel = new LayoutHomeworkModelImpl();
    }

    public void layoutHomeworkData(LayoutHomeworkRequest request) {
        mLayoutHomeworkModel.layoutHomeworkData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.layoutHomeworkCallback(JsonUtils.deserialize(data, LayoutHomeworkResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                // No exception details reach the view, only the fact of failure.
                mView.layoutHomeworkError();
            }
        });
    }
}
