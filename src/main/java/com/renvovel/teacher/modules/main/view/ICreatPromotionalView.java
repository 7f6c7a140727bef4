/*
 * Callbacks for creating a promotional entry: a CreatPromotionalResponse on success, and
 * creatPromotionalError with no argument on failure.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.CreatPromotionalResponse;

public interface ICreatPromotionalView extends IBaseView {

    void creatPromotionalCallback(CreatPromotionalResponse response);

    void creatPromotionalError();
}
