/*
 * Shows a web page in a WebView, taking its URL, id, title and navigation flags from the intent's
 * "bundle" extra, and lets the page's script turn a share button on or off through a JavaScript
 * bridge. A main-frame load error or a page title containing "error" swaps the WebView for a
 * reload panel once the page finishes. Both the back key and the toolbar back icon first walk the
 * WebView history, then open the main or login screen unless isYin is set. A share success event
 * posts statistics with the saved ad id and user id, and audio focus is requested on pause and
 * abandoned on resume and destroy.
 */
package com.renvovel.teacher;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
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

import com.squareup.otto.Subscribe;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.common.views.MyToolBar;
import com.renvovel.teacher.event.ShareSuccessEvent;
import com.renvovel.teacher.modules.login.LoginActivity;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.main.presenter.ShareStatisticsRresenterImpl;
import com.renvovel.teacher.modules.main.view.IShareStatisticsView;
import com.renvovel.teacher.modules.main.vo.ShareStatisticsRequest;
import com.renvovel.teacher.modules.main.widget.MainActivity;
import com.renvovel.teacher.utils.ShareUtil;
import com.renvovel.teacher.utils.StringUtils;

public class SplashAdDetailActivity extends BaseActivity implements IShareStatisticsView {
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.wv_homeAdsDetail)
    WebView wv_adDetail;
    @Bind(R.id.reload)
    LinearLayout reload;
    @Bind(R.id.image_forward)
    ImageView image_forward;
    private String url;
    private String id;
    /**
     * Chooses between MainActivity and LoginActivity in goToNextActivity.
     */
    private boolean loginState;
    /**
     * When true, leaving the page only finishes this activity without opening another screen.
     */
    private boolean isYin;
    private String title;
    /**
     * Stays 0 when no login info is stored.
     */
    private int uid;
    /**
     * Set by either error callback, read in onPageFinished, and cleared only by the reload click.
     */
    private boolean isLoadError = false;
    private ShareStatisticsRresenterImpl mStatisticsRresenter;
    /**
     * Snapshot taken when the share button is tapped; shareId stays 0 until then, so
     * subscribeShareSuccess sends nothing before a tap.
     */
    public int shareId;
    public int shareUId;
    /**
     * Filled only by the page script through showShare with a non-empty URL; null until then.
     */
    private String shareUrl;
    private String shareImg;
    private String shareTitle;
    private String shareContent;
    /**
     * Assigned in initalWebView, which runs only when a URL was supplied.
     */
    AudioManager audioManager;
    AudioManager.OnAudioFocusChangeListener listener;
    /**
     * Built as a field initializer on the main thread, so view changes requested by the JavaScript
     * bridge, which runs off that thread, are applied here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes 3 and 4 are sent only by ShowShareObject.showShare.
            if (msg.what == 3) {
                //隐藏
                image_forward.setVisibility(View.GONE);
            } else if (msg.what == 4) {
                //显示
                image_forward.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void initData() {
        super.initData();
        // Without the bundle, url stays null and initView closes the activity.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            url = bundle.getString("url");
            id = bundle.getString("id");
            loginState = bundle.getBoolean("loginSuccess");
            isYin = bundle.getBoolean("isYin");
            title = bundle.getString("title");
        }
        LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        if (loginInfo != null) {
            uid = loginInfo.getUid();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        // finish() does not stop this method, so the title is still set on an activity that is
        // closing.
        if (StringUtils.isEmpty(url)) {
            finish();
        } else {
            // The progress indicator is hidden in onPageFinished, which also runs after failed
            // loads.
            showProgress(getResources().getString(R.string.waiting_moment));
            loadUrl();
        }
        if (!StringUtils.isEmpty(title))
            toolbar_title.setText(title);
    }

    @Override
    protected void initEvent() {
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag first lets a successful retry show the page; a flag left true
                // would bring the reload panel back.
                isLoadError = false;
                showProgress(getResources().getString(R.string.waiting_moment));
                wv_adDetail.reload();
                reload.setVisibility(View.GONE);
            }
        });
        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                // Mirrors onKeyDown so the toolbar icon and the back key behave alike.
                if (wv_adDetail.canGoBack()) {
                    wv_adDetail.goBack();
                } else {
                    goToNextActivity();
                }
            }
        });
        image_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                shareId = Integer.parseInt(id);
                shareUId = uid;
                // Shares whatever values the page last passed to showShare.
                ShareUtil.shareImageAndUrl(SplashAdDetailActivity.this, shareContent, shareTitle, shareImg, shareUrl);
            }
        });
    }

    /**
     * isYin true: just finish. Otherwise loginState true opens MainActivity and false opens
     * LoginActivity, and finish runs in every case.
     */
    private void goToNextActivity() {
        if (!isYin) {
            if (loginState) {
                toActivity(MainActivity.class);
            } else {
                toActivity(LoginActivity.class);
            }
        }
        finish();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_splash_ad_detail);
    }

    @Override
    public void initPresenter() {
        mStatisticsRresenter = new ShareStatisticsRresenterImpl(this);
    }

    private void loadUrl() {
        initalWebView(url);
    }

    /**
     * Sets up the WebView before loading: JavaScript and DOM storage on, no cache for loads, and
     * the share bridge registered so the page can call it.
     */
    void initalWebView(String url) {
        wv_adDetail.getSettings().setJavaScriptEnabled(true);
        wv_adDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
        wv_adDetail.getSettings().setDomStorageEnabled(true);
        wv_adDetail.getSettings().setDatabaseEnabled(true);
        wv_adDetail.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_adDetail.getSettings().setAppCacheEnabled(true);
        // Exposes ShowShareObject to page script as the global object showShare.
        wv_adDetail.addJavascriptInterface(new ShowShareObject(), "showShare");
        wv_adDetail.loadUrl(url);
        wv_adDetail.setWebChromeClient(new WebChromeClient() {
            @Override

            public boolean onJsPrompt(WebView view, String url, String message,
                                      String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override

            public boolean onJsBeforeUnload(WebView view, String url, String message,
                                            JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }

            @Override

            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override

            public boolean onJsConfirm(WebView view, String url, String message,
                                       JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Any title containing "error" in any letter case, e.g. "404 Error", counts as a
                // failed load.
                if (!StringUtils.isEmpty(title)) {
                    if (title.toLowerCase().contains("error"))
                        isLoadError = true;
                }
            }
        });
        wv_adDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count; a failed image or script on a loaded page does
                // not show the reload panel.
                if (request.isForMainFrame()) {
                    isLoadError = true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            // Runs after every load, including error pages, and shows either the WebView or the
            // reload panel based on isLoadError.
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
                }
            }
        });
        audioManager= (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The listener only logs focus changes; it is passed to both requestAudioFocus and
        // abandonAudioFocus.
        listener= new AudioManager.OnAudioFocusChangeListener(){
            @Override
            public void onAudioFocusChange(int focusChange) {
                Log.d(TAG, "onAudioFocusChange: "+focusChange);
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves back in the WebView history and consumes the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_adDetail.canGoBack()) {
            wv_adDetail.goBack();
            return true;
        }
        // only the back key leaves the page
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goToNextActivity();
        }
        // Keys other than back fall through to default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // requestAudioFocus exists from API level 8. The loop asks for transient focus on the
        // music stream up to 10 times and stops at the first grant; if every attempt is refused,
        // nothing further happens.
        if (android.os.Build.VERSION.SDK_INT > 7) {
            int ct = 0;
            do {
                int result = audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    Log.d(TAG, "I get Audio right: ");
                    break;
                }
                ct++;
            } while (ct < 10);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Focus taken in onPause is released when the page returns to the foreground.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(listener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(listener);
        }
        // The WebView is detached from its parent and cleared of child views before destroy() is
        // called.
        ViewGroup parent = (ViewGroup) wv_adDetail.getParent();
        if (parent != null) {
            parent.removeView(wv_adDetail);
        }
        wv_adDetail.removeAllViews();
        wv_adDetail.destroy();
    }

    @Subscribe
    public void subscribeShareSuccess(ShareSuccessEvent event) {
        // A share event that arrives before the share button was tapped finds shareId at 0 and
        // sends no statistics.
        if (shareId != 0) {
            ShareStatisticsRequest request = new ShareStatisticsRequest();
            request.id = shareId;
            request.uid = shareUId;//当前用户id，不是文章对应的用户id
            request.type = 9;//分享广告
            mStatisticsRresenter.shareStatistics(request);
        }
    }

    /**
     * The statistics result is not used.
     */
    @Override
    public void shareSuccessCall(BaseResponse baseResponse) {

    }

    /**
     * A statistics failure is ignored.
     */
    @Override
    public void shareError() {

    }

    /**
     * Bridge object the page script calls; its method runs on a WebView thread, not the main
     * thread, so it posts to handler instead of touching views.
     */
    class ShowShareObject {

        @JavascriptInterface
        public void showShare(String url, String img, String title, String content) {
            // An empty or null URL hides the share button; otherwise the share data is stored,
            // with title and content trimmed, and the button is shown.
            if (StringUtils.isEmpty(url)) {
                handler.sendEmptyMessage(3);
            } else {
                shareUrl = url;
                shareImg = img;
                shareTitle = title.trim();
                shareContent = content.trim();
                handler.sendEmptyMessage(4);
            }
        }
    }
}
