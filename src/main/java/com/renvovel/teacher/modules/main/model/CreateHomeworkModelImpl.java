/*
 * Passes a CreateHomeworkRequest to URLs.creatHomework through the inherited post helper and
 * forwards the caller's listener as is.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.CreateHomeworkRequest;

public class CreateHomeworkModelImpl extends BaseModel {
    /**
     * Has the same shape as the exam creation class; only the request type and the URLs constant
     * differ.
     */
    public void createHomework(CreateHomeworkRequest request, TransactionListener listener) {
        post(URLs.creatHomework, request, listener);
    }
}
