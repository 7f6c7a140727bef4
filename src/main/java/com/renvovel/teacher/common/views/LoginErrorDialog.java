/*
 * Builds the login-failure dialog from the same dialog_single_btn layout that the one-button
 * message dialog uses, but as a LoginErrorDialog. The Builder stores a title, a message and a
 * listener. create wires tv_confirm, shows or hides the title, sets the message and installs the
 * layout. The Builder has no setter for the button text, so the button keeps the label given in
 * the layout.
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
 * Tells why a login failed: an optional title, the message and one "确定" button that reports
 * BUTTON_POSITIVE to the listener given to setPositiveButton.
 */
public class LoginErrorDialog extends Dialog {

    /**
     * Themed constructor; create passes the Dialog style.
     */
    public LoginErrorDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String title, message;
        private OnClickListener positiveButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public LoginErrorDialog create() {
            // Created before the click handler so the handler can pass this instance to the
            // listener.
            final LoginErrorDialog dialog = new LoginErrorDialog(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_single_btn, null);
            // With no listener the button gets no handler, so tapping it neither reports nor
            // dismisses.
            if (positiveButtonClickListener != null) {
                layout.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            TextView text_title = (TextView) layout.findViewById(R.id.text_title);
            // A title reported empty hides the title line rather than showing a blank one.
            if (StringUtils.isEmpty(title)) {
                text_title.setVisibility(View.GONE);
            } else {
                text_title.setText(title);
            }
            ((TextView) layout.findViewById(R.id.text_content)).setText(message);
            // Just above, text_content is set even when the message is null or empty, so the
            // layout's own placeholder text never shows in this dialog.
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
