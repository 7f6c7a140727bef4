/*
 * Callbacks for fetching information messages: a GetInformationMessageResponse on success, and a
 * bare error signal on failure.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetInformationMessageResponse;

public interface GetInformationMessageView extends IBaseView {

    void getInfoMessageCallBack(GetInformationMessageResponse response);

    void getInfoMessageError();
}
