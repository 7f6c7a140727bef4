/*
 * Carries a SingleTestResultResponse.Data reference; fileName is not set by the constructor and
 * stays null unless assigned afterwards.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;
import com.renvovel.teacher.modules.practice.vo.response.SingleTestResultResponse;

public class SubmitEvent extends BaseEvent {
    public SingleTestResultResponse.Data data;
    public String fileName;

    public SubmitEvent(SingleTestResultResponse.Data data) {
        this.data = data;
    }
}
