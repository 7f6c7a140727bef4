/*
 * Runs the teacher app's main screen: a bottom bar of four tabs that swaps four fragments in one
 * container, plus work started on launch and on every resume. Presenters created in initPresenter
 * do the network calls and report back through the view-interface callbacks here. Those calls
 * fetch the splash ad and cache it locally, check for an app update that can download an APK,
 * upload a photo and then update the teacher's info, and report share statistics. Share data is
 * kept in shareId/shareUId/shareType between two Otto events, and currentIndex with
 * currentFragment track the visible tab. Launch or new-intent extras "task" and "reward" trigger
 * showTaskReward.
 */
package com.renvovel.teacher.modules.main.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.edu.zafu.coreprogress.listener.ProgressListener;
import cn.edu.zafu.coreprogress.listener.impl.UIProgressListener;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.squareup.otto.Subscribe;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.common.constants.G;
import com.renvovel.teacher.common.constants.UMengType;
import com.renvovel.teacher.common.db.DBUtil;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.common.net.download.DownloadPresenterImpl;
import com.renvovel.teacher.common.net.upload.UploadPhotoResponse;
import com.renvovel.teacher.common.net.upload.UploadPresenterImpl;
import com.renvovel.teacher.common.views.DialogProgressFragment;
import com.renvovel.teacher.common.views.DialogTipBindPhoneWithTwoBtn;
import com.renvovel.teacher.common.views.DialogTipUpdateAppSingleBtn;
import com.renvovel.teacher.common.views.DialogUseBindPhoneWithTwoBtn;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.NoticWebShareSuccessEvent;
import com.renvovel.teacher.event.ShareNeedInfoEvent;
import com.renvovel.teacher.event.ShareSuccessEvent;
import com.renvovel.teacher.event.UpdateHeadEvent;
import com.renvovel.teacher.interfaces.IDownloadPersenter;
import com.renvovel.teacher.interfaces.IDownloadView;
import com.renvovel.teacher.interfaces.IUploadPresenter;
import com.renvovel.teacher.interfaces.IUploadView;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.main.bean.SplashAdBean;
import com.renvovel.teacher.modules.main.bean.TaskDialogBean;
import com.renvovel.teacher.modules.main.fragment.HomeFragment;
import com.renvovel.teacher.modules.main.fragment.StudyInfoFragment;
import com.renvovel.teacher.modules.main.fragment.SystemMessageFragment;
import com.renvovel.teacher.modules.main.presenter.GetLabelPresenterImpl;
import com.renvovel.teacher.modules.main.presenter.GetSplashAdPresenterImpl;
import com.renvovel.teacher.modules.main.presenter.ShareStatisticsRresenterImpl;
import com.renvovel.teacher.modules.main.presenter.UpdateTeacherInfoPresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetLabelView;
import com.renvovel.teacher.modules.main.view.IGetSplashAdView;
import com.renvovel.teacher.modules.main.view.IShareStatisticsView;
import com.renvovel.teacher.modules.main.view.IUpdateTeacherInfoView;
import com.renvovel.teacher.modules.main.vo.GetSplashAdRequest;
import com.renvovel.teacher.modules.main.vo.GetSplashAdResponse;
import com.renvovel.teacher.modules.main.vo.GrowAllLabelResponse;
import com.renvovel.teacher.modules.main.vo.GrowLabelRequest;
import com.renvovel.teacher.modules.main.vo.GrowLabelResponse;
import com.renvovel.teacher.modules.main.vo.ShareStatisticsRequest;
import com.renvovel.teacher.modules.main.vo.UpdateTeacherInfoRequest;
import com.renvovel.teacher.modules.personal.widget.BindPhoneActivity;
import com.renvovel.teacher.modules.personal.widget.MyFragment;
import com.renvovel.teacher.utils.CheckUpdateUtil;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.DialogHelp;
import com.renvovel.teacher.utils.ImageUtils;
import com.renvovel.teacher.utils.NetUtils;
import com.renvovel.teacher.utils.SdCardUtil;
import com.renvovel.teacher.utils.SharedPreferencesUtils;
import com.renvovel.teacher.utils.StatusbarUtil;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;
import com.renvovel.teacher.utils.UIHelper;
import com.renvovel.teacher.utils.UpdateInfo;
import com.yongchun.library.model.LocalMedia;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for six presenters; each one is built in initPresenter with this activity and
 * answers through the matching callbacks below.
 */
