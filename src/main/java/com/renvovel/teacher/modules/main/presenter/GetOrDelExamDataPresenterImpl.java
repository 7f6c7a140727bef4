/*
 * Presenter that both lists exams and deletes them through one GetOrDelExamDataModelImpl,
 * reporting to an IGetOrDelExamDataView. getExamData and delExamData each give the model their
 * request plus a listener built on mView. On success the listener deserializes the reply into
 * GetExamResponse or DelExamResponse and calls the matching view callback. On failure it calls
 * getExamDataError or delExamDataError. The model reference, set in initModel, is the only state
 * the two methods share.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetOrDelExamDataModelImpl;
import com.renvovel.teacher.modules.main.view.IGetOrDelExamDataView;
import com.renvovel.teacher.modules.main.vo.DelExamRequest;
import com.renvovel.teacher.modules.main.vo.DelExamResponse;
import com.renvovel.teacher.modules.main.vo.GetExamRequest;
import com.renvovel.teacher.modules.main.vo.GetExamResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetOrDelExamDataPresenterImpl extends BasePresenter<IGetOrDelExamDataView> {

    /**
     * One model instance serves both the fetch and the delete path.
     */
    private GetOrDelExamDataModelImpl mGetExamDataModel;


    public GetOrDelExamDataPresenterImpl(IGetOrDelExamDataView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetExamDataModel = new GetOrDelExamDataModelImpl();
    }

    /**
     * Each fetch makes a new listener, so results go to the view in whatever order the model
     * completes them.
     */
    public void getExamData(GetExamRequest request) {
        mGetExamDataModel.getExamData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.getExamDataCallback(JsonUtils.deserialize(content, GetExamResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getExamDataError();
            }
        });
    }

    /**
     * Deleting is a separate request; this presenter does not refresh the exam list afterwards.
     */
    public void delExamData(DelExamRequest request){
        mGetExamDataModel.delExamData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // Both methods use deserialize rather than deserializeWithNull.
                mView.delExamDataCallback(JsonUtils.deserialize(content, DelExamResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Delete failures have their own view method, separate from fetch failures.
                mView.delExamDataError();
            }
        });
    }

}
