/*
 * Loads attendance data and passes it to its view. getAttentdanceData forwards the request to the
 * model built in initModel. A successful JSON reply is deserialized into a GetAttentdanceResponse
 * for getAttentdanceCallback, and a network failure ends in getAttentdanceError after the base
 * listener's handling.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetAttendanceDataModelImpl;
import com.renvovel.teacher.modules.main.view.IGetAttentdanceDataView;
import com.renvovel.teacher.modules.main.vo.GetAttendaceRequest;
import com.renvovel.teacher.modules.main.vo.GetAttentdanceResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetAttendanceDataPresenterImpl extends BasePresenter<IGetAttentdanceDataView> {

    /**
     * Null until initModel assigns it; getAttentdanceData uses it directly.
     */
    private GetAttendanceDataModelImpl mGetAttentdanceDataModel;

    public GetAttendanceDataPresenterImpl(IGetAttentdanceDataView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetAttentdanceDataModel = new GetAttendanceDataModelImpl();
    }

    public void getAttentdanceData(GetAttendaceRequest request) {
        // The listener is constructed with the view.
        mGetAttentdanceDataModel.getAttentdanceData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The base success handling runs before parsing with deserialize.
                mView.getAttentdanceCallback(JsonUtils.deserialize(data, GetAttentdanceResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The error callback carries no details of the failure.
                mView.getAttentdanceError();
            }
        });
    }
}
