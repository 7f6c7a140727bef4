/*
 * Fetches an artist saying and passes it to its view. getArtistSaying sends the request to the
 * model built in initModel. A successful reply is read into a GetArtistSayingResponse for
 * getArtistSayingCallBack, and a network failure triggers getArtistSayingError after the base
 * listener's handling.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetArtistSayingModelImpl;
import com.renvovel.teacher.modules.main.view.GetArtistSayingView;
import com.renvovel.teacher.modules.main.vo.GetArtistSayingRequest;
import com.renvovel.teacher.modules.main.vo.GetArtistSayingResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetArtistSayingPresenterImpl extends BasePresenter<GetArtistSayingView> {

    /**
     * Despite its name, this field holds the artist-saying model; it stays null until initModel
     * assigns it.
     */
    private GetArtistSayingModelImpl mGetSysMessageModel;

    public GetArtistSayingPresenterImpl(GetArtistSayingView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetSysMessageModel = new GetArtistSayingModelImpl();
    }

    public void getArtistSaying(GetArtistSayingRequest request) {
        // The model method is getArtistSayingData, and the listener is given the view.
        mGetSysMessageModel.getArtistSayingData(request,new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The base success handling runs first, then the reply is parsed with
                // deserializeWithNull.
                mView.getArtistSayingCallBack(JsonUtils.deserializeWithNull(data, GetArtistSayingResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // No exception detail reaches the view.
                mView.getArtistSayingError();
            }
        });
    }
}
