/*
 * Shows a static tip dialog whose only action is a close text that dismisses it. The window is
 * made transparent, untitled, inset by space_15 on each side, full width and as tall as its
 * content. No arguments or data are involved.
 */
package com.renvovel.teacher.common.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;

public class DialogTipBindRateFragment extends BaseFragment {

    @Bind(R.id.tv_close)        TextView tv_close;

    /**
     * Takes no arguments, because the dialog shows only fixed layout content.
     */
    public static DialogTipBindRateFragment newInstance() {

        return new DialogTipBindRateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is set up before super inflates the view; the no-title feature has to be
        // requested before content is added.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        win.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_15), 0,
                (int) getResources().getDimension(R.dimen.space_15), 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_tip_bind_rate;
    }

    @Override
    public void initEvent() {

        // Dismisses with state loss allowed, so a tap after the activity has saved its state does
        // not throw.
        tv_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Nothing to load; the layout holds all the text.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

}
