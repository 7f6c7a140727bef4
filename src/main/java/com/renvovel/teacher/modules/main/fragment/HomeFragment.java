/*
 * Shows the teacher's home screen: an ad banner, a four-entry shortcut grid, recent homework and
 * appreciation lists, and a latest-exam card, with pull-to-refresh. initData reads the login info
 * and creates the presenters and grid items. initView reads that state, so initData has to run
 * before it; initView then fills the header, banner and grid, shows the one-time tip, and starts
 * the home-info and ads requests. initEvent wires the click handlers. The presenter callbacks
 * replace adsList, mAdImgesUrl, the two list adapters and mRecentExamBean, and the click handlers
 * read these fields, so a click only acts on data from the latest response.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.squareup.otto.Subscribe;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.DefaultPageTransformer;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.common.NoDoubleClickListener;
import com.renvovel.teacher.common.constants.UMengType;
import com.renvovel.teacher.common.views.CircleImageView;
import com.renvovel.teacher.common.views.MyGridView;
import com.renvovel.teacher.common.views.MyListView;
import com.renvovel.teacher.common.views.roundView.RoundAngelImageView;
import com.renvovel.teacher.event.UpdateHeadEvent;
import com.renvovel.teacher.modules.eBook.adapter.AppreciationAdapter;
import com.renvovel.teacher.modules.eBook.bean.AppreciationTaskBean;
import com.renvovel.teacher.modules.eBook.widget.AppreciationDetailActivity;
import com.renvovel.teacher.modules.eBook.widget.AppreciationTaskActivity;
import com.renvovel.teacher.modules.login.beans.RoomBean;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.main.adapter.MainGridAdapter;
import com.renvovel.teacher.modules.main.adapter.MainHomeWorkAdapter;
import com.renvovel.teacher.modules.main.bean.HomeAdsBean;
import com.renvovel.teacher.modules.main.bean.MainGridTypeBean;
import com.renvovel.teacher.modules.main.bean.RecentExamBean;
import com.renvovel.teacher.modules.main.bean.RecentHomeworkBean;
import com.renvovel.teacher.modules.main.presenter.ActionDetailPresenterImpl;
import com.renvovel.teacher.modules.main.presenter.GetHomeAdsDataPresenterImpl;
import com.renvovel.teacher.modules.main.presenter.GetHomeInfoDataPresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetActionDetailDataView;
import com.renvovel.teacher.modules.main.view.IGetHomeAdsDataView;
import com.renvovel.teacher.modules.main.view.IGetHomeInfoView;
import com.renvovel.teacher.modules.main.vo.EvaluationConfigInfoRequest;
import com.renvovel.teacher.modules.main.vo.GetEvaluationConfigInfoResponse;
import com.renvovel.teacher.modules.main.vo.GetHomeAdsDataRequest;
import com.renvovel.teacher.modules.main.vo.GetHomeAdsDataResponse;
import com.renvovel.teacher.modules.main.vo.GetHomeInfoResponse;
import com.renvovel.teacher.modules.main.widget.CheckExamActivity;
import com.renvovel.teacher.modules.main.widget.CheckHomeworkActivity;
import com.renvovel.teacher.modules.main.widget.ExamActivity;
import com.renvovel.teacher.modules.main.widget.ExamLiabraryActivity;
import com.renvovel.teacher.modules.main.widget.HaveVersionTipActivity;
import com.renvovel.teacher.modules.main.widget.HomeAdDetailActivity;
import com.renvovel.teacher.modules.main.widget.HomeWorkActivity;
import com.renvovel.teacher.modules.main.widget.HuodongActivity;
import com.renvovel.teacher.modules.main.widget.LayoutedHomeworkActivity;
import com.renvovel.teacher.utils.ClickUtil;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.DisplayUtil;
import com.renvovel.teacher.utils.ImageLoaderUtils;
import com.renvovel.teacher.utils.SharedPreferencesUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements three presenter view interfaces so that each presenter reports its results back
 * through methods of this class.
 */
public class HomeFragment extends BaseFragment implements IGetHomeAdsDataView, IGetHomeInfoView, SwipeRefreshLayout.OnRefreshListener, IGetActionDetailDataView {

    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @Bind(R.id.myscrollview)
    NestedScrollView scrollView;
    @Bind(R.id.grid_view)
    MyGridView gridview;

    @Bind(R.id.banner_ad)
    XBanner adBanner;

    @Bind(R.id.list_homework)
    MyListView list_homework;

    @Bind(R.id.list_appreciation)
    MyListView list_appreciation;

