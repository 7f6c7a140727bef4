/*
 * Callback pair for appreciation content: success gets a GetAppreciationContentResponse, and
 * failure is signalled by an argument-free error method.
 */
package com.renvovel.teacher.modules.eBook.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationContentResponse;

public interface IGetAppreciationContentView extends IBaseView {

    void getAppreciationContentCallBack(GetAppreciationContentResponse response);

    void getAppreciationContentError();

}
