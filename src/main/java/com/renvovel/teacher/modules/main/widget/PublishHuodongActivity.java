/*
 * Screen for creating or editing an activity post with title, content, organizer, address, one
 * image, start and end dates, a category and target grades. It saves the post as a draft (state 1)
 * or publishes it (state 2) through PublishHuodongPresenterImpl. initPresenter creates the shared
 * PublishHuodongRequest, initData reads an optional existing activity and the picker data, and
 * initView fills the form, after which many handlers write into that request. Picked or captured
 * images pass through onActivityResult to UploadPresenterImpl, whose uploadCallback replaces the
 * image list. checkBtEnable reruns after each edit to gate the publish button, and many choices
 * are mirrored into SharedPreferences.
 */
package com.renvovel.teacher.modules.main.widget;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.edu.zafu.coreprogress.listener.ProgressListener;

import com.lanlelix.manager.NoScroolGridManager;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.squareup.otto.Subscribe;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.net.upload.UploadPhotoResponse;
import com.renvovel.teacher.common.net.upload.UploadPresenterImpl;
import com.renvovel.teacher.common.views.DialogFragmentWithConfirm;
import com.renvovel.teacher.common.views.DialogWithSingleBtn;
import com.renvovel.teacher.common.views.HomeWorkTakePhotoDialog;
import com.renvovel.teacher.common.views.MyEasyRecycleView;
import com.renvovel.teacher.common.views.MyItemTouchCallback;
import com.renvovel.teacher.common.views.MyToolBar;
import com.renvovel.teacher.common.views.OnRecyclerItemClickListener;
import com.renvovel.teacher.common.views.SelectPopupWindow;
import com.renvovel.teacher.event.AddImageClickEvent;
import com.renvovel.teacher.event.ImageClickEvent;
import com.renvovel.teacher.event.ImageDelEvent;
import com.renvovel.teacher.interfaces.IUploadView;
import com.renvovel.teacher.interfaces.OnClickCancleListener;
import com.renvovel.teacher.interfaces.OnClickOkListener;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.main.adapter.ImageAdapter;
import com.renvovel.teacher.modules.main.bean.ImageBean;
import com.renvovel.teacher.modules.main.presenter.PublishHuodongPresenterImpl;
import com.renvovel.teacher.modules.main.view.PublishHuodongView;
import com.renvovel.teacher.modules.main.vo.GetHuodongSchoolResponse;
import com.renvovel.teacher.modules.main.vo.PublishHuodongRequest;
import com.renvovel.teacher.modules.main.vo.PublishResponse;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.DialogHelp;
import com.renvovel.teacher.utils.DisplayUtil;
import com.renvovel.teacher.utils.GlideImageEngine;
import com.renvovel.teacher.utils.ImageUtils;
import com.renvovel.teacher.utils.SharedPreferencesUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;
import com.renvovel.teacher.utils.UIHelper;
import com.renvovel.teacher.utils.VibratorUtil;
import com.yongchun.library.model.LocalMedia;
import com.yongchun.library.utils.GridSpacingItemDecoration;
import com.yongchun.library.view.ImageSelectorActivity;
import com.zdj.utils.MyLogUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Plays three callback roles: OnDragListener for the image grid's drag helper, IUploadView for
 * upload results, and PublishHuodongView for save results.
 */
