/*
 * Opens the "url" from the "bundle" extra in a WebView and picks the toolbar title from "type".
 * Back walks through the page history before leaving the screen.
 */
package com.renvovel.teacher.modules.main.widget;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;

/**
 * 资讯详情（type 1）或系统消息详情（type 2）：在 WebView 中打开 url。
 */
public class InformationDetailActivity extends BaseActivity {

    private WebView wv_information;
    private String url;
    private int type;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_information_detail);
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
            // type defaults to 1 when the key is missing. With no bundle at all it stays 0, which
            // also gets the information title, since only 2 selects the message title.
            type = bundle.getInt("type", 1);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.toolbar_title)).setText(type == 2 ? R.string.main_sys_message_detail : R.string.main_information_detail);
        wv_information = (WebView) findViewById(R.id.wv_information);
        wv_information.getSettings().setJavaScriptEnabled(true);
        wv_information.getSettings().setDomStorageEnabled(true);
        wv_information.setWebViewClient(new WebViewClient());
        wv_information.loadUrl(url);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages opened inside the WebView. Only when no history is left
        // does it close the screen.
        if (wv_information.canGoBack()) {
            wv_information.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
