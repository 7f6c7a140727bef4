/*
 * Request carrying the fields of a sign-up form as public fields: mobile, name, the password
 * entered twice, and a client string. The no-argument constructor leaves them all null.
 */
package com.renvovel.teacher.modules.login.vo;

import com.renvovel.teacher.base.BaseRequest;

public class RegisterRequest extends BaseRequest {

    public String mobile;
    public String name;
    public String passwd;
    public String re_passwd;
    public String client;

    public RegisterRequest(String mobile, String name, String passwd, String re_passwd, String client) {
        this.mobile = mobile;
        this.name = name;
        this.passwd = passwd;
        this.re_passwd = re_passwd;
        this.client = client;
    }

    public RegisterRequest() {
    }
}
