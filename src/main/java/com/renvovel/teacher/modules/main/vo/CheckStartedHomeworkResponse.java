/*
 * Its data holds a homework id, the started room ids as one string, a question count and a list of
 * rooms.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseResponse;

import java.util.List;

public class CheckStartedHomeworkResponse extends BaseResponse {

    public StartedClass data;
    public class StartedClass {
        public int homeworks_id;
        public String started_room_ids;
        public int question_num;
        public List<String> set_rooms_yet;
    }
}
