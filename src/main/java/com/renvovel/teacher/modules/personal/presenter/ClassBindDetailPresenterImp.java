/*
 * Connects the class-binding view to ClassBindDetailModelImp. Each public method hands its request
 * to the model along with a TransactionListener built around the view, and that listener turns the
 * outcome into a view call. On success the reply string is deserialized into a typed response and
 * passed to the view. On failure the view gets its own error call. The model field is assigned
 * only in initModel, so both request methods rely on it having run first.
 */
package com.renvovel.teacher.modules.personal.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.personal.model.ClassBindDetailModelImp;
import com.renvovel.teacher.modules.personal.view.IStudentBindDetailView;
import com.renvovel.teacher.modules.personal.vo.ClassBindDetailRequest;
import com.renvovel.teacher.modules.personal.vo.ClassBindDetailResponse;
import com.renvovel.teacher.modules.personal.vo.ClassBindRequest;
import com.renvovel.teacher.modules.personal.vo.ClassBindResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class ClassBindDetailPresenterImp extends BasePresenter<IStudentBindDetailView> {
    /**
     * Null until initModel assigns it; both request methods call through it.
     */
    private ClassBindDetailModelImp mClassBindDetailModelImp;

    public ClassBindDetailPresenterImp(IStudentBindDetailView view) {
        super(view);
    }

    @Override
    public void initModel() {
mClassBindDetailModelImp = new ClassBindDetailModelImp();
    }

    public void getClassBindInfo(ClassBindRequest request){
        // The listener also receives the view. Each override here calls the base method before its
        // own work, so the base handling runs before the view is told anything.
        mClassBindDetailModelImp.getClassBindInfo(request, new TransactionListener(mView){
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getClassBindListCallBack(JsonUtils.deserialize(data, ClassBindResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getClassBindListError();
            }
        });
    }

    public void getClassBindInfoDetail(ClassBindDetailRequest request){
        // Same path as the list request, but with the detail reply type and the detail view
        // callbacks, so list and detail results never share a callback.
        mClassBindDetailModelImp.getClassBindInfoDetail(request, new TransactionListener(mView){
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getClassBindDetailCallBack(JsonUtils.deserialize(data, ClassBindDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getClassBindDetailError();
            }
        });
    }
}
