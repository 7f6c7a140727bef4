/*
 * Shows a message from its arguments with one button that reports the fragment tag. The tag is
 * whatever was given when the fragment was shown. The listener lives in a field, set after
 * newInstance, and isn't in the Bundle. Closing the dialog is left to the listener or the user.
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

/**
 * Dialog fragment with a message and one "确定" button. The button reports the fragment's tag
 * (the one it was shown with) to the OnSingleConfirmClickListener; it does not dismiss by itself.
 */
public class DialogFragmentWithSingleConfirm extends DialogFragment {

    public interface OnSingleConfirmClickListener {
        void onConfirmClick(String tag);
    }

    private OnSingleConfirmClickListener onSingleConfirmClickListener;

    /**
     * Only the message goes in the Bundle; the listener is set separately.
     */
    public static DialogFragmentWithSingleConfirm newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        DialogFragmentWithSingleConfirm fragment = new DialogFragmentWithSingleConfirm();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnSingleConfirmClickListener(OnSingleConfirmClickListener listener) {
        this.onSingleConfirmClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No title and a transparent background, so only the inflated layout is visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_fragment_single_confirm, container, false);
        ((TextView) view.findViewById(R.id.tv_message)).setText(getArguments().getString("message"));
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing, and the dialog stays open.
                if (onSingleConfirmClickListener != null) {
                    // getTag() is the tag given when the fragment was added, or null if it was
                    // added without one.
                    onSingleConfirmClickListener.onConfirmClick(getTag());
                }
            }
        });
        return view;
    }
}
