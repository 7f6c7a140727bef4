/*
 * Adds no fields to BaseResponse, so it carries only what that base class defines.
 */
package com.renvovel.teacher.modules.login.vo;

import com.renvovel.teacher.base.BaseResponse;

public class CheckYzmResponse extends BaseResponse {
}
