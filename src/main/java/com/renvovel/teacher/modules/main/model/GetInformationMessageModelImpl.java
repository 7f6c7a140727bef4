/*
 * Passes a GetInformationMessageRequest to URLs.getInformationMessageList through the inherited
 * get helper and forwards the caller's listener without change.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetInformationMessageRequest;

public class GetInformationMessageModelImpl extends BaseModel {

    /**
     * Any parameters travel in the request object; none are added here.
     */
    public void getInformationMessageData(GetInformationMessageRequest request, TransactionListener listener) {
        get(URLs.getInformationMessageList, request, listener);
    }
}
