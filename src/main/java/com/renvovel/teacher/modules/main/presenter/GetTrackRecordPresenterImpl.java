/*
 * Loads track records: getTrackRecordData sends the request through the model built in initModel.
 * The listener bound to the view parses a successful reply into GetTrackRecordResponse for
 * getTrackRecordCallback, or calls getTrackRecordError on network failure.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetTrackRecordModelImpl;
import com.renvovel.teacher.modules.main.view.IGetTrackRecordView;
import com.renvovel.teacher.modules.main.vo.GetTrackRecordRequest;
import com.renvovel.teacher.modules.main.vo.GetTrackRecordResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetTrackRecordPresenterImpl extends BasePresenter<IGetTrackRecordView> {
    /**
     * Set only by initModel, so initModel has to run before any track record request.
     */
    private GetTrackRecordModelImpl mGetTrackRecordModel;

    public GetTrackRecordPresenterImpl(IGetTrackRecordView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetTrackRecordModel = new GetTrackRecordModelImpl();
    }

    public void getTrackRecordData(GetTrackRecordRequest req) {
        mGetTrackRecordModel.getTrackRecordData(req, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // Calling super first keeps the base listener's success handling ahead of the view
                // callback.
                super.onSuccess(data);
                mView.getTrackRecordCallback(JsonUtils.deserialize(data, GetTrackRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getTrackRecordError();
            }
        });
    }
}
