/*
 * Request naming, by string student_id, the student whose password is reset.
 */
package com.renvovel.teacher.modules.personal.vo;

import com.renvovel.teacher.base.BaseRequest;

//重置学生密码
public class ResetStudentPswRequest extends BaseRequest {

    public String student_id;

    public ResetStudentPswRequest(String student_id) {
        this.student_id = student_id;
    }
}
