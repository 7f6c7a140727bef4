/*
 * Request body for a class's student list: type holds the exam kind, time_type the exam-time index
 * and room_id the class id.
 */
package com.renvovel.teacher.modules.particulars.vo;

import com.renvovel.teacher.base.BaseRequest;

public class ReviewStudentRequest extends BaseRequest{

    //1自考 2复考
    public int type;
    //考试时间

    public int time_type;

    //班级id
    public  int room_id;

    public ReviewStudentRequest() {
    }

    /**
     * This constructor fills all three fields at once; the no-argument one leaves each at 0.
     */
    public ReviewStudentRequest(int type, int time_type, int room_id) {
        this.type = type;
        this.time_type = time_type;
        this.room_id = room_id;
    }
}
