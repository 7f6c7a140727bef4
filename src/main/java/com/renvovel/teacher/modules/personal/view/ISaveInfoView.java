/*
 * Single callback that delivers the server's base response after profile information is saved.
 */
package com.renvovel.teacher.modules.personal.view;

import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.base.IBaseView;

public interface ISaveInfoView extends IBaseView {
    void saveInfoCallBack(BaseResponse response);
}
