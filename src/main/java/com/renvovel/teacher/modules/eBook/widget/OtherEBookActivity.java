/*
 * Lists e-books page by page in a pull-to-refresh, load-more recycler view, and turns a tap on a
 * book into the inherited detail request chosen by its ttype. Requests go through one shared
 * GetEBookDataRequest whose page field tracks the last page asked for. The isRef flag records
 * whether the pending request is a refresh or a load-more. The callbacks use it to decide whether
 * to clear the adapter and whether to roll the page back on failure. A filter icon opens
 * BookFilterActivity.
 */
package com.renvovel.teacher.modules.eBook.widget;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.renvovel.teacher.R;
import com.renvovel.teacher.common.NoDoubleClickListener;
import com.renvovel.teacher.modules.eBook.adapter.OthersBookAdapter;
import com.renvovel.teacher.modules.eBook.bean.EBookBean;
import com.renvovel.teacher.modules.eBook.presenter.GetEBookDataPresenterImpl;
import com.renvovel.teacher.modules.eBook.view.IGetEBookDataView;
import com.renvovel.teacher.modules.eBook.vo.GetEBookDataRequest;
import com.renvovel.teacher.modules.eBook.vo.GetEBookDataResponse;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.NetUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.List;

public class OtherEBookActivity extends EBookBaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, IGetEBookDataView {

    @Bind(R.id.recyclerView)
    EasyRecyclerView erv_other_book;
    @Bind(R.id.img_filter)
    ImageView img_filter;
    private OthersBookAdapter mAdapter;
    private GetEBookDataPresenterImpl mPresenter;
    private GetEBookDataRequest mRequest;
    /**
     * True while the outstanding request replaces the list (first load or refresh), false while it
     * appends the next page.
     */
    private boolean isRef = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = new OthersBookAdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        erv_other_book.setLayoutManager(new LinearLayoutManager(this));
        erv_other_book.setItemAnimator(new DefaultItemAnimator());
        erv_other_book.setAdapter(mAdapter);
        erv_other_book.hideAll();
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // The first load counts as a refresh, so its callback stops the refresh indicator and
        // clears the adapter before adding items.
        isRef = true;
        mPresenter.getEBookData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        erv_other_book.setRefreshListener(this);
        img_filter.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(BookFilterActivity.class);
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mAdapter.getItem(position) != null) {
                    EBookBean bean = mAdapter.getItem(position);
                    if (bean.ttype == 1) {
                        getEBookDetail(StringUtils.parseInt(bean.id), bean.name, CommonUtils.GetPaperRange(bean.paper_range), bean.image);
                    } else if (bean.ttype == 2) {
                        getAuxiliaryBookDetail(StringUtils.parseInt(bean.id), bean.name, CommonUtils.GetPaperRange(bean.paper_range), bean.image);
                    }
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_other_ebook);
    }

    @Override
    public void initPresenter() {
        mRequest = new GetEBookDataRequest();
        mPresenter = new GetEBookDataPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        // The offline check only shows a toast; the request below is still sent, and its error
        // callback ends the refresh spinner.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
        }
        isRef = true;
        mRequest.page = 1;
        mPresenter.getEBookData(mRequest);
    }

    @Override
    public void onLoadMore() {
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            // Advances to the next page. If this request fails, the callbacks step page back so
            // the next load-more asks for the same page again; for example, a failed page 3 leaves
            // page at 2.
            mRequest.page = mRequest.page + 1;
            mPresenter.getEBookData(mRequest);
        } else {
            // When offline, paging stops without changing page.
            mAdapter.stopMore();
        }
    }

    @Override
    public void getEBookDataCallBack(GetEBookDataResponse response) {
        if (isRef) {
            erv_other_book.setRefreshing(false);
        }
        if (response.code == 0) {
            List<EBookBean> list = response.data.list;
            if (isRef) {
                // A refresh clears old items only after a successful response, so a failed refresh
                // keeps the current list.
                mAdapter.clear();
            }
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                // An empty page calls stopMore, ending the load-more sequence.
                mAdapter.stopMore();
            }
        } else {
            // Only a failed load-more rolls page back; a failed refresh leaves page at 1.
            if (!isRef) {
                mRequest.page = mRequest.page - 1;
                mAdapter.stopMore();
            }
            Toast.makeText(this, response.msg, 0).show();
        }
        // Runs on success and failure alike, so an empty adapter ends in the empty view either
        // way.
        if (mAdapter.getCount() == 0) {
            erv_other_book.showEmpty();
        }
    }

    @Override
    public void getEBookDataError() {
        // Mirrors the failure branch of the callback: a refresh just stops its spinner, and a
        // load-more undoes its page increment.
        if (isRef) {
            erv_other_book.setRefreshing(false);
        } else {
            mRequest.page = mRequest.page - 1;
            mAdapter.stopMore();
        }
        if (mAdapter.getCount() == 0) {
            erv_other_book.showEmpty();
        }
    }
}
