/*
 * Uses the get overload without a request to reach URLs.getHomeInformation, and its one method,
 * getHomeActivity, takes only a listener.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;

public class GetHomeInformationModelImpl extends BaseModel {
    public void getHomeActivity(TransactionListener listener) {
        get(URLs.getHomeInformation, listener);
    }
}
