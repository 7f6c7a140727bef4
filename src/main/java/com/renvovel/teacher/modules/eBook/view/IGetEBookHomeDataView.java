/*
 * Callback pair for home data: success gets a GetEBookHomeDataResponse, and error takes no
 * arguments.
 */
package com.renvovel.teacher.modules.eBook.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.eBook.vo.GetEBookHomeDataResponse;

public interface IGetEBookHomeDataView extends IBaseView {

    void getEBookHomeDataCallBack(GetEBookHomeDataResponse response);

    void getEBookHomeDataError();

}
