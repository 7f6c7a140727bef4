/*
 * Builds the sheet that asks where a picture comes from. The Builder stores one listener. create
 * inflates dialog_take_photo, ties its three rows to the which codes through bind, and then pins
 * the window to the bottom edge at full width. bind reads the Builder's listener field at tap
 * time, so a listener set on the Builder after create still receives the taps.
 */
package com.renvovel.teacher.common.views;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.renvovel.teacher.R;

/**
 * Bottom sheet that asks where a picture comes from. The listener given to
 * setTakePhotoClickListener gets which = 1 for "拍照", 2 for "从相册选择" and 0 for "取消"; it
 * dismisses the dialog itself.
 */
public class HomeWorkTakePhotoDialog extends Dialog {

    /**
     * Themed constructor; create passes the Dialog style.
     */
    public HomeWorkTakePhotoDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private OnClickListener takePhotoClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTakePhotoClickListener(OnClickListener listener) {
            this.takePhotoClickListener = listener;
            return this;
        }

        public HomeWorkTakePhotoDialog create() {
            // The dialog is created first because every row's handler must hand this instance to
            // the listener.
            final HomeWorkTakePhotoDialog dialog = new HomeWorkTakePhotoDialog(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_take_photo, null);
            // Each row gets its own which code: take photo 1, album 2, cancel 0.
            bind(dialog, layout.findViewById(R.id.tv_take_photo), 1);
            bind(dialog, layout.findViewById(R.id.tv_album), 2);
            bind(dialog, layout.findViewById(R.id.tv_cancel), 0);
            dialog.setContentView(layout);
            // getWindow can return null, so the placement is skipped in that case.
            Window window = dialog.getWindow();
            if (window != null) {
                // Bottom gravity with full width and content height makes the dialog sit as a
                // sheet along the lower edge.
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        private void bind(final Dialog dialog, View view, final int which) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener every row, including the two picture rows, only closes
                    // the sheet.
                    if (takePhotoClickListener != null) {
                        takePhotoClickListener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
