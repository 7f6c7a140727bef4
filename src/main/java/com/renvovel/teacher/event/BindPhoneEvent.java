/*
 * Bus event carrying one phone number string, stored as given.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

public class BindPhoneEvent extends BaseEvent {
    public String phone;

    public BindPhoneEvent(String phone) {
        this.phone = phone;
    }
}
