/*
 * Shows a web page passed in the launch bundle and links the page to the app through three
 * JavaScript bridges. initData reads the url, image and id, loads the stored login (closing the
 * activity if there is none) and makes sure a local share icon exists; initView then loads the
 * page. The web clients set isLoadError, and onPageFinished uses it to show either the page or the
 * reload panel, then calls the page's CDcode function. Bridge methods hand their data to the
 * main-thread handler, which returns user info to the page or parses share data, posts a bus event
 * and starts sharing. Audio focus is requested in onPause and released in onResume and onDestroy.
 */
package com.renvovel.teacher.modules.main.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.google.gson.JsonObject;
import com.squareup.otto.Subscribe;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.constants.G;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.NoticWebShareSuccessEvent;
import com.renvovel.teacher.event.ShareNeedInfoEvent;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.main.bean.ShareBean;
import com.renvovel.teacher.utils.ImageUtils;
import com.renvovel.teacher.utils.JsonUtils;
import com.renvovel.teacher.utils.ShareUtil;
import com.renvovel.teacher.utils.SharedPreferencesUtils;
import com.renvovel.teacher.utils.StringUtils;

import java.io.File;
import java.io.IOException;

public class HomeAdDetailActivity extends BaseActivity {
    @Bind(R.id.al_main)
    AppBarLayout al_main;

    @Bind(R.id.wv_homeAdsDetail)
    WebView wv_adDetail;

    @Bind(R.id.reload)
    LinearLayout reload;

    /**
     * Launch address, loaded once by initalWebView and also the reference host for isTrustedPage.
     */
    private String url;
    private String image;
    private int id;

    /**
     * Set by a title containing "error" or by a main-frame error during a load, read in
     * onPageFinished, and cleared only by the reload button.
     */
    private boolean isLoadError = false;

    /**
     * Share fields start as the launch url and image, then are overwritten by showShare or a
     * forwardMessage payload; shareContent starts as an empty string rather than null.
     */
    private String shareTitle;
    private String shareUrl;
    private String shareImg;
    private String shareContent = "";

    /**
     * True when shareImg is an image address supplied by the page, false when it falls back to the
     * local icon file; ShareUtil receives it with shareImg.
     */
    private boolean hasNetImg;

    private LoginInfo mLoginInfo;
    private String mPassword;

    /**
     * Written on the UI thread in onPageStarted and read on the bridge thread in getUserInfo, so
     * it is volatile to make the latest page visible there.
     */
    private volatile String currentPageUrl;

    private int uid;
    /**
     * Latches true once any followed link contains "plantree" and is never reset; it picks event
     * type 11 instead of 6 when sharing.
     */
    private boolean isplantree = false;

    private String icLuancherfile = G.STORAGEPATH + "shareIcon.png";

    @Override
    protected void initData() {
        super.initData();
        // Extras come nested in a Bundle under the key "bundle"; id defaults to 0 when absent.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            url = bundle.getString("url");
            image = bundle.getString("image");
            id = bundle.getInt("id", 0);

            shareUrl = url;
            shareImg = image;

        }

        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();

        // Without a stored login the activity finishes here, before uid, the password or the icon
        // file are set up.
        if (mLoginInfo == null) {
            finish();
            return;
        }
        uid = mLoginInfo.getUid();
        mPassword = (String) SharedPreferencesUtils.getParam(this, "password", "");

        //确保shareicon.png存在

        File iconFile = new File(icLuancherfile);
        // The launcher icon is written once as an image at quality 100 so the handler's no-image
        // fallback has a file; a write failure is only printed and the path is still used.
        if (!iconFile.exists()) {

            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

            try {
                ImageUtils.saveBackgroundImage(null, icLuancherfile, icon, 100);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    protected void initView() {
        super.initView();

        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));

        // This progress dialog is hidden in onPageFinished, whether the load succeeded or failed.
        showProgress(getResources().getString(R.string.waiting_moment));

        loadUrl();


    }

