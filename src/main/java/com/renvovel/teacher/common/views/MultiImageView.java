/*
 * Builds a picture grid from a list of URLs. setList rebuilds the child ImageViews, one per URL,
 * and asks Glide to load each one. onMeasure and onLayout both derive a square cell size from the
 * width with cellSize. They place child i at row i / 3 and column i % 3, with a fixed gap between
 * cells.
 */
package com.renvovel.teacher.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renvovel.teacher.R;

import java.util.List;

/**
 * Shows a list of picture URLs as a grid of square thumbnails, three to a row. A tap on a
 * thumbnail reports the ImageView and its position to the OnItemClickListener.
 */
public class MultiImageView extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Cells per row; cellSize, the row count and the placement all depend on it.
     */
    private static final int COLUMNS = 3;
    /**
     * A gap of 4 dp, converted to pixels once: on a density-2 screen this is 8 px.
     */
    private final int gap;
    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the thumbnails by one per URL; a null list leaves the grid empty.
     */
    public void setList(List<String> urls) {
        // Clearing first makes each call replace the grid rather than add to it; an empty list
        // also ends empty.
        removeAllViews();
        if (urls == null) {
            return;
        }
        for (int i = 0; i < urls.size(); i++) {
            // A final copy of the index is needed because the click handler captures it.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            // Children are added in list order, so a child's index equals its URL's position in
            // the list.
            addView(imageView);
            // Shows a loading image until the picture arrives and a failure image if it cannot be
            // loaded, cropped to fill the square.
            Glide.with(getContext()).load(urls.get(i)).placeholder(R.mipmap.image_loading_new)
                    .error(R.mipmap.image_load_failure_new).centerCrop().into(imageView);
        }
        // Asks for a new measure pass, since the row count and so the height may have changed.
        requestLayout();
    }

    private int cellSize(int width) {
        // Example: width 300, no padding, gap 8 gives (300 - 16) / 3 = 94, with any remainder
        // dropped.
        return (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's size is used whatever its mode. An UNSPECIFIED size of 0 makes cellSize
        // negative, which the next line clamps to 0.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = Math.max(0, cellSize(width));
        // Every child is measured to exactly one square cell.
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Rounds up: 5 pictures need 2 rows, 3 need 1, and 0 need none.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        // Gaps fall only between rows: 2 rows of 94 with gap 8 give 196, plus vertical padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width actually given, which can differ from the measured one.
        int cell = Math.max(0, cellSize(r - l));
        for (int i = 0; i < getChildCount(); i++) {
            // Example with cell 94 and gap 8: child 4 sits at column 1 and row 1, so left =
            // padding + 102 and top = padding + 102.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
