/*
 * Calls the inherited two-argument get with URLs.getHomeInfo and the listener alone; no request
 * object is built or passed.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;

public class GetHomeInfoDataModelImpl extends BaseModel {

    public void getHomeInfoData(TransactionListener listener) {
        get(URLs.getHomeInfo, listener);
    }
}
