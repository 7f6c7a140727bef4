/*
 * Holds only the int positon passed to its constructor, as a public field.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/**
 * 描述：配额类型改变
 */
public class QutoaTypeChangeEvent extends BaseEvent {

    public int positon;

    public QutoaTypeChangeEvent(int positon) {
        this.positon = positon;
    }
}
