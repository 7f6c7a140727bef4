/*
 * Lists art activities matching the filter extras page by page through GetPromotionalPresenterImpl
 * into ArtActivityAdapter, and opens ArtActivityDetailActivity with the tapped row's bean. The
 * first load and pull-to-refresh (page reset to 1) set isRef, so their reply clears the rows.
 * Load-more advances page and appends. A failed load-more moves page back by one and stops the
 * footer. Both Otto subscriptions run the same onRefresh, so an incoming event resets to page 1
 * and replaces the list.
 */
package com.renvovel.teacher.modules.main.widget;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.squareup.otto.Subscribe;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.event.RefPromotionalEevnt;
import com.renvovel.teacher.event.UpdatePromotionalStateEevnt;
import com.renvovel.teacher.modules.main.adapter.ArtActivityAdapter;
import com.renvovel.teacher.modules.main.bean.ArtActivityBean;
import com.renvovel.teacher.modules.main.presenter.GetPromotionalPresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetPromotionalView;
import com.renvovel.teacher.modules.main.vo.GetPromotionalRequest;
import com.renvovel.teacher.modules.main.vo.GetPromotionalResponse;
import com.renvovel.teacher.utils.NetUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.List;

/**
 * 艺术活动筛选结果: the art activities of the type, tag, state and stage picked on
 * PromotionalFilterActivity (bundle "type", "tag_id", "state", "stage"), page by page; a row opens
 * its detail. The list reloads when an activity is created, edited or changes state.
 */
public class PromotionalFilterResultActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener, IGetPromotionalView {

    private EasyRecyclerView recyclerView;
    private ArtActivityAdapter mAdapter;
    private GetPromotionalRequest mRequest;
    private GetPromotionalPresenterImpl mPresenter;
    /** True while the pending request is a first load or a refresh: its reply replaces the rows. */
    private boolean isRef = false;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_promotional_filter_result);
    }

    @Override
    public void initPresenter() {
        mRequest = new GetPromotionalRequest();
        mPresenter = new GetPromotionalPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The bundle's "type" goes into stype. Any missing key reads as 0.
        mRequest.stype = bundle.getInt("type");
        mRequest.tag_id = bundle.getInt("tag_id");
        mRequest.state = bundle.getInt("state");
        mRequest.stage = bundle.getInt("stage");
        mAdapter = new ArtActivityAdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = (EasyRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // Registers onLoadMore with the view_more footer, and view_nomore is shown once loading
        // stops.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // Set before the first request so that its reply clears the rows and stops the spinner
        // like a refresh.
        isRef = true;
        mPresenter.getActivityList(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // putSerializable takes a Serializable, so ArtActivityBean must implement it for
                // this line to compile. The bean travels under "datas".
                bundle.putSerializable("datas", mAdapter.getItem(position));
                toActivity(ArtActivityDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onRefresh() {
        isRef = true;
        // Refresh restarts at page 1 here, while ParticipationClassDetailActivity restarts at 0.
        mRequest.page = 1;
        mPresenter.getActivityList(mRequest);
    }

    @Override
    public void onLoadMore() {
        // When offline, the footer stops and page stays as it was, so nothing has to be undone.
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            // Advanced before sending, e.g. from 2 to 3. The callbacks move it back if that page
            // fails.
            mRequest.page = mRequest.page + 1;
            mPresenter.getActivityList(mRequest);
        } else {
            mAdapter.stopMore();
        }
    }

    @Override
    public void getPromotionalCallback(GetPromotionalResponse response) {
        if (isRef) {
            // Only replacing replies stop the pull-to-refresh spinner.
            recyclerView.setRefreshing(false);
        }
        if (response.code == 0) {
            List<ArtActivityBean> list = response.data;
            if (isRef) {
                // Clearing only for a first load or refresh lets load-more replies append.
                mAdapter.clear();
            }
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                // An empty or missing page ends load-more. After a refresh, it also leaves the
                // list empty.
                mAdapter.stopMore();
            }
        } else {
            if (!isRef) {
                // A failed load-more goes from 3 back to 2, so the next scroll retries page 3. A
                // failed refresh keeps the old rows and page 1.
                mRequest.page = mRequest.page - 1;
                mAdapter.stopMore();
            }
            Toast.makeText(this, response.msg, 0).show();
        }
        if (mAdapter.getCount() == 0) {
            // Covers an empty first page as well as a failure with nothing loaded.
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getPromotionalError() {
        // A refresh only stops the spinner. A load-more undoes its page step and stops the footer.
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

    /**
     * Runs a full refresh: page 1 is fetched and its reply replaces every row.
     */
    @Subscribe
    public void subscribeRefresh(RefPromotionalEevnt event) {
        onRefresh();
    }

    /**
     * Handled the same way as RefPromotionalEevnt, with a reload from page 1.
     */
    @Subscribe
    public void subscribeState(UpdatePromotionalStateEevnt event) {
        onRefresh();
    }
}
