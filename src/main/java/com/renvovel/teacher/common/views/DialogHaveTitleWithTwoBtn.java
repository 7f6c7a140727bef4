/*
 * Collects texts and two DialogInterface listeners in a Builder, and create() builds the dialog
 * from them. create makes a Dialog with R.style.Dialog, inflates a fresh layout and wires each
 * button only if its listener is set. Texts are applied only when non-empty, and the layout
 * becomes the content view. Neither button closes the dialog by itself, so a listener must dismiss
 * it through the DialogInterface it is given.
 */
package com.renvovel.teacher.common.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.utils.StringUtils;

/**
 * Confirm dialog under a fixed "提示" title, with a message and two buttons. As in
 * DialogTipBindPhoneWithTwoBtn, the left button (positiveButton) shows the cancle text and reports
 * BUTTON_POSITIVE, the right one (tv_confirm) shows the confirm text and reports BUTTON_NEGATIVE.
 */
public class DialogHaveTitleWithTwoBtn extends Dialog {

    public DialogHaveTitleWithTwoBtn(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String message, confirm, cancle;
        /**
         * These are DialogInterface listeners, inherited through Dialog; either may be left null.
         */
        private OnClickListener positiveButtonClickListener, negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setConfirm(String confirm) {
            this.confirm = confirm;
            return this;
        }

        public Builder setCancle(String cancle) {
            this.cancle = cancle;
            return this;
        }

        /**
         * This listener is for the left button, reported as BUTTON_POSITIVE.
         */
        public Builder setPositiveButton(OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * This listener is for the right button, reported as BUTTON_NEGATIVE.
         */
        public Builder setNegativeButton(OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Each call inflates a fresh layout. Empty texts keep the layout's defaults (取消 / 确定).
         */
        public DialogHaveTitleWithTwoBtn create() {
            // This is final so the click handlers can pass this exact dialog to the listeners.
            final DialogHaveTitleWithTwoBtn dialog = new DialogHaveTitleWithTwoBtn(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_have_title_two_btn, null);
            TextView positiveButton = (TextView) layout.findViewById(R.id.positiveButton);
            TextView tv_confirm = (TextView) layout.findViewById(R.id.tv_confirm);
            // A button with no listener gets no click handler, so tapping it does nothing.
            if (positiveButtonClickListener != null) {
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            if (negativeButtonClickListener != null) {
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            // StringUtils.isEmpty decides which texts replace the layout's own.
            if (!StringUtils.isEmpty(message)) {
                ((TextView) layout.findViewById(R.id.text_content)).setText(message);
            }
            if (!StringUtils.isEmpty(confirm)) {
                tv_confirm.setText(confirm);
            }
            if (!StringUtils.isEmpty(cancle)) {
                positiveButton.setText(cancle);
            }
            // The layout becomes the content only after every view is set up, and the dialog is
            // returned unshown.
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
