/*
 * Shows the teacher's listening tasks in pages. One request object carries the page number across
 * every call. Pull-to-refresh sets page 1 and marks the call as a refresh. Scrolling to the end
 * raises the page and marks it as a load-more. The callbacks use isRef to decide whether to
 * replace or append rows. On a failed load-more they move the page back, and an empty adapter
 * shows the empty view.
 */
package com.renvovel.teacher.modules.eBook.widget;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.NoDoubleClickListener;
import com.renvovel.teacher.modules.eBook.adapter.AppreciationTaskAdapter;
import com.renvovel.teacher.modules.eBook.bean.AppreciationTaskBean;
import com.renvovel.teacher.modules.eBook.presenter.GetAppreciationDataPresenterImpl;
import com.renvovel.teacher.modules.eBook.view.IGetAppreciationDataView;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationDataRequest;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationDataResponse;
import com.renvovel.teacher.utils.NetUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.List;

/**
 * 赏析任务: the teacher's listening tasks, paged; the toolbar's filter opens
 * AppreciationFilterActivity and a row opens AppreciationDetailActivity.
 */
public class AppreciationTaskActivity extends BaseActivity implements IGetAppreciationDataView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    private EasyRecyclerView recyclerView;
    private AppreciationTaskAdapter mAdapter;
    private GetAppreciationDataPresenterImpl mPresenter;
    /**
     * Built once in initPresenter and reused for every call; its page field is the only record of
     * which page was last asked for.
     */
    private GetAppreciationDataRequest mRequest;
    /**
     * Whether the pending response is a refresh (replace the rows) or a load-more (append).
     */
    private boolean isRef = false;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_appreciation_task);
    }

    @Override
    public void initPresenter() {
        mRequest = new GetAppreciationDataRequest();
        mPresenter = new GetAppreciationDataPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = new AppreciationTaskAdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = (EasyRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Everything is hidden until the first response decides whether rows or the empty view
        // appear.
        recyclerView.hideAll();
        // Registers this activity as the load-more listener with the more and no-more footers.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // The first load counts as a refresh, so its response replaces rather than appends.
        isRef = true;
        showProgress(getString(R.string.wait_moment));
        mPresenter.getAppreciationData(mRequest);
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        findViewById(R.id.img_filter).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(AppreciationFilterActivity.class);
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AppreciationTaskBean data = mAdapter.getItem(position);
                if (data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", data);
                    toActivity(AppreciationDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        isRef = true;
        // A refresh always starts again from the first page.
        mRequest.page = 1;
        mPresenter.getAppreciationData(mRequest);
    }

    @Override
    public void onLoadMore() {
        // When there is no network, the footer stops and the page number stays unchanged, so the
        // next attempt asks for the same page.
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            // Moves to the next page, e.g. from 2 to 3; a failure moves it back.
            mRequest.page = mRequest.page + 1;
            mPresenter.getAppreciationData(mRequest);
        } else {
            mAdapter.stopMore();
        }
    }

    @Override
    public void getAppreciationDataCallBack(GetAppreciationDataResponse response) {
        if (isRef) {
            // Only a refresh has a spinner running to stop.
            recyclerView.setRefreshing(false);
        }
        if (response.code == 0) {
            List<AppreciationTaskBean> list = response.data;
            if (isRef) {
                // Rows are cleared only after a successful refresh, so a failed refresh keeps the
                // old list.
                mAdapter.clear();
            }
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                // An empty or null page ends loading and shows the no-more footer.
                mAdapter.stopMore();
            }
        } else {
            Toast.makeText(this, response.msg, 0).show();
            // A failed load-more moves back one page, e.g. from 3 to 2, so the next scroll asks
            // for page 3 again.
            if (!isRef) {
                mRequest.page = mRequest.page - 1;
                mAdapter.stopMore();
            }
        }
        // The empty view is shown only when no row exists after this response.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getAppreciationDataError() {
        // Handles a failed request in the same way as a failed response: a refresh stops the
        // spinner, and a load-more moves back one page and stops the footer.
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
