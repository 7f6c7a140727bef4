/*
 * Request carrying a mobile number, an integer type and a uid as public fields. Three constructors
 * let callers fill only what they have.
 */
package com.renvovel.teacher.modules.login.vo;

import com.renvovel.teacher.base.BaseRequest;

public class GetYzmRequest extends BaseRequest{

    public String mobile;
    public int type;

    public int uid;

    /**
     * Leaves uid at the int default of 0.
     */
    public GetYzmRequest(String mobile, int type) {
        this.mobile = mobile;
        this.type = type;
    }

    public GetYzmRequest(String mobile, int type, int uid) {
        this.mobile = mobile;
        this.type = type;
        this.uid = uid;
    }

    public GetYzmRequest() {
    }
}
