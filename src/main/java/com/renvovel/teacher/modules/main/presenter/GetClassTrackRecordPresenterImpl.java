/*
 * Fetches a class's track-record data through GetClassTrackRecordModelImpl and reports the outcome
 * to IGetClassTrackRecordView. A reply body is parsed into GetClassTrackRecordResponse and passed
 * to getClassTrackRecordCallback, while a network failure ends in getClassTrackRecordError.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetClassTrackRecordModelImpl;
import com.renvovel.teacher.modules.main.view.IGetClassTrackRecordView;
import com.renvovel.teacher.modules.main.vo.GetClassTrackRecordRequest;
import com.renvovel.teacher.modules.main.vo.GetClassTrackRecordResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * Loads one class's academic records of a semester and hands them, or the error, to the view.
 */
public class GetClassTrackRecordPresenterImpl extends BasePresenter<IGetClassTrackRecordView> {

    private GetClassTrackRecordModelImpl mGetClassTrackRecordModel;

    public GetClassTrackRecordPresenterImpl(IGetClassTrackRecordView view) {
        super(view);
    }

    @Override
    public void initModel() {
        // getTrackRecordData calls through this field, so initModel must have run before the first
        // request.
        mGetClassTrackRecordModel = new GetClassTrackRecordModelImpl();
    }

    public void getTrackRecordData(GetClassTrackRecordRequest req) {
        mGetClassTrackRecordModel.getClassTrackRecordData(req, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base listener sees each reply before it is parsed. The view then gets the
                // whole response and must check its code itself.
                super.onSuccess(data);
                mView.getClassTrackRecordCallback(JsonUtils.deserialize(data, GetClassTrackRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                // The exception stops here, and the view's error hook receives no detail of it.
                super.onFailure(exception);
                mView.getClassTrackRecordError();
            }
        });
    }
}
