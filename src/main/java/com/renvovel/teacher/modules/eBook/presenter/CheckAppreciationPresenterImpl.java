/*
 * Sends a check request for a student appreciation through the model and reports the outcome to
 * the bound view. The constructor hands the view to the base presenter. initModel creates the
 * model, and checkAppreciation passes the request along with a listener that turns the reply into
 * a view callback. checkAppreciation relies on initModel having run, because the model field is
 * null until then.
 */
package com.renvovel.teacher.modules.eBook.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.eBook.model.CheckAppreciationModelImpl;
import com.renvovel.teacher.modules.eBook.view.ICheckAppreciationView;
import com.renvovel.teacher.modules.eBook.vo.CheckAppreciationRequest;
import com.renvovel.teacher.modules.eBook.vo.CheckAppreciationResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * 学生欣赏的check
 *
 */
public class CheckAppreciationPresenterImpl extends BasePresenter<ICheckAppreciationView> {

    private CheckAppreciationModelImpl mCheckAppreciationModel;

    public CheckAppreciationPresenterImpl(ICheckAppreciationView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void initModel() {
        mCheckAppreciationModel = new CheckAppreciationModelImpl();
    }

    public void checkAppreciation(CheckAppreciationRequest appreciationRequest){
        // Base handling runs first in each branch. On success the JSON string becomes a
        // CheckAppreciationResponse; the failure branch passes no exception to the view, only
        // checkAppreciationError.
        mCheckAppreciationModel.checkAppreciation(appreciationRequest, new TransactionListener(mView) {

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.checkAppreciationCallBack(JsonUtils.deserialize(data, CheckAppreciationResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.checkAppreciationError();
            }
        });
    }
}
