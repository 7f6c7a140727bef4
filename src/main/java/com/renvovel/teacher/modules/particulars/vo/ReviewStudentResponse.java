package com.renvovel.teacher.modules.particulars.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;

import java.util.List;

/**
 * A class's students with their self-test (type 1) or review (type 2) counts in the time range.
 */
public class ReviewStudentResponse extends CallbackBaseResponse {

    public List<DataBean> data;

    public static class DataBean {
        public int id;
        /**
         * The student's id on the students' app (m_student_id of the record requests).
         */
        public int mid;
        public String name;
        public String student_no;
        public int num;
    }
}
