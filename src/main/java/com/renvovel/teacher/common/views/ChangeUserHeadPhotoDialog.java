package com.renvovel.teacher.common.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

/**
 * The picture-source sheet used for the teacher's head photo: the same choices as
 * HomeWorkTakePhotoDialog (1 camera, 2 album, 0 cancel).
 */
public class ChangeUserHeadPhotoDialog extends HomeWorkTakePhotoDialog {

    public ChangeUserHeadPhotoDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder extends HomeWorkTakePhotoDialog.Builder {
        /**
         * type names what is picked ("media" for the head photo); both sources give a picture.
         */
        public Builder(Context context, String type) {
            super(context);
        }
    }
}
