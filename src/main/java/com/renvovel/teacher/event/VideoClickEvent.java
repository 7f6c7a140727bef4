/*
 * Holds two strings, image_url and video_url, declared on one line and set in that order.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/**
 * 描述：点击视频的事件
 */
public class VideoClickEvent extends BaseEvent {

    public String image_url, video_url;

    public VideoClickEvent(String image_url, String video_url) {
        this.image_url = image_url;
        this.video_url = video_url;
    }
}
