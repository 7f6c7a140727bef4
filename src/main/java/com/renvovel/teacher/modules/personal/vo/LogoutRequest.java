/*
 * Logout request identifying the account by admin_uid, which is supplied through the constructor.
 */
package com.renvovel.teacher.modules.personal.vo;

import com.renvovel.teacher.base.BaseRequest;

//登出
public class LogoutRequest extends BaseRequest{

    public String admin_uid;

    public LogoutRequest(String admin_uid) {
        this.admin_uid = admin_uid;
    }
}
