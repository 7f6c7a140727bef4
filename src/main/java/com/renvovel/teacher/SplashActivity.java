/*
 * Shows a full-screen splash ad read from a local database, with a five-second countdown on a skip
 * button. When the countdown ends, or skip is tapped, the screen goes to the main screen or the
 * login screen, chosen by a login flag passed in the intent bundle. Tapping the image stops the
 * countdown and opens the ad detail screen when the ad has a URL.
 */
package com.renvovel.teacher;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.constants.G;
import com.renvovel.teacher.common.db.DBUtil;
import com.renvovel.teacher.modules.login.LoginActivity;
import com.renvovel.teacher.modules.main.bean.SplashAdBean;
import com.renvovel.teacher.modules.main.widget.MainActivity;
import com.renvovel.teacher.utils.StringUtils;

import java.io.File;

public class SplashActivity extends BaseActivity {

    @Bind(R.id.sp_bg)
    ImageView sp_bg;
    @Bind(R.id.sp_jump_btn)
    TextView sp_jump_btn;
    private DbUtils adDBUtils;
    private SplashAdBean mAdBean;

    private boolean mLoginState;

    /**
     * Runs 5 seconds with 1-second ticks. The remaining time is cut down by integer division, so
     * 3990 ms shows "3s跳过".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            sp_jump_btn.setText(millisUntilFinished / 1000 + "s" + "跳过");
        }

        @Override
        public void onFinish() {
            // Called when the countdown ends without being cancelled, which leaves the screen the
            // same way the skip button does.
            sp_jump_btn.setVisibility(View.GONE);
            toMainActivity();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {//无title
        // Window features must be requested before any content view is set, so this setup comes
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//全屏设置，隐藏窗口所有装饰
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#000000"));
        window.setBackgroundDrawable(colorDrawable);
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
        View.SYSTEM_UI_FLAG_IMMERSIVE;  //设置虚拟按键
        window.setAttributes(params);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        adDBUtils = DBUtil.init_AD_DB(SplashActivity.this);
        try {
            // findFirst returns the first stored ad row. A DbException is only logged.
            mAdBean = adDBUtils.findFirst(SplashAdBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // The file name is the part after the last "/", so ".../ads/a1.png" gives "a1.png". The
        // image is read from G.APP_SPLASH with that name, not from the network.
        int lastStrIndex = mAdBean.image1.lastIndexOf("/");
        String fileName = mAdBean.image1.substring(lastStrIndex + 1);
        //设置闪屏图片展示
        sp_bg.setImageURI(Uri.fromFile(new File(G.APP_SPLASH + fileName)));
        Bundle mBundle = getIntent().getBundleExtra("bundle");
        // The login state comes from the boolean "loginSuccess" in the "bundle" extra. It decides
        // between the main and login screens, and is passed on to the ad detail screen.
        mLoginState = mBundle.getBoolean("loginSuccess");
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The timer is nulled after either tap, so returning to this screen after a tap does not
        // start the countdown again.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    protected void initEvent() {
        sp_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown is stopped first so onFinish cannot navigate while the ad detail
                // screen is opening.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // Without an ad URL, tapping the image acts like the skip button.
                if (StringUtils.isEmpty(mAdBean.url)){
                    toMainActivity();
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("loginSuccess", mLoginState);
                    bundle.putString("id", mAdBean.id);
                    bundle.putString("url", mAdBean.url);
                    toActivity(SplashAdDetailActivity.class, bundle);
                }

            }
        });
        sp_jump_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                toMainActivity();
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void initPresenter() {

    }

    private void toMainActivity() {
        // toMainActivity finishes the splash screen after starting the next one, so Back does not
        // return to it.
        if (mLoginState) {
            toActivity(MainActivity.class);
        } else {
            toActivity(LoginActivity.class);
        }
        SplashActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a running countdown from calling onFinish after the activity is gone.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
