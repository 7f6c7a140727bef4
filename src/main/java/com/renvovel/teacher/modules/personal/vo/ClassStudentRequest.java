/*
 * Request for a class's student list; unlike the other class requests here, room_id is a String,
 * and it is passed in through the constructor.
 */
package com.renvovel.teacher.modules.personal.vo;

import com.renvovel.teacher.base.BaseRequest;

public class ClassStudentRequest extends BaseRequest {
    public String room_id;

    public ClassStudentRequest(String room_id) {
        this.room_id = room_id;
    }
}
