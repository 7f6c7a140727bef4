/*
 * Holds three get calls, each pairing its own request type with a fixed endpoint: GETHOMEWORKLIST,
 * GETLAYOUTEDHOMEWORK and CHECKSTARTEDHOMEWORK. The methods share no state in this class, so they
 * can be called in any order, and the started-homework check does not depend on an earlier list
 * call.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.CheckStartedHomeworkRequest;
import com.renvovel.teacher.modules.main.vo.GetHomeworkRequest;
import com.renvovel.teacher.modules.main.vo.GetLayoutedHomeworkRequest;

public class GetHomeworkDataModelImpl extends BaseModel {

    public void getHomeworkData(GetHomeworkRequest request, TransactionListener listener) {
        get(URLs.GETHOMEWORKLIST, request, listener);
    }

    public void getLayoutedHomeworkData(GetLayoutedHomeworkRequest request, TransactionListener listener) {
        get(URLs.GETLAYOUTEDHOMEWORK, request, listener);
    }

    public void checkStartedHomeworkData(CheckStartedHomeworkRequest request, TransactionListener listener) {
        get(URLs.CHECKSTARTEDHOMEWORK, request, listener);
    }
}
