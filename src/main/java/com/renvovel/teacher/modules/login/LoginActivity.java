/*
 * Drives the login screen. It prefills the account and password saved in preferences, checks the
 * input, hashes the password with MD5 and hands a LoginRequest to the presenter, which reports
 * back through getLoginCallback or getLoginError. On success the callback resets the popup-tip
 * flag when the server's popup content or URL changed, stores whether this user's task dialog
 * should show, sets the push alias to the user id, records the login in AppContext and opens
 * MainActivity. The hooks share state through fields: initData must fill loginError before
 * initView reads it, and initPresenter must create loginPresenter before any login click.
 */
package com.renvovel.teacher.modules.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.AppManager;
import com.renvovel.teacher.R;
import com.renvovel.teacher.SplashAdDetailActivity;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.Jpush.TagAliasOperatorHelper;
import com.renvovel.teacher.common.db.DBUtil;
import com.renvovel.teacher.common.net.OkHttpNetCenter;
import com.renvovel.teacher.common.views.CustomeEditText;
import com.renvovel.teacher.common.views.LoginErrorDialog;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.login.presenter.LoginPresenterImpl;
import com.renvovel.teacher.modules.login.view.ILoginView;
import com.renvovel.teacher.modules.login.vo.LoginRequest;
import com.renvovel.teacher.modules.login.vo.LoginResponse;
import com.renvovel.teacher.modules.main.bean.TaskDialogBean;
import com.renvovel.teacher.modules.main.widget.MainActivity;
import com.renvovel.teacher.modules.personal.bean.BindTaskBean;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.DisplayUtil;
import com.renvovel.teacher.utils.MD5;
import com.renvovel.teacher.utils.SharedPreferencesUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

public class LoginActivity extends BaseActivity implements ILoginView, CustomeEditText.OnClearCallback {
    @Bind(R.id.tv_login)
    TextView tv_login;
    @Bind(R.id.tv_forget)
    TextView tv_forget;
    @Bind(R.id.tv_pass_visiable)
    TextView tv_pass_visiable;
    @Bind(R.id.rl_pass_visiable)
    RelativeLayout rl_pass_visiable;
    @Bind(R.id.et_name)
    CustomeEditText et_name;
    @Bind(R.id.et_password)
    CustomeEditText et_password;
    @Bind(R.id.iv_login_bg)
    ImageView iv_login_bg;
    @Bind(R.id.tv_initial)
    TextView tv_initial;

    @Bind(R.id.tv_yinsi)
    TextView tv_yinsi;
    @Bind(R.id.tv_yhxy)
    TextView tv_yhxy;
    @Bind(R.id.iv_logo)
    ImageView iv_logo;
    /**
     * Created in initPresenter. The login click handler dereferences it, so that hook must have
     * run before the user can tap login.
     */
    private LoginPresenterImpl loginPresenter;

    /**
     * Taken from the "state" string of the intent's "bundle" extra. Any non-empty value makes
     * initView show a delayed error toast.
     */
    private String loginError;
    /**
     * Database handle for TaskDialogBean rows keyed by user id. It is opened in initData and
     * written in getLoginCallback.
     */
    private DbUtils taskDialogDBUtils;
    /**
     * True while the password field shows masked text. Each tap on rl_pass_visiable flips it.
     */
    private boolean isHidden = true;

