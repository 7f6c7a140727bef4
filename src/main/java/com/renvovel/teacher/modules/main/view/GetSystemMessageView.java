/*
 * Success receives the parsed GetSysMessageResponse, while getSysMessageError signals failure
 * without any payload.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetSysMessageResponse;

public interface GetSystemMessageView extends IBaseView {

    void getSysMessageCallBack(GetSysMessageResponse response);

    void getSysMessageError();
}
