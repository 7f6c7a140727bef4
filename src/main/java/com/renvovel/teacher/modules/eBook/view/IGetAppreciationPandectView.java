/*
 * Callback pair for the appreciation summary: success gets a GetAppreciationPandectResponse, and
 * the error method carries no arguments.
 */
package com.renvovel.teacher.modules.eBook.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationPandectResponse;

public interface IGetAppreciationPandectView extends IBaseView {

    void getAppreciationPandectCallBack(GetAppreciationPandectResponse response);

    void getAppreciationPandectError();

}
