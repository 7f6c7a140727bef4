/*
 * Wraps two GET requests for class usage data, a summary and a detail query. Each passes its
 * request object to its own URLs endpoint and reports through the supplied TransactionListener,
 * and since the two share no state they can run in either order.
 */
package com.renvovel.teacher.modules.personal.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.personal.vo.ClassUseDetailRequest;
import com.renvovel.teacher.modules.personal.vo.ClassUseRequest;

public class ClassUseDetailModelImp extends BaseModel {

    public void getClassUseInfo(ClassUseRequest classUseRequest, TransactionListener transactionListener){
        get(URLs.getClassUseInfo,classUseRequest,transactionListener);
    }

    public void getClassUseInfoDetail(ClassUseDetailRequest classUseDetailRequest,TransactionListener transactionListener){
        get(URLs.getClassUseInfoDetail,classUseDetailRequest,transactionListener);
    }
}
