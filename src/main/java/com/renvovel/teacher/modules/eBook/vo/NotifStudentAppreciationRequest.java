/*
 * Request set only through its constructor, whose argument order is student, item, record: (7, 3,
 * 12) gives student_id 7, item_id 3 and record_id 12.
 */
package com.renvovel.teacher.modules.eBook.vo;

import com.renvovel.teacher.base.BaseRequest;

public class NotifStudentAppreciationRequest extends BaseRequest {

    public int  item_id;
    public int student_id;
    public int record_id;

    public NotifStudentAppreciationRequest(int id, int hId, int hwId) {
        student_id = id;
        item_id = hId;
        record_id = hwId;
    }
}
