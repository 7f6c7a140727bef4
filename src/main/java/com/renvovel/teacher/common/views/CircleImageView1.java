package com.renvovel.teacher.common.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round head photo of the personal page: the same view as CircleImageView.
 */
public class CircleImageView1 extends CircleImageView {

    public CircleImageView1(Context context) {
        super(context);
    }

    public CircleImageView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
