/*
 * Passes a GetHomeAdsDataRequest to the inherited get helper with URLs.getAdList and forwards the
 * caller's listener.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetHomeAdsDataRequest;

public class GetHomeAdsDataModelImpl extends BaseModel {

    /**
     * Unlike the home info call, this one hands a request object to get.
     */
    public void getHomeAdsData(GetHomeAdsDataRequest request, TransactionListener listener) {
        get(URLs.getAdList, request, listener);
    }
}
