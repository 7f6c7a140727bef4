/*
 * Bus event carrying a string id and an int list position, both stored exactly as given.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/***
 *删除类型通知
 */

public class DelSystemMessageEevnt extends BaseEvent {
    public String id;
    public int position;

    public DelSystemMessageEevnt(String id, int position) {
        this.id = id;
        this.position = position;

    }
}
