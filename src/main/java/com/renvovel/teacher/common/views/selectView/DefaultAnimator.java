package com.renvovel.teacher.common.views.selectView;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator for selectable lists: adds, removes and moves animate as usual, but an item that
 * only changed (e.g. its selected state) is redrawn in place instead of cross-fading.
 */
public class DefaultAnimator extends DefaultItemAnimator {

    public DefaultAnimator() {
        setSupportsChangeAnimations(false);
    }
}