    @Bind(R.id.rel_have_version_tip)
    RelativeLayout rel_have_version_tip;
    @Bind(R.id.tv_popup_content)
    TextView tv_popup_content;
    @Bind(R.id.iv_colse_home_tip)
    ImageView iv_colse_home_tip;

    @Bind(R.id.photo)
    CircleImageView photo;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.ll_title)
    FrameLayout ll_title;

    @Bind(R.id.tv_homework_more)
    RelativeLayout tv_homework_more;

    @Bind(R.id.tv_exam_more)
    RelativeLayout tv_exam_more;
    @Bind(R.id.tv_appreciation_more)
    TextView tv_appreciation_more;

    @Bind(R.id.tv_no_homework)
    TextView tv_no_homework;

    @Bind(R.id.tv_no_appreciation)
    TextView tv_no_appreciation;

    @Bind(R.id.rl_exam_last)
    RelativeLayout rl_exam_last;

    @Bind(R.id.tv_exam_last_name)
    TextView tv_exam_last_name;

    @Bind(R.id.ll_exam_last_info)
    LinearLayout ll_exam_last_info;

    @Bind(R.id.tv_exam_last_done_num)
    TextView tv_exam_last_done_num;

    @Bind(R.id.tv_exam_last_totle_num)
    TextView tv_exam_last_totle_num;

    private GetHomeAdsDataPresenterImpl presenter;

    private GetHomeInfoDataPresenterImpl mHomeInfoPresenter;

    private ActionDetailPresenterImpl mEvaluationPresenter;

    private MainGridAdapter gridAdapter;

    private LoginInfo mLoginInfo;

    private RecentExamBean mRecentExamBean;

    private MainHomeWorkAdapter mHomeworkAdapter;

    /**
     * Built once in initView with the school id and reused by every refresh, so the ads query
     * never changes while the fragment lives.
     */
    private GetHomeAdsDataRequest mRequest;

    private AppreciationAdapter mAppreciationAdapter;

    private List<String> mAdImgesUrl;

    private List<MainGridTypeBean> typeBeanList;

    private List<HomeAdsBean> adsList;

    private EvaluationConfigInfoRequest mEvaluationRequest;

    /**
     * Screen width minus 30dp, used as the target width when scaling banner bitmaps.
     */
    private int mWidth;

    private long systemLastTime;

    private Map<String, ArrayList<RoomBean>> mRooms;

    /**
     * 点击的banner位置，返回时恢复
     */
    private int bannerPosition = -1;

    /**
     * 初始化广告图片
     */
    private void initBanner() {
        // Resets the banner to a one-entry list with the page dots hidden. adsList is null
        // whenever this runs, so the banner click handler ignores taps on this entry.
        mAdImgesUrl = new ArrayList<>();
        mAdImgesUrl.add("我是占位图");
        adBanner.setPointsIsVisible(false);
        adBanner.setData(R.layout.item_ad_image, mAdImgesUrl, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initEvent() {
        refresh_layout.setOnRefreshListener(this);
        // The banner position indexes adsList directly. This relies on getHomeAdsDataCallback
        // building mAdImgesUrl in the same order as adsList and one entry per ad.
        adBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (ClickUtil.isNotFastClick()) {
                    if (adsList != null) {
                        //友盟统计
                        CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Banner_detail);
                        // Saved so that onResume can return the banner to this page after the
                        // detail screen closes.
                        bannerPosition = position;
                        Bundle bundle = new Bundle();
                        bundle.putString("url", adsList.get(position).getUrl());
                        bundle.putString("image", adsList.get(position).getImage_path());
                        bundle.putInt("id", adsList.get(position).getId());
                        toActivity(HomeAdDetailActivity.class, bundle);
                    }
                }
            }
        });
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ClickUtil.isNotFastClick()) {
                    // Login info is read again on every tap, so changes stored since initData are
                    // picked up here.
                    mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
                    if (mLoginInfo != null) {
                        mRooms = mLoginInfo.getRooms();
                    }
                    // The position matches the index in the type and image arrays built in
                    // initData, so reordering those arrays changes which screen each cell opens.
                    switch (position) {
                        case 0:
                            //友盟统计
                            CommonUtils.getCountByUmeng(mActivity, UMengType.GOTO_Homework_layout);
                            toActivity(HomeWorkActivity.class);
                            break;
                        case 1:
                            toActivity(ExamLiabraryActivity.class);
                            break;
                        case 2:
                            //校内活动
                            //友盟统计
                            CommonUtils.getCountByUmeng(mActivity, UMengType.GOTO_HuodongActivity);
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("huodong_flag", 1);
                            toActivity(HuodongActivity.class, bundle2);
                            break;
                        // Unlike case 2, this case does not navigate right away. It asks the
                        // presenter for the evaluation config, and getEvaluationConfigInfoCallback
                        // opens HuodongActivity with huodong_flag 2 only if the answer allows it.
                        case 3:
                            //校外活动
                            mEvaluationRequest = new EvaluationConfigInfoRequest();
                            mEvaluationRequest.s_type = 0;
                            mEvaluationRequest.type = 8;
                            mEvaluationPresenter.getEvaluationConfigInfo(mEvaluationRequest);
                            break;
                    }
                }
            }
        });
        // Hides the tip first, then opens the popup URL taken from the current mLoginInfo.
        rel_have_version_tip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                rel_have_version_tip.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putString("url", mLoginInfo.getPopup_url());
                toActivity(HaveVersionTipActivity.class, bundle);
            }
        });
        iv_colse_home_tip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                rel_have_version_tip.setVisibility(View.GONE);
            }
        });
        tv_homework_more.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //友盟统计
                CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Homework);
                toActivity(LayoutedHomeworkActivity.class);
            }
        });
        tv_exam_more.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //友盟统计
                CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Exam);
                toActivity(ExamActivity.class);
            }
        });
        // mHomeworkAdapter is null when the last home-info response had no homework, so the check
        // skips taps until a list exists. The bundle key "state" carries the item's record_over
        // value.
        list_homework.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (ClickUtil.isNotFastClick()) {
                    if (mHomeworkAdapter != null && mHomeworkAdapter.getItem(i) != null) {
                        RecentHomeworkBean mBean = (RecentHomeworkBean) mHomeworkAdapter.getItem(i);
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", mBean.id);
                        bundle.putInt("hwid", mBean.homeworks_id);
                        bundle.putInt("room_id", mBean.room_id);
                        bundle.putInt("state", mBean.record_over);
                        toActivity(CheckHomeworkActivity.class, bundle);
                    }
                }
            }
        });
        list_appreciation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (ClickUtil.isNotFastClick()) {
                    if (mAppreciationAdapter != null && mAppreciationAdapter.getItem(i) != null) {
                        AppreciationTaskBean bean = (AppreciationTaskBean) mAppreciationAdapter.getItem(i);
                        // The detail screen opens only when at least one record exists; with
                        // record_num 0 a toast reports that no student has submitted an
                        // appreciation yet.
                        if (bean.record_num > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", bean);
                            toActivity(AppreciationDetailActivity.class, bundle);
                        } else {
                            Toast.makeText(getContext(), "暂无学生提交赏析", 0).show();
                        }
                    }
                }
            }
        });
        rl_exam_last.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Does nothing when there is no recent exam. The detail screen opens only for
                // three (state, offline_state) pairs: (0,4), (2,0) and (2,4). For example, state 2
                // with offline_state 0 opens CheckExamActivity, while state 1 with any
                // offline_state shows the exam-in-progress toast.
                if (mRecentExamBean != null) {
                    boolean canCheck = false;
                    if ((mRecentExamBean.state == 0 && mRecentExamBean.offline_state == 4) ||
                            (mRecentExamBean.offline_state == 0 && mRecentExamBean.state == 2) ||
                            (mRecentExamBean.offline_state == 4 && mRecentExamBean.state == 2)) {
                        canCheck = true;
                    }
                    if (canCheck) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", mRecentExamBean.id);
                        toActivity(CheckExamActivity.class, bundle);
                    } else {
                        Toast.makeText(getContext(), "考试进行中,待考试结束查看详情", 0).show();
                    }
                }
            }
        });
        tv_appreciation_more.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(AppreciationTaskActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        if (mLoginInfo != null) {
            mRooms = mLoginInfo.getRooms();
        }
        presenter = new GetHomeAdsDataPresenterImpl(this);
        mEvaluationPresenter = new ActionDetailPresenterImpl(this);
        mHomeInfoPresenter = new GetHomeInfoDataPresenterImpl(this);

        // The two arrays are paired by index and the loop runs over type.length, so image needs at
        // least as many entries as type.
        String[] type = {"练习库", "试卷库", "校内活动", "校外活动"};
        Integer[] image = {R.drawable.selector_homework, R.drawable.selector_school_exam, R.drawable.selector_huodong_school_in, R.drawable.selector_huodong_school_out};
        gridAdapter = new MainGridAdapter(getContext());
        typeBeanList = new ArrayList<>();
        for (int i = 0; i < type.length; i++) {
            MainGridTypeBean mainGridTypeBean = new MainGridTypeBean(type[i], image[i]);
            typeBeanList.add(mainGridTypeBean);
        }
        // Example: a 1080px-wide screen at density 3 gives 1080 - 90 = 990px.
        mWidth = DisplayUtil.getWidthInPx(mActivity) - DisplayUtil.dp2px(mActivity, 30);
    }

    @Override
    public void initView() {
        // From API 18 on, the title bar is made 50dp plus the status bar height tall. For example,
        // at density 3 with a 75px status bar it becomes 150 + 75 = 225px.
        if (Build.VERSION.SDK_INT >= 18) {
            ll_title.getLayoutParams().height = DisplayUtil.dp2px(getContext(), 50) + DisplayUtil.getStatusHeight(getContext());
        }
        tv_name.setText(mLoginInfo.getTeacher_name());
        ImageLoaderUtils.displayUserHeaderByGlide(mActivity, mLoginInfo.getHead_img(), mLoginInfo.getSex(),photo);
        refresh_layout.setColorSchemeResources(R.color.progress_blue);
        initBanner();
        gridview.setAdapter(gridAdapter);
        gridAdapter.addAll(typeBeanList);
        // The flag is stored before the tip appears, so the tip shows at most once for each stored
        // preferences file, and only when the login info has both a popup URL and popup content.
        boolean versionTipShow = (boolean) SharedPreferencesUtils.getParam(mActivity, "version_tip_show", false);
        if (!versionTipShow && !StringUtils.isEmpty(mLoginInfo.getPopup_url()) && !StringUtils.isEmpty(mLoginInfo.getPopup_content())) {
            SharedPreferencesUtils.setParam(mActivity, "version_tip_show", true);
            tv_popup_content.setText(mLoginInfo.getPopup_content());
            // The tip appears 1200 ms after setup, with the slide-in animation from the anim
            // resource.
            refresh_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rel_have_version_tip.setVisibility(View.VISIBLE);
                    Animation mJitterAnim = AnimationUtils.loadAnimation(mActivity, R.anim.pop_left_in);
                    mJitterAnim.setRepeatMode(Animation.REVERSE); //反向重复
                    rel_have_version_tip.startAnimation(mJitterAnim); //开始动画
                }
            }, 1200);
        }
        mRequest = new GetHomeAdsDataRequest();
        mRequest.school_id = mLoginInfo.getSchool_id();
        // Both requests start here, and their callbacks fill the lists, exam card and banner;
        // onRefresh reissues the same two calls.
        mHomeInfoPresenter.getHomeInfoData();
        presenter.getHomeAdsData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns the banner to the page that was tapped before the detail screen, then resets
        // bannerPosition to -1 so this happens only once for each tap.
        if (mAdImgesUrl != null && adBanner != null && bannerPosition != -1) {
            adBanner.onPageSelected(bannerPosition);
            bannerPosition = -1;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adBanner != null) {
            adBanner.stopAutoPlay();
        }
    }

    @Override
    public void getHomeAdsDataCallback(GetHomeAdsDataResponse getHomeAdsDataResponse) {
        if (getHomeAdsDataResponse.code == 0) {
            // Only a zero code with a non-empty list replaces the banner. Any other response falls
            // back to initBanner and clears adsList, which turns off banner clicks.
            if (getHomeAdsDataResponse.data.size() > 0) {
                adsList = getHomeAdsDataResponse.data;
                mAdImgesUrl = new ArrayList<>();
                for (int i = 0; i < adsList.size(); i++) {
                    mAdImgesUrl.add(adsList.get(i).getImage_path());
                }
                // Dots show only when there is more than one ad; for example, 3 ads show dots and
                // 1 ad does not.
                if (mAdImgesUrl.size() > 1) {
                    adBanner.setPointsIsVisible(true);
                } else {
                    adBanner.setPointsIsVisible(false);
                }
                adBanner.setData(R.layout.item_ad_image, mAdImgesUrl, null);
                adBanner.setmAdapter(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        RoundAngelImageView image = (RoundAngelImageView) view.findViewById(R.id.ad_image_view);
                        Glide.with(mActivity).load(mAdImgesUrl.get(position)).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.banner_default)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                        image.setImageBitmap(ImageLoaderUtils.getBitmap(bitmap,mWidth,DisplayUtil.dp2px(mActivity,120)));
                                    }
                                });
                    }
                });
                adBanner.setCustomPageTransformer(new DefaultPageTransformer());
            } else {
                mAdImgesUrl = null;
                adsList = null;
                initBanner();
            }
        } else {
            mAdImgesUrl = null;
            adsList = null;
            initBanner();
        }
    }

    @Override
    public void getHomeAdsDataError() {

    }

    @Override
    public void onRefresh() {
        // When offline, the spinner is stopped here because no request is made and so no callback
        // would stop it. Otherwise only the home-info callbacks stop the spinner; the ads
        // callbacks never touch it.
        if (!NetworkUtils.isConnected(getActivity())) {
            showToast("网络异常");
            refresh_layout.setRefreshing(false);
        } else {
            mHomeInfoPresenter.getHomeInfoData();
            presenter.getHomeAdsData(mRequest);
        }
    }

    /**
     * Receives UpdateHeadEvent through the Otto bus. It ignores an empty head_img; otherwise it
     * updates the in-memory login info, the header image and the stored login info.
     */
    @Subscribe
    public void subscribeUpdateHeadEvent(UpdateHeadEvent event) {
        if (!StringUtils.isEmpty(event.head_img)) {
            mLoginInfo.setHead_img(event.head_img);
            ImageLoaderUtils.displayUserHeaderByGlide(mActivity, mLoginInfo.getHead_img(), mLoginInfo.getSex(),photo);
            AppContext.getInstance().updateLoginInfo(event.head_img);
        }
    }

    @Override
    public void getHomeInfoCallback(GetHomeInfoResponse response) {
        // Stops the spinner before checking the code, so any response ends a refresh, including
        // one with an error code.
        refresh_layout.setRefreshing(false);
        if (response.code == 0) {
            if (response.data != null) {
                // Each of the three sections is handled on its own. An empty or null list nulls
                // that section's adapter, which makes the click handlers ignore taps, and shows
                // its empty-state text instead.
                if (response.data.recent_homeworks != null && response.data.recent_homeworks.size() > 0){
                    tv_no_homework.setVisibility(View.GONE);
                    list_homework.setVisibility(View.VISIBLE);
                    mHomeworkAdapter = new MainHomeWorkAdapter(getContext(), response.data.recent_homeworks);
                    list_homework.setAdapter(mHomeworkAdapter);
                } else {
                    mHomeworkAdapter = null;
                    tv_no_homework.setVisibility(View.VISIBLE);
                    list_homework.setVisibility(View.GONE);
                }
                // Only the first recent exam is shown. For example, record_num 12 and record_nums
                // 30 show "12" and "/30人".
                if (response.data.recent_exams != null && response.data.recent_exams.size() > 0) {
                    mRecentExamBean = response.data.recent_exams.get(0);
                    tv_exam_last_name.setText(mRecentExamBean.name);
                    ll_exam_last_info.setVisibility(View.VISIBLE);
                    tv_exam_last_done_num.setText(mRecentExamBean.record_num + "");
                    tv_exam_last_totle_num.setText("/" + mRecentExamBean.record_nums + "人");
                } else {
                    mRecentExamBean = null;
                    tv_exam_last_name.setText("暂无考试，请先布置一场考试吧");
                    ll_exam_last_info.setVisibility(View.GONE);
                }
                if (response.data.recent_appreciations != null && response.data.recent_appreciations.size() > 0){
                    tv_no_appreciation.setVisibility(View.GONE);
                    list_appreciation.setVisibility(View.VISIBLE);
                    mAppreciationAdapter = new AppreciationAdapter(getContext(), response.data.recent_appreciations);
                    list_appreciation.setAdapter(mAppreciationAdapter);
                } else {
                    mAppreciationAdapter = null;
                    tv_no_appreciation.setVisibility(View.VISIBLE);
                    list_appreciation.setVisibility(View.GONE);
                }
                // Stores the class and student counts in shared preferences under "class_num" and
                // "student_num", so they are available outside this fragment.
                SharedPreferencesUtils.setParam(getContext(), "class_num", response.data.room_num);
                SharedPreferencesUtils.setParam(getContext(), "student_num", response.data.student_num);
            }
        }
    }

    @Override
    public void getHomeInfoError() {
        refresh_layout.setRefreshing(false);
    }

    @Override
    public void getResponseDataError() {

    }

    @Override
    public void getEvaluationConfigInfoCallback(GetEvaluationConfigInfoResponse response) {
        // Reached only from grid cell 3. A positive answer opens HuodongActivity with huodong_flag
        // 2; otherwise a toast asks the user to contact the administrator.
        if (response.getData().isYes()) {
            //友盟统计
            CommonUtils.getCountByUmeng(mActivity, UMengType.GOTO_HuodongActivity);
            Bundle bundle2 = new Bundle();
            bundle2.putInt("huodong_flag", 2);
            toActivity(HuodongActivity.class, bundle2);

        } else {
            showToast("指标未下发，请联系管理员");
        }
    }
}
