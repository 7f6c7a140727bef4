/*
 * Paged request for uploads tied to one activity and one student.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class StudentUploadRequest extends BaseRequest {
    public int activity_id;  //    活动id
    public int student_id;   //    学生id
    public int page;         //    页码
}
