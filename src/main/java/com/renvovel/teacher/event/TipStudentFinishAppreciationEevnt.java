/*
 * Wraps one AppreciationStudentBean reference, shared with the caller rather than copied, so later
 * edits to that bean remain visible.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;
import com.renvovel.teacher.modules.eBook.bean.AppreciationStudentBean;

public class TipStudentFinishAppreciationEevnt extends BaseEvent {
    public AppreciationStudentBean bean;

    public TipStudentFinishAppreciationEevnt(AppreciationStudentBean bean) {
        this.bean = bean;
    }
}
