/*
 * Requests URLs.getSplashAd by passing a GetSplashAdRequest and a TransactionListener to
 * BaseModel's get; callers read the reply in the listener, not from a return value.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetSplashAdRequest;

/**
 * @ClassName: GetSplashAdModelImpl
 */
public class GetSplashAdModelImpl extends BaseModel {
    public void getSplashAd(final GetSplashAdRequest mWebRequest, final TransactionListener listener){
        get(URLs.getSplashAd, mWebRequest, listener);
    }
}
