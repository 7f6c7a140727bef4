/*
 * Shows one activity record on a detail screen and reads its data from the intent's "bundle"
 * extra. huodong_flag picks the source: 1 uses the in-school record datas, while 2 and 3 use
 * datasOutside. The same value decides the toolbar title, which sections are hidden and whether
 * the image header is filled. The presenter is created in initPresenter and asked for evaluation
 * config in initView. Its answer is stored in yes, and the check-list button passes it on with the
 * activity id to CheckListActivity.
 */
package com.renvovel.teacher.modules.main.widget;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.views.MyGridView;
import com.renvovel.teacher.common.views.MyToolBar;
import com.renvovel.teacher.modules.main.adapter.ActivityJoinGradeAdapter;
import com.renvovel.teacher.modules.main.bean.ArtActivityBean;
import com.renvovel.teacher.modules.main.bean.LabelBeanNew;
import com.renvovel.teacher.modules.main.presenter.ActionDetailPresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetActionDetailDataView;
import com.renvovel.teacher.modules.main.vo.EvaluationConfigInfoRequest;
import com.renvovel.teacher.modules.main.vo.GetEvaluationConfigInfoResponse;
import com.renvovel.teacher.modules.main.vo.GetHuodongSchoolOutsideDataResponse;
import com.renvovel.teacher.modules.main.vo.GetHuodongSchoolResponse;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.GlideImageEngine;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.glide.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 活动详情页
 */
