/*
 * Fills a screen with a fixed grid of eight shortcuts, a list of information items and one
 * featured expert article, using views bound by ButterKnife. initData builds the grid entries and
 * the presenter; initView fills the header and grid and starts the first request, and it depends
 * on the objects initData creates. initEvent wires the clicks. Results come back through
 * getHomeInfoCallBack or getHomeInfoError, which stop the pull-to-refresh spinner and show or hide
 * the two content sections. The last adapter and article are kept in fields so that click handlers
 * and Otto events can act on them, and rooms, name and avatar are read from the login info that
 * AppContext stores.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.common.NoDoubleClickListener;
import com.renvovel.teacher.common.constants.UMengType;
import com.renvovel.teacher.common.views.CircleImageView;
import com.renvovel.teacher.common.views.MyGridView;
import com.renvovel.teacher.common.views.MyListView;
import com.renvovel.teacher.event.ArtistSayingCollectEvent;
import com.renvovel.teacher.event.UpdateHeadEvent;
import com.renvovel.teacher.modules.eBook.widget.EBookActivity;
import com.renvovel.teacher.modules.login.beans.RoomBean;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.main.adapter.HomeInformationAdapter;
import com.renvovel.teacher.modules.main.adapter.StudyInfoGridAdapter;
import com.renvovel.teacher.modules.main.bean.ArtistSayingBean;
import com.renvovel.teacher.modules.main.bean.MainGridTypeBean;
import com.renvovel.teacher.modules.main.presenter.GetHomeInformationPresenterImpl;
import com.renvovel.teacher.modules.main.view.GetHomeInformationView;
import com.renvovel.teacher.modules.main.vo.GetHomeInformationResponse;
import com.renvovel.teacher.modules.main.widget.ArtistSayingActivity;
import com.renvovel.teacher.modules.main.widget.ArtistSayingDetailActivity;
import com.renvovel.teacher.modules.main.widget.AttendanceActivity;
import com.renvovel.teacher.modules.main.widget.CreatAttendanceActivity;
import com.renvovel.teacher.modules.main.widget.GrowUpRecordActivity;
import com.renvovel.teacher.modules.main.widget.InformationDetailActivity;
import com.renvovel.teacher.modules.main.widget.InformationMessageActivity;
import com.renvovel.teacher.modules.main.widget.TrackRecordActivity;
import com.renvovel.teacher.modules.particulars.widget.ReviewClassDetailActivity;
import com.renvovel.teacher.modules.personal.widget.StudentBindDetailActivity;
import com.renvovel.teacher.utils.ClickUtil;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.DisplayUtil;
import com.renvovel.teacher.utils.ImageLoaderUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;
import com.renvovel.teacher.utils.glide.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/***
 *
 * 功能描述:学生信息
 **/
public class StudyInfoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GetHomeInformationView {
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;

    @Bind(R.id.myscrollview)
    NestedScrollView scrollView;
    @Bind(R.id.grid_view)
    MyGridView gridview;

    @Bind(R.id.list_pro)
    MyListView list_pro;
    @Bind(R.id.ll_hot_zixun)
    LinearLayout ll_hot_zixun;
    @Bind(R.id.ll_artist_say)
    LinearLayout ll_artist_say;
    @Bind(R.id.ll_artist_say_content)
    RelativeLayout ll_artist_say_content;

    //大家说更多
    @Bind(R.id.tv_artist_say_more)
    RelativeLayout tv_artist_say_more;
    //大家说图片
    @Bind(R.id.iv_artist_say_img)
    ImageView iv_artist_say_img;
    //大家说标题
    @Bind(R.id.tv_artist_say_title)
    TextView tv_artist_say_title;
    //大家说浏览次数
    @Bind(R.id.tv_artist_say_time)
    TextView tv_artist_say_time;
    //资讯更多
    @Bind(R.id.tv_information_more)
    RelativeLayout tv_information_more;
    //用户姓名
    @Bind(R.id.tv_name)
    TextView tv_name;

    @Bind(R.id.ll_title)
    FrameLayout ll_title;
    @Bind(R.id.photo)
    CircleImageView photo;