public class MainActivity extends BaseActivity implements IDownloadView,
        IGetLabelView, IUploadView, IUpdateTeacherInfoView, IShareStatisticsView, IGetSplashAdView {

    @Bind(R.id.al_main)
    AppBarLayout al_main;
    /**
     * The four tab icons and the four labels after them are restyled together by
     * switchBottonStatus, where the _p mipmap marks the selected tab and _n the others.
     */
    @Bind(R.id.sdv_main)
    SimpleDraweeView sdv_main;//首页
    @Bind(R.id.sdv_art_act)
    SimpleDraweeView sdv_art_act;//推广
    @Bind(R.id.sdv_personal_setting)
    SimpleDraweeView sdv_personal_setting;//个人设置
    @Bind(R.id.sdv_msg)
    SimpleDraweeView sdv_msg;
    @Bind(R.id.tv_main)
    TextView tv_main;
    @Bind(R.id.tv_art_act)
    TextView tv_art_act;
    @Bind(R.id.tv_personal)
    TextView tv_personal;
    @Bind(R.id.tv_msg)
    TextView tv_msg;
    /**
     * Both action images are visible only while tab 1 is selected, and both are wired by hand in
     * initEvent.
     */
    @Bind(R.id.img_creat_activity)
    ImageView img_creat_activity;
    @Bind(R.id.img_choose_date)
    ImageView img_choose_date;

    /**
     * Position i holds the fragment for tab index i (0 home, 1 study info, 2 system message, 3
     * my), because click looks fragments up with fragments.get(currentIndex).
     */
    private ArrayList<BaseFragment> fragments;
    /**
     * The fragment now shown in fl_content; switchContent compares against it and passes it as the
     * one to hide.
     */
    private BaseFragment currentFragment;
    private IDownloadPersenter mIDownloadPersenter;
    private DialogProgressFragment mProgressDialog;
    private GetLabelPresenterImpl mLabelPresenter;
    private IUploadPresenter iUploadPresenter;
    private UpdateTeacherInfoPresenterImpl mUpdateTeacherInfoPresenter;
    /**
     * Server path of the last uploaded image, kept between uploadCallback and
     * updateTeacherInfoCallback so the posted event carries the same path.
     */
    private String mHead_img;

    private LoginInfo mLoginInfo;
    /**
     * Per-user task-dialog record, read again on every resume by the user's uid as a string; it
     * stays null when no record exists.
     */
    private TaskDialogBean mDbTaskBean;
    private DbUtils taskDialogDBUtils;
    /**
     * Extras from the launching intent, read in onCreate and shown by initView only when both are
     * non-empty.
     */
    private String taskTitle;
    private String taskReward;
    private ShareStatisticsRresenterImpl mStatisticsRresenter;
    /**
     * A value of zero in any of the three means no share is pending; ShareNeedInfoEvent sets them
     * and clearShareInfo(0, 0, 0) resets them after reporting.
     */
    public int shareId, shareUId, shareType;
    private DbUtils adDBUtils;
    private GetSplashAdPresenterImpl mSplashAdPresenter;

    /**
     * Reads the extras only; layout, presenters, data and views are set up through the
     * BaseActivity hooks overridden below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        taskTitle = intent.getStringExtra("task");
        taskReward = intent.getStringExtra("reward");
        StatusbarUtil.setFontBlack(this, true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processExtraData();
    }

    /**
     * A reward dialog appears only when both "task" and "reward" are non-empty; one extra alone
     * shows nothing.
     */
    private void processExtraData() {
        Intent intent = getIntent();
        String taskName = intent.getStringExtra("task");
        String reward = intent.getStringExtra("reward");
        if (!StringUtils.isEmpty(taskName)
                && !StringUtils.isEmpty(reward)) {
            showTaskReward(taskName, reward);
        }
    }

    @Override
    protected void initEvent() {
        img_creat_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests all labels with a GrowLabelRequest of 0; getAllLabelCallBack then
                // decides between a toast and opening PromotionalActivity.
                mLabelPresenter.getAllLable(new GrowLabelRequest(0));
                showProgress(getResources().getString(R.string.wait_moment));
            }
        });
        img_choose_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.getCountByUmeng(MainActivity.this, UMengType.GOTO_Art_filter);
                toActivity(PromotionalFilterActivity.class);

            }
        });
    }

    /**
     * Because super is not called, the FragmentManager saves no fragment state. A recreated
     * activity therefore starts with an empty fl_content, and initView adds fresh fragments
     * instead of stacking them on restored ones.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initPresenter() {
        mIDownloadPersenter = new DownloadPresenterImpl(this);
        mLabelPresenter = new GetLabelPresenterImpl(this);
        iUploadPresenter = new UploadPresenterImpl(this);
        mUpdateTeacherInfoPresenter = new UpdateTeacherInfoPresenterImpl(this);
        mStatisticsRresenter = new ShareStatisticsRresenterImpl(this);
        mSplashAdPresenter = new GetSplashAdPresenterImpl(this);
    }

    /**
     * Without stored login info the activity finishes at once and skips fragment setup, the
     * permission request and the splash-ad request.
     */
    @Override
    protected void initData() {
        super.initData();
        // Static flag set true here and cleared in onDestroy.
        isForeground = true;
        registerMessageReceiver();
        adDBUtils = DBUtil.init_AD_DB(this);
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        if (null == mLoginInfo) {
            finish();
            return;
        } else {
            taskDialogDBUtils = DBUtil.init_TASK_DIALOG_DB(MainActivity.this);
            // The list may be created here or in initView, whichever runs first; the null check
            // keeps a single list so the tab indexes stay consistent.
            if (fragments == null) {
                fragments = new ArrayList<BaseFragment>();
                fragments.add(new HomeFragment());
                fragments.add(new StudyInfoFragment());
                fragments.add(new SystemMessageFragment());
                fragments.add(new MyFragment());
            }
            //请求文件读写权限
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    // A grant needs no further action; the pause check only returns early.
                    if(isPaused){
                        return;
                    }

                }

                @Override
                public void onDenied(String permission) {
                    // The denial toast is skipped while the activity is paused.
                    if(isPaused){
                        return;
                    }
                    Toast.makeText(MainActivity.this, "没有读取手机状态权限,请到设置->应用管理 添加本应用的相关权限", 0).show();
                }
            });
            // Sent without waiting for the permission result; the ad arrives in
            // getSplashAdCallback, and its image download asks for write permission again on its
            // own.
            mSplashAdPresenter.getSplashAdsData(new GetSplashAdRequest());
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (fragments == null) {
            fragments = new ArrayList<BaseFragment>();
            fragments.add(new HomeFragment());
            fragments.add(new StudyInfoFragment());
            fragments.add(new SystemMessageFragment());
            fragments.add(new MyFragment());
        }
        // Tab 0 is shown first, matching currentIndex's starting value of 0.
        currentFragment = fragments.get(0);
        // Added with a plain commit, unlike later tab switches; after this, switchContent hides
        // and shows fragments in the same container.
        fragmentManager.beginTransaction().add(R.id.fl_content, currentFragment).commit();
        if (!StringUtils.isEmpty(taskTitle)
                && !StringUtils.isEmpty(taskReward)) {
            showTaskReward(taskTitle, taskReward);
        }
    }

    /**
     * Selected tab, 0 to 3, used as the index into fragments and as the case in
     * switchBottonStatus.
     */
    private int currentIndex = 0;

    /**
     * A tap on the already selected tab does nothing. Otherwise the branch logs a Umeng count,
     * updates currentIndex, restyles the bar and swaps the fragment. currentIndex must change
     * before the last two calls, since both read it.
     */
    @OnClick({R.id.ll_main, R.id.ll_art_act, R.id.ll_personal_setting, R.id.ll_msg})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_main:
                if (currentIndex != 0) {
                    CommonUtils.getCountByUmeng(this, UMengType.GOTO_Home);
                    currentIndex = 0;
                    switchBottonStatus(currentIndex);
                    switchContent(currentFragment, fragments.get(currentIndex));
                }
                break;
            case R.id.ll_art_act:
                if (currentIndex != 1) {
                    CommonUtils.getCountByUmeng(this, UMengType.GOTO_Art_activity);
                    currentIndex = 1;
                    switchBottonStatus(currentIndex);
                    switchContent(currentFragment, fragments.get(currentIndex));
                }
                break;
            case R.id.ll_msg:
                if (currentIndex != 2) {
                    CommonUtils.getCountByUmeng(this, UMengType.GOTO_Art_activity);
                    currentIndex = 2;
                    switchBottonStatus(currentIndex);
                    switchContent(currentFragment, fragments.get(currentIndex));
                }
                break;
            case R.id.ll_personal_setting:
                if (currentIndex != 3) {
                    CommonUtils.getCountByUmeng(this, UMengType.GOTO_Personal);
                    currentIndex = 3;
                    switchBottonStatus(currentIndex);
                    switchContent(currentFragment, fragments.get(currentIndex));
                }
                break;
        }
    }


    /**
     * 加载Fragment
     *
     * @param to fragment
     */
    public void switchContent(BaseFragment from, BaseFragment to) {
        if (currentFragment != to) {
            currentFragment = to;
            if (!to.isAdded()) { // 先判断是否被add过
                // The removal is its own transaction, committed before the hide-and-add
                // transaction that follows.
                fragmentManager.beginTransaction().remove(to).commitAllowingStateLoss(); // 先移除to，再隐藏当前的fragment，add下一个到Activity中
                fragmentManager.beginTransaction().hide(from).add(R.id.fl_content, to).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(from).show(to)
                        .commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    /**
     * Each case gives one tab the _p icon and color_333333 label and the other three the _n icon
     * and color_999999; only case 1 shows the two action images. An index outside 0 to 3 changes
     * nothing.
     */
    private void switchBottonStatus(int index) {
        switch (index) {
            case 0:// 首页列表
                sdv_main.setBackgroundResource(R.mipmap.image_main_p);
                sdv_art_act.setBackgroundResource(R.mipmap.image_art_n);
                sdv_personal_setting.setBackgroundResource(R.mipmap.image_personal_n);
                sdv_msg.setBackgroundResource(R.mipmap.image_msg_n);
                tv_main.setTextColor(getResources().getColor(R.color.color_333333));
                tv_art_act.setTextColor(getResources().getColor(R.color.color_999999));
                tv_msg.setTextColor(getResources().getColor(R.color.color_999999));
                tv_personal.setTextColor(getResources().getColor(R.color.color_999999));

                img_creat_activity.setVisibility(View.GONE);
                img_choose_date.setVisibility(View.GONE);
                break;
            case 1:// 艺术活动
                sdv_main.setBackgroundResource(R.mipmap.image_main_n);
                sdv_art_act.setBackgroundResource(R.mipmap.image_art_p);
                sdv_personal_setting.setBackgroundResource(R.mipmap.image_personal_n);
                sdv_msg.setBackgroundResource(R.mipmap.image_msg_n);
                tv_main.setTextColor(getResources().getColor(R.color.color_999999));
                tv_art_act.setTextColor(getResources().getColor(R.color.color_333333));
                tv_msg.setTextColor(getResources().getColor(R.color.color_999999));
                tv_personal.setTextColor(getResources().getColor(R.color.color_999999));

                img_creat_activity.setVisibility(View.VISIBLE);
                img_choose_date.setVisibility(View.VISIBLE);
                break;
            case 2:// 信息展示
                sdv_main.setBackgroundResource(R.mipmap.image_main_n);
                sdv_art_act.setBackgroundResource(R.mipmap.image_art_n);
                sdv_personal_setting.setBackgroundResource(R.mipmap.image_personal_n);
                sdv_msg.setBackgroundResource(R.mipmap.image_msg_p);
                tv_main.setTextColor(getResources().getColor(R.color.color_999999));
                tv_art_act.setTextColor(getResources().getColor(R.color.color_999999));
                tv_msg.setTextColor(getResources().getColor(R.color.color_333333));
                tv_personal.setTextColor(getResources().getColor(R.color.color_999999));

                img_creat_activity.setVisibility(View.GONE);
                img_choose_date.setVisibility(View.GONE);
                break;
            case 3://我的模块
                sdv_main.setBackgroundResource(R.mipmap.image_main_n);
                sdv_art_act.setBackgroundResource(R.mipmap.image_art_n);
                sdv_msg.setBackgroundResource(R.mipmap.image_msg_n);
                sdv_personal_setting.setBackgroundResource(R.mipmap.image_personal_p);
                tv_main.setTextColor(getResources().getColor(R.color.color_999999));
                tv_art_act.setTextColor(getResources().getColor(R.color.color_999999));
                tv_msg.setTextColor(getResources().getColor(R.color.color_999999));
                tv_personal.setTextColor(getResources().getColor(R.color.color_333333));

                img_creat_activity.setVisibility(View.GONE);
                img_choose_date.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    /**
     * Runs on every resume while a network is connected, with a fixed query of
     * client_type=2&type=12. noversion does nothing, while newversion hides any progress and
     * offers the update in a single-button dialog.
     */
    private void checkUpdate() {
        if (!NetUtils.isNetworkConnected(this)) {
            return;
        }
        final CheckUpdateUtil checkUpdateUtil = new CheckUpdateUtil();
        checkUpdateUtil.doCheckNetVersion(this, URLs.CHECK_UPDATE + "?client_type=2&type=12",
                new CheckUpdateUtil.CheckVersionCallback() {
                    @Override
                    public void noversion() {
                    }

                    @Override
                    public void newversion(final UpdateInfo updateInfo) {
                        hideProgress();
                        DialogTipUpdateAppSingleBtn.Builder builder = new DialogTipUpdateAppSingleBtn.Builder(MainActivity.this);
                        builder.setMessage("有新版本，是否升级？");
                        builder.setConfirm("升级");
                        // The dialog's one listener dismisses it and starts downloadApk with the
                        // URL from the update info.
                        builder.setNegativeButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                downloadApk(updateInfo.url);
                            }
                        });
                        builder.create().show();
                    }
                }
        );
    }

    /**
     * 下载APK并安装
     *
     * @param downloadUrl
     */
    private void downloadApk(final String downloadUrl) {
        //请求文件写入权限
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                if(isPaused){
                    return;
                }
                if (SdCardUtil.getSDPath() != null) {
                    String apkName = "行知育评老师端.apk";
                    try {
                        // The progress fragment is created once and reused; it is shown again only
                        // when it is neither visible nor added, since adding an already-added
                        // fragment throws.
                        if (mProgressDialog == null) {
                            mProgressDialog = new DialogProgressFragment();
                            mProgressDialog.setCancelable(false);
                            DialogHelp.showSpecifiedFragmentDialog(mProgressDialog, fragmentManager, "download");
                        } else {
                            if (!mProgressDialog.isVisible() && !mProgressDialog.isAdded()) {
                                DialogHelp.showSpecifiedFragmentDialog(mProgressDialog, fragmentManager, "download");
                            }
                        }
                        // Progress calls update the dialog. When done is true the dialog is
                        // dismissed and the file name goes to installProcess; on failure the
                        // dialog is dismissed and a toast shown.
                        mIDownloadPersenter.download(downloadUrl, apkName, new UIProgressListener() {
                            @Override
                            public void onFailed(Object tag) {
                                mProgressDialog.dismissAllowingStateLoss();
                                Toast.makeText(MainActivity.this, "下载失败", 0).show();
                            }

                            @Override
                            public void onUIProgress(long currentBytes, long contentLength, boolean done, Object tag) {
                                if (done) {
                                    mProgressDialog.dismissAllowingStateLoss();
                                    installProcess(apkName);
                                } else {
                                    mProgressDialog.onProgressChange(currentBytes, contentLength);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    UIHelper.showToast(MainActivity.this, "SD卡不存在");
                }
            }

            @Override
            public void onDenied(String permission) {
                if(isPaused){
                    return;
                }
                Toast.makeText(MainActivity.this, "没有写入文件权限,请到设置->应用管理 添加本应用的相关权限", 0).show();
            }
        });
    }

    @Override
    public void downlaodCallback() {

    }

    @Override
    public void getLabelCallBack(GrowLabelResponse response) {

    }

    /**
     * Code 0 with a non-empty map checks the lists under keys "1" and "2". When both are empty a
     * toast says the grade indicators are not configured; otherwise the whole map is put in the
     * bundle under "lable" and PromotionalActivity opens. A null or empty map shows nothing, and a
     * non-zero code shows the server's msg.
     */
    @Override
    public void getAllLabelCallBack(GrowAllLabelResponse response) {
        if (response.code == 0) {
            if ((response.data != null) && (response.data.size() > 0)) {
                if ((response.data.get("1").size() == 0) &&
                        (response.data.get("2").size() == 0)) {
                    Toast.makeText(MainActivity.this, "年级指标未配置", 0).show();
                } else {
                    CommonUtils.getCountByUmeng(this, UMengType.GOTO_Art_creat);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("lable", (Serializable) response.data);
                    toActivity(PromotionalActivity.class, bundle);
                }
            }

        } else {
            Toast.makeText(MainActivity.this, response.msg, 0).show();
        }
    }

    @Override
    public void getLabelError() {

    }

    /**
     * Image path read by onActivityResult for request code 1; callers set it through setTheLarge
     * before that request returns.
     */
    public String theLarge;

    public void setTheLarge(String theLarge) {
        this.theLarge = theLarge;
    }

    /**
     * Passes every permission result to PermissionsManager, which runs the pending
     * onGranted/onDenied actions registered in this class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * Only RESULT_OK results are handled, and any other request code is ignored. Request 1 uploads
     * the path held in theLarge. ImageSelectorActivity.REQUEST_IMAGE uploads the path of the first
     * item in the "outputList" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    String image_path = "";
                    if (requestCode == 0) {
                        Uri imageUri = data.getData();
                        if (image_path != null) {
                            image_path = ImageUtils.getImagePath(imageUri, this);
                        }
                    } else if (requestCode == 1) {
                        image_path = theLarge;
                    }
                    upLoadFile(image_path);
                    break;
                case ImageSelectorActivity.REQUEST_IMAGE:
                    List<LocalMedia> list = (List<LocalMedia>) data.getSerializableExtra("outputList");
                    // A null or empty selection uploads nothing, and no progress is shown.
                    if ((list != null) && (list.size() > 0)) {
                        upLoadFile(list.get(0).getPath());
                    }
                    break;
            }
        }
    }

    /**
     * Built as an activity field, so it runs on the main thread's looper. Message 0 reports a
     * failed upload and 1 a missing file, each through hideProgressFailure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    hideProgressFailure("上传失败");
                    break;
                case 1:
                    hideProgressFailure("图片不存在");
                    break;
            }
        }
    };

    /**
     * Shows progress first, then either uploads or posts message 1 when the file is absent; a
     * successful upload continues in uploadCallback.
     */
    public void upLoadFile(String image_path) {
        File file = new File(image_path);
        showProgress(getResources().getString(R.string.wait_moment));
        if (file != null && file.exists()) {
            iUploadPresenter.upload(file, new ProgressListener() {
                @Override
                public void onProgress(long currentBytes, long contentLength, boolean done, Object tag) {
                }

                @Override
                public void failed() {
                    // Routes the failure through handler, so hiding the progress happens on the
                    // main thread whichever thread calls failed().
                    handler.sendEmptyMessage(0);
                }
            });
        } else {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Second step of the photo chain: the server's image path is stored and sent in an
     * UpdateTeacherInfoRequest, and updateTeacherInfoCallback finishes the chain.
     */
    @Override
    public void uploadCallback(UploadPhotoResponse uploadPhotoResponse) {
        mHead_img = uploadPhotoResponse.img_path;
        mUpdateTeacherInfoPresenter.updateInfo(new UpdateTeacherInfoRequest(mHead_img));
    }

    @Override
    public void uploadWithTagCallback(UploadPhotoResponse uploadPhotoResponse, Object tag) {

    }

    @Override
    public void uploadWithTagCallbackError(Object tag) {

    }

    @Override
    public void updateTeacherInfoCallback(BaseResponse response) {
        // Only code 0 posts UpdateHeadEvent with the stored path; any other code is dropped
        // silently.
        if (response.code == 0) {
            sendEvent(new UpdateHeadEvent(mHead_img));
        }
    }

    @Override
    public void updateTeacherInfoError() {

    }

    /**
     * Depends on initData having set taskDialogDBUtils and mLoginInfo. A DbException is only
     * logged, leaving mDbTaskBean as it was. The bind-phone tip and the update check then run on
     * every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            mDbTaskBean = taskDialogDBUtils.findById(TaskDialogBean.class, String.valueOf(mLoginInfo.getUid()));
        } catch (DbException e) {
            e.printStackTrace();
        }
        showBindState();
        checkUpdate();
    }

    private void showTipUseYanZ() {
        // Today's date is stored under LASTYANZTIPDATE before the dialog is shown, so the date is
        // recorded whichever button is pressed.
        SharedPreferencesUtils.setParam(MainActivity.this, "LASTYANZTIPDATE", CommonUtils.parseDate(System.currentTimeMillis()));
        DialogTipBindPhoneWithTwoBtn.Builder builder = new DialogTipBindPhoneWithTwoBtn.Builder(MainActivity.this);
        builder.setTitle("登录并进行手机验证");
        // The message shows the points granted for phone verification, taken from the login info.
        String jifen = "积分 +" + mLoginInfo.getPhone_vaficy_jifen();
        builder.setMessage(jifen);
        builder.setConfirm("立刻验证");
        builder.setCancle("暂不验证");
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // This listener opens BindPhoneActivity, while the positive listener only dismisses.
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                toActivity(BindPhoneActivity.class);
            }
        });
        builder.create().show();
    }

    /**
     * Returns when there is no record or when lastDate equals today. With needShow true it shows
     * the tip once per day while tasks exist, storing today's date. With needShow false it shows
     * the tip only once ever, storing showEd = true instead. Example: needShow false, showEd false
     * and two tasks means the record is saved with showEd true and the tip shown; on later days
     * showEd is true and nothing appears.
     */
    private void showBindRuleDialog() {
        if (null == mDbTaskBean) return;
        boolean needShow = mDbTaskBean.needShow;
        boolean showEd = mDbTaskBean.showEd;
        String showEdDate = mDbTaskBean.lastDate;
        String currentDate = CommonUtils.parseDate(System.currentTimeMillis());
        if (null != showEdDate && showEdDate.equals(currentDate)) return;
        if (needShow) {
            if (mLoginInfo != null && mLoginInfo.getTask() != null && mLoginInfo.getTask().size() > 0) {
                mDbTaskBean.lastDate = currentDate;
                try {
                    taskDialogDBUtils.saveOrUpdate(mDbTaskBean);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                // The record is saved before the tip is shown, so a failed save is only logged and
                // the tip still appears.
                showBindRuleTip(mLoginInfo.getTask(), 1, mLoginInfo.getJifen_max());
            }
        } else {
            if (!showEd && (mLoginInfo != null && mLoginInfo.getTask() != null && mLoginInfo.getTask().size() > 0)) {
                mDbTaskBean.showEd = true;
                try {
                    taskDialogDBUtils.saveOrUpdate(mDbTaskBean);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                showBindRuleTip(mLoginInfo.getTask(), 1, mLoginInfo.getJifen_max());
            }
        }
    }

    /**
     * Checks only accounts without a phone number. The tip appears at most once per day because
     * showBindTip stores today's date under LASTBINDTIPDATE. Example: the first resume on a given
     * day shows the tip and stores that date, later resumes that day find the dates equal, and the
     * next day they differ again.
     */
    private void showBindState() {
        String lastDate = (String) SharedPreferencesUtils.getParam(MainActivity.this, "LASTBINDTIPDATE", "");
        String param = (String) SharedPreferencesUtils.getParam(MainActivity.this, "LASTYANZTIPDATE", "");
        if (StringUtils.isEmpty(mLoginInfo.getPhone())) {
            String currentDate = CommonUtils.parseDate(System.currentTimeMillis());
            if (!lastDate.equals(currentDate)) {
                showBindTip();
            }
        }
    }

    /**
     * 显示绑定手机
     */
    public void showBindTip() {
        // The date is stored before the dialog appears, so dismissing without binding still counts
        // as shown for today.
        SharedPreferencesUtils.setParam(MainActivity.this, "LASTBINDTIPDATE", CommonUtils.parseDate(System.currentTimeMillis()));
        DialogUseBindPhoneWithTwoBtn.Builder builder = new DialogUseBindPhoneWithTwoBtn.Builder(MainActivity.this);
        builder.setTitle("您尚未绑定手机号");
        builder.setMessage("为了您账号的安全和及时收到考试相关信息请绑定手机号");
        builder.setConfirm("去绑定");
        builder.setCancle("暂不绑定");
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                toActivity(BindPhoneActivity.class);
            }
        });
        builder.create().show();
    }

    /**
     * Called with 0, 0, 0 to mark that no share is pending.
     */
    public void clearShareInfo(int id, int uid, int type) {
        shareId = id;
        shareUId = uid;
        shareType = type;
    }

    /**
     * Keeps the share target for a later ShareSuccessEvent; a newer event overwrites an older one
     * that was not yet reported.
     */
    @Subscribe
    public void subscribeShareNeedInfo(ShareNeedInfoEvent event) {
        shareId = event.shareId;
        shareUId = event.shareUId;
        shareType = event.shareType;
    }

    @Subscribe
    public void subscribeShareSuccess(ShareSuccessEvent event) {
        // A zero in any field means no share is pending, so a success event after a reset reports
        // nothing.
        if (0 == shareId || 0 == shareUId || 0 == shareType) return;
        ShareStatisticsRequest request = new ShareStatisticsRequest();
        request.id = shareId;
        request.uid = shareUId;
        request.type = shareType;
        mStatisticsRresenter.shareStatistics(request);
    }

    @Override
    public void shareSuccessCall(BaseResponse response) {
        // The response code is not checked; the web-share notice is posted and the pending share
        // cleared in either case.
        BusProvider.getBusInstance().post(new NoticWebShareSuccessEvent());
        clearShareInfo(0, 0, 0);
    }

    @Override
    public void shareError() {
        // Clears on error too, so a failed report is not retried by the next success event.
        clearShareInfo(0, 0, 0);
    }

    /**
     * Static, so it holds the value from whichever instance last ran initData or onDestroy.
     */
    public static boolean isForeground = false;

    @Override
    protected void onDestroy() {
        isForeground = false;
        super.onDestroy();
    }

    /**
     * Only code 0 is handled, and only the first ad is used: its image1 is downloaded and the bean
     * saved or updated. An empty or null list deletes the first cached ad so no stale ad remains,
     * and a non-zero code leaves the cache unchanged.
     */
    @Override
    public void getSplashAdCallback(GetSplashAdResponse response) {
        if (response.code == 0) {
            if (null != response.data && response.data.size() > 0) {
                SplashAdBean bean = response.data.get(0);
                downloadSplashImage(bean.image1);
                try {
                    adDBUtils.saveOrUpdate(bean);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    SplashAdBean bean = adDBUtils.findFirst(SplashAdBean.class);
                    if (null != bean) {
                        adDBUtils.delete(bean);
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void getSplashAdError() {

    }

    private void downloadSplashImage(final String url) {
        if (StringUtils.isEmpty(url)) return;
        int lastStrIndex = url.lastIndexOf("/");
        final String fileName = url.substring(lastStrIndex + 1);
        //请求文件写入权限
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                if(isPaused){
                    return;
                }
                if (SdCardUtil.getSDPath() != null) {
                    try {
                        HttpUtils httpUtils = new HttpUtils();
                        // Uses xUtils HttpUtils with autoResume true. The callbacks report
                        // nothing, so success or failure leaves no trace here.
                        httpUtils.download(url, G.APP_SPLASH + fileName, true, new RequestCallBack<File>() {
                            @Override
                            public void onSuccess(ResponseInfo<File> responseInfo) {
                            }

                            @Override
                            public void onFailure(HttpException error, String msg) {

                            }

                            @Override
                            public void onLoading(long total, long current, boolean isUploading) {
                                super.onLoading(total, current, isUploading);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    UIHelper.showToast(MainActivity.this, "SD卡不存在");
                }
            }

            @Override
            public void onDenied(String permission) {
                if(isPaused){
                    return;
                }
                android.widget.Toast.makeText(MainActivity.this, "没有写入文件权限,请到设置->应用管理 添加本应用的相关权限", android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }
}
