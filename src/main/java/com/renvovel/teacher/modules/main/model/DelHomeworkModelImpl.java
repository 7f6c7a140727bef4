/*
 * Routes a DelHomeworkRequest to URLs.delHomework through the inherited get helper rather than
 * post, and passes the listener straight through.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.DelHomeworkRequest;

public class DelHomeworkModelImpl extends BaseModel {
    /**
     * Uses the three-argument get, so the request object is handed over with the endpoint; nothing
     * is returned here.
     */
    public void delHomeworkData(DelHomeworkRequest request, TransactionListener listener) {
        get(URLs.delHomework, request, listener);
    }
}
