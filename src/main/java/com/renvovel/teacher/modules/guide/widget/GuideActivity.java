/*
 * Shows a three-page intro with a consent dialog over it that must be answered before the intro
 * can be used. During init it loads the first stored splash ad record and reads the "loginSuccess"
 * intent extra, then passes that flag to each slide. The "FIRST" preference is set true when the
 * dialog opens, stays true if the user declines (the activity then finishes), and becomes false
 * only when they agree. Skip, Done and swiping left past the last page all call loadMainActivity,
 * which ends in toNextActivity: it opens MainActivity when the flag is set and LoginActivity
 * otherwise, then finishes.
 */
package com.renvovel.teacher.modules.guide.widget;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.github.appintro.AppIntro;
import com.github.appintro.LastPageSwipeLeftCallback;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.renvovel.teacher.R;
import com.renvovel.teacher.SplashAdDetailActivity;
import com.renvovel.teacher.base.BaseApplication;
import com.renvovel.teacher.common.constants.G;
import com.renvovel.teacher.common.db.DBUtil;
import com.renvovel.teacher.modules.login.LoginActivity;
import com.renvovel.teacher.modules.main.bean.SplashAdBean;
import com.renvovel.teacher.modules.main.widget.MainActivity;
import com.renvovel.teacher.utils.StringUtils;

import java.io.File;

public class GuideActivity extends AppIntro implements LastPageSwipeLeftCallback {
    /**
     * Set once in init from the intent extra, and read by toNextActivity to choose the next
     * screen.
     */
    boolean loginSuccess = false;  //是不是已经登录过了
    /**
     * Created in startDialog; enterApp and startFinish cancel it, so they can only run after
     * startDialog has built it.
     */
    private AlertDialog dialog;
    private DbUtils adDBUtils;
    /**
     * Stays null if the ad table is empty or the query throws; loadMainActivity checks for null.
     */
    private SplashAdBean mAdBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        adDBUtils = DBUtil.init_AD_DB(GuideActivity.this);
        // A DbException is only printed, so a database failure does not stop the guide.
        try {
            mAdBean = adDBUtils.findFirst(SplashAdBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Defaults to false when the extra is missing, so the user is then sent to LoginActivity.
        loginSuccess = getIntent().getBooleanExtra("loginSuccess", false);  //是不是已经登录过了

        // Each slide gets the same flag so that a tap on the last slide can route the same way as
        // the activity.
        addSlide(SampleSlide.newInstance(R.layout.intro, loginSuccess));
        addSlide(SampleSlide.newInstance(R.layout.intro2, loginSuccess));
        addSlide(SampleSlide.newInstance(R.layout.intro3, loginSuccess));

        setLastPageSwipeLeftCallback(this);
        // Runs after the slides are added, so the consent dialog opens over the first page.
        startDialog();
    }

    private void startDialog() {
        // Stored before the user chooses, so "FIRST" stays true unless "agree" is tapped.
        saveFirst(true);
        dialog = new AlertDialog.Builder(this).create();
        // show() runs before the window is customised, so the custom layout set below replaces the
        // dialog's default content instead of being replaced by it.
        dialog.show();
        // Back and outside taps do nothing; only the two buttons close the dialog.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_intimate);
            window.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Assigning flags replaces every existing window flag with dim-behind alone; dimAmount
            // 0.5 darkens the screen behind to half.
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            window.setAttributes(params);

            TextView textView = (TextView) window.findViewById(R.id.tv_1);

            TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
            TextView tv_agree = (TextView) window.findViewById(R.id.tv_agree);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining closes the guide itself, not just the dialog.
                    startFinish();
                }
            });
            tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Agreeing only closes the dialog and clears "FIRST"; the user stays on the
                    // intro slides.
                    enterApp();
                }
            });
            String str = "请你务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于:为了向你向您推荐合适的教材版本内容，我们将向您申请获取地理位置权限；当您上传图片、使用校、内外活动功能时，我们将向您申请获取相机权限；当您将图片、视频保存至您的手机设备时，我们将向您申请获取存储空间权限；当您在练习演唱题、节奏题时，我们将向您申请获取麦克风权限；你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意并继续”开始接受我们的服务。";
            // This plain text is replaced at the end by the spannable version, which carries the
            // links.
            textView.setText(str);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(str);
            // Matches only the title in 《》 brackets, not the earlier mention in curly quotes. The
            // span covers 6 chars: 4 for the title plus 2 brackets. If the text has no such title,
            // indexOf returns -1 and setSpan throws.
            int privacyStart = str.indexOf("《隐私政策》");
            //可点击的文字
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.blue_text));
                    //去掉下划线
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    // Both links open SplashAdDetailActivity with the same three extras and differ
                    // only in title and address.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isYin", true);
                    bundle.putString("title", "隐私政策");
                    bundle.putString("url", "http://mobile.app.example");
                    toActivity(SplashAdDetailActivity.class, bundle);
                }
            }, privacyStart, privacyStart + 6, 0);
            // The bracketed agreement title occurs once, so lastIndexOf finds the same position
            // indexOf would.
            int agreementStart = str.lastIndexOf("《用户协议》");
            //可点击的文字
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.blue_text));
                    //去掉下划线
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isYin", true);
                    bundle.putString("title", "用户协议");
                    bundle.putString("url", "http://test.mobile.app.example/index/index2");
                    toActivity(SplashAdDetailActivity.class, bundle);
                }
            }, agreementStart, agreementStart + 6, 0);
            // Without LinkMovementMethod the TextView ignores taps, so ClickableSpan.onClick would
            // never fire.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(ssb, TextView.BufferType.SPANNABLE);


        }

    }


    private void enterApp() {
        dialog.cancel();
        saveFirst(false);
    }

    private void startFinish() {
        saveFirst(true);
        // The preference is committed before the dialog closes and the activity finishes.
        dialog.cancel();
        finish();
    }

    private void saveFirst(boolean first) {
        SharedPreferences setting = BaseApplication.getPreferences("AppSP");
        // commit() writes synchronously, so the value is stored before any following finish().
        setting.edit().putBoolean("FIRST", first).commit();
    }

    @Override
    public void onSkipPressed() {
        // Skip, Done and the last-page swipe all take the same exit path.
        loadMainActivity();
    }

    @Override
    public void onNextPressed() {
    }

    @Override
    public void onDonePressed() {
        loadMainActivity();
    }

    @Override
    public void onSlideChanged() {
    }

    private void loadMainActivity() {
        // Every branch ends in toNextActivity. The file name is the text after the last slash,
        // e.g. "a/b/c.jpg" gives "c.jpg". With no slash, lastIndexOf returns -1 and the whole
        // string is kept.
        if (mAdBean != null && !StringUtils.isEmpty(mAdBean.image1)) {
            int lastStrIndex = mAdBean.image1.lastIndexOf("/");  //取出最后一个斜线的位置
            String fileName = mAdBean.image1.substring(lastStrIndex + 1); //取出文件名
            File Sfile = new File(G.APP_SPLASH + fileName);
            Bundle bundle = new Bundle();
            bundle.putBoolean("loginSuccess", loginSuccess);
            if (mAdBean.show_type == 1) {
                toNextActivity();
            } else {
                toNextActivity();
            }
        } else {
            toNextActivity();
        }
    }

    private void toNextActivity() {
        // finish() in both branches closes the guide, so Back does not return to it.
        if (loginSuccess) {
            toActivity(MainActivity.class);
            finish();
        } else {
            Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void swipeLeftCallback() {
        loadMainActivity();
    }

    /**
     * Left empty; this activity's setup runs in init.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    protected void initContentView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
