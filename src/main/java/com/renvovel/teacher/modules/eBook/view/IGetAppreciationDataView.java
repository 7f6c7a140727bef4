/*
 * Callback pair for the appreciation task list: success gets a GetAppreciationDataResponse holding
 * a list, and failure arrives without details.
 */
package com.renvovel.teacher.modules.eBook.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationDataResponse;

public interface IGetAppreciationDataView extends IBaseView {

    void getAppreciationDataCallBack(GetAppreciationDataResponse response);

    void getAppreciationDataError();

}
