/*
 * Builds the toolbar's own back button. The three-argument constructor reads the showBack
 * attribute, which defaults to true, and only then adds the button. The button's click handler
 * looks up the back listener when it is tapped, so setOnBackNavigationIconClickListener may be
 * called at any time after inflation.
 */
package com.renvovel.teacher.common.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.renvovel.teacher.R;

/**
 * The app's toolbar. It carries its own back button ("返回", id toolbar_back) at the start, apart
 * from the action bar's home button, which BaseActivity switches off. A tap runs the listener given
 * to setOnBackNavigationIconClickListener, or else the hosting activity's onBackPressed. A layout
 * hides the button with app:showBack="false".
 */
public class MyToolBar extends Toolbar {

    public interface OnBackNavigationIconClickListener {
        void onBackNavigationIconClick();
    }

    /**
     * Null until set; while null, a tap falls back to the activity.
     */
    private OnBackNavigationIconClickListener onBackNavigationIconClickListener;

    public MyToolBar(Context context) {
        this(context, null);
    }

    public MyToolBar(Context context, AttributeSet attrs) {
        // Passes toolbarStyle as the default style attribute, so the theme's toolbar style applies
        // when the layout gives none.
        this(context, attrs, R.attr.toolbarStyle);
    }

    public MyToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads only this view's own attributes and recycles the array right after, as TypedArray
        // requires.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyToolBar);
        boolean showBack = a.getBoolean(R.styleable.MyToolBar_showBack, true);
        a.recycle();
        if (showBack) {
            addBackButton(context);
        }
    }

    /**
     * Adds the back button as a plain child view of the toolbar, so it takes part in the toolbar's
     * own layout.
     */
    private void addBackButton(Context context) {
        TextView back = new TextView(context);
        back.setId(R.id.toolbar_back);
        back.setText("返回");
        // Opaque white text at 15 sp, vertically centred.
        back.setTextColor(0xFFFFFFFF);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        back.setGravity(Gravity.CENTER_VERTICAL);
        // 8 dp of side padding, converted to pixels with the screen density.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        back.setPadding(pad, 0, pad, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener wins. Otherwise back is pressed only when the view's context is
                // itself an Activity; any other context makes the tap do nothing.
                if (onBackNavigationIconClickListener != null) {
                    onBackNavigationIconClickListener.onBackNavigationIconClick();
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
        // Toolbar.LayoutParams with START gravity keep the button at the leading edge at full
        // toolbar height.
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public void setOnBackNavigationIconClickListener(OnBackNavigationIconClickListener listener) {
        this.onBackNavigationIconClickListener = listener;
    }
}
