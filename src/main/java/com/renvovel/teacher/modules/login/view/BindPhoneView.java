/*
 * Receives the phone-binding result: the parsed reply on success, or a bare call on failure.
 */
package com.renvovel.teacher.modules.login.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.login.vo.BindPhoneResponse;

public interface BindPhoneView extends IBaseView {
    void bindPhoneCallback(BindPhoneResponse response);

    void bindPhoneError();
}
