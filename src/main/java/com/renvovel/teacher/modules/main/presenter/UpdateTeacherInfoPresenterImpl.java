/*
 * Sends a teacher-info update through the model and, on success, parses the reply as a plain
 * BaseResponse for updateTeacherInfoCallback. The model field is set in initModel, which must run
 * before updateInfo, or the model call hits a null field.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.UpdateTeacherInfoModelImpl;
import com.renvovel.teacher.modules.main.view.IUpdateTeacherInfoView;
import com.renvovel.teacher.modules.main.vo.UpdateTeacherInfoRequest;
import com.renvovel.teacher.utils.JsonUtils;

public class UpdateTeacherInfoPresenterImpl extends BasePresenter<IUpdateTeacherInfoView>{

    private UpdateTeacherInfoModelImpl mUpdateTeacherInfoModel;

    public UpdateTeacherInfoPresenterImpl(IUpdateTeacherInfoView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mUpdateTeacherInfoModel = new UpdateTeacherInfoModelImpl();
    }

    public void updateInfo(UpdateTeacherInfoRequest request) {
        mUpdateTeacherInfoModel.updateInfo(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The reply is parsed as the generic BaseResponse, so the view receives only the
                // fields that type declares.
                UpdateTeacherInfoPresenterImpl.this.mView.updateTeacherInfoCallback(JsonUtils.deserializeWithNull(response, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // Failure is handled only by the base listener; this presenter sends the view no
                // error callback, unlike its success path.
                super.onFailure(e);
            }
        });
    }

}
