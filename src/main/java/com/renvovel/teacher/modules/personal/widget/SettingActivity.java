/*
 * Opens password change and About, and logs out. Logging out sends a request with the stored
 * login's id and shows a progress message. Only a reply with code 0 clears the network headers and
 * the stored login, closes every activity and opens the login screen. A failed reply shows the
 * server's message.
 */
package com.renvovel.teacher.modules.personal.widget;

import android.view.View;

import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.AppManager;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.net.OkHttpNetCenter;
import com.renvovel.teacher.modules.login.LoginActivity;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.personal.presenter.LogoutPresenterImp;
import com.renvovel.teacher.modules.personal.view.ILogoutView;
import com.renvovel.teacher.modules.personal.vo.LogoutRequest;
import com.renvovel.teacher.modules.personal.vo.LogoutResponse;

/**
 * 设置: change password, about, and log out (the server is told, then the stored login is dropped
 * and the login screen opens).
 */
public class SettingActivity extends BaseActivity implements ILogoutView {

    private LogoutPresenterImp logoutPresenter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initPresenter() {
        logoutPresenter = new LogoutPresenterImp(this);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.rl_mod_psw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(ModPswActivity.class);
            }
        });
        findViewById(R.id.rl_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(AboutActivity.class);
            }
        });
        findViewById(R.id.tv_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
                showProgress("正在退出");
                // With no stored login, a null id is sent.
                logoutPresenter.logout(new LogoutRequest(loginInfo != null ? loginInfo.getId() : null));
            }
        });
    }

    @Override
    public void logoutCallBack(LogoutResponse response) {
        if (response != null && response.code == 0) {
            // Headers are removed first so later requests no longer carry the old login; then the
            // stored login is cleared and all activities are closed before the login screen opens.
            OkHttpNetCenter.getInstance().removeAllHeaders();
            AppContext.getInstance().logout();
            AppManager.getAppManager().finishAllActivity();
            toActivity(LoginActivity.class);
            finish();
        } else if (response != null) {
            showToast(response.msg);
        }
    }

    @Override
    public void logoutError() {
    }
}
