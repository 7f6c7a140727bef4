/*
 * Shared base for the app's screens. onCreate runs a fixed sequence: content view, status bar, bus
 * registration, view binding, entry in the activity registry, then the subclass hooks
 * initPresenter, initData, initView and initEvent, and only after those the action bar setup.
 * showProgress builds one progress dialog per activity and reuses it; hideProgressSuccess and
 * hideProgressFailure switch it to a result image and close it 500 ms later through dialogHandle.
 * Toasts shown by showToast are tracked and cancelled on pause. The class also provides the shared
 * re-login dialog, APK installation with the unknown-sources permission round trip, and
 * task-reward dialogs fed by a local broadcast.
 */
package com.renvovel.teacher.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.renvovel.teacher.AppManager;
import com.renvovel.teacher.R;
import com.renvovel.teacher.common.constants.G;
import com.renvovel.teacher.common.net.OkHttpNetCenter;
import com.renvovel.teacher.common.views.CustomDialog;
import com.renvovel.teacher.common.views.DialogFragmentWithSingleConfirm;
import com.renvovel.teacher.common.views.DialogRewardBindPhoneSingleBtn;
import com.renvovel.teacher.common.views.DialogTipBindRuleFragment;
import com.renvovel.teacher.common.views.MyToolBar;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.modules.login.LoginActivity;
import com.renvovel.teacher.modules.main.widget.AttendanceActivity;
import com.renvovel.teacher.modules.main.widget.LayoutedHomeworkActivity;
import com.renvovel.teacher.modules.personal.bean.BindTaskBean;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.DialogHelp;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.TopBarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView, DialogFragmentWithSingleConfirm.OnSingleConfirmClickListener {
    /**
     * Simple name of the concrete subclass, so each screen gets its own tag.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * onResume and onPause set both flags together. Both start false, so before the first onResume
     * the screen does not count as paused and showToast still shows toasts.
     */
    public boolean isResume = false;
    public boolean isPaused = false;
    public MyToolBar mToolbar;
    public MessageReceiver mMessageReceiver;
    protected FragmentManager fragmentManager;
    protected Dialog mProgressDialog;
    protected com.renvovel.teacher.utils.Toast mToast;
    protected ActionBar mActionBar;
    /**
     * Read through getType; nothing in this class assigns it, so it stays 0 unless a subclass sets
     * it.
     */
    protected int type;
    protected static final int MODIFY_SCHOOL = 100;
    //Handler
    private Handler dialogHandle = new Handler();
    /**
     * 任务奖励通知参数
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.renvovel.teacher.MESSAGE_RECEIVED_ACTION";
    /**
     * MessageReceiver reads the message and extras keys. The extras value must be a JSON object
     * whose "data" field is itself a JSON string holding "task" and "integral".
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * 隐藏虚拟按键(可选，视需求而定)
     */
    public boolean needHideNAVIGATION = false;
    /**
     * Cleared when the user cancels the progress dialog, so the next failure message is skipped.
     * hideProgressFailure sets it back to true after skipping that one message.
     */
    public boolean showErrorToast = true;
    /**
     * Becomes true once the window is attached and is never reset here.
     */
    boolean onAttachedToWindow = false;

    public int getType() {
        return type;
    }

    /**
     * 计时结束后播放tipsPop的滑出动画
     */
    CountDownTimer timer = new CountDownTimer(3500, 10) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // onTick is empty, so the timer is just a 3.5 s delay. The slide-out starts only if
            // the popup is still visible then.
            if (tipsPop.isShowing()) {
                popViewContent.startAnimation(mAnimationOut);
            }
        }
    };

    /**
     * 滑出动画结束后关闭tipsPop
     */
    CountDownTimer timerAnim = new CountDownTimer(500, 10) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Runs 500 ms after PopOutAnimationListener starts this timer. The isShowing check
            // skips the dismiss if onPause already closed the popup.
            if (tipsPop.isShowing()) {
                tipsPop.dismiss();
            }
        }
    };
    /**
     * Both lists are created in onCreate and emptied by cancleToast on every pause and at the
     * start of every showProgress; showToast appends to toastList.
     */
    private List<com.renvovel.teacher.utils.Toast> toastList;
    private List<Toast> errorToastList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: ButterKnife.bind and initView look up views in the layout set here.
        initContentView();
        TopBarUtils.statusBarCompat(this, true, true);
        // Paired with unregister in onDestroy; sendEvent posts through this same bus instance.
        BusProvider.getBusInstance().register(this);
        ButterKnife.bind(this);
        // showToast and showTaskReward check the registry's current activity; onDestroy removes
        // this entry again.
        AppManager.getAppManager().addActivity(this);
        fragmentManager = getSupportFragmentManager();
        toastList = new ArrayList<>();
        errorToastList = new ArrayList<>();
        // Subclass hooks run in this fixed order. The base initView installs a toolbar found in
        // the layout as the support action bar, so that must happen before mActionBar is read
        // below.
        initPresenter();
        initData();
        initView();
        initEvent();
        // From API 19 the toolbar fits system windows, leaving room under the status bar drawn by
        // statusBarCompat; on older releases it does not.
        if (mToolbar != null && Build.VERSION.SDK_INT >= 19L) {
            mToolbar.setFitsSystemWindows(true);
        } else if (mToolbar != null) {
            mToolbar.setFitsSystemWindows(false);
        }
        // Read after initView so a toolbar installed there is returned. initActionBar then turns
        // off the title and home affordances unless hasBackButton is true.
        mActionBar = getSupportActionBar();
        if (hasActionBar()) {
            initActionBar(mActionBar);
        }
    }

    /**
     * 菊花消失的回调
     */
    protected void onProgressDismiss() {

    }

    private void initDialogEvent() {
        // The dialog is cancellable only when the first showProgress call passed true. Cancelling
        // it by the back key silences the next failure toast, drops this activity's queued
        // requests and calls onProgressDismiss.
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                showErrorToast = false;
                OkHttpNetCenter.getInstance().clearRequestQueue(BaseActivity.this);
                onProgressDismiss();
            }
        });
    }

    /**
     * Create the view, you need use setContentView here, etc.
     */
    protected abstract void initContentView();

    public abstract void initPresenter();


    protected void initData() {
    }

    /**
     * Initialize the control event, setListener
     */
    protected abstract void initEvent();

    @Override
    public void onConfirmClick(String tag) {
        // Only the "pwchange" tag is handled. The shared dialog is dismissed, every registered
        // activity is finished, and the static reference is cleared so showPwChange builds a fresh
        // dialog. The login screen is then started.
        switch (tag) {
            case "pwchange":
                if (BaseApplication.dialogFragmentWithSingleConfirm != null) {
                    BaseApplication.dialogFragmentWithSingleConfirm.dismissAllowingStateLoss();
                    AppManager.getAppManager().finishAllActivity();
                    BaseApplication.dialogFragmentWithSingleConfirm = null;
                    toActivity(LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar home/up maps to the back action; the superclass still runs and its result is
        // returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        isPaused = false;
        // Paired with the analytics onPause call below, so each resumed stretch is tracked as a
        // session.
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
        isPaused = true;
        MobclickAgent.onPause(this);
        // Dismisses the popup and cancels the 3.5 s timer so the slide-out does not start while
        // the screen is in the background.
        if (tipsPop != null && tipsPop.isShowing()) {
            //隐藏tipPop
            tipsPop.dismiss();
            if (timer != null) {
                timer.cancel();
            }
        }
        cancleToast();
    }

    /**
     * 当activity pause时，手动调用mToast.cancel()方法，防止应用退到后台toast仍然显示的bug
     */
    private void cancleToast() {
        // Each list is cancelled and then cleared, so a toast is cancelled at most once.
        // showProgress also calls this, so no toast sits over the progress dialog.
        if (toastList != null && toastList.size() > 0) {
            for (com.renvovel.teacher.utils.Toast toast : toastList) {
                toast.cancel();
            }
            toastList.clear();
        }

        if (errorToastList != null && errorToastList.size() > 0) {
            for (Toast toast : errorToastList) {
                toast.cancel();
            }
            errorToastList.clear();
        }
    }

    @Override
    protected void onDestroy() {
        // Queued requests are dropped and every pending dialogHandle post is removed before super
        // runs. Without this, a 500 ms auto-dismiss could still fire after the activity is
        // destroyed.
        OkHttpNetCenter.getInstance().clearRequestQueue(this);
        AppManager.getAppManager().removeActivity(this);
        BusProvider.getBusInstance().unregister(this);
        dialogHandle.removeCallbacksAndMessages(null);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Shows the first of the tab fragments in containerId; each is added under its index as tag.
     * After recreation the fragments the fragment manager restored take the places of the new
     * instances in the list, and the restored ones other than the first are hidden.
     */
    protected void showFirstTab(ArrayList<BaseFragment> fragments, int containerId) {
        // Fragments restored by the manager are found by the tag equal to their index and replace
        // the new instances. Example with three tabs where only tags "1" and "2" survive: slots 1
        // and 2 take the restored fragments, slot 0 keeps the new one and is added below.
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment restored = (BaseFragment) fragmentManager.findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                fragments.set(i, restored);
            }
        }
        // Starts at 1, so the first tab is never hidden; only fragments that are already added
        // need hiding.
        for (int i = 1; i < fragments.size(); i++) {
            if (fragments.get(i).isAdded()) {
                fragmentManager.beginTransaction().hide(fragments.get(i)).commit();
            }
        }
        // The list must hold at least one fragment. The first tab is shown if it was restored, or
        // otherwise added under tag "0".
        if (fragments.get(0).isAdded()) {
            fragmentManager.beginTransaction().show(fragments.get(0)).commit();
        } else {
            fragmentManager.beginTransaction().add(containerId, fragments.get(0), String.valueOf(0)).commit();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * Returns true if the toolbar has a "back button", i.e.
     * needs to do some cleanup before the Activity will go to the parent Activity
     */
    protected boolean hasBackButton() {
        return false;
    }


    /**
     * 添加Actionbar
     */
    protected boolean hasActionBar() {
        return true;
    }

    /**
     * Init custom actionbar
     */
    protected void initActionBar(ActionBar actionBar) {
        // With a back button the action bar keeps its default configuration; otherwise the logo,
        // title and home/up are all switched off.
        if (actionBar != null && !hasBackButton()) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
        }
    }

    public void setActionBarTitle(int resId) {
        // A resource id of 0 is ignored entirely, without falling back to the app name.
        if (resId != 0) {
            setActionBarTitle(getString(resId));
        }
    }

    public void setActionBarTitle(String title) {
        // A null or empty title falls back to the app name. The title is applied only when
        // hasActionBar is true and an action bar exists.
        if (StringUtils.isEmpty(title)) {
            title = getString(R.string.app_name);
        }

        if (hasActionBar() && mActionBar != null) {
            mActionBar.setTitle(title);
        }
    }

    protected int getActionBarTitle() {
        return R.string.app_name;
    }

    protected void initView() {
        // Layouts without a view with id toolbar leave mToolbar null, and then no support action
        // bar is installed.
        mToolbar = (MyToolBar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
    }

    @Override
    public void showProgress(boolean flag, String message) {
        // Cancels visible toasts and any pending 500 ms auto-dismiss from an earlier success or
        // failure, so that delayed dismiss cannot close this new dialog.
        cancleToast();
        dialogHandle.removeCallbacksAndMessages(null);
        // The dialog is built only once per activity, so the cancelable flag and window settings
        // come from the first call; a later flag value is not applied.
        if (mProgressDialog == null) {
            mProgressDialog = new Dialog(this, R.style.Custom_Progress);
            mProgressDialog.setCancelable(flag);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setContentView(R.layout.layout_progress_chicken);
            mProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = mProgressDialog.getWindow().getAttributes();
            lp.dimAmount = 0.2f;
            mProgressDialog.getWindow().setAttributes(lp);
        }
        // Installed again on every call; the new cancel listener replaces the previous one.
        initDialogEvent();
        // The views are looked up on each call and kept in fields for hideProgressSuccess and
        // hideProgressFailure.
        imagetViewAnimation = (ImageView) mProgressDialog.findViewById(R.id.animation);
        imagetViewSuccess = (ImageView) mProgressDialog.findViewById(R.id.image_success);
        imagetViewFailure = (ImageView) mProgressDialog.findViewById(R.id.image_failure);
        text_message = (TextView) mProgressDialog.findViewById(R.id.text_message);
        if (!StringUtils.isEmpty(message)) {
            text_message.setText(message);
        } else {
            text_message.setText("");
        }
        // Resets the dialog to its animated state, undoing a success or failure image left from
        // the last use.
        imagetViewAnimation.setVisibility(View.VISIBLE);
        imagetViewSuccess.setVisibility(View.GONE);
        imagetViewFailure.setVisibility(View.GONE);
        // The animation view's background must be an AnimationDrawable, or this cast fails.
        AnimationDrawable animationDrawable = (AnimationDrawable) imagetViewAnimation.getBackground();
        animationDrawable.start();
        //加载菊花的时候立即隐藏NAVIGATION
        if (needHideNAVIGATION) {
            // Hides the navigation bar once when the dialog opens; the listener below hides it
            // again each time it comes back.
            mProgressDialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // Installed whatever needHideNAVIGATION is, but acts only when the flag is true at the
        // moment visibility changes.
        mProgressDialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                //隐藏虚拟按键后，无论何处点击屏幕都会显示penging Dialog在之前visibility变为0，因此在这里需要再手动隐藏一次
                if (needHideNAVIGATION) {
                    int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE //稳定的布局,这主要是保证在隐藏和显示状态框的时候，布局大小不会发生改变而导致frameLayout重新调用onMeasure
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN;

                    // On API 19 and later one more flag bit is ORed into the options; older
                    // releases get the low-profile flag instead.
                    if (Build.VERSION.SDK_INT >= 19) {
                        uiOptions |= 0x00001000;
                    } else {
                        uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
                    }
                    mProgressDialog.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
                }

            }
        });
        mProgressDialog.show();
    }


    @Override
    public void showProgress(String message) {
        showProgress(true, message);
    }

    /**
     * Every overload ends in showProgress(boolean, String). This one is cancelable with an empty
     * message.
     */
    @Override
    public void showProgress() {
        showProgress(true);
    }

    @Override
    public void showProgress(boolean flag) {
        showProgress(flag, "");
    }

    @Override
    public void hideProgress() {
        // Closes the dialog at once without a success or failure state; does nothing if the dialog
        // was never created or is hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    @Override
    public void hideProgressSuccess(String msg) {
        // Does nothing unless the dialog is showing. A null or empty message falls back to the
        // default success text, and the dialog closes 500 ms later unless a newer showProgress
        // clears the post first.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            imagetViewAnimation.setVisibility(View.GONE);
            imagetViewSuccess.setVisibility(View.VISIBLE);
            imagetViewFailure.setVisibility(View.GONE);
            if (StringUtils.isEmpty(msg)) {
                text_message.setText("加载成功");
            } else {
                text_message.setText(msg);
            }
            dialogHandle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.dismiss();
                }
            }, 500);
        }
    }

    public void setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }

    @Override
    public void hideProgressFailure(String msg) {
        // Three cases: no dialog was ever built, a dialog is showing, or a dialog exists but is
        // hidden. A showing dialog gets the failure image and a delayed close, and the flag is
        // left as it is. In the other two cases a message is toasted only if showErrorToast is
        // true and the message is neither empty nor the generic request-error literal. If the flag
        // is false, the message is skipped and the flag is reset.
        if (mProgressDialog == null) {
            if (showErrorToast) {
                if (!StringUtils.isEmpty(msg) && !"请求错误".equals(msg)) {
                    showErrorToast(msg);
                }
            } else {
                //当不弹出Toast时，重置
                showErrorToast = true;
            }
        } else {
            if (mProgressDialog.isShowing()) {
                imagetViewAnimation.setVisibility(View.GONE);
                imagetViewSuccess.setVisibility(View.GONE);
                imagetViewFailure.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(msg)) {
                    text_message.setText("加载失败");
                } else {
                    text_message.setText(msg);
                }
                dialogHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialog.dismiss();
                    }
                }, 500);
            } else {
                if (showErrorToast) {
                    if (!StringUtils.isEmpty(msg) && !"请求错误".equals(msg)) {
                        showErrorToast(msg);
                    }
                } else {
                    //当不弹出Toast时，重置
                    showErrorToast = true;
                }
            }
        }
    }


    @Override
    public void showToast(int resId) {
        // Skipped only while paused; unlike showToast(String) it does not check finishing or which
        // activity is in front.
        if (!isPaused) {
            mToast = com.renvovel.teacher.utils.Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT);
            mToast.show();
            if (toastList != null) {
                toastList.add(mToast);
            }
        }


    }

    @Override
    public void showToast(String msg) {
        // Shown only if the screen is not paused or finishing and the registry's current activity
        // has the same class. Class names are compared, so two instances of one screen class both
        // pass.
        if (!isPaused && !isFinishing() && AppManager.getAppManager().currentActivity().getClass().getName().equals(this.getClass().getName())) {
            mToast = com.renvovel.teacher.utils.Toast.makeText(this, msg, Toast.LENGTH_SHORT);
            mToast.show();
            if (toastList != null) {
                toastList.add(mToast);
            }
        }
    }

    protected void setFunctionsForFragment(BaseTestingFragment fragment, int fragmentIndex) {

    }


    @Override
    public void showErrorToast(String msg) {
        if (isPaused) {

        }
    }

    @Override
    public void showRightToast(String msg) {
        if (isPaused) {

        }

    }

    @Override
    public void close() {
        this.finish();
    }


    @Override
    public void cancelToast() {
        // Cancels only the last toast from showToast; the tracked lists are handled by
        // cancleToast.
        if (mToast != null) {
            mToast.cancel();
        }
    }
    @Override
    public <T extends BaseEvent> void sendEvent(T event) {
        BusProvider.getBusInstance().post(event);
    }

    protected <T extends BaseActivity> void toActivity(Class<T> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    protected <T extends BaseActivity> void toActivityForResult(Class<T> cls, int requestCode) {
        Intent intent = new Intent(this, cls);
        startActivityForResult(intent, requestCode);
    }

    protected <T extends BaseActivity> void toActivityForResult(Class<T> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        // Bundle variants wrap the extras in one extra named "bundle", so the target must read it
        // back with getBundleExtra("bundle").
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, requestCode);
    }

    protected void startService(Class serviceClz) {
        // Services follow the same "bundle" convention. stopService builds an equivalent explicit
        // intent so the same service is named.
        Intent intent = new Intent(this, serviceClz);
        startService(intent);
    }

    protected void startService(Class serviceClz, Bundle bundle) {
        Intent intent = new Intent(this, serviceClz);
        intent.putExtra("bundle", bundle);
        startService(intent);
    }

    protected void stopService(Class serviceClz) {
        Intent intent = new Intent(this, serviceClz);
        stopService(intent);
    }

    protected <T extends BaseActivity> void toActivity(Class<T> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /********************************   弹出 3.5秒 后自动消失  ********************************/
    FrameLayout popViewContent;

    /**
     * tipsPop is shown for 3.5 s by timer, then slides out with mAnimationOut;
     * PopOutAnimationListener starts timerAnim at the start of the slide-out, and that timer
     * dismisses the popup.
     */
    PopupWindow tipsPop;
    /**
     * 滑入、滑出的动画
     */
    private TranslateAnimation mAnimationIn;
    private TranslateAnimation mAnimationOut;
    private PopOutAnimationListener mListener;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        onAttachedToWindow = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On every finger-down, if isNeedHide is true, the event and the focused view
                // (possibly null) go to CommonUtils.hideKeyboard. The event is always passed on to
                // super, so touches still reach their targets.
                if (isNeedHide) {
                    View view = getCurrentFocus();
                    CommonUtils.hideKeyboard(ev, view, this);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A subclass sets this to false to keep the keyboard open when the user taps elsewhere.
     */
    public boolean isNeedHide = true;

    public void showPwChange(String str) {
        // The dialog sits in a static field on BaseApplication so all screens share one instance.
        // It is built once, non-cancelable, with the calling activity as its listener, and reused
        // until onConfirmClick clears it. An empty message falls back to a default re-login text.
        if (BaseApplication.dialogFragmentWithSingleConfirm == null) {
            if (StringUtils.isEmpty(str)) {
                BaseApplication.dialogFragmentWithSingleConfirm = DialogFragmentWithSingleConfirm.newInstance("账户出现异常请重新登录");
            } else {
                BaseApplication.dialogFragmentWithSingleConfirm = DialogFragmentWithSingleConfirm.newInstance(str);
            }
            BaseApplication.dialogFragmentWithSingleConfirm.setOnSingleConfirmClickListener(this);
            BaseApplication.dialogFragmentWithSingleConfirm.setCancelable(false);
        }
        DialogHelp.showSpecifiedFragmentDialog(BaseApplication.dialogFragmentWithSingleConfirm, fragmentManager, "pwchange");
    }

    /**
     * Keeps the file name so installProcess can run again when the permission screen returns.
     */
    private String ApkString;

    public void installProcess(String apkfile) {
        ApkString = apkfile;
        // From API 26, without permission to install packages, the settings screen opens with
        // request code 10086 and the install stops here. onActivityResult comes back to this
        // method with the saved name.
        if (Build.VERSION.SDK_INT >= 26) {//8.0起需要安装未知应用权限
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {//没有权限
                if (Build.VERSION.SDK_INT >= 26) {
                    startInstallPermissionSettingActivity();
                }
                return;
            }
        }
        installApk(apkfile);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from the 10086 permission screen retries the install; any other
        // result leaves it undone.
        if (resultCode == RESULT_OK && requestCode == 10086) {//启动授权设置界面的Code
            installProcess(ApkString);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取安装app权限；
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 10086);
    }

    /**
     * 安装apk
     *
     * @param apkfile 安装包文件名
     */
    private void installApk(String apkfile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The APK is looked up by name inside the G.APP_MUSIC directory.
        File myCaptureFile = new File(G.APP_MUSIC + File.separator + apkfile);
        // Below API 24 a file URI is used. From 24 on, the file is shared through the FileProvider
        // whose authority is the package name plus ".fileprovider", and the installer is granted
        // read access.
        if (Build.VERSION.SDK_INT < 24) {
            Uri uri = Uri.fromFile(myCaptureFile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", myCaptureFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }
        // addFlags keeps the flag set in either branch and adds new-task on top of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void showTaskReward(final String title, final String reward) {
        // Built on the registry's current activity rather than on this one, so the dialog appears
        // on whatever screen is in front when the broadcast arrives.
        DialogRewardBindPhoneSingleBtn.Builder builder = new DialogRewardBindPhoneSingleBtn.Builder(AppManager.getAppManager().currentActivity());
        builder.setTitle(title + "任务已完成");
        builder.setMessage("积分 +" + reward);
        builder.setConfirm("我知道了");
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 注册 自定义广播进度
     */
    public void registerMessageReceiver() {
        // Each call creates a new receiver and stores it in the field. LocalBroadcastManager
        // delivers only broadcasts sent inside this app's process.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY); //设置广播的优先级
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * 自定义广播事件，显示任务奖励
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Example: extras {"data":"{\"task\":\"X\",\"integral\":\"5\"}"} shows "X任务已完成"
                // with "积分 +5" after 800 ms. A parse error, a missing key or a null extra ends in
                // the empty catch, and nothing is shown.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    JSONObject jsonObjectAll = new JSONObject(extras);
                    if (jsonObjectAll != null) {
                        String dataString = jsonObjectAll.getString("data");
                        JSONObject jsonObject = new JSONObject(dataString);
                        if (jsonObject != null) {
                            final String task = jsonObject.getString("task");
                            final String integral = jsonObject.getString("integral");
                            if (!StringUtils.isEmpty(task) && !StringUtils.isEmpty(integral)) {
                                // The 800 ms delay runs on a new Handler bound to the thread that
                                // receives the broadcast.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showTaskReward(task, integral);
                                    }
                                }, 800);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Null until the first showProgress fills them. hideProgressSuccess and hideProgressFailure
     * use them only while the dialog is showing.
     */
    private ImageView imagetViewAnimation, imagetViewSuccess, imagetViewFailure;
    private TextView text_message;

    /**
     * 绑定规则提示窗
     */
    private DialogTipBindRuleFragment dialogTipFragment;

    /**
     * 显示绑定规则
     */
    public void showBindRuleTip(List<BindTaskBean> list, int type, int maxReward) {
        // The fragment is created once from the first list and maxReward; later calls update only
        // the type, so a new list or reward is not used.
        if (dialogTipFragment == null) {
            dialogTipFragment = DialogTipBindRuleFragment.newInstance(list, maxReward);
        }
        dialogTipFragment.setType(type);
        DialogHelp.showSpecifiedFragmentDialog(dialogTipFragment, fragmentManager, "tip");
    }

    /**
     * 显示奖励Dialog
     *
     * @param type 1 -> 跳转已布置作业页面，3 -> 跳转考勤页面
     */
    public void showRewardDialog(final Activity activity, String title, final int reward, final int type) {
        // Confirming closes the dialog, then opens the assigned-homework screen for type 1 or
        // attendance for type 3 (any other value opens nothing). It always finishes the given
        // activity. Touches outside the dialog do not close it.
        DialogRewardBindPhoneSingleBtn.Builder builder = new DialogRewardBindPhoneSingleBtn.Builder(activity);
        builder.setTitle(title);
        builder.setMessage("积分 +" + reward);
        builder.setConfirm("我知道了");
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (type == 1) {
                    toActivity(LayoutedHomeworkActivity.class);
                } else if (type == 3) {
                    toActivity(AttendanceActivity.class);
                }
                activity.finish();
            }
        });
        CustomDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 滑出动画开始时启动关闭计时
     */
    private class PopOutAnimationListener implements Animation.AnimationListener {

        /**
         * Starting timerAnim here means the popup is dismissed 500 ms after the slide-out begins.
         */
        @Override
        public void onAnimationStart(Animation animation) {
            timerAnim.start();
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
