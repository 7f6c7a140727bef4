/*
 * Adds nothing to FlowLayout: each constructor passes its arguments to the matching superclass
 * constructor, so children are laid out exactly as FlowLayout does.
 */
package com.renvovel.teacher.common.views.TagFlow;

import android.content.Context;
import android.util.AttributeSet;

import com.renvovel.teacher.common.views.FlowLayout;

/**
 * The flow layout under TagFlowLayout: the same line-wrapping layout as
 * com.renvovel.teacher.common.views.FlowLayout.
 */
public class FlowLayout1 extends FlowLayout {

    public FlowLayout1(Context context) {
        super(context);
    }

    public FlowLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
