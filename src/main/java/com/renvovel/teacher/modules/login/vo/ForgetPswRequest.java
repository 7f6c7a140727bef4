/*
 * Request object holding a mobile number and a new password entered twice, all as public fields.
 * The no-argument constructor leaves all three null for later assignment.
 */
package com.renvovel.teacher.modules.login.vo;

import com.renvovel.teacher.base.BaseRequest;

public class ForgetPswRequest extends BaseRequest {

    public String mobile;
    public String new_passwd;
    public String re_passwd;

    public ForgetPswRequest(String mobile, String new_passwd, String re_passwd) {
        this.mobile = mobile;
        this.new_passwd = new_passwd;
        this.re_passwd = re_passwd;
    }

    public ForgetPswRequest() {
    }
}
