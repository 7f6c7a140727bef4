/*
 * Hands a GetHomeworkPandectRequest to the inherited get helper with URLs.GETHOMEWORKPANDECT and
 * forwards the caller's listener unchanged.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetHomeworkPandectRequest;

public class GetHomeworkPandectModelImpl extends BaseModel {

    /**
     * There are no checks or fields here; everything beyond choosing the endpoint happens in get.
     */
    public void getHomeworkPandectData(GetHomeworkPandectRequest request, TransactionListener listener) {
        get(URLs.GETHOMEWORKPANDECT, request, listener);
    }
}
