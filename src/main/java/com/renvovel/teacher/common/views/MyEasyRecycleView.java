package com.renvovel.teacher.common.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The RecyclerView that screens nest in a page that scrolls as a whole (the picture grids of the
 * promotion forms, the answer sheets of an analysis); the screens give it non-scrolling layout
 * managers and attach ItemTouchHelper to it.
 */
public class MyEasyRecycleView extends RecyclerView {

    public MyEasyRecycleView(Context context) {
        super(context);
    }

    public MyEasyRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEasyRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
