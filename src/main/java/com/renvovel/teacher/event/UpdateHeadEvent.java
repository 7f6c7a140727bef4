/*
 * Carries one head_img string, taken unchanged from the constructor.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

public class UpdateHeadEvent extends BaseEvent {
    public String head_img;

    public UpdateHeadEvent(String head_img) {
        this.head_img = head_img;
    }
}
