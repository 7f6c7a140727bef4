/*
 * Requests e-book data and delivers either the parsed GetEBookDataResponse or an error signal to
 * the bound view. getEBookData uses the model that initModel creates, so initModel has to run
 * before any request is made.
 */
package com.renvovel.teacher.modules.eBook.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.eBook.model.GetEBookDataModelImpl;
import com.renvovel.teacher.modules.eBook.view.IGetEBookDataView;
import com.renvovel.teacher.modules.eBook.vo.GetEBookDataRequest;
import com.renvovel.teacher.modules.eBook.vo.GetEBookDataResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetEBookDataPresenterImpl extends BasePresenter<IGetEBookDataView> {

    private GetEBookDataModelImpl mGetBookModel;

    public GetEBookDataPresenterImpl(IGetEBookDataView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void initModel() {
        mGetBookModel = new GetEBookDataModelImpl();
    }

    public void getEBookData(GetEBookDataRequest request){
        // The listener is built with mView. After its base handler runs, success deserializes the
        // JSON string and failure calls getEBookDataError without passing the exception on.
        mGetBookModel.getEBookData(request, new TransactionListener(mView) {

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getEBookDataCallBack(JsonUtils.deserialize(data, GetEBookDataResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getEBookDataError();
            }
        });
    }
}
