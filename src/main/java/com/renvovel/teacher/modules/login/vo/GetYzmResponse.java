package com.renvovel.teacher.modules.login.vo;

import com.renvovel.teacher.base.BaseResponse;

/**
 * Read by LoginJsonUtils.readGetYzmResponse: data is the reply's data string on success.
 */
public class GetYzmResponse extends BaseResponse {
    public String data;
}
