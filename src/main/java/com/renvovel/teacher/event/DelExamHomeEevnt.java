/*
 * Bus event carrying one int id for the paper to remove.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/***
 *删除作业试卷
 */

public class DelExamHomeEevnt extends BaseEvent {
    public int id;

    public DelExamHomeEevnt(int id) {
        this.id = id;
    }
}
