/*
 * Response for the class binding list; data nests the teacher's rooms as StudentBindBean entries,
 * a list of BindTaskBean tasks and an integer overall rate.
 */
package com.renvovel.teacher.modules.personal.vo;

import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.modules.personal.bean.BindTaskBean;
import com.renvovel.teacher.modules.personal.bean.StudentBindBean;

import java.util.List;

public class ClassBindResponse extends BaseResponse {
    public StudentBindDetail data;

    public class StudentBindDetail {
        public List<StudentBindBean> teacher_rooms;
        public List<BindTaskBean> task;
        public int total_conversion_rate;       //总体绑定率
    }
}
