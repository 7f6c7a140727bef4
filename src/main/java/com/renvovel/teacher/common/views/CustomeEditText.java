/*
 * Shows the clear mark in the right compound-drawable slot only while the field has focus and
 * holds text. Text changes and focus changes both call updateClearMark to keep this true. A tap
 * that ends over the mark's strip empties the field. That setText("") fires the text watcher,
 * which hides the mark again before the callback runs.
 */
package com.renvovel.teacher.common.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.renvovel.teacher.R;

/**
 * EditText with a clear mark at its right end, shown while it has focus and text. Tapping the mark
 * empties the field and calls OnClearCallback.onClear (the login screen then empties the password
 * too).
 */
public class CustomeEditText extends AppCompatEditText {

    public interface OnClearCallback {
        void onClear();
    }

    /**
     * The mark's size is fixed once in init, so later text-size changes don't resize it.
     */
    private Drawable clearDrawable;
    private OnClearCallback onClearCallback;

    public CustomeEditText(Context context) {
        super(context);
        init();
    }

    public CustomeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_edit_clear);
        // The mark is 1.2 times the text size, e.g. 48 px for 40 px text.
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearMark();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // This sets the mark's first state, for text or focus the field already has when created.
        updateClearMark();
    }

    public void setOnClearCallback(OnClearCallback onClearCallback) {
        this.onClearCallback = onClearCallback;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearMark();
    }

    private void updateClearMark() {
        // The super constructor can report a focus change before init has run.
        if (clearDrawable == null) {
            return;
        }
        // length() is 0 for empty text, so an empty focused field shows no mark.
        boolean show = hasFocus() && length() > 0;
        Drawable[] d = getCompoundDrawables();
        // The left, top and bottom drawables are kept; only the right slot changes.
        setCompoundDrawables(d[0], d[1], show ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit strip is the mark's width inside the right padding, measured from the view's
        // right edge. It only counts while the mark is shown, and only on the finger's lift.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            setText("");
            if (onClearCallback != null) {
                onClearCallback.onClear();
            }
            // The lift is consumed here, so super never handles it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
