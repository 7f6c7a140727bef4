/*
 * Retrieves student time data for appreciation and forwards it to a view of type
 * IGetAppreciationTimeView. Control runs from getAppreciationStudentTime to the model created in
 * initModel. It then comes back through the listener to either the success callback with a
 * GetAppreciationStudentTimeResponse or the no-argument error callback.
 */
package com.renvovel.teacher.modules.eBook.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.eBook.model.GetAppreciationStudentTimeModelImpl;
import com.renvovel.teacher.modules.eBook.view.IGetAppreciationTimeView;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationStudentTimeRequest;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationStudentTimeResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * 学生时长页面
 *
 */
public class GetAppreciationStudentTimePresenterImpl extends BasePresenter<IGetAppreciationTimeView> {
    /**
     * Assigned only in initModel; calling getAppreciationStudentTime earlier would throw a
     * NullPointerException on this field.
     */
    private GetAppreciationStudentTimeModelImpl mGetAppreciationStudentTimeModel;

    public GetAppreciationStudentTimePresenterImpl(IGetAppreciationTimeView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void initModel() {
        mGetAppreciationStudentTimeModel = new GetAppreciationStudentTimeModelImpl();
    }

    public void getAppreciationStudentTime(GetAppreciationStudentTimeRequest appreciationStudentTimeRequest) {
        mGetAppreciationStudentTimeModel.getAppreciationStudentTime(appreciationStudentTimeRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base listener handles the raw string first; only then is it parsed and
                // passed to the view.
                super.onSuccess(data);
                mView.getAppreciationStudentTimeCallBack(JsonUtils.deserialize(data, GetAppreciationStudentTimeResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getAppreciationStudentTimeError();
            }
        });
    }
}
