/*
 * Bus event carrying one ArtActivityBean reference; receivers see the sender's own object, so
 * changes to it are shared.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;
import com.renvovel.teacher.modules.main.bean.ArtActivityBean;

/***
 *刷新编辑美术宣传页页面
 */

public class EditPromotionalEevnt extends BaseEvent {
    public ArtActivityBean bean;

    public EditPromotionalEevnt(ArtActivityBean bean) {
        this.bean = bean;
    }
}
