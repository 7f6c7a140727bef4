/*
 * Groups a grade label with a list of rooms. The two-argument constructor keeps the given list by
 * reference, while the empty one leaves both fields null.
 */
package com.renvovel.teacher.modules.personal.bean;

import com.renvovel.teacher.modules.login.beans.RoomBean;

import java.util.ArrayList;

public class MyGradeBean {
    public String grade;
    public ArrayList<RoomBean> classList;

    public MyGradeBean() {
    }

    public MyGradeBean(String grade, ArrayList<RoomBean> classList) {
        this.grade = grade;
        this.classList = classList;
    }
}
