/*
 * Loads activity attendance information for its view. getAttentdanceData passes a
 * GetActivityAttendanceInfoRequest to the model created in initModel. A successful reply becomes a
 * GetActivityAttendanceInfoResponse for getAttendaceInfoCallBack, and a network failure leads to
 * getAttendaceInfoError after the base listener's handling.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetAttendanceInfoModelImpl;
import com.renvovel.teacher.modules.main.view.GetAttendanceInfoView;
import com.renvovel.teacher.modules.main.vo.GetActivityAttendanceInfoRequest;
import com.renvovel.teacher.modules.main.vo.GetActivityAttendanceInfoResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetAttendanceInfoPresenterImpl extends BasePresenter<GetAttendanceInfoView> {

    /**
     * Holds the attendance-info model rather than the attendance-data model its name suggests;
     * null until initModel assigns it.
     */
    private GetAttendanceInfoModelImpl mGetAttentdanceDataModel;

    public GetAttendanceInfoPresenterImpl(GetAttendanceInfoView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetAttentdanceDataModel = new GetAttendanceInfoModelImpl();
    }

    public void getAttentdanceData(GetActivityAttendanceInfoRequest request) {
        // The presenter method is named getAttentdanceData, but the model call it makes is
        // getAttentdanceInfo.
        mGetAttentdanceDataModel.getAttentdanceInfo(request,new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The base success handling runs first, then the reply is parsed with deserialize.
                mView.getAttendaceInfoCallBack(JsonUtils.deserialize(data, GetActivityAttendanceInfoResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view gets no exception detail from this callback.
                mView.getAttendaceInfoError();
            }
        });
    }
}
