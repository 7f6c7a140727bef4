/*
 * Reports a share event: shareStatistics sends the request through the model created in initModel
 * and tells the view the result. It passes a reply parsed as the generic BaseResponse to
 * shareSuccessCall, or calls shareError on network failure.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.ShareStatisticsModelImpl;
import com.renvovel.teacher.modules.main.view.IShareStatisticsView;
import com.renvovel.teacher.modules.main.vo.ShareStatisticsRequest;
import com.renvovel.teacher.utils.JsonUtils;

public class ShareStatisticsRresenterImpl extends BasePresenter<IShareStatisticsView> {
    /**
     * Set only in initModel, and shareStatistics needs it already assigned.
     */
    private ShareStatisticsModelImpl mShareStatisticsModel;

    public ShareStatisticsRresenterImpl(IShareStatisticsView view) {
        super(view);
    }

    public void shareStatistics(ShareStatisticsRequest req) {
        // The listener is made with the no-argument constructor, so the view is not passed to
        // TransactionListener here.
        mShareStatisticsModel.shareStatistics(req, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.shareSuccessCall(JsonUtils.deserialize(data, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.shareError();
            }
        });
    }

    @Override
    public void initModel() {
        mShareStatisticsModel = new ShareStatisticsModelImpl();
    }
}