    @Override
    protected void initEvent() {
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared before reloading so that onPageFinished judges only the new
                // attempt.
                isLoadError = false;
                showProgress(getResources().getString(R.string.waiting_moment));
                wv_adDetail.reload();
                reload.setVisibility(View.GONE);

            }
        });


    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_ad_detail);
    }

    @Override
    public void initPresenter() {

    }

    private void loadUrl() {

        initalWebView(url);
    }

    //初始化加载webview
    void initalWebView(String url) {
        wv_adDetail.getSettings().setJavaScriptEnabled(true);
        wv_adDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_adDetail.getSettings().setDomStorageEnabled(true);//开启local storage
        wv_adDetail.getSettings().setDatabaseEnabled(true);
        wv_adDetail.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_adDetail.getSettings().setAppCacheEnabled(true);
        // The three objects appear to page scripts under these window names; their methods run on
        // a WebView background thread, which is why they post to the handler instead of touching
        // views.
        wv_adDetail.addJavascriptInterface(new GerUserInfo(), "getUserInfo");
        wv_adDetail.addJavascriptInterface(new ShowShareObject(), "showShare");
        wv_adDetail.addJavascriptInterface(new Getstudent_Share(), "forwardMessage");
        wv_adDetail.loadUrl(url);
        wv_adDetail.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Any title containing "error" in any case, such as "404 Error", marks the load as
                // failed even when the network request succeeded.
                if (!StringUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
                    isLoadError = true;
                }
            }
        });

        wv_adDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView and consumed by returning true;
                // getTitle still returns the page being left, so that title is stored as
                // shareTitle.
                view.loadUrl(url);
                if (url.contains("plantree")) {
                    isplantree = true;
                }
                shareTitle = view.getTitle();
                return true;
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of images, scripts or other subresources are ignored; only the main
                // document marks the load as failed.
                if (request.isForMainFrame()) {
                    isLoadError = true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Records each page as it starts so getUserInfo checks the host of the page
                // actually shown, not the launch address.
                currentPageUrl = url;
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgress();
                if (isLoadError) {
                    wv_adDetail.setVisibility(View.GONE);
                    reload.setVisibility(View.VISIBLE);
                } else {
                    wv_adDetail.setVisibility(View.VISIBLE);
                    reload.setVisibility(View.GONE);
                    // Passes -1, the logged-in user id and two fixed labels to the page; for user
                    // 42 the script is javascript: CDcode (-1,42,'android','teacher').
                    wv_adDetail.loadUrl("javascript: CDcode (-1," + AppContext.getLoginUserId() + ",'android','teacher')");

                }
            }
        });

        // The audio manager is created only here, which is why onResume and onDestroy check it for
        // null.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        listener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                Log.d(TAG, "onAudioFocusChange: " + focusChange);
            }
        };

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    AudioManager audioManager;   // 音频获得焦点
    AudioManager.OnAudioFocusChangeListener listener;

    @Override
    protected void onPause() {
        super.onPause();
        int papa = 0;
        // requestAudioFocus exists from API level 8 onward, hence the version check; the loop asks
        // at most 10 times with no delay and stops at the first grant.
        if (Build.VERSION.SDK_INT > 7) {
            do {
                if (audioManager.requestAudioFocus(listener,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    Log.d(TAG, "I get Audio right: ");
                    
                    break;
                }
            } while (++papa < 10);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (audioManager != null) {
            // Releases the transient focus taken in onPause, using the same listener instance that
            // requested it.
            audioManager.abandonAudioFocus(listener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(listener);
        }
    }

    @Subscribe
    public void notiWebShareSuccess(NoticWebShareSuccessEvent event) {
        if (wv_adDetail != null) {
            wv_adDetail.loadUrl("javascript:Getstudent_Share(" + 1 + ")");

        }
    }

    class ShowShareObject {
        @JavascriptInterface
        public void showShare(String url, String img, String title, String content) {
            // An empty url sends message 0; otherwise the four values replace the share fields and
            // message 3 is sent. The handler does nothing for either, so sharing starts only from
            // forwardMessage.
            if (StringUtils.isEmpty(url)) {
                handler.sendEmptyMessage(0);
            } else {
                shareUrl = url;
                shareImg = img;
                shareTitle = title;
                shareContent = content;
                handler.sendEmptyMessage(3);
            }
        }
    }

    class GerUserInfo {
        @JavascriptInterface
        public String getUserInfo() {
            // Pages whose host differs from the launch host get null. Otherwise the JSON,
            // including the saved password, is returned to the caller and also posted as message
            // 1, which pushes it into the page's Getuser_Info.
            if (!isTrustedPage(currentPageUrl)) {
                return null;
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("uid", mLoginInfo.getUid());
            jsonObject.addProperty("account", mLoginInfo.getAccount());
            jsonObject.addProperty("school_id", mLoginInfo.getSchool_id());
            jsonObject.addProperty("userName", mLoginInfo.getTeacher_name());
            jsonObject.addProperty("password", mPassword);
            jsonObject.addProperty("apptype", "teacher");
            String json = jsonObject.toString();

            Message msg = new Message();
            msg.what = 1;
            msg.obj = json;
            handler.sendMessage(msg);
            return json;
        }

    }

    private boolean isTrustedPage(String pageUrl) {
        if (StringUtils.isEmpty(pageUrl) || StringUtils.isEmpty(url)) {
            return false;
        }
        String pageHost = Uri.parse(pageUrl).getHost();
        return pageHost != null && pageHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    class Getstudent_Share {
        @JavascriptInterface
        public void forwardMessage(String json) {

            // The raw JSON string is handed to the handler unparsed; parsing happens in case 2 on
            // the main thread.
            Message msg = new Message();
            msg.what = 2;
            msg.obj = json;
            handler.sendMessage(msg);
        }

    }

    private String js_json;

    // 1: 把用户信息回传给页面；2: 解析页面传来的分享信息并分享
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case 0:
                break;
            case 1:
                String json = (String) msg.obj;
                // The JSON is inserted as a literal object argument, so the page receives an
                // object rather than a string.
                wv_adDetail.loadUrl("javascript:Getuser_Info(" + json + ")");
                break;
            case 2:
                js_json = (String) msg.obj;
                // If the payload does not parse, the previous share fields stay as they were, and
                // the bus event and share below still run with them.
                ShareBean shareBean = JsonUtils.deserializeWithNull(js_json, ShareBean.class);
                if (shareBean != null) {
                    shareTitle = shareBean.getTitle();
                    shareContent = shareBean.getContent();
                    shareUrl = shareBean.getUrl();
                    // With no image from the page, the local icon written in initData is used and
                    // marked as not from the network.
                    if (StringUtils.isEmpty(shareBean.getImg())) {
                        shareImg = icLuancherfile;
                        hasNetImg = false;
                    } else {
                        shareImg = shareBean.getImg();
                        hasNetImg = true;
                    }
                }
                // The event carries the bundle id, the user id and a type number: 11 after a
                // "plantree" page has been visited, otherwise 6.
                if (isplantree) {
                    BusProvider.getBusInstance().post(new ShareNeedInfoEvent(id, uid, 11));
                } else {
                    BusProvider.getBusInstance().post(new ShareNeedInfoEvent(id, uid, 6));

                }
                // Opens sharing with whatever the share fields hold at this point, from the launch
                // bundle, showShare or this payload.
                ShareUtil.shareHomeAction(HomeAdDetailActivity.this, shareContent, shareTitle, shareImg, shareUrl, hasNetImg);
                break;
            case 3:
                break;
            }
        }
    };
}
