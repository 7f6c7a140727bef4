/*
 * Wraps one MissHomeworkStudentBean, kept by reference, so the receiver works on the same object
 * the sender built.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;
import com.renvovel.teacher.modules.main.bean.MissHomeworkStudentBean;

public class TipStudentFinishHomeworkEevnt extends BaseEvent {
    public MissHomeworkStudentBean bean;

    public TipStudentFinishHomeworkEevnt(MissHomeworkStudentBean bean) {
        this.bean = bean;
    }
}
