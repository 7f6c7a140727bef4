/*
 * Shows a paged list of one student's uploads for one activity and lets the teacher set a pass
 * state and score on an item. Intent extras pick the activity, the student and, through
 * huodong_flag, which presenter calls are used: 1 selects one pair and 2 or 3 the other. One
 * StudentUploadRequest is reused for every list call, reset to page 1 on refresh and advanced on
 * load-more, while the shared refresh flag tells the list callback whether to replace or append
 * rows. Pass or unpass events arrive through an Otto subscription and go out through one reused
 * state request.
 */
package com.renvovel.teacher.modules.main.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.squareup.otto.Subscribe;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.event.PassOrUnpassEvent;
import com.renvovel.teacher.modules.main.adapter.StudentUploadAdapter;
import com.renvovel.teacher.modules.main.model.StudentUploadPresenterImpl;
import com.renvovel.teacher.modules.main.view.StudentUploadView;
import com.renvovel.teacher.modules.main.vo.SetActivityStudentStateRequest;
import com.renvovel.teacher.modules.main.vo.SetActivityStudentStateResponse;
import com.renvovel.teacher.modules.main.vo.StudentUploadRequest;
import com.renvovel.teacher.modules.main.vo.StudentUploadResponse;
import com.zdj.utils.MyLogUtil;

import java.util.ArrayList;
import java.util.List;

