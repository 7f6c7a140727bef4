/*
 * Request body for the class list: type holds the exam kind (1 or 2) and time_type the index of
 * the chosen exam time.
 */
package com.renvovel.teacher.modules.particulars.vo;

import com.renvovel.teacher.base.BaseRequest;

public class ReviewClassRequest extends BaseRequest{
    //1自考 2复考
    public int type;
    //考试时间

    public int time_type;

    public ReviewClassRequest() {
    }

    public ReviewClassRequest(int type, int time_type) {
        this.type = type;
        this.time_type = time_type;
    }
}
