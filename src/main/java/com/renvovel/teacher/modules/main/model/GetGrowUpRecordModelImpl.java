/*
 * Hands a GetGrowUpRecordRequest to URLs.GETGROWUPRECORD through the inherited get helper and
 * keeps no state of its own.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetGrowUpRecordRequest;

public class GetGrowUpRecordModelImpl extends BaseModel {

    /**
     * Forwards the request and listener in one call without checks.
     */
    public void getGrowUpRecordData(GetGrowUpRecordRequest request, TransactionListener listener) {
        get(URLs.GETGROWUPRECORD, request, listener);
    }
}
