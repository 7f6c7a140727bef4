/*
 * Holds roomId, type and a date string; the constructor takes them as type, roomId, date.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

public class ShowRateDialogEvent extends BaseEvent {
    public int roomId;

    public int type;

    public String date;


    public ShowRateDialogEvent(int type, int roomId, String date) {
        this.type = type;
        this.roomId = roomId;
        this.date = date;
    }
}
