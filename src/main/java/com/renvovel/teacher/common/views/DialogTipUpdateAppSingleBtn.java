package com.renvovel.teacher.common.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

/**
 * The "new version" prompt: a DialogWithSingleBtn whose one button starts the update; Builder and
 * layout are inherited.
 */
public class DialogTipUpdateAppSingleBtn extends DialogWithSingleBtn {

    public DialogTipUpdateAppSingleBtn(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }
}
