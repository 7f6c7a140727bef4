/*
 * Calls the inherited two-argument get with URLs.getLastGradeinfo and the listener alone, so
 * callers build no request object.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;

public class GetLastGradeInfoModelImpl extends BaseModel {

    public void getLastGradeInfo(TransactionListener listener) {
        get(URLs.getLastGradeinfo, listener);
    }
}
