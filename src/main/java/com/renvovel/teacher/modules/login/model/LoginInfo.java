/*
 * Holds the logged-in teacher's profile as a plain bean with private fields, getters and setters,
 * and no logic of its own. Its fields mirror the login reply, including the rooms map from grade
 * index to that grade's classes and the task list of BindTaskBean items. Nothing is checked or
 * defaulted here, so unset ints stay 0 and unset objects stay null.
 */
package com.renvovel.teacher.modules.login.model;

import com.renvovel.teacher.modules.login.beans.RoomBean;
import com.renvovel.teacher.modules.personal.bean.BindTaskBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 登录用户信息: what AppContext.loginSuccess copies from the login reply and keeps in snappydb
 * under "loginInfo". id is the reply's admin_uid, head_img its avatar.
 */
public class LoginInfo {

    private String id;
    private int uid;
    private int type;
    private String account;
    private String teacher_name;
    private String phone;
    private int room_num;
    /**
     * Keys are grade indexes kept as strings. Each value list holds that grade's classes as
     * RoomBean objects.
     */
    private Map<String, ArrayList<RoomBean>> rooms;
    private int is_admin;
    private String head_img;
    private int sex;
    private int is_bind_phone;
    private int is_first;
    private int first_jifen;
    private int jifen_max;
    private int basic_rate;
    private int phone_vaficy_jifen;
    private List<BindTaskBean> task;
    private String school_id;
    private String popup_url;
    private String popup_content;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public int getUid() { return uid; }

    public void setUid(int uid) { this.uid = uid; }

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public String getAccount() { return account; }

    public void setAccount(String account) { this.account = account; }

    public String getTeacher_name() { return teacher_name; }

    public void setTeacher_name(String teacher_name) { this.teacher_name = teacher_name; }

    public String getPhone() { return phone; }

    public void setPhone(String phone) { this.phone = phone; }

    /**
     * room_num, is_admin, is_first, first_jifen and basic_rate have only setters in this class,
     * and sex has only a getter, so they can be written or read through it but not both.
     */
    public void setRoom_num(int room_num) { this.room_num = room_num; }

    /**
     * Returns the stored map itself, not a copy, so changing a grade's list or a room's marks
     * through it changes what this object holds.
     */
    public Map<String, ArrayList<RoomBean>> getRooms() { return rooms; }

    public void setRooms(Map<String, ArrayList<RoomBean>> rooms) { this.rooms = rooms; }

    public void setIs_admin(int is_admin) { this.is_admin = is_admin; }

    public String getHead_img() { return head_img; }

    public void setHead_img(String head_img) { this.head_img = head_img; }

    public int getSex() { return sex; }

    public int getIs_bind_phone() { return is_bind_phone; }

    public void setIs_bind_phone(int is_bind_phone) { this.is_bind_phone = is_bind_phone; }

    public void setIs_first(int is_first) { this.is_first = is_first; }

    public void setFirst_jifen(int first_jifen) { this.first_jifen = first_jifen; }

    public int getJifen_max() { return jifen_max; }

    public void setJifen_max(int jifen_max) { this.jifen_max = jifen_max; }

    public void setBasic_rate(int basic_rate) { this.basic_rate = basic_rate; }

    public int getPhone_vaficy_jifen() { return phone_vaficy_jifen; }

    public void setPhone_vaficy_jifen(int phone_vaficy_jifen) { this.phone_vaficy_jifen = phone_vaficy_jifen; }

    /**
     * Also returns the held list itself, so edits by the caller show up in this object.
     */
    public List<BindTaskBean> getTask() { return task; }

    public void setTask(List<BindTaskBean> task) { this.task = task; }

    public String getSchool_id() { return school_id; }

    public void setSchool_id(String school_id) { this.school_id = school_id; }

    public String getPopup_url() { return popup_url; }

    public void setPopup_url(String popup_url) { this.popup_url = popup_url; }

    public String getPopup_content() { return popup_content; }

    public void setPopup_content(String popup_content) { this.popup_content = popup_content; }
}
