/*
 * Lists the students of one activity in a paged, pull-to-refresh list and opens a student's upload
 * screen on tap. The huodong_flag from the launching intent picks one adapter and one presenter
 * call: 1 uses CheckListAdapter with getActivityStudentNameList, and 2 or 3 use
 * CheckOutsideListAdapter with getOutsideActivityStudentNameList. The code needs initPresenter to
 * run before initView, which fills mRequest and calls the presenter, and initData to run before
 * initView, because the adapters are built there. One shared mRequest carries the page number, and
 * isRefresh tells the callbacks whether to replace or append and whether to roll the page back on
 * failure.
 */
package com.renvovel.teacher.modules.main.widget;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.modules.main.adapter.CheckListAdapter;
import com.renvovel.teacher.modules.main.adapter.CheckOutsideListAdapter;
import com.renvovel.teacher.modules.main.presenter.GetActivityStudentNameListPresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetActivityStudentNameListDataView;
import com.renvovel.teacher.modules.main.vo.GetActivityStudentNameListRequest;
import com.renvovel.teacher.modules.main.vo.GetActivityStudentNameListResponse;
import com.renvovel.teacher.modules.main.vo.GetOutsideActivityStudentNameListResponse;
import com.renvovel.teacher.utils.Toast;

public class CheckListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, IGetActivityStudentNameListDataView, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * Only the adapter that matches huodong_flag is created in initData; the other one stays null.
     */
    private CheckListAdapter mAdapter;
    private CheckOutsideListAdapter mAdapter_outside;
    /**
     * Shared by the first load, refresh and load-more; page starts at 1 and is changed in place,
     * so a callback can undo a failed step.
     */
    private GetActivityStudentNameListRequest mRequest;
    private GetActivityStudentNameListPresenterImpl mPresenter;
    /**
     * Both are read from the intent bundle; huodong_flag 1 selects the in-school list, 2 or 3 the
     * outside list, and any other value sets up no adapter and sends no request.
     */
    private int activity_id,huodong_flag;
    /**
     * True for the first load and pull-to-refresh, false for load-more; the callbacks read it to
     * choose between clearing and appending, and to decide whether to stop the refresh spinner.
     */
    private boolean isRefresh;
    /**
     * Not used here except to be passed on unchanged to StudentUploadActivity.
     */
    private boolean evaluationConfig;

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // The first load counts as a refresh, so its callback clears the adapter and can show the
        // empty view.
        isRefresh = true;
        // The response callbacks and the error handler each call hideProgress.
        showProgress(getResources().getString(R.string.wait_moment));
        mRequest.activity_id= activity_id;
        mRequest.page = 1;
        if (huodong_flag==1) {
            recyclerView.setAdapterWithProgress(mAdapter);
            // Registers this activity's onLoadMore with the view_more footer; setNoMore gives the
            // footer layout for when no more rows come.
            mAdapter.setMore(R.layout.view_more, this);
            mAdapter.setNoMore(R.layout.view_nomore);
            mPresenter.getActivityStudentNameList(mRequest);
        }else if(huodong_flag==2||huodong_flag==3){
            recyclerView.setAdapterWithProgress(mAdapter_outside);
            mAdapter_outside.setMore(R.layout.view_more, this);
            mAdapter_outside.setNoMore(R.layout.view_nomore);
            mPresenter.getOutsideActivityStudentNameList(mRequest);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The "bundle" extra is fetched again for each key; a missing int key reads as 0, and 0
        // matches no branch below.
        activity_id= getIntent().getBundleExtra("bundle").getInt("activity_id");
        huodong_flag= getIntent().getBundleExtra("bundle").getInt("huodong_flag");
        evaluationConfig= getIntent().getBundleExtra("bundle").getBoolean("EvaluationConfig");
        if (huodong_flag==1) {
        mAdapter = new CheckListAdapter(this);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The id passed on is the row's activity_school_id, not the activity_id this
                // screen was opened with.
                bundle.putInt("activity_id", mAdapter.getItem(position).getActivity_school_id());
                bundle.putInt("student_id", mAdapter.getItem(position).getStudent_id());
                bundle.putInt("huodong_flag",1);
                bundle.putBoolean("EvaluationConfig",evaluationConfig);
                toActivity(StudentUploadActivity.class, bundle);

            }
        });
        }else if(huodong_flag==2||huodong_flag==3){
            mAdapter_outside = new CheckOutsideListAdapter(this);
            mAdapter_outside.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("activity_id", mAdapter_outside.getItem(position).getActivity_outside_id());
                    bundle.putInt("student_id", mAdapter_outside.getItem(position).getStudent_id());
                    // Both outside flags, 2 and 3, are passed on as 2.
                    bundle.putInt("huodong_flag", 2);
                    bundle.putBoolean("EvaluationConfig",evaluationConfig);
                    toActivity(StudentUploadActivity.class, bundle);
                }
            });
        }

    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh calls onRefresh; load-more is wired separately in initView through
        // setMore.
        recyclerView.setRefreshListener(this);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_check_list);
    }

    @Override
    public void initPresenter() {
        mRequest = new GetActivityStudentNameListRequest();
        mPresenter = new GetActivityStudentNameListPresenterImpl(this);

    }

    @Override
    public void onRefresh() {
        // Going back to page 1 and flagging a refresh makes the callback replace the list rather
        // than append to it.
        isRefresh = true;
        mRequest.activity_id= activity_id;
        mRequest.page = 1;
        if (huodong_flag==1) {
            mPresenter.getActivityStudentNameList(mRequest);
        }else if(huodong_flag==2||huodong_flag==3){
            mPresenter.getOutsideActivityStudentNameList(mRequest);
        }

    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        mRequest.activity_id= activity_id;
        // Example: with pages 1 and 2 listed, page becomes 3; if that call fails, the callbacks
        // set it back to 2, so the next scroll asks for 3 again.
        mRequest.page += 1;
        if (huodong_flag==1) {
            mPresenter.getActivityStudentNameList(mRequest);
        }else if(huodong_flag==2||huodong_flag==3){
            mPresenter.getOutsideActivityStudentNameList(mRequest);
        }
    }

    @Override
    public void getResponseCallback(GetActivityStudentNameListResponse response) {
        // Only the refresh paths stop the swipe spinner.
        if (isRefresh) {
            recyclerView.setRefreshing(false);
        }
        hideProgress();
        // On code 0, a refresh clears mAdapter and refills it, or shows the empty view when the
        // list is null or empty, and a load-more appends the page; any other code shows msg and,
        // for a load-more, undoes the page step and stops the footer.
        if (response.code == 0) {
            if (isRefresh) {
                mAdapter.clear();
                if (response.getData().getList()!=null&&response.getData().getList().size() > 0){
                    mAdapter.addAll(response.getData().getList());
                }else {
                    recyclerView.showEmpty();
                }
            } else {
                mAdapter.addAll(response.getData().getList());
            }
        } else {
            if (!isRefresh) {
                mRequest.page -= 1;
                mAdapter.stopMore();
            }
            Toast.makeText(this, response.msg, 0).show();
        }
        // This runs on every outcome, so a failed first load with no rows still shows the empty
        // view.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    /**
     * Same flow as getResponseCallback, applied to mAdapter_outside for huodong_flag 2 and 3.
     */
    @Override
    public void getOutsideResponseCallback(GetOutsideActivityStudentNameListResponse response) {
        if (isRefresh) {
            recyclerView.setRefreshing(false);
        }
        hideProgress();
        if (response.code == 0) {
            if (isRefresh) {
                mAdapter_outside.clear();
                if (response.getData().getList()!=null&&response.getData().getList().size() > 0){
                    mAdapter_outside.addAll(response.getData().getList());
                }else {
                    recyclerView.showEmpty();
                }
            } else {
                mAdapter_outside.addAll(response.getData().getList());
            }
        } else {
            if (!isRefresh) {
                mRequest.page -= 1;
                mAdapter_outside.stopMore();
            }
            Toast.makeText(this, response.msg, 0).show();
        }
        if (mAdapter_outside.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getResponseDataError() {
        if (isRefresh) {
            recyclerView.setRefreshing(false);
        }
        // Unlike the response callbacks, this failure shows no message.
        hideProgress();
        // A failed load-more steps the page back and stops the footer; the empty view shows only
        // when no rows are listed.
        if (!isRefresh) {
            mRequest.page -= 1;
            if (huodong_flag == 1) {
                mAdapter.stopMore();
            } else {
                mAdapter_outside.stopMore();
            }
        }
        if ((huodong_flag == 1 ? mAdapter.getCount() : mAdapter_outside.getCount()) == 0) {
            recyclerView.showEmpty();
        }
    }

}
