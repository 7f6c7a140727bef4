/*
 * Callbacks for changing the password: success gets the base response, and failure gets no
 * arguments.
 */
package com.renvovel.teacher.modules.personal.view;

import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.base.IBaseView;

public interface IModPswView extends IBaseView {
    void modPswCallBack(BaseResponse response);
    void modPswError();
}
