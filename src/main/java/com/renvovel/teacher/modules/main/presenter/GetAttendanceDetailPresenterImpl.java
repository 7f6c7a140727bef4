/*
 * Loads the detail of an attendance record for its view. getAttendanceDetail sends a
 * GetAttendaceDetailRequest through the model created in initModel. The listener parses a
 * successful reply into a GetAttendanceDetailResponse for getAttendanceDetailCallback, and calls
 * getAttendanceDetailError once the base listener has handled a network failure.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetAttendanceDetailModelImpl;
import com.renvovel.teacher.modules.main.view.IGetAttendanceDetailView;
import com.renvovel.teacher.modules.main.vo.GetAttendaceDetailRequest;
import com.renvovel.teacher.modules.main.vo.GetAttendanceDetailResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetAttendanceDetailPresenterImpl extends BasePresenter<IGetAttendanceDetailView> {

    /**
     * Null until initModel runs, so getAttendanceDetail needs initModel to have been called first.
     */
    private GetAttendanceDetailModelImpl mGetAttendanceDetailModel;

    public GetAttendanceDetailPresenterImpl(IGetAttendanceDetailView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetAttendanceDetailModel = new GetAttendanceDetailModelImpl();
    }

    public void getAttendanceDetail(GetAttendaceDetailRequest request) {
        // The listener receives the view.
        mGetAttendanceDetailModel.getAttendanceDetail(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The reply string is deserialized after the base success handling.
                mView.getAttendanceDetailCallback(JsonUtils.deserialize(data, GetAttendanceDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Only a no-argument error callback reaches the view.
                mView.getAttendanceDetailError();
            }
        });
    }
}
