/*
 * Sends a create-attendance request and reports the outcome to its view. initModel builds the
 * model, and creatAttendance forwards the request with a listener. A successful JSON reply is
 * parsed into a CreatAttendanceResponse for creatAttendanceCallback, and a network failure leads
 * to creatAttendanceError.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.CreatAttendanceModelImpl;
import com.renvovel.teacher.modules.main.view.ICreatAttendanceView;
import com.renvovel.teacher.modules.main.vo.CreatAttendanceRequest;
import com.renvovel.teacher.modules.main.vo.CreatAttendanceResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class CreatAttendancePresenterImpl extends BasePresenter<ICreatAttendanceView> {

    /**
     * Null until initModel assigns it; creatAttendance dereferences it with no check.
     */
    private CreatAttendanceModelImpl mCreatAttendanceModel;

    public CreatAttendancePresenterImpl(ICreatAttendanceView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mCreatAttendanceModel = new CreatAttendanceModelImpl();
    }

    public void creatAttendance(CreatAttendanceRequest request) {
        mCreatAttendanceModel.creatAttendance(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Parsed with deserialize, not deserializeWithNull, after the base listener's own
                // success handling.
                mView.creatAttendanceCallback(JsonUtils.deserialize(data, CreatAttendanceResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Runs after the base failure handling; the exception itself is not passed on to
                // the view.
                mView.creatAttendanceError();
            }
        });
    }
}
