/*
 * Request for a student's exam records; exam_type defaults to 2 and page to 1.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class ExamRecordRequest extends BaseRequest {
    public int student_id;
    public int exam_type = 2;
    public int time_type;
    public int page=1;
}
