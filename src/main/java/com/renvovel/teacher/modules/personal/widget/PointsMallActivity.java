/*
 * Loads the points mall page in a WebView and passes an authorization value built from the stored
 * account and password. The top-right button opens the address screen. The WebView is destroyed
 * together with the activity.
 */
package com.renvovel.teacher.modules.personal.widget;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.base.BaseRequestHeader;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.utils.MD5;
import com.renvovel.teacher.utils.SharedPreferencesUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 积分商城: the points mall web page of the school server, given the login as AddressManageActivity
 * gives it; the top-right button opens the delivery addresses (AddressManageActivity).
 */
public class PointsMallActivity extends BaseActivity {

    private WebView wv_mall;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_points_mall);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        super.initView();
        wv_mall = (WebView) findViewById(R.id.wv_mall);
        // The page depends on script and DOM storage, so both are enabled.
        wv_mall.getSettings().setJavaScriptEnabled(true);
        wv_mall.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView rather than handing them
        // to a browser.
        wv_mall.setWebViewClient(new WebViewClient());
        String account = (String) SharedPreferencesUtils.getParam(this, "account", "");
        // The stored password is MD5-hashed before it goes into the authorization value.
        String pwd = MD5.getMD5Code((String) SharedPreferencesUtils.getParam(this, "password", ""));
        try {
            // The value is URL-encoded because it is placed in a query inside the page's fragment.
            wv_mall.loadUrl(URLs.host + "/files/integral.html#/?authorization="
                    + URLEncoder.encode(BaseRequestHeader.createBasicUrlValue(account, pwd), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.tv_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(AddressManageActivity.class);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView's resources once the activity is gone.
        wv_mall.destroy();
    }
}
