/*
 * Logout response type that declares no members of its own beyond BaseResponse.
 */
package com.renvovel.teacher.modules.personal.vo;

import com.renvovel.teacher.base.BaseResponse;

public class LogoutResponse extends BaseResponse {
    //退出的状态码直接由 base 取
}
