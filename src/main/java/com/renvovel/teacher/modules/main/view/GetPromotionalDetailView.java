/*
 * Callbacks for the promotional-detail request: a GetPromotionalDetailResponse arrives on success,
 * and getPromotionalDetailError is called with no argument on failure.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetPromotionalDetailResponse;

public interface GetPromotionalDetailView extends IBaseView {

    void getPromotionalDetailCallback(GetPromotionalDetailResponse response);

    void getPromotionalDetailError();
}
