package com.renvovel.teacher.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that can spread a short one-line label over its whole width (e.g. "姓  名:" lined up
 * with "班级名称:"). setAlingText turns that on for the text it sets; setText shows text as usual.
 */
public class AlignTextView extends AppCompatTextView {

    private boolean align;

    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAlingText(String text) {
        setText(text);
        align = true;
        invalidate();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        align = false;
        super.setText(text, type);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        if (!align || text == null || text.length() < 2) {
            super.onDraw(canvas);
            return;
        }
        getPaint().setColor(getCurrentTextColor());
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float textWidth = getPaint().measureText(text, 0, text.length());
        // The room left over is shared out equally between the characters.
        float gap = Math.max(0, width - textWidth) / (text.length() - 1);
        float baseline = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f
                - (getPaint().descent() + getPaint().ascent()) / 2f;
        float x = left;
        for (int i = 0; i < text.length(); i++) {
            canvas.drawText(text, i, i + 1, x, baseline, getPaint());
            x += getPaint().measureText(text, i, i + 1) + gap;
        }
    }
}
