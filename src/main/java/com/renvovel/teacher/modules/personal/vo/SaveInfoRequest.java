/*
 * Profile save request holding type, name, sex, avatar address, teaching years, class id and
 * introduction; it can be built empty and filled field by field, or built all at once.
 */
package com.renvovel.teacher.modules.personal.vo;

import com.renvovel.teacher.base.BaseRequest;

//保存用户信息
public class SaveInfoRequest extends BaseRequest {
    public int type;
    public String name;
    public int sex;             //性别
    public String head_img;     //头像地址
    public int teacher_year;    //教学年限
    public String class_id;     //班级ID
    public String info;         //老师简介

    /**
     * Leaves the int fields at 0 and the strings at null until they are assigned.
     */
    public SaveInfoRequest() {
    }

    public SaveInfoRequest(int type, String name, int sex, String head_img, int teacher_year, String class_id,
            String info) {
        this.type = type;
        this.name = name;
        this.sex = sex;
        this.head_img = head_img;
        this.teacher_year = teacher_year;
        this.class_id = class_id;
        this.info = info;
    }
}
