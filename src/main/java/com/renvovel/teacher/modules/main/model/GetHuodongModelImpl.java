/*
 * Holds three post calls. The first two take the same HuodongRequest and differ only in endpoint,
 * school versus outside activity lists, and the third posts an UpdateActivityRequest to
 * URLs.releaseActivity. Which list is asked for depends on the method chosen, not on the request's
 * contents.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.HuodongRequest;
import com.renvovel.teacher.modules.main.vo.UpdateActivityRequest;

public class GetHuodongModelImpl extends BaseModel {

    public void getActivitySchoolDataListToTeacher(HuodongRequest request, TransactionListener listener) {
        post(URLs.getActivitySchoolDataListToTeacher, request, listener);
    }

    public void getActivityOutsideDataListToTeacher(HuodongRequest request, TransactionListener listener) {
        post(URLs.getActivityOutsideDataListToTeacher, request, listener);
    }

    public void releaseActivity(UpdateActivityRequest request, TransactionListener listener) {
        post(URLs.releaseActivity, request, listener);
    }
}
