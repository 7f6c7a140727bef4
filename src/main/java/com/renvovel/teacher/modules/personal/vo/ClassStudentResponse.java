/*
 * Response for a class's student list: data holds class_rate as text, chart values as floats and
 * chart dates as strings, and a list of student records, each with string id, name, student_no and
 * system_no and an integer is_conversion.
 */
package com.renvovel.teacher.modules.personal.vo;

import com.renvovel.teacher.base.BaseResponse;

import java.util.List;

public class ClassStudentResponse extends BaseResponse {
    public classStudent data;

    public class classStudent {
        public String class_rate;
        public List<Float> chart_data_arr;
        public List<String> chart_date_arr;
        public List<studentInfo> list;

        public class studentInfo {
            public String id;
            public String name;
            public String student_no;
            public String system_no;
            public int is_conversion;
        }
    }
}
