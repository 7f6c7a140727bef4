/*
 * Carries one url string, stored exactly as passed to the constructor.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

public class SystemMessageDetailEevnt extends BaseEvent {

    public String url;

    public SystemMessageDetailEevnt(String url) {
        this.url = url;
    }
}
