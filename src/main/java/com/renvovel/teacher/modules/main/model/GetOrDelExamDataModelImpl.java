/*
 * Pairs a read and a removal, both through the inherited get helper: a GetExamRequest goes to
 * URLs.GETEXAMLIST and a DelExamRequest to URLs.DELEXAM. The two methods share no state, so their
 * call order does not matter here.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.DelExamRequest;
import com.renvovel.teacher.modules.main.vo.GetExamRequest;

public class GetOrDelExamDataModelImpl extends BaseModel {

    public void getExamData(GetExamRequest request, TransactionListener listener) {
        get(URLs.GETEXAMLIST, request, listener);
    }

    public void delExamData(DelExamRequest request, TransactionListener listener) {
        get(URLs.DELEXAM, request, listener);
    }
}
