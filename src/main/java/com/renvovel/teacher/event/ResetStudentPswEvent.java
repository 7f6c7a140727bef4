/*
 * Carries a String id and a String name, both stored exactly as the constructor receives them.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/**
 * 描述：重置学生密码返回的event
 */
public class ResetStudentPswEvent extends BaseEvent {

    public String id;
    public String name;

    public ResetStudentPswEvent(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
