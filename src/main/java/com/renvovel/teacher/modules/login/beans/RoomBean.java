package com.renvovel.teacher.modules.login.beans;

/**
 * 班级: one class of the teacher, as the login reply's rooms map (grade index → classes) holds it.
 * isSelect and arranged are only marks the class pickers set on it.
 */
public class RoomBean {

    public String room_id;
    public String name;
    public int cnt;
    public boolean isSelect;
    public boolean arranged;

    public RoomBean() {
    }

    public RoomBean(String name, String room_id) {
        this.name = name;
        this.room_id = room_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getName() {
        return name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setArranged(boolean arranged) {
        this.arranged = arranged;
    }
}
