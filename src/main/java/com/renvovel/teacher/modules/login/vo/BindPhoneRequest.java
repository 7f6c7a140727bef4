package com.renvovel.teacher.modules.login.vo;

import com.renvovel.teacher.base.BaseRequest;

//绑定手机: the phone and the SMS code sent to it
public class BindPhoneRequest extends BaseRequest {
    public String phone;
    public String code;
}
