/*
 * Shows a web page passed in by intent, for a logged-in teacher, in a WebView that exposes three
 * script bridges to the page. Page scripts call getUserInfo, showShare and forwardMessage on a
 * background bridge thread. Each posts a coded message to the handler, which does the UI work on
 * the main thread: showing or hiding the share button, calling back into the page, or starting a
 * share. The WebView client tracks the current page URL and a load-error flag, and onPageFinished
 * uses that flag to switch between the page and a reload panel. Audio focus is taken in onPause
 * and released in onResume and onDestroy.
 */
package com.renvovel.teacher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.JsonObject;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.constants.G;
import com.renvovel.teacher.common.views.MyToolBar;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.main.bean.ShareBean;
import com.renvovel.teacher.utils.ImageUtils;
import com.renvovel.teacher.utils.JsonUtils;
import com.renvovel.teacher.utils.ShareUtil;
import com.renvovel.teacher.utils.SharedPreferencesUtils;
import com.renvovel.teacher.utils.StringUtils;

import java.io.File;
import java.io.IOException;

public class PushDetailActivity extends BaseActivity {
    @Bind(R.id.wv_information)
    WebView wv_information;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.reload)
    LinearLayout reload;
    @Bind(R.id.image_share)
    ImageView image_share;
    @Bind(R.id.toolbar)
    MyToolBar toolbar;
    private String mUrl, mPassword;
    /**
     * Written on the main thread in onPageStarted and read on the script bridge thread in
     * getUserInfo, so it is volatile.
     */
    private volatile String currentPageUrl;
    private int uid;
    private LoginInfo mLoginInfo;
    /**
     * Reset when a page starts or on reload, and set by an error title or a main-frame error;
     * onPageFinished reads it to pick which view to show.
     */
    private boolean isLoadError = false;
    private String shareTitle, shareUrl, image, shareImg, js_json;
    private String shareContent = "";
    private boolean hasNetImg;
    private boolean isplantree = false;
    AudioManager audioManager;
    AudioManager.OnAudioFocusChangeListener listener;
    /**
     * Local copy of the launcher icon, written once in initData. It is used as the share image
     * when forwarded share data has no image.
     */
    private String icLuancherfile = G.STORAGEPATH + "shareIcon.png";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mUrl is read before super.onCreate, and initView loads it. If the base setup runs
        // initView during onCreate, reading it after that call would load a null URL.
        mUrl = getIntent().getStringExtra("url");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so processExtraData reads the new intent's URL rather than the one
        // that started the activity. mUrl is not updated here, so isTrustedPage keeps comparing
        // against the first URL.
        setIntent(intent);
        processExtraData();
    }


    @Override
    protected void initData() {
        super.initData();
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        // With no stored login there is no uid or account for getUserInfo, so the screen closes
        // before anything else in initData runs.
        if (mLoginInfo == null) {
            finish();
            return;
        }
        uid = mLoginInfo.getUid();
        mPassword = (String) SharedPreferencesUtils.getParam(this, "password", "");
        File iconFile = new File(icLuancherfile);
        // The icon is only written when the file is missing, so later launches reuse the same
        // file.
        if (!iconFile.exists()) {
            Bitmap icLuancher = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
            try {
                ImageUtils.saveBackgroundImage(null, icLuancherfile, icLuancher, 100);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void processExtraData() {
        String url = getIntent().getStringExtra("url");
        // An intent without a URL leaves the current page as it is.
        if (!StringUtils.isEmpty(url)) {
            wv_information.loadUrl(url);
        }
    }

    @Override
    protected void initEvent() {
        image_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share button only becomes visible through message 3, which follows showShare
                // filling the share fields. shareTitle can also be replaced by the title captured
                // in shouldOverrideUrlLoading.
                ShareUtil.shareImageAndUrl(PushDetailActivity.this, shareContent.trim(), shareTitle.trim(), shareImg, shareUrl);
            }
        });
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is cleared before reloading so that a successful retry is not treated
                // as an error in onPageFinished.
                isLoadError = false;
                wv_information.reload();
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_push_detail);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        super.initView();
        // The progress dialog shown here is hidden in onPageFinished, on both success and error.
        showProgress(getResources().getString(R.string.wait_moment));
        initalWebView(mUrl);
    }

    //初始化webview
    @SuppressLint("JavascriptInterface")
    void initalWebView(String url) {
        wv_information.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load fetch the page from the network instead of the HTTP cache.
        wv_information.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_information.getSettings().setDomStorageEnabled(true);
        wv_information.getSettings().setDatabaseEnabled(true);
        wv_information.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_information.getSettings().setAppCacheEnabled(true);
        // Each bridge object is visible to page scripts as a global under the given name, for
        // example window.showShare.showShare(url, img, title, content).
        wv_information.addJavascriptInterface(new GerUserInfo(), "getUserInfo");
        wv_information.addJavascriptInterface(new ShowShareObject(), "showShare");
        wv_information.addJavascriptInterface(new Getstudent_Share(), "forwardMessage");
        wv_information.loadUrl(url);
        wv_information.setWebChromeClient(new WebChromeClient() {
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
                // A title such as "404 Error" lower-cases to "404 error", which contains "error",
                // so the page counts as failed even if the server returned it normally.
                if (!StringUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
                    isLoadError = true;
                }
            }
        });

        wv_information.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, and returning true stops the default
                // handling.
                view.loadUrl(url);
                if(url.contains("plantree")){
                    isplantree = true;
                }
                // getTitle still reports the page being left, because the new URL has only just
                // been requested.
                shareTitle = view.getTitle();
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of images, scripts and other sub-resources are ignored; only a failed
                // main document flags the page.
                if (request.isForMainFrame()) {
                    isLoadError = true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isLoadError = false;
                // Recorded before any script on the new page can run, so the host check in
                // getUserInfo sees the page that is loading.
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
                // isLoadError is decided by this point, because onPageStarted reset it and the
                // title or error callbacks may have set it during the load.
                if (isLoadError) {
                    wv_information.setVisibility(View.GONE);
                    reload.setVisibility(View.VISIBLE);
                } else {
                    wv_information.setVisibility(View.VISIBLE);
                    reload.setVisibility(View.GONE);
                    // Calls the page's CDcode function with -1, the logged-in user id and the
                    // strings 'android' and 'teacher'. It runs only after a load without errors.
                    wv_information.loadUrl("javascript: CDcode (-1," + AppContext.getLoginUserId() + ",'android'," + "'teacher')");
                }
            }
        });

        //webview音频或者视频无焦点自动播放
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The listener only logs changes; it exists so requestAudioFocus and abandonAudioFocus
        // have a handle to pair up.
        listener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                Log.d(TAG, "onAudioFocusChange: " + focusChange);
            }
        };
    }


    //对无权状态（返回、锁屏等，界面不可见），对音频进行焦点请求，需要API8以上AUDIOFOCUS_LOSS 等
    @Override
    protected void onPause() {
        super.onPause();
        // requestAudioFocus needs API 8, which is what SDK_INT > 7 checks.
        if (Build.VERSION.SDK_INT > 7) {
            int i = 0;
            // Tries up to 10 times and stops at the first grant; if none is granted, the screen
            // pauses without holding focus.
            while (i < 10) {
                if (audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    Log.d(TAG, "I get Audio right: ");
                    break;
                }
                i++;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (audioManager != null) {
            // Returning focus lets the page's media play again while the screen is visible.
            audioManager.abandonAudioFocus(listener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(listener);
        }
        // The WebView is detached from its parent and emptied before destroy, so its parent layout
        // no longer holds the destroyed view.
        ViewGroup vg = (ViewGroup) wv_information.getParent();
        if (vg != null) {
            vg.removeView(wv_information);
        }
        wv_information.removeAllViews();
        wv_information.destroy();
    }

    class GerUserInfo {
        @JavascriptInterface
        public String getUserInfo() {
            // Returns null unless the current page's host matches the starting URL's host. In that
            // case no message is posted and the page gets nothing.
            if (!isTrustedPage(currentPageUrl)) {
                return null;
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("uid", mLoginInfo.getUid());
            jsonObject.addProperty("account", mLoginInfo.getAccount());
            jsonObject.addProperty("school_id", mLoginInfo.getSchool_id());
            jsonObject.addProperty("userName", mLoginInfo.getTeacher_name());
            // The stored password, read from shared preferences in initData, is included with the
            // login details.
            jsonObject.addProperty("password", mPassword);
            jsonObject.addProperty("apptype", "teacher");
            String json = jsonObject.toString();
            Message msg = new Message();
            msg.what = 1;
            msg.obj = json;
            // Besides returning the JSON, message 1 makes the main thread pass it into the page's
            // Getuser_Info function, so the page can receive it either way.
            handler.sendMessage(msg);
            return json;
        }
    }

    private boolean isTrustedPage(String pageUrl) {
        if (StringUtils.isEmpty(pageUrl) || StringUtils.isEmpty(mUrl)) {
            return false;
        }
        String pageHost = Uri.parse(pageUrl).getHost();
        return pageHost != null && pageHost.equalsIgnoreCase(Uri.parse(mUrl).getHost());
    }

    class ShowShareObject {
        @JavascriptInterface
        public void showShare(final String url, final String img, final String title, final String content) {
            // An empty URL means the page has nothing to share, so message 0 hides the button.
            // Otherwise the four fields are stored before message 3 shows it.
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

   /*
    *分享
    */

    class Getstudent_Share {
        @JavascriptInterface
        public void forwardMessage(String json) {
            // The raw JSON goes unchanged to the main thread, where message 2 parses it and starts
            // the share.
            Message msg = new Message();
            msg.what = 2;
            msg.obj = json;
            handler.sendMessage(msg);
        }
    }

    /**
     * Created on the main thread when the activity is built, so messages posted from the bridge
     * thread are handled on the main looper, where views may be touched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                image_share.setVisibility(View.GONE);
            } else if (msg.what == 1) {
                String json = (String) msg.obj;
                // The JSON is put into the script as an object literal, not a string, so
                // Getuser_Info receives an object.
                wv_information.loadUrl("javascript:Getuser_Info(" + json + ")");
            } else if (msg.what == 2) {
                    js_json = (String) msg.obj;
                    ShareBean shareBean = JsonUtils.deserializeWithNull(js_json, ShareBean.class);
                    // If parsing gives no bean, the share fields keep earlier values from
                    // showShare or navigation, and the share below still runs with them.
                    if (shareBean != null) {
                        shareTitle = shareBean.getTitle();
                        shareContent = shareBean.getContent();
                        shareUrl = shareBean.getUrl();
                        // An empty image falls back to the local launcher icon file, with
                        // hasNetImg false so the share treats it as a local file rather than a web
                        // image.
                        if (StringUtils.isEmpty(shareBean.getImg())) {
                            shareImg = icLuancherfile;
                            hasNetImg = false;
                        } else {
                            shareImg = shareBean.getImg();
                            hasNetImg = true;
                        }
                }
                ShareUtil.shareHomeAction(PushDetailActivity.this, shareContent, shareTitle, shareImg, shareUrl, hasNetImg);
            }else if(msg.what==3){
                image_share.setVisibility(View.VISIBLE);
            }
        }
    };

}
