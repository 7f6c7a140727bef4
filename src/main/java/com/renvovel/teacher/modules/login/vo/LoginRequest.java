/*
 * Request holding an account and password as public fields.
 */
package com.renvovel.teacher.modules.login.vo;

import com.renvovel.teacher.base.BaseRequest;

public class LoginRequest extends BaseRequest{

    public String account;
    public String passwd;

    /**
     * Takes passwd before account, the reverse of the field order, so arguments must be passed in
     * this order.
     */
    public LoginRequest(String passwd, String account) {
        this.account = account;
        this.passwd = passwd;
    }

    public LoginRequest() {
    }
}
