/*
 * Bus event carrying one StudentBindBean reference, handed to subscribers as the same object
 * rather than a copy.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;
import com.renvovel.teacher.modules.personal.bean.StudentBindBean;

// 首页点击班级进入班级详情【学生列表】
public class GotoClassSudentDetailEevnt extends BaseEvent {

    public StudentBindBean bean;

    public GotoClassSudentDetailEevnt(StudentBindBean data) {
        bean = data;
    }
}
