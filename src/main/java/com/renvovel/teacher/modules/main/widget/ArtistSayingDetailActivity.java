/*
 * Shows an article page in a WebView and turns the page's like and unlike calls into bus events
 * tagged with the article id. initData reads id and url from the intent's "bundle" extra before
 * initView loads that url. The JavaScript bridge registered as "collect" moves each call to the
 * main thread and then posts it.
 */
package com.renvovel.teacher.modules.main.widget;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.ArtistSayingCollectEvent;

/**
 * 专家文章详情：在 WebView 中打开文章 url；网页上点赞/取消点赞时（window.collect.collect("1"/"0")）
 * 发出 ArtistSayingCollectEvent，学习信息页据此更新点赞数。
 */
public class ArtistSayingDetailActivity extends BaseActivity {

    private WebView wv_artist_saying;
    private String id;
    private String url;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_artist_saying_detail);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            id = bundle.getString("id");
            url = bundle.getString("url");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        wv_artist_saying = (WebView) findViewById(R.id.wv_artist_saying);
        wv_artist_saying.getSettings().setJavaScriptEnabled(true);
        wv_artist_saying.getSettings().setDomStorageEnabled(true);
        wv_artist_saying.addJavascriptInterface(new CollectObject(), "collect");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        wv_artist_saying.setWebViewClient(new WebViewClient());
        wv_artist_saying.loadUrl(url);
    }

    @Override
    protected void initEvent() {
    }

    class CollectObject {
        /** type: "1" 点赞，"0" 取消点赞 */
        @JavascriptInterface
        public void collect(final String type) {
            // JavascriptInterface methods run on a WebView background thread, so the event is
            // posted from the main looper before it reaches the bus.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    BusProvider.getBusInstance().post(new ArtistSayingCollectEvent(id, type));
                }
            });
        }
    }
}
