/*
 * Full-screen, transparent dialog fragment whose only behaviour is to report a tap on its fl_main
 * frame to a listener registered through setOnTutorialClickListener. onCreateView reshapes the
 * dialog window before handing view creation to the base class, and initEvent attaches the click
 * handler to the bound frame.
 */
package com.renvovel.teacher.modules.practice.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseApplication;
import com.renvovel.teacher.base.BaseFragment;

public class TutorialFragment extends BaseFragment {
    @Bind(R.id.fl_main)
    FrameLayout fl_main;


    /**
     * The window is changed here because FEATURE_NO_TITLE can only be requested before the
     * dialog's content is set. Width comes from BaseApplication.screenWidth and height matches the
     * parent. The decor padding is zeroed so the layout is not inset from those bounds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = BaseApplication.screenWidth;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tutorial;
    }

    @Override
    public void initEvent() {
        fl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be registered before or after the
                // dialog is shown. A tap with no listener registered is ignored.
                if (onTutorialClickListener != null) {
                    onTutorialClickListener.onTutorialClick();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    private OnTutorialClickListener onTutorialClickListener;

    public void setOnTutorialClickListener(OnTutorialClickListener listener) {
        this.onTutorialClickListener = listener;
    }

    public interface OnTutorialClickListener {
        public void onTutorialClick();
    }
}
