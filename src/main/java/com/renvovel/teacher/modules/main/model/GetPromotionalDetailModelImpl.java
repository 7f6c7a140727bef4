/*
 * Fetches data from the URLs.getActivityDetail endpoint by handing the caller's request object and
 * listener unchanged to BaseModel's inherited get; nothing is returned, so results reach callers
 * only through the listener.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetPromotionalDetailRequest;

/**
 * @ClassName: GetPromotionalDetailModelImpl
 */
public class GetPromotionalDetailModelImpl extends BaseModel {
    public void getPromotionalDetail(final GetPromotionalDetailRequest mWebRequest, final TransactionListener listener){
        get(URLs.getActivityDetail, mWebRequest,listener);
    }
}
