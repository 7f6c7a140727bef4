/*
 * Screen for creating or editing a promotional activity. It collects title, content, organizer and
 * address through an edit screen, three times (start, end, record end) through one shared picker
 * popup, participating classes through a class-select screen, and one image through album or
 * camera upload, then fills a CreatPromotionalRequest and sends it through the presenter. initData
 * reads an optional bundle whose ArtActivityBean puts the screen into edit mode and pre-fills
 * fields in initView. Other screens report back through Otto events, and the handlers update the
 * String, list and map fields that the submit handler reads. mRequest is created in initPresenter
 * and written in initView and at submit, so initPresenter has to run before either.
 */
package com.renvovel.teacher.modules.main.widget;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.edu.zafu.coreprogress.listener.ProgressListener;

import com.lanlelix.manager.NoScroolGridManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.squareup.otto.Subscribe;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.NoDoubleClickListener;
import com.renvovel.teacher.common.net.upload.UploadPhotoResponse;
import com.renvovel.teacher.common.net.upload.UploadPresenterImpl;
import com.renvovel.teacher.common.views.DialogWithSingleBtn;
import com.renvovel.teacher.common.views.HomeWorkTakePhotoDialog;
import com.renvovel.teacher.common.views.MyEasyRecycleView;
import com.renvovel.teacher.common.views.MyItemTouchCallback;
import com.renvovel.teacher.common.views.OnRecyclerItemClickListener;
import com.renvovel.teacher.common.views.SelectPopupWindow;
import com.renvovel.teacher.event.AddImageClickEvent;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.EditPromotionalEevnt;
import com.renvovel.teacher.event.ImageClickEvent;
import com.renvovel.teacher.event.ImageDelEvent;
import com.renvovel.teacher.event.ProSelectedClassEvent;
import com.renvovel.teacher.event.PromotionalEditEvent;
import com.renvovel.teacher.event.RefPromotionalEevnt;
import com.renvovel.teacher.interfaces.IUploadPresenter;
import com.renvovel.teacher.interfaces.IUploadView;
import com.renvovel.teacher.modules.login.beans.RoomBean;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.main.adapter.ImageAdapter;
import com.renvovel.teacher.modules.main.bean.ArtActivityBean;
import com.renvovel.teacher.modules.main.bean.GradeSelectedLabelBean;
import com.renvovel.teacher.modules.main.bean.ImageBean;
import com.renvovel.teacher.modules.main.bean.LabelBeanNew;
import com.renvovel.teacher.modules.main.presenter.CreatPromotionalPresenterImpl;
import com.renvovel.teacher.modules.main.view.ICreatPromotionalView;
import com.renvovel.teacher.modules.main.vo.CreatPromotionalRequest;
import com.renvovel.teacher.modules.main.vo.CreatPromotionalResponse;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.DisplayUtil;
import com.renvovel.teacher.utils.GlideImageEngine;
import com.renvovel.teacher.utils.ImageUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;
import com.renvovel.teacher.utils.UIHelper;
import com.renvovel.teacher.utils.VibratorUtil;
import com.yongchun.library.model.LocalMedia;
import com.yongchun.library.utils.GridSpacingItemDecoration;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Acts as drag listener for the image grid, as upload view for UploadPresenterImpl, as click
 * listener for the two type tabs, and as the create view that receives the presenter's result.
 */
