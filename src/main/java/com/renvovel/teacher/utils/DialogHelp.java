package com.renvovel.teacher.utils;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.renvovel.teacher.AppManager;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.views.DialogFragmentWithConfirm;
import com.renvovel.teacher.interfaces.OnClickCancleListener;
import com.renvovel.teacher.interfaces.OnClickOkListener;

/**
 * Shows dialog fragments.
 */
public class DialogHelp {

    /**
     * A confirm dialog with the text content and two buttons; each listener gets tag.
     */
    public static DialogFragmentWithConfirm newInstance(String content, String confirm, String cancel,
                                                        OnClickOkListener okListener,
                                                        OnClickCancleListener cancelListener, String tag) {
        return DialogFragmentWithConfirm.newInstance(content, confirm, cancel, okListener, cancelListener, tag);
    }

    /**
     * Shows fragment under tag, replacing a fragment that fm already holds under that tag. Nothing
     * happens when fragment is already added. State loss is allowed, so it may be called while
     * the activity is stopping (e.g. from a network reply).
     */
    public static void showSpecifiedFragmentDialog(DialogFragment fragment, FragmentManager fm, String tag) {
        if (fragment == null || fm == null || fragment.isAdded()) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.add(fragment, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Shows fragment over the current screen (AppManager's current activity), tagged with its
     * class name.
     */
    public static void showSpecifiedFragmentDialog(DialogFragment fragment) {
        BaseActivity activity = AppManager.getAppManager().currentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        showSpecifiedFragmentDialog(fragment, activity.getSupportFragmentManager(), fragment.getClass().getSimpleName());
    }
}
