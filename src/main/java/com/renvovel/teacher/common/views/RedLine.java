package com.renvovel.teacher.common.views;

/**
 * One line of a drag-line question, in canvas pixels. type says how it may be dragged: 0 not at
 * all, 1 sideways as a whole, 2 up and down as a whole, 3 only its start point, anywhere. The old*
 * fields keep the position the line started from.
 */
public class RedLine {
    public int type;
    public float startX;
    public float startY;
    public float stopX;
    public float stopY;
    public float oldstartX;
    public float oldstartY;
    public float oldstopX;
    public float oldstopY;
}
