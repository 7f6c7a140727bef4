/*
 * Bus event carrying a list position and a type; the constructor takes position first, then type.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/***
 *删除考试库试卷
 */

public class DelExamEevnt extends BaseEvent {
    public int type;
    public int position;

    public DelExamEevnt(int position, int type) {
        this.position = position;
        this.type = type;
    }
}