public class StudentUploadActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, StudentUploadView {
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Set before each list request and read by both list callbacks: true means the next reply
     * replaces the list, false means it appends a page.
     */
    public boolean refresh = true;
    private StudentUploadAdapter adapter;
    /**
     * Holds the same rows handed to the adapter; cleared on a refresh reply and grown by each
     * appended page.
     */
    private List<StudentUploadResponse.DataBean.ListBean> zoneBeanList;
    private StudentUploadPresenterImpl mPresenter;
    private StudentUploadRequest mRequest;
    private InputMethodManager inputMethodManager;
    private int student_id;
    private int activity_id;
    private SharedPreferences sp;
    private boolean inputMethodIsShowed;
    private static final String SHARE_PREFERENCE_SOFT_INPUT_HEIGHT = "soft_input_height";
    private static final String SHARE_PREFERENCE_SOFT_INPUT_SHOW = "soft_input_show";
    private SetActivityStudentStateRequest mRequest_upload;
    private int position;
    private int huodong_flag;//1.校内 2、3.校外
    private boolean evaluationConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setFitsSystemWindows(false);
    }

    /**
     * Relies on initPresenter having already created mRequest and mPresenter, and builds the
     * adapter that initView attaches, so both must run before initView.
     */
    @Override
    protected void initData() {
        super.initData();
        // Missing int keys read as 0, so a huodong_flag outside 1 to 3 matches neither branch
        // below and no list request is sent.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        activity_id = bundle.getInt("activity_id");
        student_id = bundle.getInt("student_id");
        huodong_flag = bundle.getInt("huodong_flag");
        evaluationConfig = bundle.getBoolean("EvaluationConfig");
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        sp = getSharedPreferences(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, 0);
        inputMethodIsShowed = sp.getBoolean(SHARE_PREFERENCE_SOFT_INPUT_SHOW, false);
        adapter = new StudentUploadAdapter(this, type, huodong_flag, evaluationConfig);
        showProgress(getResources().getString(R.string.wait_moment));
        mRequest.page = 1;
        mRequest.activity_id = activity_id;
        mRequest.student_id = student_id;
        if (huodong_flag == 1) {
            mPresenter.getActivityStudentList(mRequest);
        } else if (huodong_flag == 2 || huodong_flag == 3) {
            mPresenter.getOutsideActivityStudentList(mRequest);
        }
        recyclerView.startRefresh();
    }

    @Override
    protected void initView() {
        super.initView();
        toolbar_title.setText("上传内容");
        // setAdapterWithProgress needs the adapter built in initData, and setMore registers this
        // activity as the listener whose onLoadMore fetches the next page.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        zoneBeanList = new ArrayList<>();
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_student_upload);
    }

    @Override
    public void initPresenter() {
        mPresenter = new StudentUploadPresenterImpl(this);
        mRequest = new StudentUploadRequest();
        mRequest_upload = new SetActivityStudentStateRequest();
    }

    /**
     * Pull-to-refresh: resets the shared request to page 1 and flags the reply to replace the
     * whole list.
     */
    @Override
    public void onRefresh() {
        refresh = true;
        mRequest.student_id = student_id;
        mRequest.activity_id = activity_id;
        mRequest.page = 1;
        if (huodong_flag == 1) {
            mPresenter.getActivityStudentList(mRequest);
        } else if (huodong_flag == 2 || huodong_flag == 3) {
            mPresenter.getOutsideActivityStudentList(mRequest);
        }
    }

    @Override
    public void onLoadMore() {
        refresh = false;
        mRequest.student_id = student_id;
        mRequest.activity_id = activity_id;
        // Advances the page by exactly one, for example from 1 to 2; both list callbacks step it
        // back on a failed load-more so the same page is asked for again.
        mRequest.page = ++mRequest.page;
        if (huodong_flag == 1) {
            mPresenter.getActivityStudentList(mRequest);
        } else if (huodong_flag == 2 || huodong_flag == 3) {
            mPresenter.getOutsideActivityStudentList(mRequest);
        }
    }

    /**
     * For code 0, a refresh reply rebuilds the list or shows the empty view, and a load-more reply
     * appends its rows or, when empty, stops further paging. A nonzero code shows the server
     * message and rolls back a load-more page; a null response only clears the spinners.
     */
    @Override
    public void getStudentUploadCallBack(StudentUploadResponse response) {
        hideProgress();
        recyclerView.setRefreshing(false);
        if (response != null) {
            if (response.code == 0) {
                if (refresh) {
                    recyclerView.setRefreshing(false);
                    zoneBeanList.clear();
                    adapter.clear();
                    if (response != null && response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                        zoneBeanList.addAll(response.getData().getList());
                        adapter.addAll(zoneBeanList);
                    } else {
                        recyclerView.showEmpty();
                    }
                } else {
                    if (response != null && response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                        zoneBeanList.addAll(response.getData().getList());
                        adapter.addAll(response.getData().getList());
                    } else {
                        adapter.stopMore();
                    }
                }
            } else {
                showErrorToast(response.msg);
                if (!refresh) {
                    mRequest.page--;
                    adapter.stopMore();
                }
            }
        }
    }

    @Override
    public void getStudentUploadCallBackError() {
        hideProgress();
        recyclerView.setRefreshing(false);
        if (!refresh) {
            // Step back so the page that failed is asked for again next time.
            mRequest.page--;
            adapter.stopMore();
        }
        // The empty view appears only when nothing was loaded earlier, so rows already shown stay
        // visible after a failed request.
        if (adapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    /**
     * Copies the event's id, state and score into the reused state request and sends it to the
     * call matching huodong_flag; the event's position is kept in position.
     */
    @Subscribe
    public void subscribePassOrUnpassEvent(PassOrUnpassEvent event) {
        position = event.position;
        MyLogUtil.d("当前分数=====" + event.score);
        mRequest_upload.activity_student_id = event.activity_student_id;
        mRequest_upload.state = event.state;
        mRequest_upload.score = event.score;
        if (huodong_flag == 1) {
            mPresenter.setActivityStudentState(mRequest_upload);
        } else if (huodong_flag == 2 || huodong_flag == 3) {
            mPresenter.setOutsideActivityStudentState(mRequest_upload);
        }
    }

    /**
     * Only a nonzero code has an effect, showing the server message; a successful reply changes
     * nothing on screen.
     */
    @Override
    public void getSetActivityStudentStateCallBack(SetActivityStudentStateResponse response) {
        if (response != null) {
            if (response.code != 0) {
                showErrorToast(response.msg);
            }
        }
    }

    @Override
    public void getSetActivityStudentStateCallBackError() {

    }
}
