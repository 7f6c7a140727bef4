/*
 * Bus event carrying a SelectQuestionBean reference and a type string; both are stored as passed,
 * with no null or value checks.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;
import com.renvovel.teacher.modules.main.bean.SelectQuestionBean;

/**
 * 删除已添加的精选题目通知精选列表
 *
 */
public class DelSelectQuestionEvent extends BaseEvent {
    public SelectQuestionBean data;
    public String type;

    public DelSelectQuestionEvent(SelectQuestionBean data, String type) {
        this.data = data;
        this.type = type;
    }
}
