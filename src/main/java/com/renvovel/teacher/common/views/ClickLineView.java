/*
 * Holds a list of RedLines that onDraw paints on every frame and that touch gestures change in
 * place. On ACTION_DOWN, lineAt picks the nearest grabbable line within touchRadius. Each
 * ACTION_MOVE passes the finger's step since the last event to move, which clamps it to 0..maxXP
 * and 0..maxYP by line type. UP or CANCEL ends the drag. Because the RedLine objects themselves
 * change, whoever passed the list reads the new coordinates straight from it.
 */
package com.renvovel.teacher.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Draws the RedLines of a drag-line question over its picture and, unless setCanDrag(false),
 * lets them be dragged as their type allows (see RedLine), kept inside maxXP x maxYP. A line of
 * type 3 with no stop point (0, 0) is a single spot and is drawn as a dot.
 */
public class ClickLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The grab reach in pixels (20 dp); a touch farther than this from every line grabs nothing.
     */
    private final float touchRadius;
    /**
     * This is the caller's list itself and is never null. move writes into its RedLine objects.
     */
    private ArrayList<RedLine> redLines = new ArrayList<>();
    /**
     * These are the clamp limits used by move; until the setters are called they are 0.
     */
    private int maxXP, maxYP;
    private boolean canDrag = true;
    private RedLine dragged;
    /**
     * This is the previous touch point. Each MOVE shifts the line by the step from here, not from
     * where the gesture began.
     */
    private float lastX, lastY;

    public ClickLineView(Context context) {
        this(context, null);
    }

    public ClickLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.RED);
        paint.setStrokeWidth(3 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        touchRadius = 20 * density;
    }

    public void setMaxXP(int maxXP) {
        this.maxXP = maxXP;
    }

    public void setMaxYP(int maxYP) {
        this.maxYP = maxYP;
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    /**
     * null shows no lines.
     */
    public void setRedLines(ArrayList<RedLine> redLines) {
        this.redLines = redLines == null ? new ArrayList<RedLine>() : redLines;
        invalidate();
    }

    private static boolean isSpot(RedLine line) {
        return line.type == 3 && line.stopX == 0 && line.stopY == 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (RedLine line : redLines) {
            if (isSpot(line)) {
                // A spot is drawn as a dot whose radius is twice the stroke width (6 dp).
                canvas.drawCircle(line.startX, line.startY, paint.getStrokeWidth() * 2, paint);
            } else {
                canvas.drawLine(line.startX, line.startY, line.stopX, line.stopY, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches go on to the views beneath when dragging is off.
        if (!canDrag) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragged = lineAt(x, y);
                lastX = x;
                lastY = y;
                if (dragged != null) {
                    // Stops a scrolling parent from taking over the gesture while a line is held.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false on DOWN means this view gets no further events of that gesture,
                // so a touch that grabs nothing passes through.
                return dragged != null;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    // Types 1 and 2 move by the step; type 3 jumps to the finger itself.
                    move(dragged, x - lastX, y - lastY, x, y);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                return true;
        }
        return false;
    }

    private void move(RedLine line, float dx, float dy, float x, float y) {
        switch (line.type) {
            case 1:
                // The step is clamped so both ends stay within 0..maxXP. Example: ends at 50 and
                // 100, maxXP 300, step -80: min(-80, 200) is -80, and max(-50, -80) is -50. The
                // line ends at 0..50.
                dx = Math.max(-Math.min(line.startX, line.stopX), Math.min(dx, maxXP - Math.max(line.startX, line.stopX)));
                line.startX += dx;
                line.stopX += dx;
                break;
            case 2:
                // This is the same clamp as type 1, applied vertically between 0 and maxYP.
                dy = Math.max(-Math.min(line.startY, line.stopY), Math.min(dy, maxYP - Math.max(line.startY, line.stopY)));
                line.startY += dy;
                line.stopY += dy;
                break;
            case 3:
                // Only the start point moves, so a spot (stop at 0, 0) stays a spot.
                line.startX = Math.max(0, Math.min(x, maxXP));
                line.startY = Math.max(0, Math.min(y, maxYP));
                break;
        }
    }

    /**
     * The movable line nearest to (x, y) within touch reach: a type 3 line is held by its start
     * point, the others anywhere along them.
     */
    private RedLine lineAt(float x, float y) {
        RedLine nearest = null;
        // best starts at the reach, so only lines within it qualify. With <=, the later line in
        // the list wins a tie.
        float best = touchRadius;
        for (RedLine line : redLines) {
            float d;
            if (line.type == 3) {
                d = (float) Math.hypot(x - line.startX, y - line.startY);
            } else if (line.type == 1 || line.type == 2) {
                d = distanceToSegment(x, y, line);
            } else {
                // Lines of any other type can't be grabbed.
                continue;
            }
            if (d <= best) {
                best = d;
                nearest = line;
            }
        }
        return nearest;
    }

    private static float distanceToSegment(float x, float y, RedLine l) {
        float vx = l.stopX - l.startX, vy = l.stopY - l.startY;
        float len2 = vx * vx + vy * vy;
        // t is the projection of the touch onto the segment, clamped to the ends. Example: segment
        // (0,0)-(10,0), touch (15,3): t = 150/100 = 1.5, clamped to 1. The nearest point is (10,0)
        // and the distance is about 5.83. A zero-length line measures from its start.
        float t = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((x - l.startX) * vx + (y - l.startY) * vy) / len2));
        return (float) Math.hypot(x - (l.startX + t * vx), y - (l.startY + t * vy));
    }
}
