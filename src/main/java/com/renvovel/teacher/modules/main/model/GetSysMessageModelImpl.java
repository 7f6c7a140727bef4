/*
 * Fetches from URLs.getSysMessageList by forwarding the GetSysMessageRequest and listener to
 * BaseModel's get; replies arrive only in the listener's callbacks.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetSysMessageRequest;

/**
 * @ClassName: GetSysMessageModelImpl
 */
public class GetSysMessageModelImpl extends BaseModel {
    public void getSysMessageData(final GetSysMessageRequest mWebRequest, final TransactionListener listener){
    get(URLs.getSysMessageList, mWebRequest,listener);
    }
}
