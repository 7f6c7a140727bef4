/*
 * Queries URLs.GETSTUDENT with a GetStudentRequest using the inherited get helper; the method is
 * void, so the TransactionListener passed in is where the caller gets the result.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetStudentRequest;

/**
 * @ClassName: GetStudentDataModelImpl
 */
public class GetStudentDataModelImpl extends BaseModel {
    public void getStudentData(final GetStudentRequest mWebRequest, final TransactionListener listener){
     get(URLs.GETSTUDENT, mWebRequest, listener);
    }
}
