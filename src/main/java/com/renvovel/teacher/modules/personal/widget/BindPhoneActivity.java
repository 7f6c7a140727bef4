/*
 * Screen that binds or verifies the user's phone number with an SMS code, using two presenters
 * that answer through the view callbacks here. initData loads the cached login info, and initView
 * prefills the number from it and disables the submit button. initEvent wires the code button, the
 * submit button and a watcher that enables submit only while the code field has text. A code
 * request goes to the code presenter and, on success, starts the TimeButton countdown. Submitting
 * fills the shared request for the bind presenter, whose callback updates the cached login data
 * and posts a BindPhoneEvent.
 */
package com.renvovel.teacher.modules.personal.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.NoDoubleClickListener;
import com.renvovel.teacher.common.views.TimeButton;
import com.renvovel.teacher.event.BindPhoneEvent;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.login.presenter.BindPhonePresenterImpl;
import com.renvovel.teacher.modules.login.presenter.YzmPresenterImpl;
import com.renvovel.teacher.modules.login.view.BindPhoneView;
import com.renvovel.teacher.modules.login.view.IYzmView;
import com.renvovel.teacher.modules.login.vo.BindPhoneRequest;
import com.renvovel.teacher.modules.login.vo.BindPhoneResponse;
import com.renvovel.teacher.modules.login.vo.CheckYzmResponse;
import com.renvovel.teacher.modules.login.vo.GetYzmRequest;
import com.renvovel.teacher.modules.login.vo.GetYzmResponse;
import com.renvovel.teacher.utils.StringUtils;

public class BindPhoneActivity extends BaseActivity implements BindPhoneView, TimeButton.TimeCallback, IYzmView
{

    @Bind(R.id.tv_bind)
    TextView tv_bind;
    @Bind(R.id.btn_getyzm)
    TimeButton btn_getyzm;
    @Bind(R.id.et_tel_number)
    EditText et_tel_number;
    @Bind(R.id.et_yzm)
    EditText et_yzm;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    /**
     * Passed unchanged in every code request made from this screen.
     */
    private int flag = 11;
    private LoginInfo mLoginInfo;
    BindPhonePresenterImpl phonePresenter;
    /**
     * One request object is reused for every submission; its code and phone are overwritten on
     * each click.
     */
    BindPhoneRequest request;
    private YzmPresenterImpl iLoginPresenter;
    /**
     * Phone number last submitted for binding. bindPhoneCallback reads it, so it holds the
     * submitted value, not whatever is in the field when the reply arrives.
     */
    private String tel;

    @Override
    protected void initData()
    {
        super.initData();
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
    }

    @Override
    protected void initEvent()
    {
        tv_bind.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                // Checks run in order and stop at the first failure with a toast: empty number,
                // invalid number format, then empty code. The request is sent only when all three
                // pass.
                String yzm = et_yzm.getText().toString();
                tel = et_tel_number.getText().toString();
                if (StringUtils.isEmpty(tel))
                {
                    showToast("请输入手机号码");
                }
                else if (!StringUtils.isTelNumber(tel))
                {
                    showToast("请输入正确手机格式");
                }
                else if (StringUtils.isEmpty(yzm))
                {
                    showToast("请输入验证码");
                }
                else
                {
                    request.code = yzm;
                    request.phone = tel;
                    phonePresenter.bindPhone(request);
                }
            }
        });

        btn_getyzm.setTimeCallback(this);
        btn_getyzm.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                // A local copy, so asking for a code does not change the tel field that the bind
                // callback uses.
                String tel = et_tel_number.getText().toString();
                if (StringUtils.isEmpty(tel))
                {
                    showToast("请输入手机号码");
                }
                else if (!StringUtils.isTelNumber(tel))
                {
                    showToast("请输入正确手机格式");
                }
                else
                {
                    // Needs mLoginInfo from initData. The countdown starts only in getYzmCallback,
                    // not here, so a rejected request leaves the button clickable.
                    iLoginPresenter.getYzm(new GetYzmRequest(tel, flag, mLoginInfo.getUid()));

                }
            }
        });

        et_yzm.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Submit is enabled exactly when the code field is non-empty, which matches the
                // disabled state set in initView.
                if (s.length() > 0)
                {
                    tv_bind.setEnabled(true);
                }
                else
                {
                    tv_bind.setEnabled(false);
                }

            }
        });
    }

    @Override
    protected void initContentView()
    {
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    protected void initView()
    {
        super.initView();
        // Needs mLoginInfo loaded by initData. A stored number is prefilled with the cursor at its
        // end, so a length of 11 puts the cursor after the last digit. When is_bind_phone is 0,
        // the title and button are relabelled for verifying the number instead.
        if (!StringUtils.isEmpty(mLoginInfo.getPhone()))
        {
            et_tel_number.setText(mLoginInfo.getPhone());
            et_tel_number.setSelection(mLoginInfo.getPhone().length());
            if (mLoginInfo.getIs_bind_phone() == 0)
            {
                toolbar_title.setText("验证手机");
                tv_bind.setText("验证");
            }
        }
        btn_getyzm.setClickbefore("获取验证码");
        btn_getyzm.setTimebefore("");
        btn_getyzm.setTimeafter("秒后重新获取");
        btn_getyzm.initText();

        // Starts disabled because the code field is empty; the watcher on et_yzm enables it.
        tv_bind.setEnabled(false);
    }

    @Override
    public void initPresenter()
    {
        phonePresenter = new BindPhonePresenterImpl(this);
        iLoginPresenter = new YzmPresenterImpl(this);
        request = new BindPhoneRequest();
    }

    @Override
    public void bindPhoneCallback(BindPhoneResponse response)
    {
        // A null response is ignored, and a non-zero code shows the server message. On success,
        // the cached login info and bind state take the submitted number, and a BindPhoneEvent is
        // posted before the screen decides how to leave.
        if (response != null && response.code == 0)
        {
            AppContext.getInstance().getLoginInfoFromDb().setPhone(tel);
            AppContext.getInstance().updateLoginBindState(tel);
            sendEvent(new BindPhoneEvent(tel));
            // With a positive points award, the reward dialog is shown and the screen stays open;
            // otherwise the screen closes at once.
            if (response.data.jifen > 0)
            {
                showRewardDialog(this, "验证手机号成功", response.data.jifen, 0);
            }
            else
            {
                finish();
            }

        }
        else if (response != null)
        {
            showToast(response.msg);
        }

    }

    @Override
    public void bindPhoneError()
    {

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Passes the destroy on to the countdown button as well.
        btn_getyzm.onDestroy();
    }

    @Override
    public void getYzmCallback(GetYzmResponse getYzmResponse)
    {
        if (getYzmResponse != null && getYzmResponse.code == 0)
        {
            showToast("验证码已发送，请注意查收");
            btn_getyzm.initTimer();
        }
        else if (getYzmResponse != null)
        {
            showToast(getYzmResponse.msg);
        }
    }

    @Override
    public void getYzmError()
    {

    }

    @Override
    public void checkYzmCallback(CheckYzmResponse checkYzmResponse)
    {

    }

    @Override
    public void checkYzmError()
    {

    }

    @Override
    public void timeStart()
    {

    }

    @Override
    public void timeEnd()
    {
        // When the countdown ends, the timer is cleared and the button text reset, so a new code
        // can be requested.
        btn_getyzm.clearTimer();
        btn_getyzm.initText();
    }

    @Override
    public void timeGo(long time)
    {

    }
}
