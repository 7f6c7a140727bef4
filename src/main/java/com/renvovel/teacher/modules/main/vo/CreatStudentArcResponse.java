/*
 * Response with no fields beyond those of CallbackBaseResponse.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;

public class CreatStudentArcResponse extends CallbackBaseResponse {
}
