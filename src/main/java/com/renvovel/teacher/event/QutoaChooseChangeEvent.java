/*
 * Carries one int, positon, set by the constructor, and no other state.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/**
 * 描述：配额选择改变
 */
public class QutoaChooseChangeEvent extends BaseEvent {

    public int positon;

    public QutoaChooseChangeEvent(int positon) {
        this.positon = positon;
    }
}
