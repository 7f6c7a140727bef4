/*
 * Passes a CreatPromotionalRequest to URLs.creatActivity through the inherited post helper; the
 * class adds no state, only the fixed endpoint choice.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.CreatPromotionalRequest;

public class CreatPromotionalModelImpl extends BaseModel {
    /**
     * The request and listener go to post as given, with no checks, so a null request reaches post
     * unchanged.
     */
    public void creatPromotional(CreatPromotionalRequest request, TransactionListener listener) {
        post(URLs.creatActivity, request, listener);
    }
}
