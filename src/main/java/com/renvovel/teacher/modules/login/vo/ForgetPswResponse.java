/*
 * Adds nothing to BaseResponse, so only the inherited fields are carried.
 */
package com.renvovel.teacher.modules.login.vo;

import com.renvovel.teacher.base.BaseResponse;

public class ForgetPswResponse extends BaseResponse {
}
