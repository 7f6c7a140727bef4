/*
 * Lists a homework's student scores page by page, with pull-to-refresh, load-more and a keyword
 * search. All requests share one GetHomeworkScoreRequest; the handlers change its page and
 * keywords before each call to GetHomeworkScorePresenterImpl. The isRef flag remembers whether the
 * reply in flight should replace the list (first load, refresh, search) or be appended to it
 * (load-more). Replies come back through getHomeworkScoreCallback or getHomeworkScoreError, which
 * stop the refresh spinner and show the empty view when the adapter holds no rows.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.modules.main.bean.HomeworkScoreBean;
import com.renvovel.teacher.modules.main.presenter.GetHomeworkScorePresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetHomeworkScoreView;
import com.renvovel.teacher.modules.main.viewholder.HomeworkScoreViewHolder;
import com.renvovel.teacher.modules.main.vo.GetHomeworkScoreRequest;
import com.renvovel.teacher.modules.main.vo.GetHomeworkScoreResponse;
import com.renvovel.teacher.utils.Toast;

import java.util.List;

/**
 * 作业成绩: the second tab of CheckHomeworkActivity. Every student of the class with score and
 * hand-in state, paged; the search box narrows it to names or numbers holding the keywords.
 */
public class HomeworkScoreFragment extends BaseFragment implements IGetHomeworkScoreView,
        SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<HomeworkScoreBean> mAdapter;
    private GetHomeworkScorePresenterImpl mPresenter;
    private GetHomeworkScoreRequest mRequest;
    /**
     * True for a page-1 request whose reply replaces the rows. False for a load-more, whose reply
     * is appended or, on error, rolled back.
     */
    private boolean isRef;

    public static HomeworkScoreFragment newInstance(int recordId) {
        Bundle args = new Bundle();
        args.putInt("recordId", recordId);
        HomeworkScoreFragment fragment = new HomeworkScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homework_score;
    }

    @Override
    public void initData() {
        mRequest = new GetHomeworkScoreRequest();
        mRequest.record_id = getArguments().getInt("recordId");
        mPresenter = new GetHomeworkScorePresenterImpl(this);
        // The anonymous adapter only supplies the row holder, and every row uses
        // item_homework_score.
        mAdapter = new RecyclerArrayAdapter<HomeworkScoreBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeworkScoreViewHolder(parent, R.layout.item_homework_score);
            }
        };
    }

    @Override
    public void initView() {
        recyclerView = (EasyRecyclerView) getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // Marked as a refresh so that the first reply clears the adapter before filling it.
        isRef = true;
        mPresenter.getHomeworkScoreData(mRequest);
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        EditText et_search = (EditText) getView().findViewById(R.id.et_homework_score_search);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keywords stay in the shared request, so later load-more pages keep the
                    // same filter. An empty box sends an empty string, not null.
                    mRequest.keywords = v.getText().toString().trim();
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        isRef = true;
        // Only the page goes back to 1 while the keywords stay, so pulling to refresh repeats the
        // current search.
        mRequest.page = 1;
        mPresenter.getHomeworkScoreData(mRequest);
    }

    @Override
    public void onLoadMore() {
        isRef = false;
        // The page is bumped before the call, and getHomeworkScoreError undoes the bump if the
        // request fails.
        mRequest.page += 1;
        mPresenter.getHomeworkScoreData(mRequest);
    }

    @Override
    public void getHomeworkScoreCallback(GetHomeworkScoreResponse response) {
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            if (isRef) {
                mAdapter.clear();
            }
            List<HomeworkScoreBean> list = response.data;
            // An empty or missing page ends paging through stopMore. On a refresh it also leaves
            // the adapter empty, which the check below turns into the empty view.
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                mAdapter.stopMore();
            }
        } else {
            Toast.makeText(getActivity(), response.msg, 0).show();
        }
        // Runs after both a success and a non-zero code, so a refresh answered with an empty page
        // ends on the empty view.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getHomeworkScoreError() {
        recyclerView.setRefreshing(false);
        if (!isRef) {
            // Example: a load-more of page 3 fails, the page drops back to 2, and the next
            // load-more asks for page 3 again.
            mRequest.page -= 1;
            mAdapter.stopMore();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }
}
