package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;

/**
 * The reply to a new attendance record: only its code and msg are read.
 */
public class CreatAttendanceResponse extends CallbackBaseResponse {

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
