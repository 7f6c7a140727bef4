/*
 * Wraps one PracticeBean, kept by reference, so changes made to that bean later show through.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;
import com.renvovel.teacher.modules.practice.beans.PracticeBean;

public class PreviewGridClickEvent extends BaseEvent {
    public PracticeBean practiceBean;

    public PreviewGridClickEvent(PracticeBean bean) {
        practiceBean = bean;
    }
}
