/*
 * Bus event carrying one boolean, isCollect, stored as given by the constructor.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/**
 * @Description: 收藏event 通知收藏成功
 */
public class CollectionEvent extends BaseEvent{
    public boolean isCollect;

    public CollectionEvent(boolean isCollect) {
        this.isCollect = isCollect;
    }
}
