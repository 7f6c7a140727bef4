/*
 * Bus event for removing an image, carrying its ImageBean and, through the second constructor, its
 * list position.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;
import com.renvovel.teacher.modules.main.bean.ImageBean;

/**
 * @Description: 删除图片
 */
public class ImageDelEvent extends BaseEvent {
    public ImageBean imageBean;
    public int position;

    /**
     * Leaves position at 0, which cannot be told apart from a real first-item position.
     */
    public ImageDelEvent(ImageBean imageBean) {
        this.imageBean = imageBean;
    }

    public ImageDelEvent(ImageBean imageBean, int position) {
        this.imageBean = imageBean;
        this.position = position;
    }
}
