package com.renvovel.teacher.common.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

/**
 * The "bind your phone" prompt. It is the same dialog as DialogTipBindPhoneWithTwoBtn (title,
 * message, cancel and confirm), so it inherits that class and its Builder: the cancle text goes to
 * the positive button, the confirm text to the negative one.
 */
public class DialogUseBindPhoneWithTwoBtn extends DialogTipBindPhoneWithTwoBtn {

    public DialogUseBindPhoneWithTwoBtn(@NonNull Context context) {
        super(context);
    }

    public DialogUseBindPhoneWithTwoBtn(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }
}
