/*
 * Links the class-usage view to ClassUseDetailModelImp through two request methods, one for the
 * list and one for a single detail. Each passes its request with a TransactionListener wrapping
 * the view. On success the reply string becomes a ClassUseResponse or ClassUseDetailResponse and
 * goes to the matching view callback. On failure the matching error callback runs after the base
 * handling. The model exists only after initModel runs.
 */
package com.renvovel.teacher.modules.personal.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.personal.model.ClassUseDetailModelImp;
import com.renvovel.teacher.modules.personal.view.IStudentUseDetailView;
import com.renvovel.teacher.modules.personal.vo.ClassUseDetailRequest;
import com.renvovel.teacher.modules.personal.vo.ClassUseDetailResponse;
import com.renvovel.teacher.modules.personal.vo.ClassUseRequest;
import com.renvovel.teacher.modules.personal.vo.ClassUseResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class ClassUseDetailPresenterImp extends BasePresenter<IStudentUseDetailView> {
    /**
     * Shared by both request methods; null before initModel.
     */
    private ClassUseDetailModelImp mClassUseDetailModelImp;

    public ClassUseDetailPresenterImp(IStudentUseDetailView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mClassUseDetailModelImp = new ClassUseDetailModelImp();
    }

    public void getClassUseInfo(ClassUseRequest request) {
        mClassUseDetailModelImp.getClassUseInfo(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getClassUseListCallBack(JsonUtils.deserialize(data, ClassUseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getClassUseListError();
            }
        });
    }

    public void getClassUseInfoDetail(ClassUseDetailRequest request) {
        // Mirrors getClassUseInfo except for the reply type and the view callbacks, which keeps
        // list and detail results apart on the view.
        mClassUseDetailModelImp.getClassUseInfoDetail(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getClassUseDetailCallBack(JsonUtils.deserialize(data, ClassUseDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getClassUseDetailError();
            }
        });
    }
}