public class ActionDetailActivity extends BaseActivity implements IGetActionDetailDataView {

    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.tv_check_list)
    TextView tv_check_list;
    @Bind(R.id.tv_action_title)
    TextView tv_action_title;
    @Bind(R.id.tv_action_time)
    TextView tv_action_time;
    @Bind(R.id.iv_action_img)
    ImageView iv_action_img;
    @Bind(R.id.image_place)
    ImageView image_place;
    @Bind(R.id.tv_action_content)
    TextView tv_action_content;
    @Bind(R.id.tv_action_unit)
    TextView tv_action_unit;
    /**
     * Set from the record's update_time in seconds times 1000, so it holds milliseconds.
     */
    private long evaluation_upload_etime;
    @Bind(R.id.tv_action_address)
    TextView tv_action_address;
    @Bind(R.id.tv_action_date)
    TextView tv_action_date;
    @Bind(R.id.tv_jion_type)
    TextView tv_jion_type;
    @Bind(R.id.gv_classes)
    MyGridView gv_classes;
    @Bind(R.id.gv_grade)
    MyGridView gv_grade;
    /**
     * The record's stype string; "1" picks the music icon and any other non-null value picks the
     * art icon.
     */
    private String action_stype;
    @Bind(R.id.tv_action_limit)
    TextView tv_action_limit; //活动起止日期
    @Bind(R.id.iv_action_type)
    ImageView iv_action_type; //活动类型图标
    @Bind(R.id.ll_classes)
    LinearLayout ll_classes;
    @Bind(R.id.ll_grade)
    LinearLayout ll_grade;
    @Bind(R.id.ll_action_unit)
    LinearLayout ll_action_unit;
    @Bind(R.id.ll_action_address)
    LinearLayout ll_action_address;
    @Bind(R.id.toolbar)
    MyToolBar mToolbar;
    @Bind(R.id.fl_img)
    FrameLayout fl_img;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;

    private ActionDetailPresenterImpl mPresenter;
    /**
     * Holds the id of whichever record was chosen by huodong_flag.
     */
    private int action_id; //此处活动ID
    /**
     * Filled only when the intent carries "datas". Later code uses a null check on it to tell the
     * in-school case apart.
     */
    private GetHuodongSchoolResponse.DataBean.ListBean datas;
    private GetHuodongSchoolOutsideDataResponse.DataBean.ListBean datasOutside;
    private List<List<LabelBeanNew>> mLabelList;
    /**
     * Read from the bundle as an int, so a missing key gives 0. Then no branch in initData matches
     * and the layout defaults stay in place.
     */
    private int huodong_flag;
    private EvaluationConfigInfoRequest mEvaluationRequest;
    /**
     * Starts false and changes only when getEvaluationConfigInfoCallback runs. A tap on the check
     * list before the reply arrives therefore forwards false.
     */
    private boolean yes;
    /**
     * Holds the record's create time in milliseconds. The local of the same name in initData hides
     * it.
     */
    private long start_time;
    /**
     * These three public settings are handed unchanged to the image browser when the header image
     * is tapped.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    private ImageEngine imageEngine = new GlideImageEngine();
    /**
     * Holds the image URLs for the browser; only the flag-1 branch adds one, so for other flags it
     * stays empty.
     */
    private ArrayList<String> imgList;
    private ArrayList<String> gradeList;
    private ArrayList<String> gradeSubList;
    private ArtActivityBean bean;

    /**
     * mToolbar is used right after super.onCreate, which relies on the views being bound by then;
     * otherwise the call would fail on null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setFitsSystemWindows(false);
    }

    @Override
    protected void initData() {
        super.initData();
        imgList = new ArrayList<>();
        // Both records are read whatever the flag is, and the one that is absent stays null. The
        // intent must carry a "bundle" extra, or getBundleExtra returns null and these calls fail.
        datasOutside = (GetHuodongSchoolOutsideDataResponse.DataBean.ListBean) getIntent().getBundleExtra("bundle").getSerializable("datasSchoolOutside");
        datas = (GetHuodongSchoolResponse.DataBean.ListBean) getIntent().getBundleExtra("bundle").getSerializable("datas");
        huodong_flag = getIntent().getBundleExtra("bundle").getInt("huodong_flag");
        if (huodong_flag == 1) {
            toolbar_title.setText("校内活动");
            ll_classes.setVisibility(View.GONE);
            gv_classes.setVisibility(View.GONE);
            ll_grade.setVisibility(View.VISIBLE);
            gv_grade.setVisibility(View.VISIBLE);
            // The flag-1 branch expects datas to be present, because every value shown here comes
            // from it.
            action_id = datas.getId();
            tv_action_title.setText(datas.getTitle());
            action_stype = datas.getStype();
            if (action_stype.equals("1")) {
                iv_action_type.setImageResource(R.mipmap.iv_music);
            } else {
                iv_action_type.setImageResource(R.mipmap.iv_art);
            }
            // Times arrive as seconds in strings and are multiplied by 1000 to get milliseconds
            // for the formatter; for example, "1500000000" becomes 1500000000000.
            tv_action_time.setText(CommonUtils.parseDateTime6(StringUtils.parseLong(datas.getCreate_time()) * 1000));
            tv_action_content.setText(datas.getContent());
            evaluation_upload_etime = StringUtils.parseLong(datas.getUpdate_time()) * 1000;
            start_time = StringUtils.parseLong(datas.getCreate_time()) * 1000;
            tv_action_date.setText(CommonUtils.parseDateTime6(StringUtils.parseLong(datas.getStart_time()) * 1000) + " 至 " + CommonUtils.parseDateTime6(StringUtils.parseLong(datas.getEnd_time()) * 1000));
            // Integer.parseInt returns an int, and multiplying by 1000L widens the product to
            // long. 1500000000 * 1000L gives 1500000000000, with no int overflow.
            tv_action_limit.setText(CommonUtils.parseDateTime6(Integer.parseInt(datas.getStart_time()) * 1000L) + " 至 " + CommonUtils.parseDateTime6(StringUtils.parseLong(datas.getEnd_time()) * 1000));
            tv_action_unit.setText(datas.getOrganizer());
            tv_action_address.setText(datas.getAddress());
            gradeList = new ArrayList<>();
            // Grades are a comma-separated string, so "1,2,3" becomes three entries in
            // gradeSubList, each shown as a cell in gv_grade. An empty value leaves the grid with
            // no adapter.
            if (!StringUtils.isEmpty(datas.getGrades())) {
                String[] imgs = datas.getGrades().split(",");
                gradeSubList = new ArrayList<>();
                for (String img : imgs) {
                    gradeSubList.add(img);
                }

                gv_grade.setAdapter(new ActivityJoinGradeAdapter(this, gradeSubList));
            }
            // The single header URL is added to imgList so the image browser can open it on tap.
            imgList.add(datas.getImg_url());
            // Loads the header as a bitmap with rounded corners (radius argument 6) and caches it
            // on disk. It shows the loading image while fetching and the failure image if the load
            // fails.
            Glide.with(this)
                    .load(datas.getImg_url())
                    .asBitmap()
                    .transform(new GlideRoundTransform(this, 6))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.image_loading_new)
                    .error(R.mipmap.image_load_failure_new)
                    .into(iv_action_img);
        } else if (huodong_flag == 2) {
            toolbar_title.setText("校外学习");
            ll_classes.setVisibility(View.GONE);
            gv_classes.setVisibility(View.GONE);
            // Outside study hides the image frame, organizer and address, so iv_action_img is
            // never filled and imgList stays empty.
            fl_img.setVisibility(View.GONE);
            ll_action_unit.setVisibility(View.GONE);
            tv_action_unit.setVisibility(View.GONE);
            ll_action_address.setVisibility(View.GONE);
            tv_action_address.setVisibility(View.GONE);
            action_id = datasOutside.getId();
            tv_action_title.setText(datasOutside.getTitle());
            action_stype = datasOutside.getStype();
            if (action_stype.equals("1")) {
                iv_action_type.setImageResource(R.mipmap.iv_music);
            } else {
                iv_action_type.setImageResource(R.mipmap.iv_art);
            }
            tv_action_time.setText(CommonUtils.parseDateTime6(StringUtils.parseLong(datasOutside.getCreate_time()) * 1000));
            tv_action_content.setText(datasOutside.getContent());
            evaluation_upload_etime = StringUtils.parseLong(datasOutside.getUpdate_time()) * 1000;
            start_time = StringUtils.parseLong(datasOutside.getCreate_time()) * 1000;
            tv_action_date.setText(CommonUtils.parseDateTime6(StringUtils.parseLong(datasOutside.getStart_time()) * 1000) + " 至 " + CommonUtils.parseDateTime6(StringUtils.parseLong(datasOutside.getEnd_time()) * 1000));
            tv_action_limit.setText(CommonUtils.parseDateTime6(Integer.parseInt(datasOutside.getStart_time()) * 1000L) + " 至 " + CommonUtils.parseDateTime6(StringUtils.parseLong(datasOutside.getEnd_time()) * 1000));

        }else if (huodong_flag == 3){
            //艺术竞赛 / 艺术特长
            action_id = datasOutside.getId();
            tv_action_title.setText(datasOutside.getTitle());
            // A field value of "9_1" selects the competition title and any other value selects the
            // specialty title. A null field would throw here.
            if(datasOutside.getField().equals("9_1")){
                toolbar_title.setText("艺术竞赛");
            }else{
                toolbar_title.setText("艺术特长");
            }
            ll_classes.setVisibility(View.GONE);
            gv_classes.setVisibility(View.GONE);
            fl_img.setVisibility(View.GONE);
            ll_action_unit.setVisibility(View.GONE);
            tv_action_unit.setVisibility(View.GONE);
            ll_action_address.setVisibility(View.GONE);
            tv_action_address.setVisibility(View.GONE);
            action_id = datasOutside.getId();
            tv_action_title.setText(datasOutside.getTitle());
            action_stype = datasOutside.getStype();
            if (action_stype.equals("1")) {
                iv_action_type.setImageResource(R.mipmap.iv_music);
            } else {
                iv_action_type.setImageResource(R.mipmap.iv_art);
            }
            tv_action_time.setText(CommonUtils.parseDateTime6(StringUtils.parseLong(datasOutside.getCreate_time()) * 1000));
            tv_action_content.setText(datasOutside.getContent());
            evaluation_upload_etime = StringUtils.parseLong(datasOutside.getUpdate_time()) * 1000;
            start_time = StringUtils.parseLong(datasOutside.getCreate_time()) * 1000;
            tv_action_date.setText(CommonUtils.parseDateTime6(StringUtils.parseLong(datasOutside.getStart_time()) * 1000) + " 至 " + CommonUtils.parseDateTime6(StringUtils.parseLong(datasOutside.getEnd_time()) * 1000));
            tv_action_limit.setText(CommonUtils.parseDateTime6(Integer.parseInt(datasOutside.getStart_time()) * 1000L) + " 至 " + CommonUtils.parseDateTime6(StringUtils.parseLong(datasOutside.getEnd_time()) * 1000));
        }
        // Only records passed as "datas" get this check, so for flags 2 and 3 the list button
        // stays enabled.
        if (datas != null) {
            long currentTime = System.currentTimeMillis();
            // This local start_time comes from the record's start_time, not create_time. It hides
            // the field, which keeps the create time.
            long start_time = Long.valueOf(datas.getStart_time()) * 1000;
            // 活动未开始或已结束时不可查看名单
            if (currentTime < start_time || datas.getState().equals("1")) {
                tv_check_list.setEnabled(false);
            }
        }

    }

    @Override
    protected void initView() {
        super.initView();
        // Depends on initPresenter having already created mEvaluationRequest. s_type defaults to 0
        // and becomes the parsed stype only when datas is present.
        mEvaluationRequest.s_type = 0;
        if (datas != null) {
            mEvaluationRequest.s_type = StringUtils.parseInt(datas.getStype());
        }
        // type is always 7 for this screen. The presenter's answer comes back through
        // getEvaluationConfigInfoCallback.
        mEvaluationRequest.type = 7;
        mPresenter.getEvaluationConfigInfo(mEvaluationRequest);
    }

    @Override
    protected void initEvent() {
        tv_check_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag 1 takes the id from datas and every other flag takes it from datasOutside.
                // Either record must be non-null for its branch.
                if (huodong_flag == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("activity_id", datas.getId());
                    bundle.putInt("huodong_flag", huodong_flag);
                    bundle.putBoolean("EvaluationConfig", yes);
                    toActivity(CheckListActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("activity_id", datasOutside.getId());
                    bundle.putInt("huodong_flag", huodong_flag);
                    bundle.putBoolean("EvaluationConfig", yes);
                    toActivity(CheckListActivity.class, bundle);
                }
            }
        });
        iv_action_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The browser opens only for in-school records, the one case where imgList holds a
                // URL. It starts at position 0 and uses the configured transform, indicator,
                // engine and orientation.
                if (datas != null){
                    MNImageBrowser.with(ActionDetailActivity.this)
                            .setTransformType(transformType)
                            .setIndicatorType(indicatorType)
                            .setIndicatorHide(false)
                            .setCustomShadeView(null)
                            .setCurrentPosition(0)
                            .setImageEngine(imageEngine)
                            .setImageList(imgList)
                            .setScreenOrientationType(screenOrientationType)
                            .show(iv_action_img);
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_action_detail);
    }

    @Override
    public void initPresenter() {
        // The request object is created here so that initView can fill it. The presenter is given
        // this activity as its view and reports back through the callbacks below.
        mEvaluationRequest = new EvaluationConfigInfoRequest();
        mPresenter = new ActionDetailPresenterImpl(this);
    }

    /**
     * Errors are ignored, so yes keeps its earlier value, false unless a reply arrived before.
     */
    @Override
    public void getResponseDataError() {
    }

    @Override
    public void getEvaluationConfigInfoCallback(GetEvaluationConfigInfoResponse response) {
        // Stores the server's yes flag, which the check-list click later forwards as
        // "EvaluationConfig".
        yes = response.getData().isYes();
    }

}
