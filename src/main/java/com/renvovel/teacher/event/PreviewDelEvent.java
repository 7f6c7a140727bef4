/*
 * Wraps one PracticeBean reference, stored as passed, so a null argument leaves practiceBean null.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;
import com.renvovel.teacher.modules.practice.beans.PracticeBean;

public class PreviewDelEvent extends BaseEvent {
    public PracticeBean practiceBean;

    public PreviewDelEvent(PracticeBean practiceBean) {
        this.practiceBean = practiceBean;
    }
}
