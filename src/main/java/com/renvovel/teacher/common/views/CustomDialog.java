package com.renvovel.teacher.common.views;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

/**
 * The dialog the Builder classes of this package create: a plain Dialog whose content view the
 * builder sets, styled by the theme it is given (R.style.Dialog).
 */
public class CustomDialog extends Dialog {

    public CustomDialog(@NonNull Context context) {
        super(context);
    }

    public CustomDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }
}
