/*
 * Passes a GetHomeworkMissRequest to URLs.GETHOMEWORKMISS through the inherited get helper, like
 * the exam miss class does for exams.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetHomeworkMissRequest;

public class GetHomeworkMissModelImpl extends BaseModel {

    /**
     * Makes one delegating call and hands the listener on untouched.
     */
    public void getHomeworkMissData(GetHomeworkMissRequest request, TransactionListener listener) {
        get(URLs.GETHOMEWORKMISS, request, listener);
    }
}
