/*
 * Callbacks for a logout request, split into a success path carrying the response and an error
 * path with no arguments.
 */
package com.renvovel.teacher.modules.personal.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.personal.vo.LogoutResponse;

public interface ILogoutView extends IBaseView{
    void logoutCallBack(LogoutResponse response);

    void logoutError();
}
