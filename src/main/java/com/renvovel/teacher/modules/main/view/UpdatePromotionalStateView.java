/*
 * Declares the callbacks for updating a promotional state: a typed response on success, or an
 * error with no payload.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.UpdatePromotionalStateResponse;

public interface UpdatePromotionalStateView extends IBaseView {

    void updatePromotionalCallback(UpdatePromotionalStateResponse response);
    void updatePromotionalError();

}
