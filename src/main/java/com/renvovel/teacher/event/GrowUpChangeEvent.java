/*
 * Bus event carrying one int position, stored in the field positon.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

public class GrowUpChangeEvent extends BaseEvent {
    public int positon;

    public GrowUpChangeEvent(int positon) {
        this.positon = positon;
    }
}
