/*
 * Request holding a homework id, a type, a room_ids string and a boxed end_time that can stay
 * null.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class LayoutHomeworkRequest extends BaseRequest {
    public int homeworks_id;
    public int type;
    public String room_ids;
    public Long end_time;
}
