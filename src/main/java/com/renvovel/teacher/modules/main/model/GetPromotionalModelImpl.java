/*
 * Asks the URLs.getActivityList endpoint for data, forwarding the GetPromotionalRequest and
 * listener to BaseModel's get; the void method leaves outcomes to the listener's callbacks.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetPromotionalRequest;

/**
 * @ClassName: GetPromotionalModelImpl
 */
public class GetPromotionalModelImpl extends BaseModel {
    public void getPromotional(final GetPromotionalRequest mWebRequest, final TransactionListener listener){
        get(URLs.getActivityList, mWebRequest,listener);
    }
}
