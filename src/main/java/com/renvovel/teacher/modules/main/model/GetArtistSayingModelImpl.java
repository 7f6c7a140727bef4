/*
 * Offers two get calls for artist sayings: one passes a GetArtistSayingRequest and the other uses
 * the two-argument get with no request at all.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetArtistSayingRequest;

public class GetArtistSayingModelImpl extends BaseModel {

    public void getArtistSayingData(GetArtistSayingRequest request, TransactionListener listener) {
        get(URLs.getArtistSaying, request, listener);
    }

    /**
     * Uses the get overload without a request, so URLs.getHomeArtistSaying is called with only the
     * listener.
     */
    public void getHomeArtistSayingData(TransactionListener listener) {
        get(URLs.getHomeArtistSaying, listener);
    }

}
