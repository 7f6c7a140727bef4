/*
 * Password change request carrying the current password, the new one and its repetition.
 */
package com.renvovel.teacher.modules.personal.vo;

import com.renvovel.teacher.base.BaseRequest;

//修改密码
public class ModPswRequest extends BaseRequest {

    public String passwd;
    public String new_passwd;
    public String re_passwd;

    /**
     * All three arguments are strings, so order matters: current, then new, then repeated new;
     * swapping them would still compile.
     */
    public ModPswRequest(String passwd, String new_passwd, String re_passwd) {
        this.passwd = passwd;
        this.new_passwd = new_passwd;
        this.re_passwd = re_passwd;
    }
}
