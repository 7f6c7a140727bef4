/*
 * Requests a class's grow-up records through the model and reports the outcome to the view with
 * one of two calls. initModel builds the model, and getGrowUpRecordData then passes it the request
 * together with a TransactionListener tied to the view. On success the reply string is parsed into
 * a GetGrowUpRecordResponse for getGrowUpRecordCallback. On failure getGrowUpRecordError is
 * called, and the exception itself does not reach the view. Both listener methods run their super
 * version before calling the view.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetGrowUpRecordModelImpl;
import com.renvovel.teacher.modules.main.view.IGetGrowUpRecordView;
import com.renvovel.teacher.modules.main.vo.GetGrowUpRecordRequest;
import com.renvovel.teacher.modules.main.vo.GetGrowUpRecordResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * Loads a class's students with their archive entries of a semester and hands them, or the error,
 * to the view.
 */
public class GetGrowUpRecordPresenterImpl extends BasePresenter<IGetGrowUpRecordView> {

    /**
     * Null until initModel runs, so a request made before that throws NullPointerException.
     */
    private GetGrowUpRecordModelImpl mGetGrowUpRecordModel;

    public GetGrowUpRecordPresenterImpl(IGetGrowUpRecordView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetGrowUpRecordModel = new GetGrowUpRecordModelImpl();
    }

    public void getGrowUpRecordData(GetGrowUpRecordRequest req) {
        mGetGrowUpRecordModel.getGrowUpRecordData(req, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getGrowUpRecordCallback(JsonUtils.deserialize(data, GetGrowUpRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getGrowUpRecordError();
            }
        });
    }
}
