/*
 * Shows a paged list of attendance records filtered by the grade, time and stype passed in the
 * launching intent's "bundle" extra. initData reads the filters, initPresenter creates the single
 * request object and the presenter, and initView fills the request and sends the first fetch.
 * Refresh and load-more reuse that request and change only its page. Results arrive in
 * getAttentdanceCallback or getAttentdanceError, which use isRef to choose between replacing and
 * appending rows. Tapping a row opens its detail screen with that row's id.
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
import com.ta.utdid2.android.utils.NetworkUtils;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.constants.UMengType;
import com.renvovel.teacher.modules.main.adapter.AttendanceAdapter;
import com.renvovel.teacher.modules.main.bean.AttendanceBean;
import com.renvovel.teacher.modules.main.presenter.GetAttendanceDataPresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetAttentdanceDataView;
import com.renvovel.teacher.modules.main.vo.GetAttendaceRequest;
import com.renvovel.teacher.modules.main.vo.GetAttentdanceResponse;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.NetUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.List;

/**
 * @方法描述:搜索信息
 */
public class AttendanceFilterResultActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, IGetAttentdanceDataView {
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private AttendanceAdapter mAdapter;
    /**
     * True while the pending request is a first load or a refresh, false for load-more; the result
     * handlers read it to clear rows and stop the refresh spinner, or to undo the page step.
     */
    private boolean isRef = false;
    /**
     * One request object serves the whole screen, so the filters set in initView carry over to
     * every refresh and page request.
     */
    private GetAttendaceRequest mRequest;
    private GetAttendanceDataPresenterImpl mPresenter;
    private String mRoomId;
    private String mTime;
    private int mStype;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_attendance_filter_result);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mRoomId = bundle.getString("grade");
        mTime = bundle.getString("time");
        mStype = bundle.getInt("stype");
        mAdapter = new AttendanceAdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);

        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        isRef = true;
        // Needs initPresenter to have run already, because mRequest and mPresenter are only
        // created there.
        mRequest.time = mTime;
        mRequest.room_id = mRoomId;
        mRequest.stype = mStype;
        mPresenter.getAttentdanceData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CommonUtils.getCountByUmeng(AttendanceFilterResultActivity.this, UMengType.GOTO_Attendance_detail);
                AttendanceBean bean = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.id);
                toActivity(AttendanceDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void initPresenter() {
        mRequest = new GetAttendaceRequest();
        mPresenter = new GetAttendanceDataPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        } else {
            isRef = true;
            // Refresh restarts at page 1; with isRef set, the callback clears the old rows before
            // adding the new ones.
            mRequest.page = 1;
            mPresenter.getAttentdanceData(mRequest);
        }
    }

    @Override
    public void onLoadMore() {
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            // The page is stepped before asking, and a failed request subtracts one again: from
            // page 2 a failed load leaves page at 2, so the next scroll retries page 3.
            mRequest.page = mRequest.page + 1;
            mPresenter.getAttentdanceData(mRequest);
        } else {
            // Offline, no request is sent and the page is left as it was.
            mAdapter.stopMore();
        }
    }

    @Override
    public void getAttentdanceCallback(GetAttentdanceResponse response) {
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        if (response.code == 0) {
            List<AttendanceBean> list = response.data;
            if (isRef)
                mAdapter.clear();
            // A null or empty page means there is nothing more, so the load-more footer is stopped
            // instead; after a refresh this leaves the list cleared.
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                mAdapter.stopMore();
            }
        } else {
            Toast.makeText(this, response.msg, 0).show();
            // A failed refresh keeps its old rows and page; only a failed load-more undoes its
            // page step.
            if (!isRef) {
                mRequest.page = mRequest.page - 1;
                mAdapter.stopMore();
            }
        }
        // Checked after every outcome, so a refresh that returns no rows or a failed first load
        // still ends on the empty view.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    /**
     * A failed load-more steps the page back and stops the footer. The empty view shows only when
     * no rows are listed.
     */
    @Override
    public void getAttentdanceError() {
        if (isRef) {
            recyclerView.setRefreshing(false);
        } else {
            mRequest.page = mRequest.page - 1;
            mAdapter.stopMore();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }
}
