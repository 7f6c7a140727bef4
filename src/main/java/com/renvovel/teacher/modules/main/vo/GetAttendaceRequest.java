/*
 * Attendance list request; stype defaults to 0, room_id and time to empty strings, and page to 1.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class GetAttendaceRequest extends BaseRequest {
    public int stype=0;
    public String room_id="";
    public String time="";
    public int page=1;
}
