package com.lanlelix.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical linear layout that never scrolls itself, for lists placed inside a scrolling page.
 */
public class NoScroolLinearManager extends LinearLayoutManager {

    public NoScroolLinearManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
