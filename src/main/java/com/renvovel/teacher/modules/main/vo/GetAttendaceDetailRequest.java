/*
 * Request carrying the id of one attendance record as a string.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class GetAttendaceDetailRequest extends BaseRequest {
    public String id;
}
