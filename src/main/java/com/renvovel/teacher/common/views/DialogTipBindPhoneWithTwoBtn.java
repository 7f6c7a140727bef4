/*
 * Builds a two-button tip dialog from a layout, filling in title, message and button labels only
 * where they are given. The Builder collects strings and two click listeners, and create()
 * inflates the layout and wires those listeners to the two buttons. Each listener is called with
 * the dialog and a DialogInterface button constant. Nothing here dismisses the dialog after a
 * click, so each listener must do that itself if it should close.
 */
package com.renvovel.teacher.common.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.utils.StringUtils;

public class DialogTipBindPhoneWithTwoBtn extends Dialog {

    /**
     * Creates a dialog window that uses the default dialog theme.
     *
     * @param context the context in which the dialog should run
     */
    public DialogTipBindPhoneWithTwoBtn(@NonNull Context context) {
        super(context);
    }

    /**
     * Creates a dialog window that uses a custom dialog style.
     *
     * @param context  the context in which the dialog should run
     * @param themeResId a style resource describing the theme to use for the
     *              window
     */
    public DialogTipBindPhoneWithTwoBtn(@NonNull Context context, @StyleRes int themeResId) {
        super(context,themeResId);
    }

    /**
     * Holds the settings until create() is called; each setter returns the builder so calls can be
     * chained.
     */
    public static class Builder {
        private Context context;
        /**
         * Each string left null or empty keeps the text the layout already shows, except the
         * title, whose view is hidden instead.
         */
        private String message,confirm,cancle,title;
        /**
         * These resolve to DialogInterface.OnClickListener, because this builder is nested in a
         * Dialog subclass.
         */
        private OnClickListener positiveButtonClickListener,
                negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }
        public Builder setCancle(String cancle) {
            this.cancle = cancle;
            return this;
        }

        public Builder setConfirm(String confirm) {
            this.confirm = confirm;
            return this;
        }
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Resolves a string resource through the builder's context and replaces any message set
         * before.
         */
        public Builder setMessage(int message) {
            this.message = context
                    .getText(message).toString();
            return this;
        }

        public Builder setPositiveButton(
                OnClickListener listener) {


            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(
                OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Produces a CustomDialog styled with R.style.Dialog, not an instance of the enclosing
         * class, and does not show it.
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_layout_tip_bind_phone, null);
            // The positive listener is attached to the positiveButton view and reports
            // BUTTON_POSITIVE; without a listener that view gets no click handler.
            if (positiveButtonClickListener != null) {
                ((TextView) layout.findViewById(R.id.positiveButton))
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                positiveButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_POSITIVE);

                            }
                        });
            }
            // The negative listener is attached to the tv_confirm view and reports
            // BUTTON_NEGATIVE.
            if (negativeButtonClickListener != null) {
                ((TextView) layout.findViewById(R.id.tv_confirm))
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                negativeButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
            }

            // The title is parsed as HTML, so markup such as font tags is rendered. An empty title
            // hides its view.
            if (!StringUtils.isEmpty(title)) {
                TextView content = ((TextView) layout.findViewById(R.id.text_title));
                content.setText(Html.fromHtml(title));
            }else {

                layout.findViewById(R.id.text_title).setVisibility(View.GONE);
            }

            // The message is also parsed as HTML; without one the layout's own text stays.
            if (!StringUtils.isEmpty(message)) {
                TextView content = ((TextView) layout.findViewById(R.id.text_content));
                content.setText(Html.fromHtml(message));
            }

            // The confirm label goes on tv_confirm, the view wired to the negative listener.
            if (!StringUtils.isEmpty(confirm)){
                TextView tv_confirm = ((TextView) layout.findViewById(R.id.tv_confirm));
                tv_confirm.setText(confirm);
            }

            // The cancle label goes on positiveButton, the view wired to the positive listener.
            if (!StringUtils.isEmpty(cancle)){
                TextView positiveButton = ((TextView) layout.findViewById(R.id.positiveButton));
                positiveButton.setText(cancle);
            }

            // The layout is attached only after all views are filled, and the caller must still
            // call show().
            dialog.setContentView(layout);
            return dialog;
        }

    }
}
