/*
 * Request built in one step from a student id and the homework and homework-record ids. The
 * constructor copies its three arguments into the fields declared below it. student_id is a String
 * here, not an int.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class NotifStudentDoneHomeworkRequest extends BaseRequest{

    public NotifStudentDoneHomeworkRequest(String uid, int homewroks_id2,
                                           int homewroks_record_id2) {
        super();
        student_id = uid;
        homewroks_id = homewroks_id2;
        homewroks_record_id = homewroks_record_id2;
    }
    public String student_id;
    public int homewroks_id;
    public int homewroks_record_id;

}
