/*
 * Fetches appreciation content for a request and hands the parsed reply or an error signal to the
 * bound view. The model is built in initModel and used by getAppreciationContent. That call needs
 * initModel to have run first, or it dereferences a null field.
 */
package com.renvovel.teacher.modules.eBook.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.eBook.model.GetAppreciationContentModelImpl;
import com.renvovel.teacher.modules.eBook.view.IGetAppreciationContentView;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationContentRequest;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationContentResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * 拿到欣赏内容
 *
 */
public class GetAppreciationContentPresenterImpl extends BasePresenter<IGetAppreciationContentView> {

    private GetAppreciationContentModelImpl mGetAppreciationContentModel;

    public GetAppreciationContentPresenterImpl(IGetAppreciationContentView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void initModel() {
        mGetAppreciationContentModel = new GetAppreciationContentModelImpl();
    }

    public void getAppreciationContent(GetAppreciationContentRequest appreciationContentRequest){
        // The listener receives the view as well. Its base onSuccess or onFailure runs before the
        // view callback, and a successful JSON string is deserialized into
        // GetAppreciationContentResponse before delivery.
        mGetAppreciationContentModel.getAppreciationContent(appreciationContentRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getAppreciationContentCallBack(JsonUtils.deserialize(data, GetAppreciationContentResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getAppreciationContentError();
            }
        });
    }
}
