/*
 * View callbacks for two lookups, book detail and auxiliary book detail; each success method gets
 * its response, while the error methods get no arguments, so no failure cause arrives.
 */
package com.renvovel.teacher.modules.eBook.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.eBook.vo.GetAuxiliaryBookDetailResponse;
import com.renvovel.teacher.modules.eBook.vo.GetEBookDetailResponse;

public interface GetEBookDetailView extends IBaseView {

    void GetEBookDetailCallBack(GetEBookDetailResponse response);

    void GetEBookDetailError();

    void GetAuxiliaryBookDetailCallBack(GetAuxiliaryBookDetailResponse response);

    void GetAuxiliaryBookDetailError();
}
