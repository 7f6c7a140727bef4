package com.renvovel.teacher;

import android.content.Context;

import com.renvovel.teacher.base.BaseActivity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the open BaseActivity instances in start order; the last one added is the current one.
 */
public class AppManager {

    private static final Stack<BaseActivity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(BaseActivity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(BaseActivity activity) {
        activityStack.remove(activity);
    }

    /**
     * The activity added last, or null when none is open.
     */
    public BaseActivity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * True when the app is in front, that is, its current activity is resumed.
     */
    public static boolean isTopActivity() {
        BaseActivity activity = instance.currentActivity();
        return activity != null && activity.isResume;
    }

    public void finishAllActivity() {
        // A copy, because each finished activity removes itself in onDestroy.
        for (BaseActivity activity : new ArrayList<>(activityStack)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用程序: closes every open screen.
     */
    public void appExit(Context context) {
        finishAllActivity();
    }
}
