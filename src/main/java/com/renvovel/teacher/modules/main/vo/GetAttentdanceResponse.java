/*
 * Response whose data is a list of AttendanceBean entries.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.AttendanceBean;

import java.util.List;

public class GetAttentdanceResponse extends CallbackBaseResponse {
    public List<AttendanceBean> data;
}
