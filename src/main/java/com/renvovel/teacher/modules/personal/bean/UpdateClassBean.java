/*
 * Pairs a grade label with a list of StudentBindBean rows.
 */
package com.renvovel.teacher.modules.personal.bean;

import java.util.List;

public class UpdateClassBean {
    public String grade;
    public List<StudentBindBean> gradeList;
}
