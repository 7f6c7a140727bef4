package com.renvovel.teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lidroid.xutils.exception.DbException;
import com.renvovel.teacher.base.BaseApplication;
import com.renvovel.teacher.common.db.DBUtil;
import com.renvovel.teacher.modules.guide.widget.GuideActivity;
import com.renvovel.teacher.modules.login.LoginActivity;
import com.renvovel.teacher.modules.main.bean.SplashAdBean;
import com.renvovel.teacher.modules.main.widget.MainActivity;
import com.renvovel.teacher.utils.StringUtils;

/**
 * 启动页: the guide on a first run (AppSP "FIRST", which GuideActivity keeps true until the consent
 * is agreed), else the cached splash ad, else the main screen when a login is stored, the login
 * screen when not.
 */
public class AppStart extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean loginSuccess = AppContext.getInstance().getLoginInfoFromDb() != null;
        Intent intent;
        if (BaseApplication.getPreferences("AppSP").getBoolean("FIRST", true)) {
            intent = new Intent(this, GuideActivity.class);
            intent.putExtra("loginSuccess", loginSuccess);
        } else if (hasSplashAd()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("loginSuccess", loginSuccess);
            intent = new Intent(this, SplashActivity.class);
            intent.putExtra("bundle", bundle);
        } else {
            intent = new Intent(this, loginSuccess ? MainActivity.class : LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * An ad that MainActivity cached, with the image SplashActivity shows.
     */
    private boolean hasSplashAd() {
        try {
            SplashAdBean ad = DBUtil.init_AD_DB(this).findFirst(SplashAdBean.class);
            return ad != null && !StringUtils.isEmpty(ad.image1);
        } catch (DbException e) {
            return false;
        }
    }
}
