/*
 * Bus event carrying a room's id, grade and name; constructor parameters id and name fill roomId
 * and roomName.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

public class ClassStudentDetailEvent extends BaseEvent {
    public String roomId;
    public String grade;
    public String roomName;

    public ClassStudentDetailEvent(String id, String grade, String name) {
        this.roomId = id;
        this.grade = grade;
        this.roomName = name;
    }
}
