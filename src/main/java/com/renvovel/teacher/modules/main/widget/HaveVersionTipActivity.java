/*
 * Shows one web page full-screen: initData reads "url" from the "bundle" extra, and initView loads
 * it in a WebView with JavaScript and DOM storage turned on, keeping page navigation inside the
 * view.
 */
package com.renvovel.teacher.modules.main.widget;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;

/**
 * 首页弹出的新版本/通知提示：打开登录信息里的 popup_url 网页。
 */
public class HaveVersionTipActivity extends BaseActivity {

    private WebView wv_version_tip;
    /**
     * Stays null when the intent has no "bundle" extra or the bundle has no "url" key.
     */
    private String url;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_have_version_tip);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            url = bundle.getString("url");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        wv_version_tip = (WebView) findViewById(R.id.wv_version_tip);
        wv_version_tip.getSettings().setJavaScriptEnabled(true);
        wv_version_tip.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes links the page follows load inside this WebView rather than
        // being handed to another app.
        wv_version_tip.setWebViewClient(new WebViewClient());
        wv_version_tip.loadUrl(url);
    }

    @Override
    protected void initEvent() {
    }
}
