/*
 * Turns touches on a RecyclerView into item callbacks. The listener feeds each event it sees to a
 * GestureDetectorCompat built on the RecyclerView's context. The detector's tap and long-press
 * callbacks find the child view under the event's coordinates with holderAt and pass its
 * ViewHolder to the subclass. Both callbacks are abstract, so a subclass must supply each one.
 */
package com.renvovel.teacher.common.views;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for a RecyclerView that turns a tap on an item into onItemClick and a long press
 * into onLongClick, each with the item's ViewHolder. Touches outside any item are ignored; the
 * touches still reach the items.
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerView recyclerView;
    private final GestureDetectorCompat gestureDetector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The detector handles long presses, so the taps and long presses it reports come from
        // standard gesture timing.
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                RecyclerView.ViewHolder vh = holderAt(e);
                // A touch on empty space finds no child, so neither callback runs.
                if (vh != null) {
                    onItemClick(vh);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // GestureDetector does not report a single tap once a long press has fired, so one
                // touch gives either onItemClick or onLongClick.
                RecyclerView.ViewHolder vh = holderAt(e);
                if (vh != null) {
                    onLongClick(vh);
                }
            }
        });
    }

    private RecyclerView.ViewHolder holderAt(MotionEvent e) {
        // The event's coordinates are relative to the RecyclerView, which is the frame
        // findChildViewUnder expects.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        return child == null ? null : recyclerView.getChildViewHolder(child);
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onLongClick(RecyclerView.ViewHolder vh);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The detector sees each event here, before the children do.
        gestureDetector.onTouchEvent(e);
        // Returning false never takes the gesture from the RecyclerView, so scrolling and the item
        // views' own touch handling go on as normal.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
