/*
 * Bus event carrying a list position, the TextView to update and a grade string; the view is a
 * live widget reference, not a copy.
 */
package com.renvovel.teacher.event;

import android.widget.TextView;

import com.renvovel.teacher.base.BaseEvent;

/**
 * 点击添加指定年级名额
 *
 */
public class ItemSelectQutoaEvent extends BaseEvent {
    public int postion;
    public TextView qutoaView;
    public String grade;//年级

    public ItemSelectQutoaEvent(int postion, TextView view, String grade) {
        this.postion = postion;
        this.qutoaView = view;
        this.grade = grade;
    }
}
