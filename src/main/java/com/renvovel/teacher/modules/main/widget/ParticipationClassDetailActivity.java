/*
 * Loads the classes of one activity page by page through GetAttendanceInfoPresenterImpl into
 * ParticipationClassAdapter. The first load and pull-to-refresh set isRef and reset page to 0, so
 * their reply replaces the rows. Load-more clears isRef and advances page first, so its reply
 * appends. Both callbacks use isRef to stop the refresh spinner, or to move page back by one and
 * stop the footer when a load-more fails, so the next load-more asks for the same page again. An
 * empty page stops the load-more footer, and the empty view shows whenever the adapter holds no
 * rows.
 */
package com.renvovel.teacher.modules.main.widget;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.modules.main.adapter.ParticipationClassAdapter;
import com.renvovel.teacher.modules.main.presenter.GetAttendanceInfoPresenterImpl;
import com.renvovel.teacher.modules.main.view.GetAttendanceInfoView;
import com.renvovel.teacher.modules.main.vo.GetActivityAttendanceInfoRequest;
import com.renvovel.teacher.modules.main.vo.GetActivityAttendanceInfoResponse;
import com.renvovel.teacher.utils.NetUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.List;

/**
 * 参与详情: the classes taking part in an art activity (bundle "id"), each with its head count,
 * how many students joined and the rate, page by page (pages counted from 0).
 */
public class ParticipationClassDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener, GetAttendanceInfoView {

    private EasyRecyclerView recyclerView;
    private ParticipationClassAdapter mAdapter;
    private GetActivityAttendanceInfoRequest mRequest;
    private GetAttendanceInfoPresenterImpl mPresenter;
    /**
     * True while the pending request is a first load or a refresh, whose reply replaces the rows;
     * false for a load-more.
     */
    private boolean isRef = false;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_participation_class_detail);
    }

    @Override
    public void initPresenter() {
        mRequest = new GetActivityAttendanceInfoRequest();
        mPresenter = new GetAttendanceInfoPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mRequest.id = getIntent().getBundleExtra("bundle").getInt("id");
        mAdapter = new ParticipationClassAdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = (EasyRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // Registers onLoadMore with the view_more footer. view_nomore is the footer used once
        // loading stops.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // Set before the first request so that its reply stops the spinner and clears the rows the
        // same way a pull-to-refresh does.
        isRef = true;
        mPresenter.getAttentdanceData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        isRef = true;
        // Page 0 is the first page on this screen.
        mRequest.page = 0;
        mPresenter.getAttentdanceData(mRequest);
    }

    @Override
    public void onLoadMore() {
        // When offline, the footer stops and page is left untouched, so there is nothing to roll
        // back.
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            // Advanced before sending, e.g. from 2 to 3. The callbacks undo the step if the
            // request fails.
            mRequest.page = mRequest.page + 1;
            mPresenter.getAttentdanceData(mRequest);
        } else {
            mAdapter.stopMore();
        }
    }

    @Override
    public void getAttendaceInfoCallBack(GetActivityAttendanceInfoResponse response) {
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        if (response.code == 0) {
            List<GetActivityAttendanceInfoResponse.JoinInfoBean.DataBean> list =
                    response.join_info != null ? response.join_info.data : null;
            if (isRef) {
                mAdapter.clear();
            }
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                // An empty page stops the footer. After a refresh, that empty page also leaves the
                // list empty.
                mAdapter.stopMore();
            }
        } else {
            if (!isRef) {
                // A failed load-more moves back from 3 to 2, so the next attempt asks for page 3
                // again. A failed refresh keeps page 0 and the old rows.
                mRequest.page = mRequest.page - 1;
                mAdapter.stopMore();
            }
            Toast.makeText(this, response.msg, 0).show();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getAttendaceInfoError() {
        // Same split as the callback: a refresh only stops the spinner, while a load-more undoes
        // its page step.
        if (isRef) {
            recyclerView.setRefreshing(false);
        } else {
            mRequest.page = mRequest.page - 1;
            mAdapter.stopMore();
        }
        // With nothing loaded, the empty view replaces the progress or old state.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }
}
