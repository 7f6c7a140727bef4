/*
 * Rebuilds a rounded-rectangle path over the view's full bounds on every draw and draws the normal
 * image inside that clip.
 */
package com.renvovel.teacher.common.views.roundView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView with rounded corners (the home banner): the drawing is clipped to a rectangle whose
 * corners have a radius of 6dp.
 */
public class RoundAngelImageView extends AppCompatImageView {

    /**
     * Both are reused across draws so onDraw allocates nothing; the path is reset first because
     * addRoundRect appends.
     */
    private final Path clip = new Path();
    private final RectF rect = new RectF();

    public RoundAngelImageView(Context context) {
        super(context);
    }

    public RoundAngelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundAngelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius comes from density on every draw: at density 3, 6dp is 18 px.
        float radius = 6 * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save/restore limit the clip to this view's own drawing, so later drawing on the canvas
        // is not clipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
