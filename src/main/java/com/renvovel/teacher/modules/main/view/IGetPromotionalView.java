/*
 * Receives a GetPromotionalResponse on success, while getPromotionalError reports failure with no
 * argument.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetPromotionalResponse;

public interface IGetPromotionalView extends IBaseView{

    void getPromotionalCallback(GetPromotionalResponse response);
    
    void getPromotionalError();
}
