/*
 * Bus event carrying a single id string for an attendance detail.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

public class AttendanceDetailEevnt extends BaseEvent {
    public String id;

    public AttendanceDetailEevnt(String id) {
        this.id = id;
    }
}