public class PromotionalActivity extends BaseActivity implements MyItemTouchCallback
        .OnDragListener, IUploadView, View.OnClickListener, ICreatPromotionalView {

    //选择照片请求码
    private final int GET_STORAGE_REQUEST = 222;
    //相机请求码
    private final int GET_CAMERA_REQUEST = 223;

    /**
     * Fields marked with Bind are filled by PromotionalActivity$$ViewBinder and set back to null
     * by its unbind, so they hold views only between those two calls.
     */
    @Bind(R.id.recyclerView)
    MyEasyRecycleView recyclerView;
    @Bind(R.id.tv_pro_title_show)
    TextView tv_pro_title_show;
    @Bind(R.id.tv_pro_content_show)
    TextView tv_pro_content_show;
    @Bind(R.id.tv_pro_unit_show)
    TextView tv_pro_unit_show;
    @Bind(R.id.tv_pro_ads_show)
    TextView tv_pro_ads_show;
    @Bind(R.id.rl_pro_start)
    RelativeLayout rl_pro_start;
    @Bind(R.id.tv_pro_start_show)
    TextView tv_pro_start_show;
    @Bind(R.id.rl_pro_end)
    RelativeLayout rl_pro_end;
    @Bind(R.id.tv_pro_end_show)
    TextView tv_pro_end_show;
    @Bind(R.id.rl_pro_recordend)
    RelativeLayout rl_pro_recordend;
    @Bind(R.id.tv_pro_recordend_show)
    TextView tv_pro_recordend_show;
    @Bind(R.id.rl_pro_classin)
    RelativeLayout rl_pro_classin;
    @Bind(R.id.tv_pro_classin_show)
    TextView tv_pro_classin_show;
    @Bind(R.id.tv_promotional_sure)
    TextView tv_promotional_sure;

    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.text_music)
    TextView text_music;
    @Bind(R.id.text_paint)
    TextView text_paint;

    /**
     * Grid adapter for the image cells. It gets imageBeanList through setImageBeanList and also a
     * copy of its entries through addAll, so changes to the list are pushed into both together.
     */
    ImageAdapter adapter;

    SelectPopupWindow promotionalDateSelect;

    /**
     * 图片集合
     */
    List<ImageBean> imageBeanList = new ArrayList<>();

    private ItemTouchHelper itemTouchHelper;
    /**
     * Files of the current upload batch, uploaded one after another. upPosition counts finished
     * uploads and is advanced by uploadCallback.
     */
    private List<LocalMedia> upList = new ArrayList<>();
    private int upPosition = 0;

    private IUploadPresenter iUploadPresenter;

    /**
     * Class selection: grade display names for the label, room ids joined into room_ids, and
     * per-grade label choices used to build the grades JSON. Set from the launching bundle,
     * rebuilt from mBean in edit mode, or replaced by ProSelectedClassEvent.
     */
    private ArrayList<String> selectedGradeList;
    private ArrayList<String> selectedRoomIdList;
    private Map<String, GradeSelectedLabelBean> selectedGradeLabel;

    /**
     * "1" selects musicLabel and the music tab, "2" selects artLabel and the paint tab. Parsed to
     * an int for mRequest.stype on submit.
     */
    private String sub_type = "1";//（一级标签的id）
    /**
     * Parsed into mRequest.tag_id on submit; nothing in this class reassigns it.
     */
    private String tag_id = "9";//（二级标签的id）
    /**
     * Label maps taken from labelMap under keys "1" and "2" in initData. The class-select screen
     * gets whichever one matches sub_type.
     */
    public Map<String, List<LabelBeanNew>> musicLabel;
    public Map<String, List<LabelBeanNew>> artLabel;
    public Map<String, Map<String, List<LabelBeanNew>>> labelMap;

    /**
     * Current form values; the submit handler treats an empty one as not set. Dates built by the
     * pickers have the shape YYYY/MM/DD HH:mm.
     */
    private String title;
    private String content;
    private String unit;
    private String address;
    private String proStartDate;
    private String proEndDate;
    private String recordEndDate;

    /**
     * Path of the file the camera is told to write. It is read back when request code 1 returns to
     * onActivityResult.
     */
    private String theLarge;
    private String theThumbnail;

    /**
     * Picker indexes for the three dates, passed to addYMDHM as starting positions and updated
     * only when a choice is accepted. initData sets the year to 0, the month to Calendar.MONTH and
     * the day to day-of-month minus 1; the hour stays 0 and the minute stays -1.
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

    private CreatPromotionalPresenterImpl mPresenter;
    private CreatPromotionalRequest mRequest;
    /**
     * Month, hour and minute labels read from resources in initData. The pickers' indexes point
     * into these arrays, and the month labels must parse as integers for the zero padding.
     */
    private String[] mDatas;
    private String[] hDatas;
    private String[] minDatas;
    /**
     * Milliseconds captured once in initData. Every "must be in the future" check compares against
     * this snapshot, not the time of the click.
     */
    private Long currentDate;

    /**
     * One grade display name per key of mRooms, in the map's iteration order; stays null when the
     * user has no rooms.
     */
    private String[] gradeDatas;
    private String tipStr = "信息未设置，请先设置信息";

    /**
     * Image limit used by subcribeAddImage and passed to the album selector.
     */
    private int imgMaxNum = 1;

    private ArtActivityBean mBean;
    /**
     * True only when the edited activity's start is still after currentDate. In that case the
     * dates are pre-filled and the pickers receive the stored seconds.
     */
    private boolean needShowEditDate = false;

    private LoginInfo mLoginInfo;
    private Map<String, ArrayList<RoomBean>> mRooms;

    /**
     * Look of the MNImageBrowser preview opened in subcribeClickImage; images are loaded through
     * Glide.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    private ImageEngine imageEngine = new GlideImageEngine();

    /**
     * Six year labels: index 0 is the current year and index i is that year plus i. Filled in
     * initData and used as the pickers' year column.
     */
    private String[] yDatas = new String[6];
    /**
     * Millisecond forms of the chosen start and end, used for the ordering checks between the
     * three dates. Null when not set or cleared.
     */
    private Long mProStartLongDate;
    private Long mProEndLongDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        super.initData();
        // The bundle is optional. Without it mBean stays null and the screen creates a new
        // activity.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            mBean = (ArtActivityBean) bundle.getSerializable("data");
            // Unchecked cast of the serialized label tree; its top-level keys "1" and "2" are
            // split into musicLabel and artLabel below.
            labelMap = (Map<String, Map<String, List<LabelBeanNew>>>) bundle.getSerializable("lable");
            if (bundle.getSerializable("labelMap") != null) {
                selectedGradeLabel = (Map<String, GradeSelectedLabelBean>) bundle.getSerializable("labelMap");
            }
        }
        adapter = new ImageAdapter(this);
        // Fills yDatas from the device clock. Example: if the current year is Y, the labels are Y,
        // Y+1 up to Y+5.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        yDatas[0] = String.valueOf(year);
        for (int i = 1; i <= 5; i++) {
            int daYear = year + i;
            yDatas[i] = String.valueOf(daYear);
        }

        // All three pickers open on year index 0, the current year.
        recordEndYear = selectedEndYear = selectedStartYear = 0;

        mDatas = getResources().getStringArray(R.array.attendance_month);
        // Calendar.MONTH is 0-based, so it can be used directly as an index into mDatas.
        recordEndMonth = selectedEndMonth = selectedStartMonth = c.get(Calendar.MONTH);

        // The day index is 0-based as well (the 1st maps to 0); the pickers add 1 back when
        // formatting the date.
        recordEndDay = selectedEndDay = selectedStartDay = (c.get(Calendar.DAY_OF_MONTH) - 1);

        hDatas = getResources().getStringArray(R.array.homework_hour);
        minDatas = getResources().getStringArray(R.array.homework_min);

        currentDate = System.currentTimeMillis();

        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        // Builds gradeDatas in the iteration order of mRooms. Each key is parsed as an int and
        // turned into a grade name, and initView later maps those names back to keys.
        mRooms = mLoginInfo.getRooms();
        if (mRooms != null && mRooms.size() > 0) {
            gradeDatas = new String[mRooms.size()];
            int index = 0;
            for (Map.Entry<String, ArrayList<RoomBean>> entry : mRooms.entrySet()) {
                String grade = CommonUtils.getGradeByIndex(StringUtils.toInt(entry.getKey()));
                gradeDatas[index] = grade;
                index++;
            }
        }

        // Key "1" is treated as music and "2" as art, matching the sub_type values.
        if (labelMap != null && labelMap.size() > 0) {
            musicLabel = labelMap.get("1");
            artLabel = labelMap.get("2");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // If musicLabel is empty, the paint tab is forced and music is disabled; if artLabel is
        // empty, the reverse. With both empty the second block wins and sub_type ends up as "1".
        // This needs initData to have set both maps.
        if (musicLabel.size() == 0) {
            sub_type = "2";
            setBlue(text_paint);
            text_music.setEnabled(false);
            setGray(text_music);
        }
        if (artLabel.size() == 0) {
            sub_type = "1";
            setBlue(text_music);
            text_paint.setEnabled(false);
            setGray(text_paint);
        }


        // Four-column grid with 3 dp spacing; MyItemTouchCallback reorders the adapter, and this
        // activity receives onFinishDrag.
        recyclerView.setLayoutManager(new NoScroolGridManager(this, 4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DisplayUtil.dp2px(this, 3), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        itemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback(adapter).setOnDragListener(this));
        itemTouchHelper.attachToRecyclerView(recyclerView);

        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                // The last position holds the placeholder add cell, so only earlier cells can
                // start a drag.
                if (vh.getLayoutPosition() != imageBeanList.size() - 1) {
                    itemTouchHelper.startDrag(vh);
                    VibratorUtil.Vibrate(PromotionalActivity.this, 70); //震动70ms
                }
            }
        });

        if (mBean != null) {
            title = mBean.title;
            tv_pro_title_show.setText(title);
            content = mBean.content;
            tv_pro_content_show.setText(content);
            unit = mBean.organizer;
            tv_pro_unit_show.setText(unit);
            address = mBean.address;
            tv_pro_ads_show.setText(address);

            // stime, etime and evaluation_upload_etime are in seconds, so they are multiplied by
            // 1000 to compare with currentDate. Example: stime 2000 becomes 2,000,000 ms. Only a
            // start that is still in the future pre-fills the three dates; otherwise all of them
            // must be picked again.
            if (mBean.stime * 1000L > currentDate) {
                needShowEditDate = true;
                mProStartLongDate = mBean.stime * 1000L;
                mProEndLongDate = mBean.etime * 1000L;
                proStartDate = CommonUtils.parseDateTime6(mBean.stime * 1000L);
                tv_pro_start_show.setText(proStartDate);
                proEndDate = CommonUtils.parseDateTime6(mBean.etime * 1000L);
                tv_pro_end_show.setText(proEndDate);
                recordEndDate = CommonUtils.parseDateTime6(mBean.evaluation_upload_etime * 1000L);
                tv_pro_recordend_show.setText(recordEndDate);
            }


            // Rebuilds the grade names from the stored room ids. Example: if grade G has rooms r1
            // and r2 and room_ids contains r2, G is added once; a grade with no matching room is
            // left out. The loop walks gradeDatas, so edit mode needs the user to have rooms.
            selectedRoomIdList = (ArrayList<String>) mBean.room_ids;
            selectedGradeList = new ArrayList<>();
            for (int i = 0; i < gradeDatas.length; i++) {
                String itemGradeName = gradeDatas[i];
                String itemGradeString = CommonUtils.getGradeIndexByString(itemGradeName);
                ArrayList<RoomBean> itemRoomList = mRooms.get(itemGradeString);
                if (itemRoomList != null && itemRoomList.size() > 0) {
                    for (int j = 0; j < itemRoomList.size(); j++) {
                        for (int a = 0; a < selectedRoomIdList.size(); a++) {
                            boolean sameRoom = (itemRoomList.get(j).room_id).equals(selectedRoomIdList.get(a));
                            if (sameRoom) {
                                if (!selectedGradeList.contains(itemGradeName)) {
                                    selectedGradeList.add(itemGradeName);
                                }
                            }
                        }
                    }
                }
            }

            // Joins the names with "、" and cuts the last separator. Example: [A, B] gives "A、B、",
            // shown as "A、B".
            if (selectedGradeList != null && selectedGradeList.size() > 0) {
                StringBuffer gradeStr = new StringBuffer();
                for (int m = 0; m < selectedGradeList.size(); m++) {
                    gradeStr.append(selectedGradeList.get(m)).append("、");
                }
                tv_pro_classin_show.setText(gradeStr.toString().substring(0, gradeStr.length() - 1));
            }

            // An existing image becomes the only entry. Without one, an empty placeholder bean is
            // added so the grid shows the add cell.
            if (!StringUtils.isEmpty(mBean.img_url)) {
                ImageBean imageBean = new ImageBean(mBean.img_url, true, 1);
                imageBeanList.add(0, imageBean);
            } else {
                imageBeanList.add(new ImageBean("", false));
            }

            // Carries the edited activity's id into the request; mRequest must already exist from
            // initPresenter.
            mRequest.id = mBean.id;
        } else {
            imageBeanList.add(new ImageBean("", false));
        }

        // The adapter gets both a copy of the entries and the list itself, which the event
        // handlers later change.
        adapter.addAll(imageBeanList);
        adapter.setImageBeanList(imageBeanList);
    }

    @Override
    protected void initEvent() {
        // Both tabs share onClick, which switches sub_type.
        text_music.setOnClickListener(this);
        text_paint.setOnClickListener(this);

        if (mBean != null) {
            if (mBean.stype == 2) {
                // performClick runs after the listener above is set, so onClick switches an edited
                // paint-type activity to sub_type "2".
                text_paint.performClick();
            }
        }
        rl_pro_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartDatePop();
            }
        });

        rl_pro_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndDatePop();
            }
        });

        rl_pro_recordend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecordEndDatePop();
            }
        });

        // Opens the class selector with the label map for the current sub_type. The earlier
        // selection is passed only when all three parts exist; the result comes back as
        // ProSelectedClassEvent.
        rl_pro_classin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                if (sub_type.equals("1")) {
                    bundle.putSerializable("label", (Serializable) musicLabel);
                } else {
                    bundle.putSerializable("label", (Serializable) artLabel);
                }
                if (selectedGradeList != null && selectedRoomIdList != null && selectedGradeLabel != null) {
                    bundle.putStringArrayList("grade", selectedGradeList);
                    bundle.putStringArrayList("roomId", selectedRoomIdList);
                    bundle.putSerializable("selectedLabel", (Serializable) selectedGradeLabel);
                }
                toActivity(PromotionalClassSelectActivity.class, bundle);
            }
        });

        tv_promotional_sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The button is disabled before validation to block repeated submits. Each failed
                // check enables it again, and after a valid form it stays disabled until
                // creatPromotionalCallback or creatPromotionalError.
                tv_promotional_sure.setEnabled(false);
                // Checks run in a fixed order and stop at the first missing value, so one toast
                // names one field. The class check comes before the record-end check.
                if (StringUtils.isEmpty(title)) {
                    Toast.makeText(PromotionalActivity.this, "主题" + tipStr, 0).show();
                    tv_promotional_sure.setEnabled(true);
                } else if (StringUtils.isEmpty(content)) {
                    Toast.makeText(PromotionalActivity.this, "内容" + tipStr, 0).show();
                    tv_promotional_sure.setEnabled(true);
                } else if (StringUtils.isEmpty(unit)) {
                    Toast.makeText(PromotionalActivity.this, "单位" + tipStr, 0).show();
                    tv_promotional_sure.setEnabled(true);
                } else if (StringUtils.isEmpty(address)) {
                    Toast.makeText(PromotionalActivity.this, "地址" + tipStr, 0).show();
                    tv_promotional_sure.setEnabled(true);
                } else if (StringUtils.isEmpty(proStartDate)) {
                    Toast.makeText(PromotionalActivity.this, "开始日期" + tipStr, 0).show();
                    tv_promotional_sure.setEnabled(true);
                } else if (StringUtils.isEmpty(proEndDate)) {
                    Toast.makeText(PromotionalActivity.this, "截止日期" + tipStr, 0).show();
                    tv_promotional_sure.setEnabled(true);
                } else if (selectedRoomIdList == null || selectedRoomIdList.size() < 1) {
                    Toast.makeText(PromotionalActivity.this, "参与班级" + tipStr, 0).show();
                    tv_promotional_sure.setEnabled(true);
                } else if (StringUtils.isEmpty(recordEndDate)) {
                    Toast.makeText(PromotionalActivity.this, "上传档案截止日期" + tipStr, 0).show();
                    tv_promotional_sure.setEnabled(true);
                } else {
                    mRequest.title = title;
                    // Joins non-empty image urls with commas and cuts the trailing one. Example:
                    // "a" and "b" give "a,b,", sent as "a,b". With no urls, img_url keeps whatever
                    // it held before.
                    StringBuilder images = new StringBuilder();
                    for (ImageBean imageBean : imageBeanList) {
                        if (!StringUtils.isEmpty(imageBean.image_url)) {
                            images.append(imageBean.image_url).append(",");
                        }
                    }
                    if (!StringUtils.isEmpty(images.toString())) {
                        mRequest.img_url = images.toString().substring(0, images.length() - 1);
                    }
                    // Both strings are always "1"/"2" or a fixed digit string here, so the parse
                    // cannot fail.
                    mRequest.stype = Integer.parseInt(sub_type);
                    mRequest.tag_id = Integer.parseInt(tag_id);
                    mRequest.content = content;
                    mRequest.organizer = unit;
                    mRequest.address = address;
                    mRequest.stime = proStartDate;
                    mRequest.etime = proEndDate;

                    StringBuilder classIds = new StringBuilder();
                    // Empty room ids are skipped so they add no separators.
                    for (String ids : selectedRoomIdList) {
                        if (!StringUtils.isEmpty(ids)) {
                            classIds.append(ids).append(",");
                        }
                    }

                    JsonObject jsonObject = new JsonObject();
                    JsonArray jsonArray = new JsonArray();

                    // Builds {"grades":[{"grade":key,"tag_id":…}]} with one object per selected
                    // grade. tag_id is type3 if set, else type2, else type1; a grade with all
                    // three empty gets no tag_id.
                    for (Map.Entry<String, GradeSelectedLabelBean> entry : selectedGradeLabel.entrySet()) {
                        JsonObject itemJson = new JsonObject();
                        itemJson.addProperty("grade", entry.getKey());
                        GradeSelectedLabelBean bean = entry.getValue();
                        if (!StringUtils.isEmpty(bean.type3)) {
                            itemJson.addProperty("tag_id", bean.type3);
                        } else {
                            if (!StringUtils.isEmpty(bean.type2)) {
                                itemJson.addProperty("tag_id", bean.type2);
                            } else {
                                if (!StringUtils.isEmpty(bean.type1)) {
                                    itemJson.addProperty("tag_id", bean.type1);
                                }
                            }
                        }
                        jsonArray.add(itemJson);
                    }

                    jsonObject.add("grades", jsonArray);
                    mRequest.grades = jsonObject.toString();

                    // substring cuts the trailing comma: "r1,r2," becomes "r1,r2".
                    mRequest.room_ids = classIds.toString().substring(0, classIds.length() - 1);
                    // The record upload window opens at the activity's start and closes at the
                    // chosen record end.
                    mRequest.evaluation_upload_stime = proStartDate;
                    mRequest.evaluation_upload_etime = recordEndDate;

                    mPresenter.creatActivity(mRequest);
                }
            }
        });
    }

    @OnClick({R.id.rl_pro_title, R.id.rl_pro_content, R.id.rl_pro_unit, R.id.rl_pro_ads})
    public void rlClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_pro_title:
                bundle.putInt("type", 1);
                bundle.putString("content", tv_pro_title_show.getText().toString());
                break;
            case R.id.rl_pro_content:
                bundle.putInt("type", 2);
                bundle.putString("content", tv_pro_content_show.getText().toString());
                break;
            case R.id.rl_pro_unit:
                bundle.putInt("type", 3);
                bundle.putString("content", tv_pro_unit_show.getText().toString());
                break;
            case R.id.rl_pro_ads:
                bundle.putInt("type", 4);
                bundle.putString("content", tv_pro_ads_show.getText().toString());
                break;
        }
        toActivity(PromotionalEditActivity.class, bundle);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_promotional);
    }

    @Override
    public void initPresenter() {
        // Creates the request and both presenters. The activity is passed as view to each, so
        // results arrive in creatPromotionalCallback/creatPromotionalError and uploadCallback.
        mRequest = new CreatPromotionalRequest();
        mPresenter = new CreatPromotionalPresenterImpl(this);
        iUploadPresenter = new UploadPresenterImpl(this);
    }

    @Subscribe
    public void subcribeDelImage(ImageDelEvent event) {
        // Removes the bean at the event position from imageBeanList. The adapter's list is then
        // reset to one placeholder, so the grid shows only the add cell.
        imageBeanList.remove(event.position);
        List<ImageBean> list = adapter.getAllData();
        list.remove(event.position);
        list.clear();
        list.add(new ImageBean("", false));
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void subcribeAddImage(AddImageClickEvent event) {
        // With imgMaxNum 1, a list of one entry still passes; the new upload then replaces that
        // entry in uploadCallback. The toast appears only with more than one entry.
        if (imageBeanList.size() > imgMaxNum) {
            showToast("最多上传" + imgMaxNum + "张图片");
            return;
        }
        readLocationImage();
    }

    @Subscribe
    public void subcribeClickImage(ImageClickEvent event) {
        // The browser gets each bean's image_path in list order, and the event position is used
        // both as start index and as current position.
        Bundle bundle = new Bundle();
        ArrayList<String> sheet_list = new ArrayList<>();
        for (ImageBean imageBean : imageBeanList) {
            sheet_list.add(imageBean.image_path);
        }
        // The last entry is removed when it is the placeholder. Positions still match the grid
        // because the placeholder is last.
        if (StringUtils.isEmpty(imageBeanList.get(imageBeanList.size() - 1).image_url)) {
            sheet_list.remove(sheet_list.size() - 1);
        }
        bundle.putStringArrayList("sheetList", sheet_list);
        bundle.putInt("position", event.position);

        MNImageBrowser.with(this)
                //点击后的效果
                .setTransformType(transformType)
                //指示器样式
                .setIndicatorType(indicatorType)
                //指示器是否隐藏
                .setIndicatorHide(false)
                //可根据自己需求加载自定义的遮罩布局(不同情况的遮罩布局可根据indicatorType进行判断)
                .setCustomShadeView(null)
                //当前位置，从0开始
                .setCurrentPosition(event.position)
                //图片加载引擎(可自定义,实现ImageEngine接口即可)
                .setImageEngine(imageEngine)
                //数据
                .setImageList(sheet_list)
                //屏幕方向(横屏、竖屏、默认)
                .setScreenOrientationType(screenOrientationType)
                //显示
                .show(event.image);
    }


    /**
     * Asks for storage permissions on every add. The flow continues in onRequestPermissionsResult
     * under GET_STORAGE_REQUEST, which opens the source dialog.
     */
    private void readLocationImage() {
        //android 6.0以后需要动态申请权限
        ActivityCompat.requestPermissions(PromotionalActivity.this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                GET_STORAGE_REQUEST);
    }

    /**
     * 处理选择照片的点击事件
     */
    private void handleSelectPicture() {

        HomeWorkTakePhotoDialog.Builder builder = new HomeWorkTakePhotoDialog.Builder(this);
        builder.setTakePhotoClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dialog choice 1 goes to the camera path (getPermissions); choice 2 opens the
                // album selector.
                switch (which) {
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


    private void goToSelectPicture(int which) {
        switch (which) {
            case 0:
                // Pre-selects every bean except the last one, which is taken to be the
                // placeholder. With two entries, only index 0 is passed.
                List<LocalMedia> localMediaList = new ArrayList<>();
                int length = imageBeanList.size();
                for (int i = 0; i < imageBeanList.size(); i++) {
                    if (i < length - 1) {
                        LocalMedia localMedia = new LocalMedia(imageBeanList.get(i).image_path);
                        localMediaList.add(localMedia);
                    }
                }
                // The selection comes back to onActivityResult under
                // ImageSelectorActivity.REQUEST_IMAGE, with the picks in "outputList".
                ImageSelectorActivity.start(this, imgMaxNum, 1, false, true, true, localMediaList, localMediaList.size(), false); // 打开相册
                break;
            case 1:
                //请求相机权限,再拍照
                getPermissions();
                break;
            default:
                break;
        }
    }

    private void getPermissions() {
        // Below API 23 permissions are granted at install, so the camera opens at once. From 23
        // on, CAMERA is asked at runtime and the flow resumes in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(PromotionalActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                goToCameraForResult();
            } else {
                //申请相机权限
                ActivityCompat.requestPermissions(PromotionalActivity.this, new String[]{Manifest.permission
                        .CAMERA}, GET_CAMERA_REQUEST);
            }
        } else {
            goToCameraForResult();
        }
    }


    private void goToCameraForResult() {
        String save_path = "";
        // A save path exists only when external storage is mounted; otherwise save_path stays
        // empty and the method stops with a toast.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            save_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/xzmusicroom/Archive/";
            File savedir = new File(save_path);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
        }
        if (StringUtils.isEmpty(save_path)) {
            UIHelper.showToast(PromotionalActivity.this, "无法保存照片，请检查SD卡是否挂载");
            return;
        }

        //生成文件名
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        //文件名
        String temp_fileName = "teacher_" + timeStamp + ".jpg";
        File out = new File(save_path, temp_fileName);
        Uri uri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(out);
        } else {
            uri = FileProvider.getUriForFile(this, "com.renvovel.teacher.fileprovider", out);
        }
        // Remembered so that request code 1 can find the photo in onActivityResult.
        theLarge = save_path + temp_fileName;

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Storage needs both requested permissions. An empty result, as when the request is
        // interrupted, returns with no message.
        if (requestCode == GET_STORAGE_REQUEST) {
            if (grantResults.length < 1) {
                return;
            }
            if (!(grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                showToast("没有读取文件权限,请到设置->应用管理 添加本应用的相关权限");
                return;
            }
            handleSelectPicture();
        }

        if (requestCode == GET_CAMERA_REQUEST) {
            if (grantResults.length < 1) {
                return;
            }
            // On grant the camera opens; on denial only a toast is shown.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast("没有相机权限,请到设置->应用管理 添加本应用的相关权限");
            } else {
                goToCameraForResult();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request 0 turns the returned content Uri into a file path; request 1 uses theLarge,
            // because the camera wrote to the file it was given. Either way the path becomes a
            // one-item batch.
            case 0:
            case 1:
                String sourceImagePath = "";
                if (requestCode == 0) {
                    Uri uri = data.getData();
                    if (sourceImagePath != null) {
                        sourceImagePath = ImageUtils.getImagePath(uri, this);
                    }
                } else if (requestCode == 1) {
                    sourceImagePath = theLarge;
                }
                upPosition = 0;
                upList.clear();
                upList.add(new LocalMedia(sourceImagePath));
                showProgress("正在上传图片...");
                upLoadFile(sourceImagePath);
                break;
            // Album result; a null Intent is ignored.
            case ImageSelectorActivity.REQUEST_IMAGE:
                if (data == null) {
                    return;
                }
                List<LocalMedia> list = (List<LocalMedia>) data.getSerializableExtra("outputList");
                upPosition = 0;
                upList.clear();
                // Skips picks already shown: a pick whose path equals an existing bean's
                // image_path is not uploaded again.
                for (LocalMedia localMedia : list) {
                    boolean upLoaded = false;
                    for (ImageBean imageBean : imageBeanList) {
                        String path = imageBean.image_path;
                        if (!StringUtils.isEmpty(path) && localMedia.getPath().equals(path)) {
                            upLoaded = true;
                        }
                    }
                    if (!upLoaded) {
                        upList.add(localMedia);
                    }
                }
                // Only the first file is sent here; uploadCallback sends the rest one by one.
                if (upList.size() > 0) {
                    showProgress("正在上传图片...");
                    upLoadFile(upList.get(0).getPath());
                }
                break;
        }
    }


    /**
     * Starts an upload only when the file exists. Progress reports are ignored; success is handled
     * in uploadCallback, and failure goes through the handler below.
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
     * A Handler built with no Looper binds to the thread that constructs the activity.
     * hideProgressFailure therefore runs on that thread, whatever thread calls failed().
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

    @Override
    public void uploadCallback(UploadPhotoResponse uploadPhotoResponse) {
        // upPosition is incremented first, so upPosition - 1 is the file just uploaded. Example
        // with two files: the first call builds the bean for index 0 and uploads index 1; the
        // second reaches 2 >= 2 and reports success.
        upPosition++;
        ImageBean imageBean = new ImageBean(upList.get(upPosition - 1).getPath(), uploadPhotoResponse.img_path, true);
        // The list is replaced by this one bean, which holds the local path and the server's
        // img_path. With several picks only the last remains, and no placeholder is added after
        // it.
        imageBeanList.clear();
        imageBeanList.add(0, imageBean);
        adapter.clear();
        adapter.addAll(imageBeanList);
        adapter.setImageBeanList(imageBeanList);
        if (upPosition >= upList.size()) {
            hideProgressSuccess("上传成功");
        } else {
            upLoadFile(upList.get(upPosition).getPath());
        }
    }

    @Override
    public void uploadWithTagCallback(UploadPhotoResponse response, Object o) {

    }

    @Override
    public void uploadWithTagCallbackError(Object o) {

    }

    //#################################################################开始编辑宣传信息################################################################

    @Subscribe
    public void subcribeProEdit(PromotionalEditEvent event) {
        // Type codes match rlClick: 1 title, 2 content, 3 organizer, 4 address. Other codes are
        // ignored.
        switch (event.type) {
            case 1:
                title = event.edtContent;
                tv_pro_title_show.setText(event.edtContent);
                break;
            case 2:
                content = event.edtContent;
                tv_pro_content_show.setText(event.edtContent);
                break;
            case 3:
                unit = event.edtContent;
                tv_pro_unit_show.setText(event.edtContent);
                break;
            case 4:
                address = event.edtContent;
                tv_pro_ads_show.setText(event.edtContent);
                break;
        }
    }

    private void showStartDatePop() {
        // A new popup is built only when none is showing, so repeated taps do not stack pickers.
        // This one field is shared by all three date pickers.
        if (promotionalDateSelect == null || !promotionalDateSelect.isShowing()) {
            promotionalDateSelect = new SelectPopupWindow(this);
            // In edit mode with future dates, the picker also gets the stored start in seconds.
            if (mBean != null && needShowEditDate) {
                promotionalDateSelect.addYMDHM(yDatas, mDatas, hDatas, minDatas, selectedStartYear, selectedStartMonth, selectedStartDay, selectedStartHour, selectedStartMin, mBean.stime);
            } else {
                promotionalDateSelect.addYMDHM(yDatas, mDatas, hDatas, minDatas, selectedStartYear, selectedStartMonth, selectedStartDay, selectedStartHour, selectedStartMin, null);
            }
            promotionalDateSelect.setType("开始时间");
            promotionalDateSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            promotionalDateSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    promotionalDateSelect.dismiss();

                    // getValues is keyed by the year, month, day, hour and minute unit characters.
                    // Each value is an index into yDatas, mDatas, the day column, hDatas and
                    // minDatas.
                    int newStartYear = promotionalDateSelect.getValues().get("年");
                    int newStartMonth = promotionalDateSelect.getValues().get("月");
                    int newStartDay = promotionalDateSelect.getValues().get("日");
                    int newStartHour = promotionalDateSelect.getValues().get("时");
                    int newStartMin = promotionalDateSelect.getValues().get("分");

                    // Day index 0 is the 1st, so 1 is added before formatting.
                    String newStartDayStr = String.valueOf(newStartDay + 1);
                    StringBuffer dateBuff = new StringBuffer();

                    // Builds YYYY/MM/DD HH:mm with the month and day padded to two digits.
                    // Example: year index 1, month label "3", day index 8, hour label "09" and
                    // minute label "30" give yDatas[1] + "/03/09 09:30".
                    dateBuff.append(yDatas[newStartYear]).append("/");
                    if (Integer.parseInt(mDatas[newStartMonth]) < 10) {
                        dateBuff.append("0").append(mDatas[newStartMonth]).append("/");
                    } else {
                        dateBuff.append(mDatas[newStartMonth]).append("/");
                    }
                    if (Integer.parseInt(newStartDayStr) < 10) {
                        dateBuff.append("0").append(newStartDayStr);
                    } else {
                        dateBuff.append(newStartDayStr);
                    }
                    dateBuff.append(" ").append(hDatas[newStartHour]).append(":").append(minDatas[newStartMin]);

                    // The previous values are kept so that a rejected choice can be undone below.
                    String prevStartDate = proStartDate;
                    Long prevStartLongDate = mProStartLongDate;
                    proStartDate = dateBuff.toString();
                    mProStartLongDate = CommonUtils.parseDateStrToLong(proStartDate);

                    // If the string cannot be parsed, the start is cleared and the indexes stay as
                    // they were.
                    if (mProStartLongDate == null) {
                        proStartDate = null;
                        Toast.makeText(PromotionalActivity.this, "时间选择失败，请重试", 0).show();
                        return;
                    }

                    // A start at or after the current end clears the end and the record end,
                    // because both must come after the start. The new start is stored at once, and
                    // this branch returns before the check against currentDate.
                    if (mProEndLongDate != null && mProStartLongDate >= mProEndLongDate) {
                        mProEndLongDate = null;
                        proEndDate = null;
                        tv_pro_end_show.setText("");

                        recordEndDate = null;
                        tv_pro_recordend_show.setText("");

                        selectedStartYear = newStartYear;
                        selectedStartMonth = newStartMonth;
                        selectedStartDay = newStartDay;
                        selectedStartHour = newStartHour;
                        selectedStartMin = newStartMin;

                        tv_pro_start_show.setText(proStartDate);

                        return;
                    }

                    // A start at or before currentDate is rejected and the previous start string
                    // and millis come back.
                    if (mProStartLongDate <= currentDate) {
                        proStartDate = prevStartDate;
                        mProStartLongDate = prevStartLongDate;
                        Toast.makeText(PromotionalActivity.this, "当前所选时间无效", 0).show();
                        return;
                    }

                    // The indexes are stored only on acceptance, so the next opening starts at the
                    // accepted choice.
                    selectedStartYear = newStartYear;
                    selectedStartMonth = newStartMonth;
                    selectedStartDay = newStartDay;
                    selectedStartHour = newStartHour;
                    selectedStartMin = newStartMin;

                    tv_pro_start_show.setText(proStartDate);
                }
            });
            promotionalDateSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    promotionalDateSelect.dismiss();
                }
            });
            promotionalDateSelect.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }


    private void showEndDatePop() {
        // The end is checked against the start, so a start must be picked first.
        if (StringUtils.isEmpty(proStartDate)) {
            showDateTipDialog("请选择开始日期");
            return;
        }
        if (promotionalDateSelect == null || !promotionalDateSelect.isShowing()) {
            promotionalDateSelect = new SelectPopupWindow(this);
            if (mBean != null && needShowEditDate) {
                // In edit mode with future dates, the picker also gets the stored end in seconds.
                promotionalDateSelect.addYMDHM(yDatas, mDatas, hDatas, minDatas, selectedEndYear, selectedEndMonth, selectedEndDay, selectedEndHour, selectedEndMin, mBean.etime);
            } else {
                promotionalDateSelect.addYMDHM(yDatas, mDatas, hDatas, minDatas, selectedEndYear, selectedEndMonth, selectedEndDay, selectedEndHour, selectedEndMin, null);
            }
            promotionalDateSelect.setType("截止时间");
            promotionalDateSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            promotionalDateSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    promotionalDateSelect.dismiss();

                    int newEndYear = promotionalDateSelect.getValues().get("年");
                    int newEndMonth = promotionalDateSelect.getValues().get("月");
                    int newEndDay = promotionalDateSelect.getValues().get("日");
                    int newEndHour = promotionalDateSelect.getValues().get("时");
                    int newEndMin = promotionalDateSelect.getValues().get("分");

                    String newEnddayStr = String.valueOf(newEndDay + 1);
                    StringBuffer dateBuff = new StringBuffer();

                    dateBuff.append(yDatas[newEndYear]).append("/");
                    if (Integer.parseInt(mDatas[newEndMonth]) < 10) {
                        dateBuff.append("0").append(mDatas[newEndMonth]).append("/");
                    } else {
                        dateBuff.append(mDatas[newEndMonth]).append("/");
                    }
                    if (Integer.parseInt(newEnddayStr) < 10) {
                        dateBuff.append("0").append(newEnddayStr);
                    } else {
                        dateBuff.append(newEnddayStr);
                    }
                    dateBuff.append(" ").append(hDatas[newEndHour]).append(":").append(minDatas[newEndMin]);

                    // The choice is parsed into local variables and is stored only after the
                    // checks pass.
                    String newEndDate = dateBuff.toString();
                    Long proEndLongDate = CommonUtils.parseDateStrToLong(newEndDate);
                    if (proEndLongDate == null) {
                        Toast.makeText(PromotionalActivity.this, "时间选择失败，请重试", 0).show();
                        return;
                    }

                    // The end must be strictly after the start; an equal time is rejected.
                    if (proEndLongDate <= mProStartLongDate) {
                        Toast.makeText(PromotionalActivity.this, "当前所选时间无效", 0).show();
                        return;
                    }

                    proEndDate = newEndDate;
                    mProEndLongDate = proEndLongDate;

                    // A record end earlier than the new end is cleared; an equal one is kept.
                    // Example: record end 10:00 with a new end 10:30 is cleared; with a new end
                    // 10:00 it stays.
                    if (!StringUtils.isEmpty(recordEndDate)) {
                        Long recordEndLongDate = CommonUtils.parseDateStrToLong(recordEndDate);
                        if (recordEndLongDate == null || recordEndLongDate < proEndLongDate) {
                            recordEndDate = null;
                            tv_pro_recordend_show.setText("");
                        }
                    }

                    // The indexes are stored only after acceptance, so the next opening starts at
                    // this end.
                    selectedEndYear = newEndYear;
                    selectedEndMonth = newEndMonth;
                    selectedEndDay = newEndDay;
                    selectedEndHour = newEndHour;
                    selectedEndMin = newEndMin;

                    tv_pro_end_show.setText(proEndDate);
                }
            });
            promotionalDateSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    promotionalDateSelect.dismiss();
                }
            });
            promotionalDateSelect.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }

    private void showRecordEndDatePop() {
        // The record end is checked against both the start and the end, so both must be set first.
        if (StringUtils.isEmpty(proStartDate)) {
            showDateTipDialog("请选择开始日期");
            return;
        }
        if (StringUtils.isEmpty(proEndDate)) {
            showDateTipDialog("请选择截止日期");
            return;
        }
        if (promotionalDateSelect == null || !promotionalDateSelect.isShowing()) {
            promotionalDateSelect = new SelectPopupWindow(this);
            if (mBean != null && needShowEditDate) {
                // In edit mode with future dates, the picker also gets the stored record end in
                // seconds.
                promotionalDateSelect.addYMDHM(yDatas, mDatas, hDatas, minDatas, recordEndYear, recordEndMonth, recordEndDay, recordEndHour, recordEndMin, mBean.evaluation_upload_etime);
            } else {
                promotionalDateSelect.addYMDHM(yDatas, mDatas, hDatas, minDatas, recordEndYear, recordEndMonth, recordEndDay, recordEndHour, recordEndMin, null);
            }
            promotionalDateSelect.setType("档案上传截至时间");
            promotionalDateSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            promotionalDateSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    promotionalDateSelect.dismiss();

                    int newRecordEndYear = promotionalDateSelect.getValues().get("年");
                    int newRecordEndMonth = promotionalDateSelect.getValues().get("月");
                    int newRecordEndDay = promotionalDateSelect.getValues().get("日");
                    int newRecordEndHour = promotionalDateSelect.getValues().get("时");
                    int newRecordEndMin = promotionalDateSelect.getValues().get("分");

                    String newRecordEndDayStr = String.valueOf(newRecordEndDay + 1);
                    StringBuffer dateBuff = new StringBuffer();

                    dateBuff.append(yDatas[newRecordEndYear]).append("/");
                    if (Integer.parseInt(mDatas[newRecordEndMonth]) < 10) {
                        dateBuff.append("0").append(mDatas[newRecordEndMonth]).append("/");
                    } else {
                        dateBuff.append(mDatas[newRecordEndMonth]).append("/");
                    }
                    if (Integer.parseInt(newRecordEndDayStr) < 10) {
                        dateBuff.append("0").append(newRecordEndDayStr);
                    } else {
                        dateBuff.append(newRecordEndDayStr);
                    }
                    dateBuff.append(" ").append(hDatas[newRecordEndHour]).append(":").append(minDatas[newRecordEndMin]);

                    String newRecordEndDate = dateBuff.toString();
                    Long recordEndLongDate = CommonUtils.parseDateStrToLong(newRecordEndDate);
                    if (recordEndLongDate == null) {
                        Toast.makeText(PromotionalActivity.this, "时间选择失败，请重试", 0).show();
                        return;
                    }
                    // Must be after the start and not before the end. Example: with the end at
                    // 10:00, a record end of 10:00 passes and 09:59 fails.
                    if (recordEndLongDate <= mProStartLongDate || recordEndLongDate < mProEndLongDate) {
                        Toast.makeText(PromotionalActivity.this, "当前所选时间无效", 0).show();
                        return;
                    }

                    // Only the string is stored; the record end's millis are parsed again from it
                    // when the end changes.
                    recordEndDate = newRecordEndDate;

                    recordEndYear = newRecordEndYear;
                    recordEndMonth = newRecordEndMonth;
                    recordEndDay = newRecordEndDay;
                    recordEndHour = newRecordEndHour;
                    recordEndMin = newRecordEndMin;

                    tv_pro_recordend_show.setText(recordEndDate);
                }
            });
            promotionalDateSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    promotionalDateSelect.dismiss();
                }
            });
            promotionalDateSelect.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }

    private void showDateTipDialog(String message) {
        // Single-button notice used when a picker is opened before the dates it depends on.
        DialogWithSingleBtn.Builder builder = new DialogWithSingleBtn.Builder(this);
        builder.setMessage(message);
        builder.setConfirm("确定");
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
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
        // Sets the window alpha; the date pickers' dismiss listeners call it with 1.0 to make the
        // window fully opaque again.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    //#################################################################结束编辑宣传信息################################################################

    @Subscribe
    public void classSelectedEvent(ProSelectedClassEvent event) {
        // All three fields are replaced by the event's values. The label is updated only for a
        // non-empty list, so an empty selection leaves the old text on screen.
        selectedGradeList = event.selectedGradeName;
        selectedRoomIdList = event.selectedRoomId;
        selectedGradeLabel = event.selectedGradeLabel;
        if (selectedGradeList != null && selectedGradeList.size() > 0) {
            StringBuffer gradeStr = new StringBuffer();
            for (int i = 0; i < selectedGradeList.size(); i++) {
                gradeStr.append(selectedGradeList.get(i)).append("、");
            }
            tv_pro_classin_show.setText(gradeStr.toString().substring(0, gradeStr.length() - 1));
        }
    }


    @Override
    public void onClick(View v) {
        // Reacts only when switching: tapping the tab that is already selected changes nothing.
        // The selected tab becomes blue and the other white.
        switch (v.getId()) {
            case R.id.text_music:
                if (!sub_type.equals("1")) {
                    sub_type = "1";
                    setBlue(text_music);
                    setWhite(text_paint);
                }
                break;
            case R.id.text_paint:
                if (!sub_type.equals("2")) {
                    sub_type = "2";
                    setBlue(text_paint);
                    setWhite(text_music);
                }
                break;
        }
    }

    /**
     * Selected, unselected and disabled tab styles: each sets a border drawable and a text color.
     */
    public void setBlue(TextView view) {
        view.setBackgroundResource(R.drawable.border_item_checked);
        view.setTextColor(Color.parseColor("#FFFFFF"));
    }

    public void setWhite(TextView view) {
        view.setBackgroundResource(R.drawable.border_item_no_checked);
        view.setTextColor(Color.parseColor("#3ea7e5"));
    }

    public void setGray(TextView view) {
        view.setBackgroundResource(R.drawable.border_item_not_check);
        view.setTextColor(Color.parseColor("#808080"));
    }

    @Override
    public void creatPromotionalCallback(CreatPromotionalResponse response) {
        // The submit button is enabled again for every response. Only code 0 counts as success;
        // any other code leaves the screen open with no message.
        tv_promotional_sure.setEnabled(true);
        if (response.code == 0) {
            Toast.makeText(this, "创建成功", 0).show();
            // In edit mode the returned data is posted as EditPromotionalEevnt before the general
            // refresh event, and then the screen closes.
            if (mBean != null) {
                BusProvider.getBusInstance().post(new EditPromotionalEevnt(response.data));
            }

            BusProvider.getBusInstance().post(new RefPromotionalEevnt());
            finish();
        }
    }

    @Override
    public void creatPromotionalError() {
        // A failed request only enables the submit button again, so the form can be sent once
        // more.
        tv_promotional_sure.setEnabled(true);
    }
}
