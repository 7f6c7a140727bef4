/*
 * Sends the collect and remove-collection requests through BaseModel.get. The two calls take the
 * same request type and differ only in the URL, and each result reaches the caller through the
 * listener passed in.
 */
package com.renvovel.teacher.modules.practice.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.practice.vo.request.QuestionCollectionRequest;

public class QuestionCollectionModelImpl extends BaseModel {

    public void collect(QuestionCollectionRequest request, TransactionListener listener) {
        get(URLs.QUESTIONCOLLECTION, request, listener);
    }

    public void delCollection(QuestionCollectionRequest request, TransactionListener listener) {
        get(URLs.DELQUESTIONCOLLECTION, request, listener);
    }
}
