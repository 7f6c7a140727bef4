/*
 * Response carrying a single AttendanceDetailBean in its data field.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.AttendanceDetailBean;

public class GetAttendanceDetailResponse extends CallbackBaseResponse {
    public AttendanceDetailBean data;
}
