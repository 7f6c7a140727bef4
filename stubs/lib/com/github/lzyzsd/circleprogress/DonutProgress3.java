// Stand-in for DonutProgress3 (not in the served circleprogress 1.1.0): the served DonutProgress
// ring with setContentText, whose text is drawn in the middle instead of the progress number.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

public class DonutProgress3 extends DonutProgress {
    private String contentText;

    public DonutProgress3(Context context) {
        super(context);
    }

    public DonutProgress3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DonutProgress3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows prefix + text + suffix in the middle; null or empty brings back the progress number. */
    public void setContentText(String text) {
        contentText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(contentText)) {
            super.onDraw(canvas);
            return;
        }
        int color = textPaint.getColor();
        textPaint.setColor(Color.TRANSPARENT);
        super.onDraw(canvas);
        textPaint.setColor(color);
        String text = (getPrefixText() == null ? "" : getPrefixText()) + contentText
                + (getSuffixText() == null ? "" : getSuffixText());
        float baseline = (getHeight() - (textPaint.descent() + textPaint.ascent())) / 2.0f;
        canvas.drawText(text, (getWidth() - textPaint.measureText(text)) / 2.0f, baseline, textPaint);
    }
}
