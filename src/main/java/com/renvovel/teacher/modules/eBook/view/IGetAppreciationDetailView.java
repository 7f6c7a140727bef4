/*
 * Callback pair for appreciation detail: success gets per-student data in a
 * GetAppreciationDetailResponse, and the error method passes no details.
 */
package com.renvovel.teacher.modules.eBook.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationDetailResponse;

public interface IGetAppreciationDetailView extends IBaseView {

    void getAppreciationDetailCallBack(GetAppreciationDetailResponse response);

    void getAppreciationDetailError();

}
