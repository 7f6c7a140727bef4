/*
 * Fetches student data for the attached view. getStudentData sends the request through the model
 * that initModel creates. The listener turns a successful JSON reply into GetStudentResponse for
 * getStudentDataCallback and turns a network failure into getStudentDataError, with the base
 * listener's handling running first in both paths.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetStudentDataModelImpl;
import com.renvovel.teacher.modules.main.view.IGetStudentDataView;
import com.renvovel.teacher.modules.main.vo.GetStudentRequest;
import com.renvovel.teacher.modules.main.vo.GetStudentResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetStudentDataPresenterImpl extends BasePresenter<IGetStudentDataView> {
    /**
     * Assigned only in initModel, and it must be set before getStudentData is called.
     */
    private GetStudentDataModelImpl mGetStudentDataModel;

    public GetStudentDataPresenterImpl(IGetStudentDataView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetStudentDataModel = new GetStudentDataModelImpl();
    }

    public void getStudentData(GetStudentRequest req) {
        mGetStudentDataModel.getStudentData(req, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getStudentDataCallback(JsonUtils.deserialize(data, GetStudentResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                // Exception details stop at the base listener, and getStudentDataError receives
                // none.
                super.onFailure(exception);
                mView.getStudentDataError();
            }
        });
    }
}
