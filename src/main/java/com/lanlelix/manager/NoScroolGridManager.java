package com.lanlelix.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout that never scrolls itself, for grids placed inside a scrolling page.
 */
public class NoScroolGridManager extends GridLayoutManager {

    public NoScroolGridManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
