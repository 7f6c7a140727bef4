/*
 * Callback pair for book list results: success gets a GetEBookDataResponse, and error gets
 * nothing.
 */
package com.renvovel.teacher.modules.eBook.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.eBook.vo.GetEBookDataResponse;

public interface IGetEBookDataView extends IBaseView {

    void getEBookDataCallBack(GetEBookDataResponse response);

    void getEBookDataError();

}
