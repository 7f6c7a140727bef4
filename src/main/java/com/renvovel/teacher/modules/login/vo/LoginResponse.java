/*
 * Models a login reply as BaseResponse plus a nested DataBean holding the teacher's profile, the
 * phone-binding reward settings, popup text and rooms grouped in a map. All DataBean fields are
 * private and are read and written only through getter and setter pairs. Those accessors keep the
 * fields' snake_case spelling.
 */
package com.renvovel.teacher.modules.login.vo;

import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.modules.login.beans.RoomBean;
import com.renvovel.teacher.modules.personal.bean.BindTaskBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoginResponse extends BaseResponse {

    /**
     * Stays null until setData is called or the object is filled, so callers of getData must allow
     * for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an enclosing LoginResponse instance. Every int field
     * defaults to 0 and every reference field to null until set.
     */
    public static class DataBean {

        private int uid;
        private int type;
        private int is_bind_phone; // 是否绑定手机号
        private int first_jifen; // 弹窗奖励
        private List<BindTaskBean> task; // 手机绑定奖励
        private int jifen_max; // 积分最大值
        private int basic_rate; // 基础积分倍率
        private int phone_vaficy_jifen; // 手机认证积分
        private int is_first; // 是否第一次登录
        private String account;
        private String teacher_name;
        private int room_num; // 班级数量
        private String phone;
        /**
         * Held as a String, unlike the int uid, so comparing it with uid needs a conversion first.
         */
        private String admin_uid;
        /**
         * Rooms grouped under string keys. The map type fixes each value to an ArrayList, not just
         * any List, so a setter argument must use that class.
         */
        private Map<String, ArrayList<RoomBean>> rooms;
        /**
         * Kept as an int flag, like is_bind_phone and is_first, not as a boolean.
         */
        private int is_admin;
        /**
         * A String, so it is compared with equals, not ==.
         */
        private String school_id;
        private String avatar;
        private String popup_url; // 网页地址
        private String popup_content; // 内容


        public String getAccount() { return account; }

        public void setAccount(String account) { this.account = account; }

        public String getTeacher_name() { return teacher_name; }

        public void setTeacher_name(String teacher_name) { this.teacher_name = teacher_name; }

        public int getRoom_num() {
            return room_num;
        }

        public void setRoom_num(int room_num) {
            this.room_num = room_num;
        }

        public String getPhone() { return phone; }

        public void setPhone(String phone) { this.phone = phone; }

        public String getAdmin_uid() { return admin_uid; }

        public void setAdmin_uid(String admin_uid) { this.admin_uid = admin_uid; }

        /**
         * Returns the stored map itself, so changes the caller makes to it are seen by this bean.
         */
        public Map<String, ArrayList<RoomBean>> getRooms() {
            return rooms;
        }

        public void setRooms(Map<String, ArrayList<RoomBean>> rooms) {
            this.rooms = rooms;
        }

        public int getIs_admin() { return is_admin; }

        public void setIs_admin(int is_admin) { this.is_admin = is_admin; }

        public int getUid() { return uid; }

        public void setUid(int uid) { this.uid = uid; }

        public int getType() { return type; }

        public void setType(int type) { this.type = type; }

        public String getAvatar() { return avatar; }

        public void setAvatar(String avatar) { this.avatar = avatar; }

        public int getIs_bind_phone() { return is_bind_phone; }

        public void setIs_bind_phone(int is_bind_phone) { this.is_bind_phone = is_bind_phone; }

        public int getIs_first() { return is_first; }

        public void setIs_first(int is_first) { this.is_first = is_first; }

        public int getFirst_jifen() { return first_jifen; }

        public void setFirst_jifen(int first_jifen) { this.first_jifen = first_jifen; }

        public int getJifen_max() { return jifen_max; }

        public void setJifen_max(int jifen_max) { this.jifen_max = jifen_max; }

        public int getBasic_rate() { return basic_rate; }

        public void setBasic_rate(int basic_rate) { this.basic_rate = basic_rate; }

        public int getPhone_vaficy_jifen() { return phone_vaficy_jifen; }

        public void setPhone_vaficy_jifen(int phone_vaficy_jifen) { this.phone_vaficy_jifen = phone_vaficy_jifen; }

        /**
         * Returns the stored list itself, or null if it was never set.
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
}
