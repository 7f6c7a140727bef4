/*
 * Bus event carrying a GradeSelectedLabelBean and its grade string; the bean is passed by
 * reference, so receivers share the sender's object.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;
import com.renvovel.teacher.modules.main.bean.GradeSelectedLabelBean;

/**
 * 设置指定作品名额成功回调
 *
 */
public class ItemSelectedQutoaFinishEvent extends BaseEvent {
    public GradeSelectedLabelBean bean;
    public String grade;//年级

    public ItemSelectedQutoaFinishEvent(GradeSelectedLabelBean bean, String grade) {
        this.bean = bean;
        this.grade = grade;
    }
}
