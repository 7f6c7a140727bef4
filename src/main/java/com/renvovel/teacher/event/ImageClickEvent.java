/*
 * Bus event for an image tap, carrying the ImageBean and, when the sender supplies them, the item
 * position and the ImageView that was tapped.
 */
package com.renvovel.teacher.event;

import android.widget.ImageView;

import com.renvovel.teacher.base.BaseEvent;
import com.renvovel.teacher.modules.main.bean.ImageBean;

/**
 * 点击图片
 *
 */
public class ImageClickEvent extends BaseEvent {
    public ImageBean imageBean;
    public int position;
    public ImageView image;

    /**
     * With this constructor position stays 0 and image stays null, so receivers must not assume a
     * view is present.
     */
    public ImageClickEvent(ImageBean imageBean) {
        this.imageBean = imageBean;
    }

    public ImageClickEvent(ImageBean imageBean, int position, ImageView img) {
        this.imageBean = imageBean;
        this.position = position;
        this.image = img;
    }
}
