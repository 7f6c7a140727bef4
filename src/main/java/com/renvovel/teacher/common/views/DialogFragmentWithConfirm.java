/*
 * Builds a confirm dialog from a Bundle of four strings and two listeners kept in fields.
 * onCreateView fills the layout from the Bundle. Each button first dismisses the dialog and then
 * reports the stored tag to its own listener. The listeners are not in the Bundle, so an instance
 * rebuilt from its arguments alone has none. The null checks then leave the buttons only closing
 * the dialog.
 */
package com.renvovel.teacher.common.views;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.interfaces.OnClickCancleListener;
import com.renvovel.teacher.interfaces.OnClickOkListener;

/**
 * Dialog fragment with a message, an ok and a cancel button (texts given to newInstance). Either
 * button dismisses the dialog, then reports the tag given to newInstance to its listener.
 */
public class DialogFragmentWithConfirm extends DialogFragment {

    private OnClickOkListener onClickOkListener;
    private OnClickCancleListener onClickCancleListener;

    /**
     * Any listener may be null; its button then only dismisses.
     */
    public static DialogFragmentWithConfirm newInstance(String message, String ok, String cancle,
                                                        OnClickOkListener okListener,
                                                        OnClickCancleListener cancleListener,
                                                        String tag) {
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("ok", ok);
        args.putString("cancle", cancle);
        // The tag is a value that comes back in the callbacks. It is separate from the fragment
        // tag used when showing.
        args.putString("tag", tag);
        DialogFragmentWithConfirm fragment = new DialogFragmentWithConfirm();
        fragment.setArguments(args);
        fragment.onClickOkListener = okListener;
        fragment.onClickCancleListener = cancleListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A title-less window is requested before the content view is built, so the layout fills
        // the whole dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background (ARGB 0) lets the layout's own background and shape
        // show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_fragment_confirm, container, false);
        // This is final so the click listeners can read the tag when they fire.
        final Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.tv_message)).setText(args.getString("message"));
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_ok.setText(args.getString("ok"));
        tv_cancel.setText(args.getString("cancle"));
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike dismiss(), this still closes the dialog after the host has saved its
                // state.
                dismissAllowingStateLoss();
                if (onClickOkListener != null) {
                    onClickOkListener.onCLickOk(args.getString("tag"));
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (onClickCancleListener != null) {
                    onClickCancleListener.onClickCancle(args.getString("tag"));
                }
            }
        });
        return view;
    }
}
