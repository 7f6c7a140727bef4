/*
 * A marker event with no fields; only its type carries meaning.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/**
 * 描述：预览拖拽完毕的事件
 */
public class PreviewFinishDragEvent extends BaseEvent {

    public PreviewFinishDragEvent() {
    }
}
