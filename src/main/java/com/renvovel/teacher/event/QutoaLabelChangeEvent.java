/*
 * Holds a single int positon given to the constructor and nothing else.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/**
 * 描述：配额标签改变
 */
public class QutoaLabelChangeEvent extends BaseEvent {

    public int positon;

    public QutoaLabelChangeEvent(int positon) {
        this.positon = positon;
    }
}