    /**
     * Holds the eight grid entries in the order the grid click switch expects: grid position n is
     * entry n here.
     */
    private List<MainGridTypeBean> typeBeanList;
    private StudyInfoGridAdapter gridAdapter;
    /**
     * Created in initData and used by initView and onRefresh to issue the information request.
     */
    private GetHomeInformationPresenterImpl mActivityPresenter;
    //登陆bean
    private LoginInfo mLoginInfo;
    //房间数据
    private Map<String, ArrayList<RoomBean>> mRooms;
    //资讯adapter
    private HomeInformationAdapter mAdapter;
    /**
     * Holds the article currently shown. It is set only by a successful response with a non-empty
     * redirect_url and is kept after that; the article click handler and the like event handler
     * read it.
     */
    private ArtistSayingBean mArtBean;
    //屏幕的宽
    private int mWidth;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_info;
    }

    @Override
    public void initEvent() {
        refresh_layout.setOnRefreshListener(this);
        // Each grid position opens its own screen. Most targets need at least one class in the
        // stored login info, and without one a toast is shown instead.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drops clicks that ClickUtil judges too close to the previous one, so a double
                // tap cannot open two screens.
                if (!ClickUtil.isNotFastClick()) {
                    return;
                }
                //是否跳到下一界面，true：跳转，false：提示还没班级
                boolean canGoto = true;
                // Login info is re-read from storage on every click, so classes fetched since
                // start-up are seen. If the lookup returns null, mRooms keeps its earlier value.
                mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
                if (mLoginInfo != null) {
                    mRooms = mLoginInfo.getRooms();
                }
                // For example, a rooms map with zero entries gives size 0 < 1 and sets canGoto to
                // false.
                if (mRooms == null || mRooms.size() < 1) {
                    //没有班级不能点击按钮，
                    canGoto = false;
                }
                // Positions follow the typeBeanList order from initData. Positions 2 and 3 ignore
                // canGoto. Every case except 2 records a count through CommonUtils before
                // navigating.
                switch (position) {
                    case 0://
                        if (canGoto) {
                            CommonUtils.getCountByUmeng(mActivity, UMengType.GOTO_Attendance_creat);
                            //添加考勤
                            toActivity(CreatAttendanceActivity.class);
                        } else {
                            // This branch uses the project's own Toast class; the other branches
                            // call android.widget.Toast directly.
                            Toast.makeText(getActivity(), "请先进入班级管理，获取最新班级信息", android.widget.Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1://
                        if (canGoto) {
                            CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Attendance);
                            //执行出勤
                            toActivity(AttendanceActivity.class);
                        } else {
                            android.widget.Toast.makeText(getActivity(), "暂无班级可查看", android.widget.Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 2:
                        //电子教材
                        toActivity(EBookActivity.class);
                        break;
                    case 3:
                        //班级管理
                        CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Personal_class);
                        toActivity(StudentBindDetailActivity.class);
                        break;
                    case 4://学生档案
                        if (canGoto) {
                            CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Growup);
                            toActivity(GrowUpRecordActivity.class);
                        } else {
                            android.widget.Toast.makeText(getActivity(), "暂无班级可查看", android.widget.Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 5://学业档案
                        if (canGoto) {
                            CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Record);
                            toActivity(TrackRecordActivity.class);
                        } else {
                            android.widget.Toast.makeText(getActivity(), "暂无班级可查看", android.widget.Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 6://学生自考
                        if (canGoto) {
                            CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Test);
                            Bundle bundle = new Bundle();
                            // The fromType value, 1 here and 2 below, is the only difference
                            // between these two shortcuts; both open ReviewClassDetailActivity.
                            bundle.putInt("fromType", 1);
                            toActivity(ReviewClassDetailActivity.class, bundle);
                        } else {
                            android.widget.Toast.makeText(getActivity(), "暂无班级可查看", android.widget.Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 7://复习概况
                        if (canGoto) {
                            CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Review);
                            Bundle bundle = new Bundle();
                            bundle.putInt("fromType", 2);
                            toActivity(ReviewClassDetailActivity.class, bundle);
                        } else {
                            android.widget.Toast.makeText(getActivity(), "暂无班级可查看", android.widget.Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }

        });

        list_pro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!ClickUtil.isNotFastClick()) {
                    return;
                }
                //资讯详情
                if (mAdapter != null && mAdapter.getItem(i) != null) {
                    // mAdapter stays null until a response with items arrives, so clicks before
                    // then do nothing. The item is cast to inforBean, and its redirect_url is
                    // passed on together with type 1.
                    CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Information_detail);
                    GetHomeInformationResponse.HomeInformation.inforBean bean = (GetHomeInformationResponse.HomeInformation.inforBean) mAdapter.getItem(i);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.redirect_url);
                    bundle.putInt("type", 1);
                    toActivity(InformationDetailActivity.class, bundle);
                }

            }
        });

        //大家说更多
        tv_artist_say_more.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //专家文章
                toActivity(ArtistSayingActivity.class);
            }
        });
        ll_artist_say_content.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // mArtBean is null until an article has loaded. Once loaded, its id and
                // redirect_url are handed to the detail screen.
                if (mArtBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mArtBean.id);
                    bundle.putString("url", mArtBean.redirect_url);
                    toActivity(ArtistSayingDetailActivity.class, bundle);
                }
            }
        });

        tv_information_more.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Information);
                //资讯
                toActivity(InformationMessageActivity.class);
            }
        });



    }

    @Override
    public void initData() {
        // Rooms are read once here, and the grid listener refreshes them on each click.
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        if (mLoginInfo != null) {
            mRooms = mLoginInfo.getRooms();
        }
        // The presenter is given this fragment as its view, so its results return through
        // getHomeInfoCallBack and getHomeInfoError.
        mActivityPresenter = new GetHomeInformationPresenterImpl(this);
        //文字的数组
        String[] type = {"添加考勤", "出勤统计", "电子教材","班级管理","学生档案","学业档案","学生自考","复习概况"};
        //矩阵框图片的布局
        final Integer[] image = {R.mipmap.image_kaoqinn, R.drawable.selector_chuqintongji, R.drawable.selector_ebook,R.drawable.selector_information,R.drawable.selector_xueshengdangan, R.drawable.selector_xueyedangan,R.drawable.selector_xueshengzikao,R.drawable.selector_fuxigaikuang};
        gridAdapter = new StudyInfoGridAdapter(getContext());
        typeBeanList = new ArrayList<MainGridTypeBean>();
        // The bound of 8 must equal the length of both arrays, or the loop throws
        // ArrayIndexOutOfBoundsException. Label i is paired with image i.
        for (int i = 0; i < 8; i++) {
            MainGridTypeBean mainGridTypeBean = new MainGridTypeBean(type[i], image[i]);
            typeBeanList.add(mainGridTypeBean);
        }
        //获取屏幕的宽度
        mWidth = DisplayUtil.getWidthInPx(mActivity);

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= 18) {
            // From API 18 the title bar height becomes 50 dp in pixels plus the status bar height;
            // for example, 150 px + 72 px gives 222 px.
            ll_title.getLayoutParams().height = DisplayUtil.dp2px(getContext(), 50) + DisplayUtil.getStatusHeight(getContext());
        }
        // The name and avatar are read from this stored login info without a null check, so it
        // must exist when the view is built.
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        //名字
        tv_name.setText(mLoginInfo.getTeacher_name());
        ImageLoaderUtils.displayUserHeaderByGlide(mActivity, mLoginInfo.getHead_img(),mLoginInfo.getSex(), photo);
        //设置颜色
        refresh_layout.setColorSchemeResources(R.color.progress_blue);
        gridview.setAdapter(gridAdapter);
        // Needs gridAdapter and typeBeanList, which initData creates, to be in place already.
        gridAdapter.addAll(typeBeanList);
        //获取资讯
        mActivityPresenter.getHomeInfo();
        // The progress indicator is shown after the request has been started.
        showProgress(getResources().getString(R.string.wait_moment));


    }

    @Override
    public void onRefresh() {
        //下拉
        if (!NetworkUtils.isConnected(getActivity())) {
            // When offline no request is made, so the spinner is stopped here. Otherwise
            // getHomeInfoCallBack or getHomeInfoError stops it.
            showToast("网络异常");
            refresh_layout.setRefreshing(false);
        } else {
            //获取资讯
            mActivityPresenter.getHomeInfo();
        }
    }

    @Override
    public void getHomeInfoCallBack(GetHomeInformationResponse response) {
        // The spinner stops first on every response, including responses with a failure code.
        refresh_layout.setRefreshing(false);

        // A non-zero code leaves both sections, mAdapter and mArtBean as they were.
        if (response.code == 0) {

            // Each non-empty list gets a new adapter that replaces mAdapter, so item clicks read
            // the latest list.
            if (response.data != null && response.data.infomation_list.size() > 0) {
                //热门资讯
                ll_hot_zixun.setVisibility(View.VISIBLE);
                mAdapter = new HomeInformationAdapter(getContext(), response.data.infomation_list);
                list_pro.setAdapter(mAdapter);
            } else {
                ll_hot_zixun.setVisibility(View.GONE);
            }
            // The article is shown only when it exists and has a non-empty redirect_url; otherwise
            // its section is hidden.
            if (response.data != null && response.data.expert_article!=null&&!StringUtils.isEmpty(response.data.expert_article.redirect_url)) {
                ll_artist_say.setVisibility(View.VISIBLE);
                //专家的话 文章
                mArtBean = response.data.expert_article;
                //动态图
                if (mArtBean.image.toLowerCase().endsWith(".gif")) {
                    // The extension test ignores case: "A.GIF" lowers to "a.gif" and loads as an
                    // animation, with no placeholder or transform. Any other image loads as a
                    // bitmap, center-cropped first and then passed through GlideRoundTransform
                    // with 6.
                    Glide.with(mActivity)
                            .load(mArtBean.image)
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(iv_artist_say_img);
                }
                //静态加载
                else {
                    Glide.with(getContext())
                            .load(mArtBean.image)
                            .asBitmap()
                            .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 6))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.image_loading_new).error(R.mipmap.image_load_failure_new)
                            .into(iv_artist_say_img);
                }
                tv_artist_say_title.setText(mArtBean.title);
                // visited_num is joined to the suffix text, so 35 gives "35次浏览".
                tv_artist_say_time.setText(mArtBean.visited_num + "次浏览");
            } else {
                ll_artist_say.setVisibility(View.GONE);
            }

        }


    }

    @Override
    public void getHomeInfoError() {
        // On failure both sections are hidden, but mAdapter and mArtBean keep any earlier values.
        refresh_layout.setRefreshing(false);
        ll_artist_say.setVisibility(View.GONE);
        ll_hot_zixun.setVisibility(View.GONE);

    }
    //文章点赞
    @Subscribe
    public void upCollectState(ArtistSayingCollectEvent event) {
        //当前界面
        if (mArtBean != null && event.id.equals(mArtBean.id)) {
            //状态相同不刷新
            if (!mArtBean.supported.equals(event.type)) {
                // The handler acts only when the event id matches the shown article and its state
                // differs from supported. supported is updated before the abbreviated-count check,
                // so the state follows the event even when the count is left unchanged.
                mArtBean.supported = event.type;
                //以"w"结尾的缩写数量不做计算
                if (mArtBean.like_num.endsWith("w") || mArtBean.like_num.endsWith("W")) {
                    return;
                }
                // For example, with like_num "12", event type "1" gives "13" and "0" gives "11".
                // Any other type changes supported but leaves the count as it was.
                int num = StringUtils.parseInt(mArtBean.like_num);
                switch (event.type) {
                    case "0":
                        mArtBean.like_num = String.valueOf(num - 1);
                        break;
                    case "1":
                        mArtBean.like_num = String.valueOf(num + 1);
                        break;
                }
            }
        }
    }
    //修改头像
    @Subscribe
    public void subscribeUpdateHeadEvent(UpdateHeadEvent event) {
        // An empty head_img is ignored. Otherwise the in-memory login info, the avatar view and
        // the stored login info are updated in turn. mLoginInfo must already have been set, as
        // initView does.
        if (!StringUtils.isEmpty(event.head_img)) {
            //刷新头像
            mLoginInfo.setHead_img(event.head_img);
            ImageLoaderUtils.displayUserHeaderByGlide(mActivity, mLoginInfo.getHead_img(),mLoginInfo.getSex(), photo);
            //修改头像
            AppContext.getInstance().updateLoginInfo(event.head_img);
        }
    }


}
