/*
 * Presenter that fetches the last grade information through GetLastGradeInfoModelImpl for a
 * GetLastGradeInfoView. Its single method takes no request object and passes the model only a
 * listener built on mView. That listener parses a successful reply with deserializeWithNull into
 * GetLastGradeInfoResponse and calls getLastGradeInfoSuccess. The model is created in initModel,
 * which must run before getLastGradeInfo.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetLastGradeInfoModelImpl;
import com.renvovel.teacher.modules.main.view.GetLastGradeInfoView;
import com.renvovel.teacher.modules.main.vo.GetLastGradeInfoResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetLastGradeInfoPresenterImpl extends BasePresenter<GetLastGradeInfoView> {

    private GetLastGradeInfoModelImpl mGetLastGradeInfoModel;

    public GetLastGradeInfoPresenterImpl(GetLastGradeInfoView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetLastGradeInfoModel = new GetLastGradeInfoModelImpl();
    }

    public void getLastGradeInfo() {
        // No parameters are sent, so every call asks the model for the same data.
        mGetLastGradeInfoModel.getLastGradeInfo(new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.getLastGradeInfoSuccess(JsonUtils.deserializeWithNull(content, GetLastGradeInfoResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // Only the base failure handling runs, so the view gets a success callback and
                // nothing else.
                super.onFailure(e);
            }
        });
    }
}
