/*
 * Shows a paged list of expert articles and opens a detail screen when one is tapped. The setup
 * hooks must run in order. initPresenter makes mRequest and the presenter; initData creates the
 * adapter and asks for page 1; initView then hands that adapter to the list. Pull-to-refresh
 * resets to page 1 and reaching the bottom asks for the next page. Both kinds of reply land in
 * getArtistSayingCallBack or getArtistSayingError. mRequest.page is the one piece of state shared
 * by every request and reply handler.
 */
package com.renvovel.teacher.modules.main.widget;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.modules.main.adapter.ArtistSayingAdapter;
import com.renvovel.teacher.modules.main.bean.ArtistSayingBean;
import com.renvovel.teacher.modules.main.presenter.GetArtistSayingPresenterImpl;
import com.renvovel.teacher.modules.main.view.GetArtistSayingView;
import com.renvovel.teacher.modules.main.vo.GetArtistSayingRequest;
import com.renvovel.teacher.modules.main.vo.GetArtistSayingResponse;
import com.renvovel.teacher.utils.NetUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.List;

/**
 * 专家文章列表：分页加载，下拉刷新，点击打开文章详情。
 */
public class ArtistSayingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener, GetArtistSayingView {

    private EasyRecyclerView recyclerView;
    private ArtistSayingAdapter mAdapter;
    private GetArtistSayingPresenterImpl mPresenter;
    private GetArtistSayingRequest mRequest;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_artist_saying);
    }

    @Override
    public void initPresenter() {
        mRequest = new GetArtistSayingRequest();
        mPresenter = new GetArtistSayingPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // initView passes this adapter to the list, so initData must run before initView or the
        // list gets null.
        mAdapter = new ArtistSayingAdapter(this);
        mRequest.page = 1;
        mPresenter.getArtistSaying(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = (EasyRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // Reaching the view_more footer calls onLoadMore on this activity.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ArtistSayingBean bean = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.id);
                bundle.putString("url", bean.redirect_url);
                toActivity(ArtistSayingDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onRefresh() {
        // With no network the spinner stops at once and page keeps its old value.
        if (!NetUtils.isNetworkConnected(this)) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        } else {
            mRequest.page = 1;
            mPresenter.getArtistSaying(mRequest);
        }
    }

    @Override
    public void onLoadMore() {
        if (NetUtils.isNetworkConnected(this)) {
            // Advanced before sending, so the reply handlers see the page that was asked for. A
            // failure rolls it back.
            mRequest.page = mRequest.page + 1;
            mPresenter.getArtistSaying(mRequest);
        } else {
            mAdapter.stopMore();
        }
    }

    @Override
    public void getArtistSayingCallBack(GetArtistSayingResponse response) {
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            // Old items are cleared only when page 1 arrives, so they stay on screen during a
            // refresh.
            if (mRequest.page == 1) {
                mAdapter.clear();
            }
            // A missing data object or list is treated like an empty page.
            List<ArtistSayingBean> list = response.data == null ? null : response.data.list;
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                // An empty page stops the footer. page keeps its value, so a later load-more would
                // ask for the page after it.
                mAdapter.stopMore();
            }
        } else {
            Toast.makeText(this, response.msg, 0).show();
            // Undoes the advance made in onLoadMore: if page 3 fails, page returns to 2 and the
            // next load-more asks for 3 again. A failed page 1 leaves page at 1.
            if (mRequest.page > 1) {
                mRequest.page = mRequest.page - 1;
                mAdapter.stopMore();
            }
        }
        // Checked after both branches, so a first load that fails or returns nothing shows the
        // empty view.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getArtistSayingError() {
        recyclerView.setRefreshing(false);
        // The same rollback as for a server error, here for a network failure that never produced
        // a reply string.
        if (mRequest.page > 1) {
            mRequest.page = mRequest.page - 1;
            mAdapter.stopMore();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }
}
