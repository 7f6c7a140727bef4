/*
 * Wraps two GET requests for class bind data, a summary query and a detail query. Each sends its
 * request object to its own URLs endpoint and reports back through the caller's
 * TransactionListener.
 */
package com.renvovel.teacher.modules.personal.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.personal.vo.ClassBindDetailRequest;
import com.renvovel.teacher.modules.personal.vo.ClassBindRequest;

public class ClassBindDetailModelImp extends BaseModel {
    public void getClassBindInfo(ClassBindRequest classBindRequest, TransactionListener transactionListener){
        get(URLs.getClassBindInfo,classBindRequest,transactionListener);
    }

    public void getClassBindInfoDetail(ClassBindDetailRequest classBindDetailRequest,TransactionListener transactionListener){
        get(URLs.getClassBindInfoDetail,classBindDetailRequest,transactionListener);
    }
}
