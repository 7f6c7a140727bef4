/*
 * Shows one music or art activity passed in through the intent, and lets its creator publish,
 * cancel publishing, delete or edit it. initData loads the bean and the logged-in user, and
 * initPresenter creates the shared request and both presenters. initView renders everything
 * through showAllData, and initEvent wires the buttons. State changes send mRequest through the
 * state presenter; updatePromotionalCallback then posts an UpdatePromotionalStateEevnt and either
 * redraws the controls or closes the screen. Editing first fetches all labels, then opens
 * PromotionalActivity with the bean and the grade-label map built in showAllData; an
 * EditPromotionalEevnt replaces the bean and redraws.
 */
package com.renvovel.teacher.modules.main.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.squareup.otto.Subscribe;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.constants.UMengType;
import com.renvovel.teacher.common.views.DialogHaveTitleWithTwoBtn;
import com.renvovel.teacher.common.views.MyGridView;
import com.renvovel.teacher.common.views.MyListView;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.EditPromotionalEevnt;
import com.renvovel.teacher.event.UpdatePromotionalStateEevnt;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.main.adapter.PromotionalClassesAdapter;
import com.renvovel.teacher.modules.main.adapter.PromotionalGradeAdapter;
import com.renvovel.teacher.modules.main.bean.ArtActivityBean;
import com.renvovel.teacher.modules.main.bean.GradeSelectedLabelBean;
import com.renvovel.teacher.modules.main.presenter.GetLabelPresenterImpl;
import com.renvovel.teacher.modules.main.presenter.UpdatePromotionalStatePresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetLabelView;
import com.renvovel.teacher.modules.main.view.UpdatePromotionalStateView;
import com.renvovel.teacher.modules.main.vo.GrowAllLabelResponse;
import com.renvovel.teacher.modules.main.vo.GrowLabelRequest;
import com.renvovel.teacher.modules.main.vo.GrowLabelResponse;
import com.renvovel.teacher.modules.main.vo.UpdatePromotionalStateRequest;
import com.renvovel.teacher.modules.main.vo.UpdatePromotionalStateResponse;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.DisplayUtil;
import com.renvovel.teacher.utils.GlideImageEngine;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Both presenters are created with this activity as their view, which is why it implements both
 * view interfaces.
 */
public class ArtActivityDetailActivity extends BaseActivity implements UpdatePromotionalStateView, IGetLabelView {

