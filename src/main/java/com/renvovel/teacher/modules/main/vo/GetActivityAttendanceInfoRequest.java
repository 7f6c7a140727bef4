/*
 * Request for activity attendance info by id, room and page.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class GetActivityAttendanceInfoRequest extends BaseRequest {
    public int id;
    public int room_id;
    public int page;
}
