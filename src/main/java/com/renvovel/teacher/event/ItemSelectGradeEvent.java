/*
 * Bus event carrying one int list position, stored in the field postion.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

public class ItemSelectGradeEvent extends BaseEvent {
    public int postion;

    public ItemSelectGradeEvent(int postion) {
        this.postion = postion;
    }
}
