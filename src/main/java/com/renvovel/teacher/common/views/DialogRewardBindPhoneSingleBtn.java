package com.renvovel.teacher.common.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

/**
 * The reward notice (task done, points earned): a titled DialogWithSingleBtn; Builder and
 * layout are inherited.
 */
public class DialogRewardBindPhoneSingleBtn extends DialogWithSingleBtn {

    public DialogRewardBindPhoneSingleBtn(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }
}
