/*
 * Sends feedback as a GET to the FEEDBACK endpoint and reports through the given
 * TransactionListener. Unlike the models with no constructor, it hands an IBaseView to BaseModel
 * when it is built.
 */
package com.renvovel.teacher.modules.personal.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.personal.vo.FeedBackRequest;

public class FeedBackModelImp extends BaseModel {
    public FeedBackModelImp(IBaseView view) {
        super(view);
    }

    public void feedBack(FeedBackRequest feedBackRequest, TransactionListener transactionListener) {
        get(URLs.FEEDBACK, feedBackRequest, transactionListener);
    }
}