public class PublishHuodongActivity extends BaseActivity implements MyItemTouchCallback.OnDragListener, IUploadView, PublishHuodongView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.bt_publish)
    Button btPublish;
    @Bind(R.id.toolbar)
    MyToolBar toolbar;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout relToolBar;
    @Bind(R.id.al_main)
    AppBarLayout alMain;
    @Bind(R.id.et_publish_title)
    EditText etPublishTitle;
    @Bind(R.id.et_publish_content)
    EditText etPublishContent;
    @Bind(R.id.et_publish_organizer)
    EditText etPublishOrganizer;
    @Bind(R.id.et_publish_address)
    EditText etPublishAddress;
    @Bind(R.id.tv_select_start_time)
    TextView tvSelectStartTime;
    @Bind(R.id.iv_select_start_time)
    ImageView ivSelectStartTime;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.ll_select_start_time)
    RelativeLayout llSelectStartTime;
    @Bind(R.id.tv_select_end_time)
    TextView tvSelectEndTime;
    @Bind(R.id.iv_select_end_time)
    ImageView ivSelectEndTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.ll_select_end_time)
    RelativeLayout llSelectEndTime;
    @Bind(R.id.cb_grade_1)
    CheckBox cbGrade1;
    @Bind(R.id.cb_grade_2)
    CheckBox cbGrade2;
    @Bind(R.id.cb_grade3_)
    CheckBox cbGrade3;
    @Bind(R.id.cb_grade_4)
    CheckBox cbGrade4;
    @Bind(R.id.cb_grade_5)
    CheckBox cbGrade5;
    @Bind(R.id.cb_grade_6)
    CheckBox cbGrade6;
    @Bind(R.id.cb_grade_7)
    CheckBox cbGrade7;
    @Bind(R.id.cb_grade_8)
    CheckBox cbGrade8;
    @Bind(R.id.cb_grade_9)
    CheckBox cbGrade9;
    @Bind(R.id.cb_grade_10)
    CheckBox cbGrade10;
    @Bind(R.id.cb_grade_11)
    CheckBox cbGrade11;
    @Bind(R.id.cb_grade_12)
    CheckBox cbGrade12;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.rb_music)
    RadioButton rb_music;
    @Bind(R.id.rb_art)
    RadioButton rb_art;

    /**
     * Backing list for the image grid, kept in step with the adapter by clearing and re-adding it
     * after each change. When no image has been chosen it holds one entry with an empty path and a
     * false flag.
     */
    List<ImageBean> imageBeanList = new ArrayList<>();

    ImageAdapter adapter;
    @Bind(R.id.recyclerView)
    MyEasyRecycleView recyclerView;
    /**
     * Image limit. subcribeAddImage refuses when the list is larger than this, and it is the count
     * handed to the image selector.
     */
    private int imgMaxNum = 1;
    /**
     * Queue of local files waiting to upload. upPosition indexes it, and uploadCallback advances
     * through it one file at a time.
     */
    private List<LocalMedia> upList = new ArrayList<>();
    /**
     * Absolute path of the file the camera was told to write. onActivityResult reads it back for
     * request code 1.
     */
    private String theLarge;

    private UploadPresenterImpl iUploadPresenter;

    private int upPosition = 0;
    private ItemTouchHelper itemTouchHelper;

    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;//动画效果
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;//指示器样式
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;//横竖屏切换
    private ImageEngine imageEngine = new GlideImageEngine();//图片加载引擎

    //开始时间选择
    private PublishHuodongRequest request;
    /**
     * Single picker window shared by the start and end choosers. Each chooser builds a new one
     * only when none is showing, so at most one is open at a time.
     */
    private SelectPopupWindow promotionalDateSelect;
    private String proStartDate;
    private String proEndDate;
    /**
     * Start of the chosen start day in milliseconds. It is set in initView and by the start
     * picker, and the end picker accepts only ends later than it.
     */
    private Long mProStartLongDate;
    private Long mProEndLongDate;
    private String[] mDatas;
    /**
     * Year labels: the current year at index 0 and the next five after it, filled in initData.
     * Picker year indices point into this array.
     */
    private String[] yDatas = new String[6];
    private String[] hDatas;
    private String[] minDatas;
    /**
     * Picker indices restored when a chooser reopens. initData overwrites the year, month and day
     * ones with today's indices.
     */
    private int selectedStartYear = -2;
    private int selectedEndYear = -2;
    private int recordEndYear = -2;
    private int selectedStartMonth = 0;
    private int selectedEndMonth = 0;
    private int recordEndMonth = 0;
    private int selectedStartDay = 0;
    private int selectedEndDay = 0;
    private int recordEndDay = 0;
    private int selectedStartHour = 0;
    private int selectedEndHour = 0;
    private int recordEndHour = 0;
    private int selectedStartMin = -1;
    private int selectedEndMin = -1;
    private int recordEndMin = -1;
    private Long currentDate;

    @Bind(R.id.parent)
    View parent;

    /**
     * Grade numbers "1" to "12" as strings, added and removed by the checkbox listeners. It can
     * hold repeats, so it is passed through CommonUtils.removeDuplicate before being joined.
     */
    ArrayList<String> grades = new ArrayList<>();
    private PublishHuodongPresenterImpl presenter;
    /**
     * Activity being edited, read from the "datas" entry of the intent's "bundle" extra. A null
     * value means a new activity.
     */
    private GetHuodongSchoolResponse.DataBean.ListBean activityBean;

    /**
     * Reads the optional activity to edit, prepares the picker arrays and today's indices, and
     * hooks the four text fields to checkBtEnable. It creates the adapter that initView attaches
     * and sets activityBean, which initView reads, so it must run before initView.
     */
    @Override
    protected void initData() {
        super.initData();
        adapter = new ImageAdapter(this);
        // Without a "bundle" extra, activityBean stays null and the screen works as a new post.
        if (getIntent().getBundleExtra("bundle") != null) {
            activityBean = (GetHuodongSchoolResponse.DataBean.ListBean) getIntent().getBundleExtra("bundle").getSerializable("datas");
        }
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        yDatas[0] = String.valueOf(currentYear);
        // Six years in all: with current year Y the array reads Y, Y+1, up to Y+5.
        for (int i = 1; i <= 5; i++) {
            yDatas[i] = String.valueOf(currentYear + i);
        }
        // Year index 0 is the current year.
        selectedStartYear = selectedEndYear = recordEndYear = 0;
        mDatas = getResources().getStringArray(R.array.attendance_month);
        // Calendar.MONTH is zero-based, so it is used directly as a picker index.
        selectedStartMonth = selectedEndMonth = recordEndMonth = c.get(Calendar.MONTH);
        // DAY_OF_MONTH starts at 1, so 1 is subtracted to get a zero-based index: the 15th becomes
        // 14. The pickers' OK handlers add the 1 back.
        selectedStartDay = selectedEndDay = recordEndDay = c.get(Calendar.DAY_OF_MONTH) - 1;
        hDatas = getResources().getStringArray(R.array.homework_hour);
        minDatas = getResources().getStringArray(R.array.homework_min);
        currentDate = System.currentTimeMillis();

        // Each watcher only reruns checkBtEnable once the text has changed, so the publish button
        // follows the four fields as they are typed.
        etPublishTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkBtEnable();
            }
        });

        etPublishContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkBtEnable();
            }
        });

        etPublishOrganizer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkBtEnable();
            }
        });

        etPublishAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkBtEnable();
            }
        });
    }

    /**
     * Sets up the three-column image grid with drag support, attaches the category and grade
     * listeners, then fills the form. A new activity gets an empty image entry and a default start
     * date. An edited one gets every field from activityBean. It relies on request from
     * initPresenter, and on activityBean and adapter from initData.
     */
    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new NoScroolGridManager(this, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtil.dp2px(this, 3), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // MyItemTouchCallback works on the adapter and reports drags to this activity through
        // setOnDragListener. Attaching the helper to the grid is what makes the startDrag call
        // below work.
        itemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback(adapter).setOnDragListener(this));
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // 长按拖动
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                if (vh.getLayoutPosition() != imageBeanList.size() - 1) {
                    // 如果item不是最后一个，则执行拖拽
                    itemTouchHelper.startDrag(vh);
                    VibratorUtil.Vibrate(PublishHuodongActivity.this, 70);
                }
            }
        });
        // Listeners are attached before the form is filled, so the setChecked calls in the edit
        // branch also set request.s_type and add to grades.
        initRgAndCheckBox();
        // A new activity sends an empty id. The edit branch replaces it with the existing
        // activity's id.
        request.activity_id = "";
        if (activityBean == null) {
            // A single empty entry stands for "no image yet". The list and the adapter are both
            // filled from it.
            imageBeanList.add(new ImageBean("", false));
            adapter.addAll(imageBeanList);
            adapter.setImageBeanList(imageBeanList);

            String s = CommonUtils.currentDateString(1);
            tvStartTime.setText(s);
            // The start bound is midnight of the shown start date. showEndDatePop compares picked
            // ends against it.
            mProStartLongDate = CommonUtils.parseDateStringToLong(s + " 00:00:00");


        } else {
            request.activity_id = activityBean.getId() + "";
            String title_publish = activityBean.getTitle();
            String content_publish = activityBean.getContent();
            String organizer_publish = activityBean.getOrganizer();
            String address_publish = activityBean.getAddress();
            //回显标题
            etPublishTitle.setText(title_publish);
            // Moves the cursor to the end of the restored text. setSelection is skipped for null
            // or empty text.
            if (title_publish != null && title_publish.length() > 0) {
                etPublishTitle.setSelection(title_publish.length());
            }
            //回显活动内容
            etPublishContent.setText(content_publish);
            if (content_publish != null && content_publish.length() > 0) {
                etPublishContent.setSelection(content_publish.length());
            }
            //回显图片
            String imageBeanList_publish = activityBean.getImg_url();
            if (!TextUtils.isEmpty(imageBeanList_publish)) {
                // An existing image URL goes into the grid and straight into request.img_url.
                // Without one, the empty entry is used as for a new post.
                imageBeanList.add(new ImageBean(imageBeanList_publish, true));
                request.img_url = imageBeanList_publish;
            } else {
                imageBeanList.add(new ImageBean("", false));
            }
            adapter.addAll(imageBeanList);
            adapter.setImageBeanList(imageBeanList);
            //回显发起单位
            etPublishOrganizer.setText(organizer_publish);
            if (organizer_publish != null && organizer_publish.length() > 0) {
                etPublishOrganizer.setSelection(organizer_publish.length());
            }
            //回显地址
            etPublishAddress.setText(address_publish);
            if (address_publish != null && address_publish.length() > 0) {
                etPublishAddress.setSelection(address_publish.length());
            }
            //类别
            int s_type_publish = StringUtils.parseInt(activityBean.getStype());
            if (s_type_publish == 2) {
                rb_art.setChecked(true);
            } else if (s_type_publish == 1) {
                rb_music.setChecked(true);
            }
            //开始时间
            String start_time = activityBean.getStart_time();
            // Server times are in seconds, and empty or "0" means not set. Seconds are multiplied
            // by 1000 before formatting, so 1,000 becomes 1,000,000 ms. A missing start falls back
            // to the same default as a new post.
            if (!StringUtils.isEmpty(start_time) && !start_time.equals("0")) {
                long startSeconds = Long.valueOf(start_time);
                tvStartTime.setText(CommonUtils.parseDate(startSeconds * 1000));
            } else {
                tvStartTime.setText(CommonUtils.currentDateString(1));
            }
            // The start bound is recomputed from the shown text, so end checks work the same way
            // when editing.
            mProStartLongDate = CommonUtils.parseDateStringToLong(tvStartTime.getText().toString() + " 00:00:00");
            String end_time = activityBean.getEnd_time();
            // A missing end leaves tvEndTime empty, which keeps the publish button disabled until
            // an end is picked.
            if (!StringUtils.isEmpty(end_time) && !end_time.equals("0")) {
                long endSeconds = Long.valueOf(end_time);
                tvEndTime.setText(CommonUtils.parseDate(endSeconds * 1000));
            }

            //年级
            ArrayList<CheckBox> cbGradeList = new ArrayList<>();
            cbGradeList.add(cbGrade1);
            cbGradeList.add(cbGrade2);
            cbGradeList.add(cbGrade3);
            cbGradeList.add(cbGrade4);
            cbGradeList.add(cbGrade5);
            cbGradeList.add(cbGrade6);
            cbGradeList.add(cbGrade7);
            cbGradeList.add(cbGrade8);
            cbGradeList.add(cbGrade9);
            cbGradeList.add(cbGrade10);
            cbGradeList.add(cbGrade11);
            cbGradeList.add(cbGrade12);
            // The stored grades are comma-separated, such as "2,5", and the parts are copied into
            // grades.
            String[] ss = activityBean.getGrades().split(",");
            for (String g : ss) {
                grades.add(g);
            }
            for (int i = 0; i < cbGradeList.size(); i++) {
                String gradeNumber = (i + 1) + "";
                CheckBox checkBox = cbGradeList.get(i);
                boolean isChcked = grades.contains(gradeNumber) ? true : false;
                // Checking a box fires its listener, which adds the grade a second time. With
                // "2,5" the list becomes 2,5,2,5 until removeDuplicate runs just below.
                checkBox.setChecked(isChcked);
            }
            CommonUtils.removeDuplicate(grades);
            checkBtEnable();


            // Only in edit mode, the login type limits the categories: type 1 enables only music,
            // type 2 only art, and any other type both.
            LoginInfo mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
            if (mLoginInfo.getType() == 1) {
                rb_music.setEnabled(true);
                rb_art.setEnabled(false);
            } else if (mLoginInfo.getType() == 2) {
                rb_music.setEnabled(false);
                rb_art.setEnabled(true);
            } else {
                rb_music.setEnabled(true);
                rb_art.setEnabled(true);
            }

        }
    }

    /**
     * Toolbar back leaves at once when all four trimmed text fields are empty; otherwise it asks
     * through savaData. The hardware back key below asks in every case.
     */
    @Override
    protected void initEvent() {
        toolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                String title = etPublishTitle.getText().toString().trim();
                String content = etPublishContent.getText().toString().trim();
                String organizer = etPublishOrganizer.getText().toString().trim();
                String address = etPublishAddress.getText().toString().trim();
                if (StringUtils.isEmpty(title) && StringUtils.isEmpty(content) && StringUtils.isEmpty(organizer) && StringUtils.isEmpty(address)) {
                    PublishHuodongActivity.super.onBackPressed();
                } else {
                    savaData();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        savaData();
    }

    private DialogFragmentWithConfirm dialogFragmentWithConfirm;

    /**
     * Builds the keep-or-discard dialog once and reuses it on later calls. It cannot be cancelled,
     * so a choice is required. Confirming sends the form as a draft through saveActivityData and
     * stays on screen until creatSuccess closes it. Declining clears the stored draft keys and
     * goes back.
     */
    private void savaData() {
        if (dialogFragmentWithConfirm == null) {
            dialogFragmentWithConfirm = DialogHelp.newInstance("是否将此次编辑保留", "保留", "不保留", new OnClickOkListener() {
                        @Override
                        public void onCLickOk(String str) {
                            saveActivityData();
                        }
                    }, new OnClickCancleListener() {
                        @Override
                        public void onClickCancle(String str) {
                            clearSp();
                            PublishHuodongActivity.super.onBackPressed();
                        }
                    }, "savaData");
            dialogFragmentWithConfirm.setCancelable(false);
        }
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithConfirm, fragmentManager, "savaData");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_publish_huodong);
    }

    /**
     * Creates the request object that the rest of the screen writes into. initView reads it, so
     * this must run first.
     */
    @Override
    public void initPresenter() {
        request = new PublishHuodongRequest();
        iUploadPresenter = new UploadPresenterImpl(this);
        presenter = new PublishHuodongPresenterImpl(this);
    }

    /**
     * Otto event for deleting an image. It removes the entry at event.position from both list and
     * adapter, appends an empty entry, then rebuilds the adapter from the list. With one uploaded
     * image, deleting position 0 leaves only the empty entry, and checkBtEnable then disables
     * publishing.
     */
    @Subscribe
    public void subcribeDelImage(ImageDelEvent event) {
        imageBeanList.remove(event.position);
        adapter.remove(event.position);
        imageBeanList.add(new ImageBean("", false));
        adapter.clear();
        adapter.addAll(imageBeanList);
        adapter.setImageBeanList(imageBeanList);
        adapter.notifyDataSetChanged();
        checkBtEnable();
    }

    /**
     * Refuses when the list already holds more than imgMaxNum entries: with imgMaxNum 1, a list of
     * 2 gets the toast, while the usual single entry passes. Without both storage permissions it
     * requests them and continues in onRequestPermissionsResult; with them it opens the source
     * dialog.
     */
    @Subscribe
    public void subcribeAddImage(AddImageClickEvent event) {

        if (imageBeanList.size() > imgMaxNum) {
            showToast("最多上传" + imgMaxNum + "张图片");
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                readLocationImage();
            } else {
                handleSelectPicture();
            }
        }
    }

    /**
     * Draft save. It copies the current fields into request without the publish checks on text,
     * image or dates, but still requires a category and at least one grade. It then sends state 1
     * and shows progress until creatSuccess.
     */
    private void saveActivityData() {
        String title = etPublishTitle.getText().toString().trim();
        request.title = title;
        String content = etPublishContent.getText().toString().trim();
        request.content = content;
        // Takes each entry's image_url, or image_path when the URL is empty, adds a comma after
        // each, then cuts the last comma: one entry with URL u gives "u".
        StringBuilder images = new StringBuilder();
        for (ImageBean imageBean : imageBeanList) {
            if (!StringUtils.isEmpty(imageBean.image_url)) {
                images.append(imageBean.image_url).append(",");
            } else {
                images.append(imageBean.image_path).append(",");
            }
        }
        if (!StringUtils.isEmpty(images.toString())) {
            request.img_url = images.toString().substring(0, images.length() - 1);
        }
        String organizer = etPublishOrganizer.getText().toString().trim();
        request.organizer = organizer;
        String address = etPublishAddress.getText().toString().trim();
        request.address = address;

        String startTime = tvStartTime.getText().toString().trim();
        // Shown dates are parsed to milliseconds and divided by 1000, because request times are in
        // seconds. An empty end is sent as "0".
        request.start_time = (CommonUtils.parseDateStringToTamps(startTime) / 1000) + "";
        String endTime = tvEndTime.getText().toString().trim();
        if (StringUtils.isEmpty(endTime)) {
            request.end_time = "0";
        } else {
            request.end_time = (CommonUtils.parseDateStringToTamps(endTime) / 1000) + "";
        }
        if (rg.getCheckedRadioButtonId() == -1) {
            showToast("请选择类别");
        } else {
            CommonUtils.removeDuplicate(grades);
            if (grades.size() == 0) {
                showToast("请选择年级");
            } else {
                // Joins the grades without a trailing comma: grades 2 and 5 give "2,5".
                StringBuilder gradeStr = new StringBuilder();
                for (int i = 0; i < grades.size(); i++) {
                    if (i == grades.size() - 1) {
                        gradeStr.append(grades.get(i));
                    } else {
                        gradeStr.append(grades.get(i)).append(",");
                    }
                }
                if (TextUtils.isEmpty(gradeStr)) {
                    showToast("请选择年级");
                } else {
                    request.grades = gradeStr.toString();
                    request.state = 1;
                    presenter.saveActivity(request);
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            }
        }
    }

    /**
     * Handles the three bound clicks. Publish checks the fields in screen order, stops with a
     * toast at the first missing one, and fills request as it goes. Only when every check passes
     * does it send state 2 and show progress. The two time rows open their pickers.
     */
    @OnClick({R.id.bt_publish, R.id.ll_select_start_time, R.id.ll_select_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_publish:
                String title = etPublishTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    showToast("请输入标题");
                    return;
                } else {
                    request.title = title;
                }
                String content = etPublishContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入活动内容");
                    return;
                } else {
                    request.content = content;
                }
                StringBuilder images = new StringBuilder();
                for (ImageBean imageBean : imageBeanList) {
                    if (!StringUtils.isEmpty(imageBean.image_url)) {
                        images.append(imageBean.image_url).append(",");
                    } else {
                        images.append(imageBean.image_path).append(",");
                    }
                }
                if (StringUtils.isEmpty(images.toString())) {
                    showToast("请上传图片");
                    return;
                } else {
                    request.img_url = images.toString().substring(0, images.length() - 1);
                }
                String organizer = etPublishOrganizer.getText().toString().trim();
                if (TextUtils.isEmpty(organizer)) {
                    showToast("请输入发起单位");
                    return;
                } else {
                    request.organizer = organizer;
                }
                String address = etPublishAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    showToast("请输入活动地址");
                    return;
                } else {
                    request.address = address;
                }
                String startTime = tvStartTime.getText().toString().trim();
                if (TextUtils.isEmpty(startTime)) {
                    showToast("请选择开始日期");
                    return;
                }
                String endTime = tvEndTime.getText().toString().trim();
                if (TextUtils.isEmpty(endTime)) {
                    showToast("请选择结束日期");
                    return;
                }
                if (rg.getCheckedRadioButtonId() == -1) {
                    showToast("请选择类别");
                    return;
                }
                // Times are converted to seconds the same way as in saveActivityData.
                request.start_time = (CommonUtils.parseDateStringToTamps(startTime) / 1000) + "";
                if (StringUtils.isEmpty(endTime)) {
                    request.end_time = "0";
                } else {
                    request.end_time = (CommonUtils.parseDateStringToTamps(endTime) / 1000) + "";
                }
                // removeDuplicate runs before the size check, so the joined string names each
                // grade once.
                CommonUtils.removeDuplicate(grades);
                if (grades.size() == 0) {
                    showToast("请选择年级");
                    return;
                } else {
                    StringBuilder gradeStr = new StringBuilder();
                    for (int i = 0; i < grades.size(); i++) {
                        if (i == grades.size() - 1) {
                            gradeStr.append(grades.get(i));
                        } else {
                            gradeStr.append(grades.get(i)).append(",");
                        }
                    }
                    if (TextUtils.isEmpty(gradeStr)) {
                        showToast("请选择年级");
                        return;
                    } else {
                        request.grades = gradeStr.toString();
                    }
                }
                request.state = 2;
                presenter.saveActivity(request);
                showProgress(getResources().getString(R.string.wait_moment));
                break;
            case R.id.ll_select_start_time:
                showStartDatePop();
                break;
            case R.id.ll_select_end_time:
                showEndDatePop();
                break;
        }
    }

    /**
     * Opens the full-screen image browser on the tapped image. It passes every entry's image_path
     * as the list, event.position as the starting index, and event.image to show().
     */
    @Subscribe
    public void subcribeClickImage(ImageClickEvent event) {
        Bundle bundle = new Bundle();
        ArrayList<String> sheet_list = new ArrayList<>();
        for (ImageBean imageBean : imageBeanList) {
            sheet_list.add(imageBean.image_path);
        }
        bundle.putStringArrayList("sheetList", sheet_list);
        bundle.putInt("position", event.position);
        MNImageBrowser.with(this)
                .setTransformType(transformType)//动画效果
                .setIndicatorType(indicatorType)//指示器样式
                .setIndicatorHide(false)//是否隐藏指示器
                .setCustomShadeView(null)
                .setCurrentPosition(event.position)//当前位置
                .setImageEngine(imageEngine)//自定义图片加载引擎
                .setImageList(sheet_list)//数据
                .setScreenOrientationType(screenOrientationType)//默认，自动，横屏，竖屏切换
                .show(event.image);//点击Image，传入Image，
    }


    /**
     * Request codes for permission prompts. onRequestPermissionsResult uses them to tell storage
     * answers from camera answers.
     */
    private final int GET_STORAGE_REQUEST = 222;//获取储存
    private final int GET_CAMERA_REQUEST = 223;//获取拍照

    /**
     * Asks for read and write storage together. The answer arrives in onRequestPermissionsResult
     * under GET_STORAGE_REQUEST.
     */
    private void readLocationImage() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, GET_STORAGE_REQUEST);
    }

    private void handleSelectPicture() {
        HomeWorkTakePhotoDialog.Builder builder = new HomeWorkTakePhotoDialog.Builder(this);
        builder.setTakePhotoClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int pos) {
                // Dialog choice 1 goes to the camera through goToSelectPicture(1) and choice 2 to
                // the image selector through goToSelectPicture(0). Any other choice only closes
                // the dialog.
                switch (pos) {
                    case 1:
                        goToSelectPicture(1);
                        break;
                    case 2:
                        goToSelectPicture(0);
                        break;
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Case 0 opens the image selector; case 1 goes to the camera through its permission check.
     */
    private void goToSelectPicture(int pos) {
        switch (pos) {
            case 0:
                List<LocalMedia> localMediaList = new ArrayList<>();
                // Every entry except the last is passed as already selected: a list of 3 passes
                // the first 2, and a list of 1 passes none.
                int length = imageBeanList.size();
                for (int i = 0; i < imageBeanList.size(); i++) {
                    if (i < length - 1) {
                        LocalMedia localMedia = new LocalMedia(imageBeanList.get(i).image_path);
                        localMediaList.add(localMedia);
                    }
                }
                ImageSelectorActivity.start(this, imgMaxNum, 1, false, true, true, localMediaList, localMediaList.size(), false);
                break;
            case 1://拍照
                getPermissions();
                break;
        }
    }

    /**
     * Runtime camera permission exists from Android M on. Older versions go straight to the
     * camera, while newer ones ask first and continue in onRequestPermissionsResult.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                goToCameraForResult();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, GET_CAMERA_REQUEST);
            }
        } else {
            goToCameraForResult();
        }
    }

    /**
     * 进入相机拍照
     */
    private void goToCameraForResult() {
        String savePath = "";
        // Photos go to a folder under external storage, created if missing. With no mounted
        // storage, savePath stays empty and the method stops with a toast.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/xzmusicroom/Archive/";
            File savedir = new File(savePath);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
        }
        if (StringUtils.isEmpty(savePath)) {
            UIHelper.showToast(this, "无法保存照片，请检查SD卡是否挂载");
            return;
        }
        // The name is "teacher_", then a 14-digit yyyyMMddHHmmss stamp, then ".jpg".
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String fileName = "teacher_" + timeStamp + ".jpg";
        File out = new File(savePath, fileName);
        Uri uri;
        // Before Android N a file Uri is passed. From N on, a content Uri from FileProvider under
        // the app's authority is used, because file Uris may not be handed to another app there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(out);
        } else {
            uri = FileProvider.getUriForFile(this, "com.renvovel.teacher.fileprovider", out);
        }
        // The result for request code 1 reads the photo's path from here.
        theLarge = savePath + fileName;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1);
    }

    /**
     * Storage answers open the source dialog only when read and write are both granted. Camera
     * answers open the camera when it is granted. A refusal shows a toast pointing to the app
     * settings.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GET_STORAGE_REQUEST && grantResults.length >= 1) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                showToast("没有读取文件权限,请到设置->应用管理 添加本应用的相关权限");
            } else {
                handleSelectPicture();
            }
        }
        if (requestCode == GET_CAMERA_REQUEST && grantResults.length >= 1) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast("没有相机权限,请到设置->应用管理 添加本应用的相关权限");
            } else {
                goToCameraForResult();
            }
        }
    }

    /**
     * Ignores any result other than RESULT_OK. Codes 0 and 1 upload one file, taken from the
     * returned Uri or from theLarge. REQUEST_IMAGE uploads the picked files not already in the
     * list. Each path resets upList and upPosition, so uploadCallback walks the new queue from
     * index 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://拍照
                case 0:
                    //****************单图处理*******************
                    String imagePath = "";
                    if (requestCode == 0) {
                        Uri imageUri = data.getData();
                        if (imagePath != null) {
                            imagePath = ImageUtils.getImagePath(imageUri, this);
                        }
                    } else if (requestCode == 1) {
                        imagePath = theLarge;
                    }
                    upPosition = 0;
                    upList.clear();
                    upList.add(new LocalMedia(imagePath));
                    showProgress("正在上传图片...");
                    upLoadFile(imagePath);
                    break;
                case ImageSelectorActivity.REQUEST_IMAGE:
                    //****************多图处理*******************
                    if (data != null) {
                        List<LocalMedia> list = (List<LocalMedia>) data.getSerializableExtra("outputList");
                        upPosition = 0;
                        upList.clear();
                        boolean upLoaded;
                        // A picked file is skipped when its path equals the image_path of any list
                        // entry. Entries with an empty path never match.
                        for (LocalMedia localMedia : list) {
                            upLoaded = false;
                            for (ImageBean imageBean : imageBeanList) {
                                String path = imageBean.image_path;
                                if (!StringUtils.isEmpty(path)) {
                                    if (localMedia.getPath().equals(path)) {
                                        upLoaded = true;
                                    }
                                }
                            }
                            if (!upLoaded) {
                                upList.add(localMedia);
                            }
                        }
                        // Only the first file is sent here; uploadCallback sends the rest one by
                        // one.
                        if (upList.size() > 0) {
                            showProgress("正在上传图片...");
                            upLoadFile(upList.get(0).getPath());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Starts an upload only when the file exists, so a missing file sends nothing. Progress events
     * are ignored. A failure is posted to handler with what 0, and a success arrives in
     * uploadCallback.
     */
    public void upLoadFile(String image_path) {
        File file = new File(image_path);
        if (file != null && file.exists()) {
            iUploadPresenter.upload(file, new ProgressListener() {
                @Override
                public void onProgress(long currentBytes, long contentLength, boolean done, Object tag) {

                }

                @Override
                public void failed() {
                    handler.sendEmptyMessage(0);
                }
            });
        }
    }

    /**
     * Created on the thread that builds the activity. A failure reported by the upload listener is
     * therefore handled on that thread, where the progress UI can be changed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    hideProgressFailure("上传失败");
                    break;
            }
        }
    };

    @Override
    public void onFinishDrag() {
    }

    /**
     * Runs once per finished upload. upPosition is first moved past the finished file, so
     * upPosition-1 is its index, and the new entry pairs its local path with the server's
     * img_path. For an upList of 2, the first call uses index 0 and starts index 1; the second
     * uses index 1 and, since 2 >= 2, closes progress with success. The list is cleared each time,
     * so only the last uploaded image stays.
     */
    @Override
    public void uploadCallback(UploadPhotoResponse uploadPhotoResponse) {
        upPosition++;
        ImageBean imageBean = new ImageBean(upList.get(upPosition - 1).getPath(), uploadPhotoResponse.img_path, true);
        imageBeanList.clear();//限制只传一张图片
        imageBeanList.add(0, imageBean);
        adapter.clear();
        adapter.addAll(imageBeanList);
        adapter.setImageBeanList(imageBeanList);
        if (upPosition >= upList.size()) {
            hideProgressSuccess("上传成功");
        } else {
            upLoadFile(upList.get(upPosition).getPath());
        }
        // The server path is also stored under imageBeanList_publish, the key clearSp empties.
        SharedPreferencesUtils.setParam(this, "imageBeanList_publish", uploadPhotoResponse.img_path);
        checkBtEnable();
    }

    @Override
    public void uploadWithTagCallback(UploadPhotoResponse uploadPhotoResponse, Object tag) {

    }

    @Override
    public void uploadWithTagCallbackError(Object tag) {

    }

    /**
     * Opens the start picker at the bottom of parent, preset to the last accepted start indices.
     * On OK it turns the year, month and day indices into yyyy-MM-dd text plus 00:00, parses it,
     * and accepts it only if it is not before the start of tomorrow. An accepted start updates the
     * indices, the label, request.start_time in seconds, and two stored preferences.
     */
    private void showStartDatePop() {
        // A fresh window is built unless one is already showing, so a tap while a picker is open
        // does nothing.
        if (promotionalDateSelect == null || !promotionalDateSelect.isShowing()) {
            promotionalDateSelect = new SelectPopupWindow(this);
            promotionalDateSelect.addYMD(yDatas, mDatas, hDatas, selectedStartYear, selectedStartMonth, selectedStartDay, selectedStartHour, selectedStartMin, null);
            promotionalDateSelect.setType("开始时间");
            promotionalDateSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            promotionalDateSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    promotionalDateSelect.dismiss();
                    int yearIndex = (int) promotionalDateSelect.getValues().get("年");
                    int monthIndex = (int) promotionalDateSelect.getValues().get("月");
                    int dayIndex = (int) promotionalDateSelect.getValues().get("日");
                    String dayString = String.valueOf(dayIndex + 1);
                    StringBuffer dateBuff = new StringBuffer();
                    dateBuff.append(yDatas[yearIndex]).append("-");
                    // Month and day get a leading zero below 10: month text "3" gives "03", and
                    // day index 4 gives "05".
                    if (Integer.parseInt(mDatas[monthIndex]) < 10) {
                        dateBuff.append("0").append(mDatas[monthIndex]).append("-");
                    } else {
                        dateBuff.append(mDatas[monthIndex]).append("-");
                    }
                    if (Integer.parseInt(dayString) < 10) {
                        dateBuff.append("0").append(dayString);
                    } else {
                        dateBuff.append(dayString);
                    }
                    String proStartDate_show = dateBuff.toString();
                    // The shown text keeps only the date. The parsed value adds 00:00 so it marks
                    // the start of that day.
                    dateBuff.append(" ").append("00").append(":").append("00");
                    proStartDate = dateBuff.toString();
                    mProStartLongDate = CommonUtils.parseDateStringToLong(proStartDate);
                    if (mProStartLongDate == null) {
                        proStartDate = null;
                        Toast.makeText(PublishHuodongActivity.this, "时间选择失败，请重试", 0).show();
                    } else {
                        // Start of tomorrow in local time: add the zone offset and one day, cut
                        // to a whole day, then subtract the zone offset. With now = 100,000,000 ms
                        // and a UTC+8 offset of 28,800,000 ms: 215,200,000 / 86,400,000 = 2, times
                        // 86,400,000 = 172,800,000, minus 28,800,000 = 144,000,000. Any start
                        // earlier than this is rejected, so the earliest start is the next day.
                        long zeroTime = ((System.currentTimeMillis() + TimeZone.getDefault().getRawOffset() + 24 * 60 * 60 * 1000) / (24 * 60 * 60 * 1000) * (24 * 60 * 60 * 1000) - TimeZone.getDefault().getRawOffset());// 0点多一天
                        if (mProStartLongDate < zeroTime) {
                            proStartDate = null;
                            Toast.makeText(PublishHuodongActivity.this, "当前所选时间无效", 0).show();
                        } else {
                            selectedStartYear = yearIndex;
                            selectedStartMonth = monthIndex;
                            selectedStartDay = dayIndex;
                            tvStartTime.setText(proStartDate_show);
                            // request gets the start in seconds. Both the label and the seconds
                            // are written to preferences under the start_time_publish keys.
                            long start_time = mProStartLongDate / 1000;
                            request.start_time = String.valueOf(start_time);
                            SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "start_time_publish", proStartDate_show);
                            SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "start_time_publish_request", String.valueOf(start_time));
                        }
                    }
                }
            });
            promotionalDateSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    promotionalDateSelect.dismiss();
                }
            });
            // Closing the picker by any route restores full window opacity.
            promotionalDateSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        }
    }

    /**
     * Needs a start date first. It works like the start picker but adds 23:59 and accepts an end
     * only if it is later than mProStartLongDate. An end on the start day itself therefore passes:
     * start at 00:00 and end at 23:59 of the same day is accepted, while any earlier day is
     * rejected.
     */
    private void showEndDatePop() {
        String s = tvStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            showToast("请选择开始日期");
            return;
        }
        if (promotionalDateSelect == null || !promotionalDateSelect.isShowing()) {
            promotionalDateSelect = new SelectPopupWindow(this);
            promotionalDateSelect.addYMD(yDatas, mDatas, hDatas, selectedEndYear, selectedEndMonth, selectedEndDay, selectedEndHour, selectedEndMin, null);
            promotionalDateSelect.setType("截止时间");
            promotionalDateSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            promotionalDateSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    promotionalDateSelect.dismiss();
                    int yearIndex = (int) promotionalDateSelect.getValues().get("年");
                    int monthIndex = (int) promotionalDateSelect.getValues().get("月");
                    int dayIndex = (int) promotionalDateSelect.getValues().get("日");

                    String dayString = String.valueOf(dayIndex + 1);

                    StringBuffer dateBuff = new StringBuffer();
                    dateBuff.append(yDatas[yearIndex]).append("-");
                    if (Integer.parseInt(mDatas[monthIndex]) < 10) {
                        dateBuff.append("0").append(mDatas[monthIndex]).append("-");
                    } else {
                        dateBuff.append(mDatas[monthIndex]).append("-");
                    }
                    if (Integer.parseInt(dayString) < 10) {
                        dateBuff.append("0").append(dayString);
                    } else {
                        dateBuff.append(dayString);
                    }
                    String proEndDate_show = dateBuff.toString();
                    dateBuff.append(" ").append("23").append(":").append("59");
                    proEndDate = dateBuff.toString();
                    Long proEndLongDate = CommonUtils.parseDateStringToLong(proEndDate);
                    if (proEndLongDate == null) {
                        Toast.makeText(PublishHuodongActivity.this, "时间选择失败，请重试", 0).show();
                    } else {
                        if (proEndLongDate <= mProStartLongDate) { // 不晚于开始日期，报错
                            Toast.makeText(PublishHuodongActivity.this, "当前所选时间无效", 0).show();
                        } else { // 晚于开始日期，更新选择的时间
                            mProEndLongDate = proEndLongDate;
                            selectedEndYear = yearIndex;
                            selectedEndMonth = monthIndex;
                            selectedEndDay = dayIndex;
                            tvEndTime.setText(proEndDate_show);
                            // The end is stored in seconds, like the start.
                            long end_time = proEndLongDate / 1000;
                            request.end_time = String.valueOf(end_time);
                            SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "end_time_publish", proEndDate_show);
                            SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "end_time_publish_request", String.valueOf(end_time));
                        }
                    }
                }
            });
            promotionalDateSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    promotionalDateSelect.dismiss();
                }
            });
            promotionalDateSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });

        }
    }

    /**
     * 时间提醒弹框
     */
    private void showDateTipDialog(String message) {
        DialogWithSingleBtn.Builder builder = new DialogWithSingleBtn.Builder(this);
        builder.setMessage(message);
        builder.setConfirm("确定");
        builder.setNegativeButton(new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole window. The pickers' dismiss listeners call this with 1f
        // to restore full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Links the category group and the twelve grade boxes to request, grades and the stored
     * preferences. Each box listener reruns checkBtEnable, then adds or removes its grade number
     * as a string. It stores that number under grade_publish_N, or 0 when the box is unchecked.
     */
    public void initRgAndCheckBox() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Art stores category 2 and music stores 1, both in request and in preferences,
                // and then rechecks the publish button.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_art:
                        request.s_type = 2;
                        SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "s_type_publish", 2);
                        checkBtEnable();
                        break;
                    case R.id.rb_music:
                        request.s_type = 1;
                        SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "s_type_publish", 1);
                        checkBtEnable();
                        break;
                }
            }
        });

        cbGrade1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                checkBtEnable();
                if (isChecked) {
                    grades.add("1");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_1", 1);
                } else {
                    // List.remove(Object) drops only the first matching string, so a grade listed
                    // twice stays in the list once until removeDuplicate runs.
                    grades.remove("1");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_1", 0);
                }
            }
        });

        cbGrade2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                checkBtEnable();
                if (isChecked) {
                    grades.add("2");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_2", 2);
                } else {
                    grades.remove("2");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_2", 0);
                }
            }
        });


        cbGrade3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                checkBtEnable();
                if (isChecked) {
                    grades.add("3");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_3", 3);
                } else {
                    grades.remove("3");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_3", 0);
                }
            }
        });

        cbGrade4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                checkBtEnable();
                if (isChecked) {
                    grades.add("4");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_4", 4);
                } else {
                    grades.remove("4");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_4", 0);
                }
            }
        });

        cbGrade5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                checkBtEnable();
                if (isChecked) {
                    grades.add("5");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_5", 5);
                } else {
                    grades.remove("5");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_5", 0);
                }
            }
        });

        cbGrade6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                checkBtEnable();
                if (isChecked) {
                    grades.add("6");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_6", 6);
                } else {
                    grades.remove("6");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_6", 0);
                }
            }
        });

        cbGrade7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                checkBtEnable();
                if (isChecked) {
                    grades.add("7");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_7", 7);
                } else {
                    grades.remove("7");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_7", 0);
                }
            }
        });

        cbGrade8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                checkBtEnable();
                if (isChecked) {
                    grades.add("8");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_8", 8);
                } else {
                    grades.remove("8");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_8", 0);
                }
            }
        });

        cbGrade9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                checkBtEnable();
                if (isChecked) {
                    grades.add("9");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_9", 9);
                } else {
                    grades.remove("9");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_9", 0);
                }
            }
        });

        cbGrade10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                checkBtEnable();
                if (isChecked) {
                    grades.add("10");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_10", 10);
                } else {
                    grades.remove("10");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_10", 0);
                }
            }
        });

        cbGrade11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                checkBtEnable();
                if (isChecked) {
                    grades.add("11");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_11", 11);
                } else {
                    grades.remove("11");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_11", 0);
                }
            }
        });

        cbGrade12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                checkBtEnable();
                if (isChecked) {
                    grades.add("12");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_12", 12);
                } else {
                    grades.remove("12");
                    SharedPreferencesUtils.setParam(PublishHuodongActivity.this, "grade_publish_12", 0);
                }
            }
        });
    }


    /**
     * Receives the result of saveActivity for both draft and publish. Code 0 hides progress, shows
     * a success toast, closes the screen and clears the stored draft. Any other code ends the
     * progress with a failure message, and a null response changes nothing.
     */
    @Override
    public void creatSuccess(PublishResponse response) {
        if (response != null) {
            if (response.code == 0) {
                hideProgress();
                Toast.makeText(PublishHuodongActivity.this, "发布成功", 0).show();
                finish();
                clearSp();
            } else {
                hideProgressFailure("提交失败");
            }
        }
    }

    @Override
    public void creatFailure() {

    }


    /**
     * Resets the stored draft values: text keys to empty strings, and the category and grade keys
     * to 0.
     */
    private void clearSp() {
        SharedPreferencesUtils.setParam(this, "title_publish", "");
        SharedPreferencesUtils.setParam(this, "content_publish", "");
        SharedPreferencesUtils.setParam(this, "organizer_publish", "");
        SharedPreferencesUtils.setParam(this, "address_publish", "");
        SharedPreferencesUtils.setParam(this, "imageBeanList_publish", "");

        SharedPreferencesUtils.setParam(this, "start_time_publish", "");
        SharedPreferencesUtils.setParam(this, "end_time_publish", "");

        SharedPreferencesUtils.setParam(this, "s_type_publish", 0);

        SharedPreferencesUtils.setParam(this, "grade_publish_1", 0);
        SharedPreferencesUtils.setParam(this, "grade_publish_2", 0);
        SharedPreferencesUtils.setParam(this, "grade_publish_3", 0);
        SharedPreferencesUtils.setParam(this, "grade_publish_4", 0);
        SharedPreferencesUtils.setParam(this, "grade_publish_5", 0);
        SharedPreferencesUtils.setParam(this, "grade_publish_6", 0);
        SharedPreferencesUtils.setParam(this, "grade_publish_7", 0);
        SharedPreferencesUtils.setParam(this, "grade_publish_8", 0);
        SharedPreferencesUtils.setParam(this, "grade_publish_9", 0);
        SharedPreferencesUtils.setParam(this, "grade_publish_10", 0);
        SharedPreferencesUtils.setParam(this, "grade_publish_11", 0);
        SharedPreferencesUtils.setParam(this, "grade_publish_12", 0);
    }

    /**
     * Disables publishing first, then returns at the first missing requirement. The requirements
     * are four non-blank text fields, a non-empty image_path on the adapter's first item, both
     * dates shown, a category chosen and at least one grade box checked. Only when all of them
     * hold is the button enabled again.
     */
    public void checkBtEnable() {
        btPublish.setEnabled(false);
        if (etPublishTitle.getText().toString().trim().equals(""))
            return;

        if (etPublishContent.getText().toString().trim().equals(""))
            return;
        if (etPublishOrganizer.getText().toString().trim().equals(""))
            return;
        if (etPublishAddress.getText().toString().trim().equals(""))
            return;

        MyLogUtil.d(adapter.getItem(0) + "");
        if (adapter.getItem(0).image_path.equals(""))
            return;
        if (tvStartTime.getText().toString().trim().equals(""))
            return;
        if (tvEndTime.getText().toString().trim().equals(""))
            return;

        if (!(rb_music.isChecked() || rb_art.isChecked()))
            return;

        if (cbGrade1.isChecked() || cbGrade2.isChecked() || cbGrade3.isChecked() || cbGrade4.isChecked() || cbGrade5.isChecked() || cbGrade6.isChecked() || cbGrade7.isChecked() || cbGrade8.isChecked() || cbGrade9.isChecked() || cbGrade10.isChecked() || cbGrade11.isChecked() || cbGrade12.isChecked()) {

            btPublish.setEnabled(true);
        }
    }
}
