/*
 * Shows a paged list of information messages and opens a detail screen for a tapped item.
 * initPresenter builds the request and presenter, initData creates the adapter and asks for page
 * 1, initView attaches that adapter, and initEvent wires refresh and item clicks, so initData must
 * run before initView. Each answer arrives in getInfoMessageCallBack. It clears the rows when
 * isRef marks a page-1 request and appends otherwise, rolling the page back when a load-more
 * fails.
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
import com.renvovel.teacher.modules.main.adapter.InformationMessageAdapter;
import com.renvovel.teacher.modules.main.bean.InformationMessageBean;
import com.renvovel.teacher.modules.main.presenter.GetInformationMessagePresenterImpl;
import com.renvovel.teacher.modules.main.view.GetInformationMessageView;
import com.renvovel.teacher.modules.main.vo.GetInformationMessageRequest;
import com.renvovel.teacher.modules.main.vo.GetInformationMessageResponse;
import com.renvovel.teacher.utils.NetUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.List;

public class InformationMessageActivity extends BaseActivity implements  SwipeRefreshLayout.OnRefreshListener,  RecyclerArrayAdapter.OnLoadMoreListener,GetInformationMessageView{

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    InformationMessageAdapter mAdapter;

    private GetInformationMessagePresenterImpl mPresenter;
    private GetInformationMessageRequest mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_information_message);
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = new InformationMessageAdapter(this);
        // The first load counts as a refresh, so its answer clears the adapter instead of
        // appending.
        isRef = true;
        mRequest.page = 1;
        mPresenter.getInformatoin(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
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
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                InformationMessageBean.Information bean = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("url", bean.redirect_url);
                bundle.putInt("id", bean.id);
                // Detail screens opened from this list always receive type 1 alongside the item's
                // redirect_url and id.
                bundle.putInt("type",1);
                toActivity(InformationDetailActivity.class, bundle);
            }
        });
    }
    @Override
    public void initPresenter() {
        mRequest = new GetInformationMessageRequest();
        mPresenter = new GetInformationMessagePresenterImpl(this);
    }
    @Override
    public void onRefresh() {
        // Offline, refresh only stops the spinner and shows a toast, leaving the page number and
        // rows untouched; onLoadMore checks connectivity with NetUtils instead.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        } else {
            isRef = true;
            mRequest.page = 1;
            mPresenter.getInformatoin(mRequest);
        }
    }

    @Override
    public void onLoadMore() {
        // Offline, load-more stops the footer without changing the page, so the next attempt asks
        // for the same page.
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            mRequest.page = mRequest.page + 1;
            mPresenter.getInformatoin(mRequest);
        } else {
            mAdapter.stopMore();
        }
    }

    /**
     * True while the request in flight is for page 1; it is set by initData, onRefresh and
     * onLoadMore.
     */
    private boolean isRef=false;
    @Override
    public void getInfoMessageCallBack(GetInformationMessageResponse response) {
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            List<InformationMessageBean.Information> list = response.data.list;
            // Page-1 answers clear the adapter before the new rows are added.
            if (isRef) {
                InformationMessageBean.Information information = null;
                mAdapter.clear();
                if (information != null) {
                    mAdapter.add(information);
                }
            }
            // A null or empty page calls stopMore, whether it was the first page or a later one.
            if (list != null && list.size() > 0) {

                mAdapter.addAll(list);
            } else {
                if (list==null||list.size() == 0) {
                    mAdapter.stopMore();
                }
            }
        } else {
            // Only a failed load-more undoes its page increment; a failed refresh stays on page 1.
            if (!isRef) {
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
    public void getInfoMessageError() {
        recyclerView.setRefreshing(false);
        if (!isRef) {
            mRequest.page = mRequest.page - 1;
            mAdapter.stopMore();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }
}
