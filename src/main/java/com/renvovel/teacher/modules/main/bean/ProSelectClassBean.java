/*
 * Groups a grade value and two display strings with a list of RoomBean rooms. All fields are
 * public and also reachable through getters and setters.
 */
package com.renvovel.teacher.modules.main.bean;

import com.renvovel.teacher.modules.login.beans.RoomBean;

import java.util.List;

public class ProSelectClassBean {

    public String grade;
    public String gradeString;
    public String gradeLabelString;

    /**
     * getRoomInfo returns this same list, not a copy, so adding or removing rooms through it
     * changes the bean.
     */
    public List<RoomBean> roomInfo;

    public String getGradeString() {
        return gradeString;
    }

    public void setGradeString(String gradeString) {
        this.gradeString = gradeString;
    }

    public List<RoomBean> getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(List<RoomBean> roomInfo) {
        this.roomInfo = roomInfo;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGradeLabelString() {
        return gradeLabelString;
    }

    public void setGradeLabelString(String gradeLabelString) {
        this.gradeLabelString = gradeLabelString;
    }
}