    @Override
    protected void initData() {
        super.initData();
        // The launching intent may carry no "bundle" extra. In that case loginError stays null and
        // no toast appears.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            loginError = bundle.getString("state");
        }
        // Both fields are refilled from the values saved on the last login attempt, with "" when
        // nothing is stored.
        et_name.setText((String) SharedPreferencesUtils.getParam(LoginActivity.this, "account", ""));
        // Focus moves to the account field only when it was prefilled.
        if (!StringUtils.isEmpty(et_name.getText().toString())) {
            et_name.requestFocus();
        }
        et_password.setText((String) SharedPreferencesUtils.getParam(LoginActivity.this, "password", ""));
        //taskDialogDB
        taskDialogDBUtils = DBUtil.init_TASK_DIALOG_DB(this);
    }

    @Override
    protected void initView() {

        if (!StringUtils.isEmpty(loginError)) {
            // The toast is posted 500 ms later instead of shown at once. The Handler is created on
            // the UI thread, so run executes there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(LoginActivity.this, "密码错误", 0).show();
                }
            }, 500);
        }


        // Stretches the background image to the full display size in pixels. The cast requires the
        // image's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iv_login_bg.getLayoutParams();
        params.width = DisplayUtil.getWidthInPx(this);
        params.height = DisplayUtil.getHeightInPx(this);
        iv_login_bg.setLayoutParams(params);
    }

    @Override
    protected void initEvent() {
        // Registering this activity as the clear callback means that clearing the account also
        // empties the password (see onClear).
        et_name.setOnClearCallback(this);
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = et_name.getText().toString();
                String psw = et_password.getText().toString();
                // The account is checked first, so with both fields empty only the account prompt
                // shows.
                if (StringUtils.isEmpty(account)){
                    showToast("请输入帐号/绑定手机号");
                } else if (StringUtils.isEmpty(psw)){
                    showToast("请输入密码");
                } else {
                    // The values are saved before the request is sent, so the next prefill uses
                    // them even if this login fails.
                    SharedPreferencesUtils.setParam(LoginActivity.this, "account", account);
                    SharedPreferencesUtils.setParam(LoginActivity.this, "password", psw);
                    showProgress("正在登录");
                    // Only the MD5 digest of the password goes into the LoginRequest. The progress
                    // shown above is hidden by getLoginCallback or getLoginError.
                    String md5 = MD5.getMD5Code(psw);
                    loginPresenter.login(new LoginRequest(md5, account));
                }
            }
        });
        tv_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog("请联系管理员找回密码","忘记密码");
            }
        });
        rl_pass_visiable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HideReturnsTransformationMethod shows the text plainly, and
                // PasswordTransformationMethod masks it again.
                if (isHidden) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isHidden = !isHidden;
                et_password.postInvalidate();

                // The cursor is placed after the last character, so typing continues at the end
                // after the toggle.
                CharSequence charSequence = et_password.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
            }
        });
        tv_initial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String account = et_name.getText().toString();
                if (StringUtils.isEmpty(account)) {
                    showToast("请输入帐号");
                } else {
                    // Accounts that CommonUtils.isMobile accepts get a toast instead. Any other
                    // non-empty account gets the fixed value written into the password field.
                    if (CommonUtils.isMobile(account)) {
                        showToast("手机号无法获取初始密码，请输入系统帐号");
                    } else {
                        et_password.setText("123456");
                    }
                }
            }
        });
        tv_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This link and tv_yhxy differ only in title and url. Both pass isYin=true to
                // SplashAdDetailActivity.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isYin",true);
                bundle.putString("title","隐私政策");
                bundle.putString("url","http://mobile.portal.example");
                toActivity(SplashAdDetailActivity.class,bundle);
            }
        });

        tv_yhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isYin",true);
                bundle.putString("url","http://test.mobile.portal.example/index/index2");
                bundle.putString("title","用户协议");
                toActivity(SplashAdDetailActivity.class,bundle);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initPresenter() {
        loginPresenter = new LoginPresenterImpl(this);
    }

    @Override
    public void onBackPressed() {
        // Back exits the whole app through AppManager instead of returning to an earlier screen.
        AppManager.getAppManager().appExit(this);
    }


    String upload_url_release = "http://upload.teachapp.example/api2?c=file&m=upFile&dataType=json";
    String upload_url_debug = "http://test.upload.teachapp.example/api2?c=file&m=upFile&dataType=json";

    String check_update_url_release = "http://assets.teachapp.example/api/getClientVersion?client_type=2&type=12";
    String check_update_url_debug = "http://test.assets.teachapp.example/api/getClientVersion?client_type=2&type=12";

    String host_release = "http://assets.teachapp.example";
    String host_debug = "http://test.assets.teachapp.example";

    @Override
    public void getLoginCallback(LoginResponse response) {
        hideProgress();
        // Success requires a non-null response with code 0. Every other case, including null,
        // falls through to the dialog branch.
        if (response != null && response.code == 0) {
            String uid = String.valueOf(response.getData().getUid());
            // With no login stored locally, the tip flag is reset. Otherwise it is reset only when
            // the server's popup content or popup URL is non-empty and differs from the stored
            // one. Example: stored URL "a" and server URL "b" gives false, while server URL ""
            // leaves the flag unchanged.
            LoginInfo localInfo = AppContext.getInstance().getLoginInfoFromDb();
            if (localInfo == null) {
                SharedPreferencesUtils.setParam(LoginActivity.this, "version_tip_show", false);
            } else {
                if (response.getData() != null) {
                    if (!StringUtils.isEmpty(response.getData().getPopup_content())) {
                        if (!localInfo.getPopup_content().equals(response.getData().getPopup_content())) {
                            SharedPreferencesUtils.setParam(LoginActivity.this, "version_tip_show", false);
                        }
                    }
                    if (!StringUtils.isEmpty(response.getData().getPopup_url())) {
                        if (!localInfo.getPopup_url().equals(response.getData().getPopup_url())) {
                            SharedPreferencesUtils.setParam(LoginActivity.this, "version_tip_show", false);
                        }
                    }
                }
            }
            try {
                // Finds this uid's row, or creates one when none exists. saveOrUpdate then writes
                // it back, so each user keeps a single row.
                TaskDialogBean taskDialogBean = taskDialogDBUtils.findById(TaskDialogBean.class, uid);
                if (taskDialogBean == null) {
                    taskDialogBean = new TaskDialogBean();
                }
                taskDialogBean.id = uid;
                if (response.getData() != null) {
                    // Only the last task in the list decides. done == 1 hides the dialog and any
                    // other value shows it, while a missing or empty list hides it. Example: tasks
                    // with done 1, 0, 1 give needShow false.
                    if(response.getData().getTask() != null && response.getData().getTask().size() > 0) {
                        int done = response.getData().getTask()
                                .get(response.getData().getTask().size() - 1).done;
                        if (done == 1) {
                            taskDialogBean.needShow = false;
                        } else {
                            taskDialogBean.needShow = true;
                        }
                    } else {
                        taskDialogBean.needShow = false;
                    }
                } else {
                    taskDialogBean.needShow = false;
                }
                taskDialogDBUtils.saveOrUpdate(taskDialogBean);
            } catch (DbException e) {
                e.printStackTrace();
            }

            // Drops any headers held by the shared OkHttpNetCenter instance before the new session
            // is recorded.
            OkHttpNetCenter.getInstance().removeAllHeaders();
            //设置极光服务别名

            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            // Registers the user id as the push alias through TagAliasOperatorHelper, with the
            // action and sequence values set here.
            tagAliasBean.action = 2;
            tagAliasBean.alias = String.valueOf(response.getData().getUid());
            tagAliasBean.isAliasAction = true;
            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 1, tagAliasBean);


            // AppContext records the login before MainActivity opens. finish removes the login
            // screen so back does not return to it.
            AppContext.getInstance().loginSuccess(response);
            toActivity(MainActivity.class);
            finish();
        } else {
            hideProgress();
            // Shows the server's msg, or a network-error text when the response is null.
            showLoginDialog(response != null ? response.msg : "网络异常", "");
        }
    }

    @Override
    public void getLoginError() {
        // Called when the request itself fails, and shows the same dialog as a null response.
        hideProgress();
        showLoginDialog("网络异常", "");
    }


    /**
     * Builds a LoginErrorDialog whose single positive button only dismisses it. tv_forget passes a
     * title, and the error paths pass "".
     */
    public void showLoginDialog(String message, String title) {
        LoginErrorDialog.Builder builder = new LoginErrorDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    @Override
    public void onClear() {
        et_password.setText("");
    }
}
