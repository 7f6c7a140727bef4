/*
 * Bus event pairing an ExamLibraryBean with an int type; the constructor takes the bean first and
 * type second, and neither is checked.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;
import com.renvovel.teacher.modules.main.bean.ExamLibraryBean;

/**
 *考试库跳转试卷列表页面
 */

public class GotoExamDetailEvent extends BaseEvent {
    public int type;//0        6年级试卷库     1    myexam
    public ExamLibraryBean data;

    public GotoExamDetailEvent(ExamLibraryBean bean, int type) {
        this.data = bean;
        this.type = type;
    }
}
