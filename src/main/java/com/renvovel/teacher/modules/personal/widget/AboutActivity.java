/*
 * Shows the app name resource and the build's version name prefixed with "v"; the screen makes no
 * requests and has no events.
 */
package com.renvovel.teacher.modules.personal.widget;

import android.widget.TextView;

import com.renvovel.teacher.BuildConfig;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;

/**
 * 关于我们: the app's name and version (from BuildConfig). Opened from MyFragment and SettingActivity.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_about);
    }

    /**
     * No presenter: nothing here talks to the server.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_app_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.tv_version)).setText("v" + BuildConfig.VERSION_NAME);
    }

    @Override
    protected void initEvent() {
    }
}
