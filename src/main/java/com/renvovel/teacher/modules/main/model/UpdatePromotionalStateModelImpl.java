/*
 * Passes an UpdatePromotionalStateRequest to URLs.updateActivityState through BaseModel's get;
 * with no return value, the TransactionListener supplied by the caller is where the reply or
 * failure shows up.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.UpdatePromotionalStateRequest;

/**
 * @ClassName: UpdatePromotionalStateModelImpl
 */
public class UpdatePromotionalStateModelImpl extends BaseModel {

    public void updatePromotionalState(final UpdatePromotionalStateRequest mWebRequest, final TransactionListener listener) {
        get(URLs.updateActivityState, mWebRequest, listener);
    }
}
