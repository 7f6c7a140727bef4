/*
 * Receives the login result: the parsed LoginResponse on success, or getLoginError on failure.
 */
package com.renvovel.teacher.modules.login.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.login.vo.LoginResponse;

public interface ILoginView extends IBaseView {
    void getLoginCallback(LoginResponse response);

    void getLoginError();
}
