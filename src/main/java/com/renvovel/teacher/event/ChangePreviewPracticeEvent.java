/*
 * Bus event carrying one PracticeBean reference; receivers get the sender's object, not a copy.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;
import com.renvovel.teacher.modules.practice.beans.PracticeBean;

public class ChangePreviewPracticeEvent extends BaseEvent {

    public PracticeBean practiceBean;

    public ChangePreviewPracticeEvent(PracticeBean practiceBean) {
        this.practiceBean = practiceBean;
    }
}
