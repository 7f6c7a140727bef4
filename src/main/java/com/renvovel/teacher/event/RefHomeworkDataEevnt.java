/*
 * Carries one int id, copied from the constructor's homework_id argument.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

public class RefHomeworkDataEevnt extends BaseEvent {
    public int id;

    public RefHomeworkDataEevnt(int homework_id) {
        id = homework_id;
    }
}
