/*
 * Builds a one-button message dialog in two steps. The chained Builder setters only store the
 * texts and the listener. create then inflates dialog_single_btn, wires its button, fills the text
 * views and installs the layout as the dialog's content. Each create call reads the Builder as it
 * stands at that moment, so a setter called afterwards does not change a dialog that was already
 * built.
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
 * Message dialog with one button (tv_confirm), which reports BUTTON_NEGATIVE to the listener given
 * to setNegativeButton. An empty title hides the title line. Instances are built through
 * Builder.create, which returns a CustomDialog with the Dialog style.
 */
public class DialogWithSingleBtn extends Dialog {

    /**
     * Themed constructor for subclasses; Builder.create does not call it, it builds a CustomDialog
     * instead.
     */
    public DialogWithSingleBtn(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String title, message, confirm;
        private OnClickListener negativeButtonClickListener;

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

        public Builder setConfirm(String confirm) {
            this.confirm = confirm;
            return this;
        }

        public Builder setNegativeButton(OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            // The dialog exists before the click handler is made because the handler passes this
            // same instance to the listener.
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            // Inflated without a parent, so the layout root's own layout_ attributes are not
            // applied.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_single_btn, null);
            TextView tv_confirm = (TextView) layout.findViewById(R.id.tv_confirm);
            // With no listener the button gets no click handler at all, so tapping it neither
            // reports nor dismisses.
            if (negativeButtonClickListener != null) {
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            TextView text_title = (TextView) layout.findViewById(R.id.text_title);
            // A title that StringUtils.isEmpty reports empty removes the title line from the
            // layout instead of leaving a blank row.
            if (StringUtils.isEmpty(title)) {
                text_title.setVisibility(View.GONE);
            } else {
                text_title.setText(title);
            }
            // An empty message keeps whatever text_content holds in the layout.
            if (!StringUtils.isEmpty(message)) {
                ((TextView) layout.findViewById(R.id.text_content)).setText(message);
            }
            // Likewise an empty confirm keeps the layout's own label on the button.
            if (!StringUtils.isEmpty(confirm)) {
                tv_confirm.setText(confirm);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
