/*
 * Bus event with no payload; subscribers react to its arrival alone.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/***
 *刷新新建考勤页面
 */

public class CreatAttenEevnt extends BaseEvent {
    public CreatAttenEevnt() {
    }
}
