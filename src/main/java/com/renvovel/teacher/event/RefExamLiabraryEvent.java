/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/**
 * 描述：刷新试题库
 */
public class RefExamLiabraryEvent extends BaseEvent {

    public RefExamLiabraryEvent() {
    }
}
