/*
 * Forwards a DelSystemMessageRequest to URLs.delSysMessage through the inherited get helper, as
 * the homework removal class does, and keeps no state of its own.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.DelSystemMessageRequest;

public class DelSystemMessageModelImpl extends BaseModel {

    /**
     * The listener is not wrapped or checked; the caller's callback sees whatever get does with
     * it.
     */
    public void delSystemMessageData(DelSystemMessageRequest request, TransactionListener listener) {
        get(URLs.delSysMessage, request, listener);
    }
}
