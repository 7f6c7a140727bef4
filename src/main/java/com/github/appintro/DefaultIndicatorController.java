/*
 * Builds and recolours a row of round dots, one per slide. newInstance must run first, because it
 * stores the context and creates the horizontal layout that initialize and selectPosition use.
 * initialize rebuilds the dots and marks the first one. selectPosition repaints every dot. The two
 * colour setters repaint at the remembered position, but only once the layout exists.
 */
package com.github.appintro;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Page indicator of {@link AppIntro}: one round dot a slide, the current one in the selected
 * colour.
 */
class DefaultIndicatorController implements IndicatorController {

    private Context mContext;
    private LinearLayout mDotLayout;
    private int mSelectedColor = 0xFFFFFFFF;
    private int mUnselectedColor = 0x80FFFFFF;
    /**
     * The last index passed to selectPosition, so that a colour change repaints the same dot as
     * selected.
     */
    private int mCurrentPosition;

    @Override
    public View newInstance(@NonNull Context context) {
        mContext = context;
        mDotLayout = new LinearLayout(context);
        mDotLayout.setOrientation(LinearLayout.HORIZONTAL);
        mDotLayout.setGravity(Gravity.CENTER);
        return mDotLayout;
    }

    @Override
    public void initialize(int slideCount) {
        mDotLayout.removeAllViews();
        // 8 dp converted to whole pixels: at density 2.0 each dot is 16 px wide with 8 px margins
        // on each side, so each dot takes a 32 px slot in the row.
        int size = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        for (int i = 0; i < slideCount; i++) {
            View dot = new View(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            mDotLayout.addView(dot, params);
        }
        selectPosition(0);
    }

    @Override
    public void selectPosition(int index) {
        mCurrentPosition = index;
        for (int i = 0; i < mDotLayout.getChildCount(); i++) {
            // The cast holds because initialize gives every dot a GradientDrawable background. An
            // index outside 0 to count-1 leaves every dot in the unselected colour.
            GradientDrawable shape = (GradientDrawable) mDotLayout.getChildAt(i).getBackground();
            shape.setColor(i == index ? mSelectedColor : mUnselectedColor);
            mDotLayout.getChildAt(i).setSelected(i == index);
        }
    }

    @Override
    public void setSelectedIndicatorColor(int color) {
        mSelectedColor = color;
        if (mDotLayout != null) {
            selectPosition(mCurrentPosition);
        }
    }

    @Override
    public void setUnselectedIndicatorColor(int color) {
        mUnselectedColor = color;
        if (mDotLayout != null) {
            selectPosition(mCurrentPosition);
        }
    }
}
