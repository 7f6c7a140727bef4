/*
 * Shows a scrollable list of a friend's archive records for the student and activity ids passed in
 * the launching intent. initPresenter creates both presenters and the one reusable request,
 * initData fills the request and asks for the list, and getArchivesCallBack fills the adapter;
 * pull-to-refresh repeats the same request. Otto events open a video screen once storage
 * permission is granted, or ask to confirm deleting a record. A confirmed delete goes to the
 * student-archives presenter, and its success callback removes the stored item. The refresh flag
 * and delBean are shared between these request paths and their callbacks.
 */
package com.renvovel.teacher.modules.main.widget;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.lanlelix.EasyRecyclerView;
import com.squareup.otto.Subscribe;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.views.DialogHaveTitleWithTwoBtn;
import com.renvovel.teacher.event.DelArchiveEevnt;
import com.renvovel.teacher.event.VideoClickEvent;
import com.renvovel.teacher.modules.main.adapter.ZoneRecordAdapter;
import com.renvovel.teacher.modules.main.bean.ZoneBean;
import com.renvovel.teacher.modules.main.presenter.GetFriendArchivesPresenterImpl;
import com.renvovel.teacher.modules.main.presenter.GetStudentArchivesPresenterImpl;
import com.renvovel.teacher.modules.main.view.GetFriendArchivesView;
import com.renvovel.teacher.modules.main.view.GetStudentArchivesView;
import com.renvovel.teacher.modules.main.vo.DelArchivesRequest;
import com.renvovel.teacher.modules.main.vo.GetFriendArchivesRequest;
import com.renvovel.teacher.modules.main.vo.NewStudentArchivesResponse;
import com.renvovel.teacher.modules.main.vo.StudentArchiversInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class FriendsGrowUpActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,GetFriendArchivesView,GetStudentArchivesView{
    private static final String SHARE_PREFERENCE_SOFT_INPUT_HEIGHT = "soft_input_height";
    private static final String SHARE_PREFERENCE_SOFT_INPUT_SHOW = "soft_input_show";
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * True means the next list result replaces the whole list. False appends to it, or stops
     * load-more on an empty page. Every request path in this class sets it to true first.
     */
    public boolean refresh= true;

    private ZoneRecordAdapter zoneRecordAdapter;
    private List<ZoneBean> zoneBeanList;
    /**
     * Passed to the adapter and compared with the event's type, so only delete events carrying
     * this same value are handled here.
     */
    private int eventType =3;
    private SharedPreferences sp;
    private int student_id;
    private int activity_id;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;

    GetStudentArchivesPresenterImpl delPresenter;

    private boolean inputMethodIsShowed;

    /**
     * Reused for every list fetch: initData sets its ids once, and onRefresh resends it unchanged.
     */
    private GetFriendArchivesRequest mRequest;
    private InputMethodManager inputMethodManager;

    private GetFriendArchivesPresenterImpl mPresenter;
    private String mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setFitsSystemWindows(false);
    }

    /**
     * Reads student_id, activity_id and name from the "bundle" extra; if that extra is absent,
     * getBundleExtra returns null and getInt throws. It uses mRequest and mPresenter, so
     * initPresenter must already have run. It also builds the adapter that initView passes to the
     * recycler view, so it must run before initView.
     */
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        student_id = bundle.getInt("student_id");
        activity_id = bundle.getInt("activity_id");
        mName = bundle.getString("name");
        zoneRecordAdapter = new ZoneRecordAdapter(this, eventType);
        mRequest.student_id =student_id;
        mRequest.activity_id = activity_id;
        refresh=true;
        mPresenter.getFriendArchives(mRequest);
    }

    @Subscribe
    public void toVideoActivity(VideoClickEvent event)
    {
        // The grant library prompts for storage read and write only if they are not yet held, then
        // calls onGranted or onDenied.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(FriendsGrowUpActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                // The callbacks may arrive after a prompt, so each acts only while isPaused is
                // false.
                if (!isPaused)
                {
                    Intent intent = new Intent(FriendsGrowUpActivity .this, VideoActivity.class);
                    intent.putExtra("image_url",event.image_url);
                    intent.putExtra("video_url",event.video_url);
                    startActivity(intent);
                }
            }

            @Override
            public void onDenied(String permission) {
                if (!isPaused)
                {
                    Toast.makeText(FriendsGrowUpActivity .this, "没有读取手机状态权限,请到设置->应用管理 添加本应用的相关权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passing the system's result to PermissionsManager is what makes the callbacks registered
        // in toVideoActivity fire.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(zoneRecordAdapter);
        zoneBeanList=new ArrayList<>();
    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh on the recycler view calls onRefresh below.
        recyclerView.setRefreshListener(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_friends_grow_up);
    }

    @Override
    public void initPresenter() {
        // The activity itself is the view for both presenters. Results come back through the
        // GetFriendArchivesView and GetStudentArchivesView callbacks implemented here.
        mPresenter = new GetFriendArchivesPresenterImpl(this);
        mRequest = new GetFriendArchivesRequest();

        delPresenter = new GetStudentArchivesPresenterImpl(this);
    }
    @Override
    public void onRefresh() {
        refresh=true;
        mPresenter.getFriendArchives(mRequest);
    }

    @Override
    public void getArchivesCallBack(NewStudentArchivesResponse response) {
        // The indicator is stopped first, whatever the outcome.
        recyclerView.setRefreshing(false);
        if (response != null) {
            if (response.code == 0) {
                // Example: a refresh response with 5 items clears both zoneBeanList and the
                // adapter, then adds those 5. Null or empty data leaves both empty and shows the
                // empty view.
                if (refresh) {
                    recyclerView.setRefreshing(false);
                    zoneBeanList.clear();
                    zoneRecordAdapter.clear();
                    if (response != null && response.getData() != null  && response.getData()!=null && response.getData().size() > 0) {
                        zoneBeanList.addAll(response.getData());
                        zoneRecordAdapter.addAll(zoneBeanList);
                    }else {
                        recyclerView.showEmpty();
                    }
                } else {
                    // On the append path, new items go into both lists, and an empty page tells
                    // the adapter there is nothing more to load.
                    if (response != null && response.getData() != null  && response.getData()!=null && response.getData().size() > 0) {
                        zoneBeanList.addAll(response.getData());
                        zoneRecordAdapter.addAll(response.getData());
                    }else {
                        zoneRecordAdapter.stopMore();
                    }
                }
            } else {
                // A non-null response with a non-zero code only shows its message. A null response
                // only stops the spinner.
                showErrorToast(response.msg);
            }
        }
    }

    @Override
    public void getArchivesCallBackError() {
        // A failed request only stops the indicator, so the list keeps its current items.
        recyclerView.setRefreshing(false);
    }

    private ZoneBean delBean;
    @Subscribe
    public void delArchiveEvent(DelArchiveEevnt event)
    {
        if (event.type== eventType)
        {
            // The chosen item is kept in delBean so that the dialog handler and
            // delStudentArchivesSuccess use the same object. A later delete event overwrites it
            // before the first delete completes.
            delBean = zoneRecordAdapter.getItem(event.position);
            DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(this);
            builder.setMessage("确定删除该档案？");
            builder.setConfirm("确定");
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                // This handler only dismisses the dialog; the deletion is wired to the negative
                // button below.
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The item's id string is parsed to an int for the request, so a non-numeric
                    // id throws NumberFormatException here.
                    delPresenter.delArchive(new DelArchivesRequest(Integer.parseInt(delBean.getId())));
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            });
            builder.create().show();
        }
    }

    /**
     * Left empty: this activity uses only the delete part of the student-archives view.
     */
    @Override
    public void getStudentArchivesCallBack(StudentArchiversInfoResponse response) {

    }

    @Override
    public void getStudentArchivesCallBackError() {

    }

    @Override
    public void delStudentArchivesSuccess() {
        // Removes delBean from the list that getAllData returns, matching by equals, and then has
        // the adapter redraw. zoneBeanList still holds the item.
        zoneRecordAdapter.getAllData().remove(delBean);
        zoneRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void delStudentArchivesFiale() {

    }
}
