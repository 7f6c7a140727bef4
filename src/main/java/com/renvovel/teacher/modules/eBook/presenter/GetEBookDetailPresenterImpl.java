/*
 * Fetches two kinds of detail lists through one shared model and reports each to its own pair of
 * view callbacks. getEBookDetail and getAuxiliaryDetail both take a GetEBookDetailRequest. The
 * first calls GetEBookDetailList and parses into GetEBookDetailResponse; the second calls
 * GetAuxiliaryDetailList and parses into GetAuxiliaryBookDetailResponse. Both use the model built
 * in initModel, so neither may run before it.
 */
package com.renvovel.teacher.modules.eBook.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.eBook.model.GetEBookDetailModelImpl;
import com.renvovel.teacher.modules.eBook.view.GetEBookDetailView;
import com.renvovel.teacher.modules.eBook.vo.GetAuxiliaryBookDetailResponse;
import com.renvovel.teacher.modules.eBook.vo.GetEBookDetailRequest;
import com.renvovel.teacher.modules.eBook.vo.GetEBookDetailResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetEBookDetailPresenterImpl extends BasePresenter<GetEBookDetailView> {

    private GetEBookDetailModelImpl mGetBookModel;

    public GetEBookDetailPresenterImpl(GetEBookDetailView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void initModel() {
        mGetBookModel = new GetEBookDetailModelImpl();
    }

    public void getEBookDetail(GetEBookDetailRequest request){
        // Unlike the other presenters here, this listener is created with no view argument. The
        // reply is parsed with JsonUtils.deserializeWithNull rather than deserialize.
        mGetBookModel.GetEBookDetailList(request, new TransactionListener() {

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.GetEBookDetailCallBack(JsonUtils.deserializeWithNull(data, GetEBookDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.GetEBookDetailError();
            }
        });
    }

    public void getAuxiliaryDetail(GetEBookDetailRequest request){
        // Same flow as getEBookDetail, differing only in the model method, response type and view
        // callbacks.
        mGetBookModel.GetAuxiliaryDetailList(request, new TransactionListener() {

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.GetAuxiliaryBookDetailCallBack(JsonUtils.deserializeWithNull(data, GetAuxiliaryBookDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.GetAuxiliaryBookDetailError();
            }
        });
    }
}
