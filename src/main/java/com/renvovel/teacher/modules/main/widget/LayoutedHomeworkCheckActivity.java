/*
 * Lists the assigned records of one homework, given as "homeworkId" in the launching intent's
 * "bundle" extra, with pull-to-refresh and paging, and opens the check screen for a tapped record.
 * Reloads set page 1 and isRef true, while load-more raises the page and sets isRef false. The
 * presenter's callbacks read isRef to replace or append rows and to undo the page step after a
 * failed load-more. initData must run before initView so the adapter and id exist, and
 * initPresenter must run before initView because initView writes homeworks_id into mRequest and
 * sends the first request.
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
import com.renvovel.teacher.modules.main.adapter.LayoutedHomeworkCheckAdapter;
import com.renvovel.teacher.modules.main.bean.HomeworkBean;
import com.renvovel.teacher.modules.main.presenter.GetHomeworkDataPresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetHomeworkDataView;
import com.renvovel.teacher.modules.main.vo.CheckStartedHomeworkResponse;
import com.renvovel.teacher.modules.main.vo.GetHomeworkResponse;
import com.renvovel.teacher.modules.main.vo.GetLayoutedHomeworkRequest;
import com.renvovel.teacher.modules.main.vo.GetLayoutedHomeworkResponse;
import com.renvovel.teacher.utils.NetUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.List;

public class LayoutedHomeworkCheckActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, IGetHomeworkDataView {

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    LayoutedHomeworkCheckAdapter mAdapter;
    /**
     * Set once in initData and copied into every request, so each page is scoped to this homework.
     */
    private int mHomeworksId;
    private GetHomeworkDataPresenterImpl mPresenter;
    private GetLayoutedHomeworkRequest mRequest;
    /**
     * True while a page-1 reload is pending and false during a load-more. It decides clearing,
     * appending and page rollback in the callbacks.
     */
    private boolean isRef = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // getBundleExtra returns null when the intent has no "bundle" extra, which makes this line
        // throw. getInt yields 0 if the key is absent.
        mHomeworksId = getIntent().getBundleExtra("bundle").getInt("homeworkId");
        mAdapter = new LayoutedHomeworkCheckAdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight,
                R.color.colorAccent);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // Written once here; refresh and load-more reuse it unchanged.
        mRequest.homeworks_id = mHomeworksId;
        isRef = true;

        mPresenter.getLayoutedHomeworkData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));

    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the record id and its record_over state are passed on.
                HomeworkBean bean = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", bean.id);
                bundle.putInt("state", bean.record_over);
                LayoutedHomeworkCheckActivity.this.toActivity(CheckHomeworkActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_layouted_homework_check);
    }

    @Override
    public void initPresenter() {
        mRequest = new GetLayoutedHomeworkRequest();
        mPresenter = new GetHomeworkDataPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        // The toast only informs, and the reload is still sent.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
        }
        isRef = true;
        mRequest.page = 1;
        mPresenter.getLayoutedHomeworkData(mRequest);
    }

    @Override
    public void onLoadMore() {
        // Example: page 1 becomes 2 for the request, and a failed answer sets it back to 1. When
        // offline, the footer stops and the page stays.
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            mRequest.page += 1;
            mPresenter.getLayoutedHomeworkData(mRequest);
        } else {
            mAdapter.stopMore();
        }
    }

    /**
     * This screen sends only the layouted-homework request, so the other presenter callbacks have
     * no work.
     */
    @Override
    public void getHomeworkDataCallback(GetHomeworkResponse response) {

    }

    @Override
    public void getHomeworkDataError() {

    }

    @Override
    public void getLayoutedHomeworkDataCallback(GetLayoutedHomeworkResponse response) {
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        if (response.code == 0) {
            List<HomeworkBean> list = response.data;
            if (isRef) {
                // Clearing happens only on a reload, before the size check, so an empty reload
                // result empties the list while load-more appends.
                mAdapter.clear();
            }
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                mAdapter.stopMore();
            }
        } else {
            // A failed load-more undoes its page step so the same page is requested again; a
            // failed reload keeps the current rows.
            if (!isRef) {
                mRequest.page -= 1;
                mAdapter.stopMore();
            }
            Toast.makeText(this, response.msg, 0).show();
        }

        // An empty adapter after any answer switches to the empty view.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getLayoutedHomeworkDataError() {
        // A failed reload only stops the spinner. A failed load-more rolls the page back and ends
        // the footer.
        if (isRef) {
            recyclerView.setRefreshing(false);
        } else {
            mRequest.page -= 1;
            mAdapter.stopMore();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }

    }

    @Override
    public void checkStartedHomeworkDataCallback(CheckStartedHomeworkResponse response) {

    }

    @Override
    public void checkStartedHomeworkDataError() {

    }
}
