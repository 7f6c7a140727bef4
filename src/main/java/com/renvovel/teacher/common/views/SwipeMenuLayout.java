/*
 * Lays out a content view across the whole row, with the menu views chained to its right outside
 * the visible area, and slides them in by changing the view's own scroll offset. Touch handling is
 * split in two. onInterceptTouchEvent watches each gesture from its down event and takes it over
 * once the horizontal travel passes the touch slop. onTouchEvent then scrolls the row by each
 * move's delta, kept within zero and the menu width, and snaps open or closed on release. Both
 * handlers share downX, lastX and dragging.
 */
package com.renvovel.teacher.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row whose first child is the content, as wide as the row, and whose other children are
 * menu buttons (e.g. delete) laid out to its right. Dragging the row left reveals them; on release
 * it opens fully when dragged past half the menu width, else it closes. setSwipeEnable(false)
 * closes the row and ignores drags.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Horizontal distance in pixels, scaled for the screen, that a finger must travel from the
     * down point before the row claims the gesture.
     */
    private final int touchSlop;
    private boolean swipeEnable = true;
    /**
     * downX is used only for the slop test; lastX is the previous event's x, so each move scrolls
     * by the distance since the last event, not since the start.
     */
    private float downX, lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // Snaps shut at once, without animation, so no menu stays revealed while drags are
        // ignored.
        if (!swipeEnable) {
            scrollTo(0, 0);
        }
    }

    /**
     * GONE buttons are skipped, as in onLayout, so the scroll limit equals the width actually laid
     * out; e.g. visible buttons of 80 and 60 px give 140.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                width += getChildAt(i).getMeasuredWidth();
            }
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content decides the row height; every menu is then measured to exactly that
            // height.
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED && getChildCount() > 0
                ? getChildAt(0).getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // An unspecified width lets each button take its natural width, which onLayout and
            // menuWidth then use.
            menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), menuHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The content is stretched to the row width whatever it measured, so the menus start
            // just past the right edge; e.g. a 1080-px row puts an 80-px button at 1080..1160.
            int width = i == 0 ? r - l : child.getMeasuredWidth();
            child.layout(left, 0, left + width, b - t);
            left += width;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Keeps the parent list from taking over this gesture and scrolling while the
                    // row is dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent; below the slop,
        // children still receive the events, so taps reach the content.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving left lowers x and raises the offset; e.g. scrollX 40, lastX 300, x 280
                // gives 60, then clamped to 0..menuWidth.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a 140-px menu, half is 70: releasing at 71 opens to 140, while releasing at
                // 70 closes.
                scrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
