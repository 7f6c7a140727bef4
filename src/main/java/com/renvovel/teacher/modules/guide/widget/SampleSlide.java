/*
 * One intro page as a Fragment, built by newInstance. It stores the layout resource ID and the
 * login flag in its arguments, and onCreate reads them back. A tap on the page's root view acts
 * only for the intro3 layout. It reloads the first splash ad record, then opens MainActivity or
 * LoginActivity based on the flag and finishes the host activity.
 */
package com.renvovel.teacher.modules.guide.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.appintro.LastPageClickCallback;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.renvovel.teacher.R;
import com.renvovel.teacher.common.constants.G;
import com.renvovel.teacher.common.db.DBUtil;
import com.renvovel.teacher.modules.login.LoginActivity;
import com.renvovel.teacher.modules.main.bean.SplashAdBean;
import com.renvovel.teacher.modules.main.widget.MainActivity;
import com.renvovel.teacher.utils.StringUtils;

import java.io.File;

public class SampleSlide extends Fragment {
    private static final String ARG_LAYOUT_RES_ID = "layoutResId";
    boolean loginSuccess = false;  //是不是已经登录过了
    private SplashAdBean mAdBean;

    private int layoutResId;
    private LastPageClickCallback mClickCallback;

    public static SampleSlide newInstance(int layoutResId, boolean loginSuccess) {
        SampleSlide sampleSlide = new SampleSlide();

        Bundle args = new Bundle();
        // Arguments are kept when the system recreates the fragment, so the layout and flag
        // survive that, unlike plain fields set in code.
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        args.putBoolean("loginSuccess", loginSuccess);  //是不是已经登录过了
        sampleSlide.setArguments(args);
        return sampleSlide;
    }

    public void setClickCallback(LastPageClickCallback clickCallback) {
        mClickCallback = clickCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The containsKey guards keep the defaults when a key is missing: loginSuccess stays false
        // and layoutResId stays 0.
        if (getArguments() != null && getArguments().containsKey("loginSuccess")) {
            loginSuccess = getArguments().getBoolean("loginSuccess");
        }
        if (getArguments() != null && getArguments().containsKey(ARG_LAYOUT_RES_ID)) {
            layoutResId = getArguments().getInt(ARG_LAYOUT_RES_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the host adds the returned view to the container itself.
        View v = inflater.inflate(layoutResId, container, false);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the last page, intro3, reacts to a tap; taps on the other pages do nothing.
                if (layoutResId == R.layout.intro3) {
                    loadMainActivity();
                }
            }
        });
        return v;
    }


    private void loadMainActivity() {
        // The ad record is queried on every tap rather than once at creation; a DbException is
        // only printed and leaves mAdBean unchanged.
        DbUtils adDBUtils = DBUtil.init_AD_DB(getActivity());
        try {
            mAdBean = adDBUtils.findFirst(SplashAdBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Same path as the activity: every branch ends in toNextActivity, and the file name is the
        // text after the last slash.
        if (mAdBean != null && !StringUtils.isEmpty(mAdBean.image1)) {
            int lastStrIndex = mAdBean.image1.lastIndexOf("/");  //取出最后一个斜线的位置
            String fileName = mAdBean.image1.substring(lastStrIndex + 1); //取出文件名
            File Sfile = new File(G.APP_SPLASH + fileName);
            Bundle bundle = new Bundle();
            bundle.putBoolean("loginSuccess", loginSuccess);
            if (mAdBean.show_type == 1) {
                toNextActivity();
            } else {
                toNextActivity();
            }
        } else {
            toNextActivity();
        }
    }

    private void toNextActivity() {
        if (loginSuccess) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            startActivity(intent);
            // Finishing the host activity closes the whole guide, not just this page, so Back does
            // not return to it.
            getActivity().finish();
        } else {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
    }
}
