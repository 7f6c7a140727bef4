/*
 * Carries an int type with an edtContent string, both set by the constructor and publicly
 * writable.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

public class PromotionalEditEvent extends BaseEvent {
    public int type;
    public String edtContent;

    public PromotionalEditEvent(int type, String edtContent) {
        this.type = type;
        this.edtContent = edtContent;
    }
}