    @Bind(R.id.tv_promotional_edit)
    TextView tv_promotional_edit;
    @Bind(R.id.iv_otype)
    TextView iv_otype;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_stype)
    TextView tv_stype;
    @Bind(R.id.tv_tag)
    TextView tv_tag;
    @Bind(R.id.tv_creat_time)
    TextView tv_creat_time;
    @Bind(R.id.iv_activity_img)
    ImageView iv_activity_img;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_unit)
    TextView tv_unit;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_limit)
    TextView tv_limit;
    @Bind(R.id.tv_pub)
    TextView tv_pub;
    @Bind(R.id.tv_del)
    TextView tv_del;
    @Bind(R.id.tv_join_type)
    TextView tv_join_type;
    @Bind(R.id.gv_classes)
    MyGridView gv_classes;
    @Bind(R.id.tv_detail)
    TextView tv_detail;
    @Bind(R.id.ll_grade)
    LinearLayout ll_grade;
    @Bind(R.id.gv_grade)
    MyListView gv_grade;
    @Bind(R.id.ll_level)
    LinearLayout ll_level;
    @Bind(R.id.tv_level_name)
    TextView tv_level_name;
    /**
     * Set in initData and replaced by subscribeEdit. Every display step and every request reads
     * the activity id and fields from here.
     */
    private ArtActivityBean mBean;
    private UpdatePromotionalStatePresenterImpl mPresenter;
    /**
     * One request object is reused for publish, cancel and delete. Its state field is read again
     * in updatePromotionalCallback to choose the toast, so it must still hold the last value sent
     * when the response arrives.
     */
    private UpdatePromotionalStateRequest mRequest;
    private LoginInfo mLoginInfo;
    /**
     * Holds the single image URL for the full-screen browser. It stays null while the bean has no
     * image, and the image click handler checks for that.
     */
    ArrayList<String> imgList;
    private GetLabelPresenterImpl mLabelPresenter;
    /**
     * Maps a grade name to the tag ids and joined tag names already chosen for that grade. It is
     * rebuilt by showAllData and handed to PromotionalActivity as the starting selection.
     */
    private Map<String, GradeSelectedLabelBean> selectedGradeLabel = new HashMap<>();


    /**
     * 动画
     **/
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    /**
     * 指示器
     **/
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;

    /**
     * 屏幕方向
     **/
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;


    /**
     * 图片加载引擎
     **/
    private ImageEngine imageEngine = new GlideImageEngine();

    @Override
    protected void initData() {
        super.initData();
        // Requires the starting intent to carry a Bundle extra named "bundle" that holds the
        // ArtActivityBean under "datas". Without that extra, getBundleExtra returns null and the
        // next line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mBean = (ArtActivityBean) bundle.getSerializable("datas");
        // updateView compares this user's uid with the activity's uid to decide whether the viewer
        // is the creator.
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
    }

    @Override
    protected void initView() {
        super.initView();
        // showAllData reads mBean and writes into mRequest, so it relies on initData and
        // initPresenter having run before this.
        showAllData();
    }

    /**
     * Renders every field of mBean and rebuilds the grade-label map. It runs again from
     * subscribeEdit after an edit, so it works on views that may already show older data.
     */
    private void showAllData() {
        // The id is stored first so that later publish, cancel and delete requests target this
        // activity.
        mRequest.activity_id = mBean.id;
        tv_title.setText(mBean.title);
        // Only stype 1 (music) and 2 (art) set a label and a background. Any other value leaves
        // tv_stype's text and background as they already were.
        switch (mBean.stype) {
            case 1:
                tv_stype.setText("音乐");
                tv_stype.setBackground(ContextCompat.getDrawable(this, R.mipmap.act_music));
                break;
            case 2:
                tv_stype.setText("美术");
                tv_stype.setBackground(ContextCompat.getDrawable(this, R.mipmap.act_art));
                break;
        }
        // Padding is reapplied after the background because setting a background drawable can
        // replace the view's padding with the drawable's own.
        tv_stype.setPadding(DisplayUtil.dp2px(this, 8), DisplayUtil.dp2px(this, 2), DisplayUtil.dp2px(this, 8), DisplayUtil.dp2px(this, 2));
        // Only tag 9 is shown as a school activity; every other value, including 0, is shown as a
        // class activity.
        if (mBean.tag == 9) {
            tv_tag.setText("学校活动");
        } else {
            tv_tag.setText("班级活动");
        }

        // Bean times are multiplied by 1000 before formatting, that is, they are treated as
        // seconds and passed to parseDateTime6 as milliseconds.
        tv_creat_time.setText(CommonUtils.parseDateTime6(mBean.create_time * 1000));
        tv_content.setText(mBean.content);
        tv_unit.setText(mBean.organizer);
        tv_address.setText(mBean.address);
        String time = CommonUtils.parseDateTime6(mBean.stime * 1000) + " 至 " + CommonUtils.parseDateTime6(mBean.etime * 1000);
        tv_time.setText(time);

        String limit;
        // An evaluation_upload_etime of 0 is treated as unset, so the range falls back to the
        // activity's own end time etime.
        if (mBean.evaluation_upload_etime == 0) {
            limit = CommonUtils.parseDateTime6(mBean.stime * 1000) + " 至 " + CommonUtils.parseDateTime6(mBean.etime * 1000);
        } else {
            limit = CommonUtils.parseDateTime6(mBean.stime * 1000) + " 至 " + CommonUtils.parseDateTime6(mBean.evaluation_upload_etime * 1000);
        }
        tv_limit.setText(limit);

        if (StringUtils.isEmpty(mBean.img_url)) {
            iv_activity_img.setVisibility(View.GONE);
        } else {
            iv_activity_img.setVisibility(View.VISIBLE);
            // imgList is created only on this branch. With no img_url the image view is hidden, so
            // its click handler cannot reach a stale list.
            imgList = new ArrayList<>();
            imgList.add(mBean.img_url);
            // GIF detection uses the file suffix only and ignores case. For example "poster.GIF"
            // loads as an animated GIF, while "poster.gif?x=1" is loaded as a bitmap.
            if (mBean.img_url.toLowerCase().endsWith(".gif")) {
                Glide.with(this)
                        .load(mBean.img_url)
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_activity_img);
            } else {
                Glide.with(this)
                        .load(mBean.img_url)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_activity_img);
            }
        }

        // otype 1 lists participating schools in one column with iv_otype shown. Any other otype
        // lists classes three to a row.
        if (mBean.otype == 1) {//otype为1的时候展示学校
            tv_join_type.setText("参与学校");
            iv_otype.setVisibility(View.VISIBLE);
            gv_classes.setNumColumns(1);
        } else {
            tv_join_type.setText("参与班级");
            iv_otype.setVisibility(View.GONE);
            gv_classes.setNumColumns(3);
        }
        // Level 0 hides the level row, and levels 1 to 4 map to national, provincial, city and
        // district. A nonzero level outside 1 to 4 leaves levelStr empty, so ll_level keeps
        // whatever visibility it had before.
        if (mBean.level == 0) {
            ll_level.setVisibility(View.GONE);
        } else {
            String levelStr = "";
            switch (mBean.level) {
                case 1:
                    levelStr = "国家级";
                    break;
                case 2:
                    levelStr = "省级";
                    break;
                case 3:
                    levelStr = "市级";
                    break;
                case 4:
                    levelStr = "区级";
                    break;
            }
            if (!StringUtils.isEmpty(levelStr)) {
                ll_level.setVisibility(View.VISIBLE);
                tv_level_name.setText(levelStr);
            }
        }
        // With no room names the grid's adapter is left untouched, so on a redraw it still shows
        // the previous list.
        if (mBean.room_names != null && mBean.room_names.size() > 0) {
            gv_classes.setAdapter(new PromotionalClassesAdapter(this, mBean.room_names));
        }

        //年级标签
        selectedGradeLabel.clear();
        // The map was cleared just above so that grades removed by an edit do not linger. Each
        // grade that has at least one tag then gets one entry.
        if (mBean.grades != null && mBean.grades.size() > 0) {
            ll_grade.setVisibility(View.VISIBLE);
            gv_grade.setVisibility(View.VISIBLE);
            gv_grade.setAdapter(new PromotionalGradeAdapter(this, mBean.grades));
            // For each grade, tags at positions 0, 1 and 2 fill type1, type2 and type3, and their
            // names are joined with "->"; tags past index 2 are ignored. Example: tags A with id
            // "a" and B with id "b" give type1 "a", type2 "b" and the label "A->B".
            for (int i = 0; i < mBean.grades.size(); i++) {
                ArtActivityBean.GradesBean gradesBean = mBean.grades.get(i);
                GradeSelectedLabelBean selectedBean = new GradeSelectedLabelBean();
                //年级标签名字
                StringBuffer gradeLabelStr = new StringBuffer();
                if (gradesBean.getTags() != null && gradesBean.getTags().size() > 0) {
                    for (int j = 0; j < gradesBean.getTags().size(); j++) {
                        ArtActivityBean.GradesBean.TagsBean tagsBean = gradesBean.getTags().get(j);
                        // A tag with an empty id adds neither id nor name, but the label string is
                        // still stored after every tag. If only the first tag is empty, for
                        // example ("", X) then (id, Y), the label starts with "->Y".
                        if (!StringUtils.isEmpty(tagsBean.getTag_id())) {
                            switch (j) {
                                case 0:
                                    selectedBean.setType1(tagsBean.getTag_id());
                                    gradeLabelStr.append(tagsBean.getTag_name());
                                    break;
                                case 1:
                                    selectedBean.setType2(tagsBean.getTag_id());
                                    gradeLabelStr.append("->").append(tagsBean.getTag_name());
                                    break;
                                case 2:
                                    selectedBean.setType3(tagsBean.getTag_id());
                                    gradeLabelStr.append("->").append(tagsBean.getTag_name());
                                    break;
                            }
                        }
                        selectedBean.setLabelNameString(gradeLabelStr.toString());
                    }
                    // Grades with no tags get no entry. When two grades share a name, only the
                    // later one remains in the map.
                    selectedGradeLabel.put(gradesBean.getGrade(), selectedBean);
                }
            }
        } else {
            ll_grade.setVisibility(View.GONE);
            gv_grade.setVisibility(View.GONE);
        }
        // For otype 1 the edit, publish and delete controls are hidden whoever created the
        // activity, and only the participation detail link is shown.
        if (mBean.otype == 1) {
            tv_pub.setVisibility(View.GONE);
            tv_del.setVisibility(View.GONE);
            tv_promotional_edit.setVisibility(View.GONE);
            tv_detail.setVisibility(View.VISIBLE);
        } else {
            updateView(mBean.state, mBean.stage, mBean.uid);
        }
    }

    /**
     * Chooses which action controls to show from state, stage and creator uid. tv_pub's tag is set
     * to the state value a click will send: 2 to publish and 1 to cancel publishing, matching the
     * toasts in updatePromotionalCallback.
     */
    private void updateView(int state, int stage, int uid) {
        // Only the creator, whose uid equals the logged-in user's uid, is offered publish, cancel,
        // delete or edit.
        if (uid == mLoginInfo.getUid()) {
            // state 1 is the only state in which the creator can edit or delete, and the only one
            // where tv_pub publishes.
            if (state == 1) {
                /*发布*/
                tv_detail.setVisibility(View.GONE);
                tv_del.setVisibility(View.VISIBLE);
                tv_pub.setText("发布");
                tv_pub.setTag(2);
                tv_promotional_edit.setVisibility(View.VISIBLE);
            } else {
                tv_promotional_edit.setVisibility(View.GONE);
                // For a creator whose state is not 1, stage 1 offers cancel publishing. Any other
                // stage hides every action and leaves just the detail link.
                if (stage == 1) {
                    tv_pub.setText("取消发布");
                    tv_pub.setTag(1);
                    tv_del.setVisibility(View.GONE);
                    tv_detail.setVisibility(View.GONE);
                } else {
                    tv_pub.setVisibility(View.GONE);
                    tv_del.setVisibility(View.GONE);
                    tv_detail.setVisibility(View.VISIBLE);
                }
            }
        } else {//不是自己发布
            tv_promotional_edit.setVisibility(View.GONE);
            tv_pub.setVisibility(View.GONE);
            tv_del.setVisibility(View.GONE);
            // For other users the detail link is hidden only while state is 1; in every other
            // state it is shown.
            if (state == 1) {
                tv_detail.setVisibility(View.GONE);
            } else {
                tv_detail.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initEvent() {

        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records a UMeng count event, then opens the participation detail with only the
                // activity id, under "id".
                CommonUtils.getCountByUmeng(ArtActivityDetailActivity.this, UMengType.GOTO_Art_join);
                Bundle bundle = new Bundle();
                bundle.putInt("id", mBean.id);
                toActivity(ParticipationClassDetailActivity.class, bundle);
            }
        });
        tv_promotional_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Editing starts with a request for all labels. PromotionalActivity is opened from
                // getAllLabelCallBack once they arrive.
                mLabelPresenter.getAllLable(new GrowLabelRequest(0));
                showProgress(getResources().getString(R.string.wait_moment));
            }
        });
        //发布，取消发布
        tv_pub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast unboxes the Integer tag set by updateView, so this handler depends on
                // updateView having set a tag before tv_pub is clicked.
                mRequest.state = (int) tv_pub.getTag();
                mPresenter.updateState(mRequest);
                showProgress(getResources().getString(R.string.wait_moment));
            }
        });

        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(ArtActivityDetailActivity.this);
                builder.setMessage("是否删除当前活动?");
                builder.setConfirm("确定");
                // The positive button only dismisses the dialog. The delete runs from the negative
                // button's listener, which sends state 3.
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
                        mRequest.state = 3;//删除
                        mPresenter.updateState(mRequest);
                        showProgress(getResources().getString(R.string.wait_moment));
                    }
                });
                DialogHaveTitleWithTwoBtn addScheduleDialog = builder.create();
                addScheduleDialog.show();
            }
        });
        iv_activity_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // imgList is null when the activity has no image. The browser opens at index 0 of
                // the one-item list and animates from the tapped view.
                if (imgList != null) {
                    MNImageBrowser.with(ArtActivityDetailActivity.this)
                            .setTransformType(transformType)
                            .setIndicatorType(indicatorType)
                            .setIndicatorHide(false)
                            .setCustomShadeView(null)
                            .setCurrentPosition(0)
                            .setImageEngine(imageEngine)
                            .setImageList(imgList)
                            .setScreenOrientationType(screenOrientationType)
                            .show(iv_activity_img);
                }
            }
        });

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_art_detail);
    }

    @Override
    public void initPresenter() {
        // The request is created here and reused for every state change. showAllData writes to it,
        // so this must run before initView.
        mRequest = new UpdatePromotionalStateRequest();
        mPresenter = new UpdatePromotionalStatePresenterImpl(this);
        mLabelPresenter = new GetLabelPresenterImpl(this);
    }


    @Override
    public void updatePromotionalCallback(UpdatePromotionalStateResponse response) {
        // Code 0 is success. Any other code only shows the server message and leaves the controls
        // as they were.
        if (response.code == 0) {
            // The toast is chosen from mRequest.state, which is the value last sent, not from the
            // response.
            if (mRequest.state == 1) {
                Toast.makeText(this, "取消成功", 0).show();
            } else if (mRequest.state == 2) {
                Toast.makeText(this, "发布成功", 0).show();
            } else if (mRequest.state == 3) {
                Toast.makeText(this, "删除成功", 0).show();
            }
            UpdatePromotionalStateResponse.StateBean bean = response.data;
            // Other screens are told the new state and stage for this activity id through the bus
            // before this screen updates itself.
            BusProvider.getBusInstance().post(new UpdatePromotionalStateEevnt(mBean.id, bean.state, bean.stage));
            // A returned state of 3, the value sent for deletion, closes the screen. Any other
            // state redraws the controls.
            if (bean.state == 3) {
                finish();
            } else {
                // The logged-in uid is passed as the creator, because only the creator could send
                // this request, so updateView takes its owner branch.
                updateView(bean.state, bean.stage, mLoginInfo.getUid());
                // The reward dialog appears only when the response grants a positive jifen.
                if (response.data.jifen > 0) {
                    showRewardDialog(this, "发布活动任务已完成", response.data.jifen, 0);
                }
            }
        } else {
            Toast.makeText(this, response.msg, 0).show();
        }
    }


    @Override
    public void updatePromotionalError() {

    }

    @Subscribe
    public void subscribeEdit(EditPromotionalEevnt event) {
        // Takes the edited bean from the event and redraws everything from it, including a rebuilt
        // grade-label map.
        mBean = event.bean;
        showAllData();
    }

    @Override
    public void getLabelCallBack(GrowLabelResponse response) {

    }

    @Override
    public void getAllLabelCallBack(GrowAllLabelResponse response) {
        if (response.code == 0) {
            // The label data must hold lists under both "1" and "2". Only when both are empty is
            // the user told that grade indicators are not configured; otherwise the editor opens.
            if (response.data.get("1").size() == 0 && response.data.get("2").size() == 0) {
                Toast.makeText(ArtActivityDetailActivity.this, "年级指标未配置", 0).show();
            } else {
                Bundle bundle = new Bundle();
                // The editor receives the label lists under "lable", the current bean under "data"
                // and the grade selections under "labelMap". The cast requires response.data to be
                // Serializable at runtime.
                bundle.putSerializable("lable", (Serializable) response.data);
                bundle.putSerializable("data", mBean);
                bundle.putSerializable("labelMap", (Serializable) selectedGradeLabel);
                toActivity(PromotionalActivity.class, bundle);

            }
        }
    }

    @Override
    public void getLabelError() {

    }
}
