/*
 * Bus event carrying a homework id and a type; the constructor's homework_id argument fills the
 * homeworkId field.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/***
 *刷新作业列表
 */

public class DelHomeworkEevnt extends BaseEvent {
    public int homeworkId;
    public int type;


    public DelHomeworkEevnt(int homework_id, int type) {
        this.homeworkId = homework_id;
        this.type = type;
    }
}
