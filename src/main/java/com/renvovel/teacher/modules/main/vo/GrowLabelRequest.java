/*
 * Request carrying a student id, year, grade and semester, all filled by the four-argument
 * constructor.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class GrowLabelRequest extends BaseRequest{
    public int student_id;
    public String year;
    public int grade;   // 年级
    public int semester;

    public GrowLabelRequest(int gid, String year2, int grade2, int semester2) {
        super();
        student_id = gid;
        year = year2;
        grade = grade2;
        semester = semester2;
    }

    /**
     * Sets only grade, so student_id and semester stay 0 and year stays null.
     */
    public GrowLabelRequest(int grade2) {
        super();
        grade = grade2;
    }


}
