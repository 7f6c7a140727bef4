/*
 * Shows a paged, searchable list of students' use times for one appreciation record. newInstance
 * stores the task bean as an argument, initData turns its id into the request's record_id and
 * builds the presenter, and initView wires the list and makes the first request. Refresh, search
 * submit and clearing the search all reset the request to page 1, while load-more advances it;
 * each reply comes back through getAppreciationStudentTimeCallBack or
 * getAppreciationStudentTimeError. The isRef flag records which kind of request is in flight,
 * deciding whether a reply replaces or extends the list and how a failure is undone.
 */
package com.renvovel.teacher.modules.eBook.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.modules.eBook.adapter.AppreciationStudentTimeAdapter;
import com.renvovel.teacher.modules.eBook.bean.AppreciationStudentTimeBean;
import com.renvovel.teacher.modules.eBook.bean.AppreciationTaskBean;
import com.renvovel.teacher.modules.eBook.presenter.GetAppreciationStudentTimePresenterImpl;
import com.renvovel.teacher.modules.eBook.view.IGetAppreciationTimeView;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationStudentTimeRequest;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationStudentTimeResponse;
import com.renvovel.teacher.utils.NetUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.lang.reflect.Field;
import java.util.List;

public class AppreciationDetailFragment extends BaseFragment implements IGetAppreciationTimeView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    /**
     * Reused for every call, so page and keyword carry over between requests, and a refresh or
     * load-more keeps the last submitted keyword.
     */
    private GetAppreciationStudentTimeRequest mRequest;
    private GetAppreciationStudentTimePresenterImpl mPresenter;
    /**
     * True when the pending reply should replace the list (first load, refresh, search); false for
     * load-more, which appends.
     */
    private boolean isRef = false;
    private AppreciationStudentTimeAdapter mAdapter;
    private InputMethodManager inputMethodManager;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @Bind(R.id.search)
    SearchView mSearchView;
    @Bind(R.id.parent)
    View parent;

    public AppreciationDetailFragment() {
    }

    public static AppreciationDetailFragment newInstance(AppreciationTaskBean data) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        AppreciationDetailFragment fragment = new AppreciationDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_appreciation_detail;
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        // Returning true consumes the close action, so the search view's default handling does not
        // clear and collapse it.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                return true;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                hideSoftInput();
                // A new keyword restarts at page 1 and replaces the list.
                isRef = true;
                mRequest.page = 1;
                mRequest.keyword = query;
                mPresenter.getAppreciationStudentTime(mRequest);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only an emptied field triggers a reload, with the keyword reset so the
                // unfiltered list returns; other typing waits for submit, and returning false
                // leaves suggestion handling to the search view.
                if (StringUtils.isEmpty(newText)) {
                    isRef = true;
                    mRequest.page = 1;
                    mRequest.keyword = "";
                    mPresenter.getAppreciationStudentTime(mRequest);
                }
                return false;
            }
        });
    }


    @Override
    public void initData() {
        // The task bean stored by newInstance; without those arguments this line throws, so the
        // fragment must be created through newInstance.
        AppreciationTaskBean taskBean = (AppreciationTaskBean) getArguments().getSerializable("data");

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mAdapter = new AppreciationStudentTimeAdapter(getActivity());

        mRequest = new GetAppreciationStudentTimeRequest();
        mPresenter = new GetAppreciationStudentTimePresenterImpl(this);
        // Only the record id is taken from the task; initView uses mRequest, mPresenter and
        // mAdapter built here, so this must run first.
        mRequest.record_id = taskBean.id;
    }


    @Override
    public void initView() {
        try {
            // Reaches SearchView's private search plate by reflection to make its background
            // transparent; if the field is absent, the exception is printed and the default look
            // stays.
            Field mSearchPlate = mSearchView.getClass().getDeclaredField("mSearchPlate");
            mSearchPlate.setAccessible(true);
            View mSearchEditFrame = (View) mSearchPlate.get(mSearchView);
            mSearchEditFrame.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SearchView.SearchAutoComplete searchSrcTextView = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        // setTextSize with a bare float is in scaled pixels, so this is 16sp.
        searchSrcTextView.setTextSize(16);
        // Expands the search view into a field rather than an icon; hideInput then drops any
        // keyboard the expansion brought up.
        mSearchView.onActionViewExpanded();
        hideInput();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        // The fragment receives onLoadMore from the view_more footer; view_nomore is the footer
        // layout for when there is no more data.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // The first load counts as a refresh so its reply clears and fills the list; page keeps
        // the request's initial value.
        isRef = true;
        mPresenter.getAppreciationStudentTime(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    /**
     * Hides the keyboard with HIDE_NOT_ALWAYS, which leaves it up if the user opened it
     * explicitly, and drops search focus; nothing happens without a focused view.
     */
    private void hideSoftInput() {
        if (inputMethodManager != null) {
            View v = getActivity().getCurrentFocus();
            if (v != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                mSearchView.clearFocus();
            }
        }
    }

    /**
     * Same as hideSoftInput but with flags 0, so the keyboard is hidden even when it was shown
     * explicitly.
     */
    private void hideInput() {
        if (inputMethodManager != null) {
            View v = getActivity().getCurrentFocus();
            if (v != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),
                        0);
                mSearchView.clearFocus();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing focus on each resume keeps the search field from being focused when the screen
        // returns.
        mSearchView.clearFocus();
    }


    @Override
    public void onRefresh() {
        // With no connection, only the spinner stops; nothing is requested, so page and list stay
        // as they were.
        if (!NetworkUtils.isConnected(getActivity())) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        } else {
            mSearchView.clearFocus();
            isRef = true;
            // Page resets to 1 but the keyword stays, so a refresh reloads the current search
            // results.
            mRequest.page = 1;
            mPresenter.getAppreciationStudentTime(mRequest);
        }
    }

    @Override
    public void onLoadMore() {
        mSearchView.clearFocus();
        if (NetUtils.isNetworkConnected(getActivity())) {
            isRef = false;
            // The page is advanced before the call, and getAppreciationStudentTimeError steps it
            // back if the call fails; with no connection the page is left alone and the footer
            // just stops.
            mRequest.page += 1;
            mPresenter.getAppreciationStudentTime(mRequest);
        } else {
            mAdapter.stopMore();
        }
    }


    @Override
    public void getAppreciationStudentTimeCallBack(GetAppreciationStudentTimeResponse response) {
        // Stops the pull-to-refresh spinner for refresh-type replies only; load-more replies leave
        // it alone.
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        if (response.code == 0) {
            // response.data is read without a null check, so a success code must come with a data
            // object.
            List<AppreciationStudentTimeBean> list = response.data.list;
            if (isRef) {
                mAdapter.clear();
            }
            // An empty page ends load-more: if page 4 comes back empty, the rows from pages 1 to 3
            // stay and stopMore is called.
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                mAdapter.stopMore();
            }
        } else {
            // A failure code keeps the current rows, even on a refresh, and only shows the server
            // message.
            Toast.makeText(getActivity(), response.msg, 0).show();
        }
        // Checked after either branch, so a failed first load or an empty result shows the empty
        // view.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }

    }

    @Override
    public void getAppreciationStudentTimeError() {
        if (isRef) {
            recyclerView.setRefreshing(false);
        } else {
            // Undoes the increment from onLoadMore: a failed request for page 4 sets page back to
            // 3, so the next load-more asks for page 4 again.
            mRequest.page -= 1;
            mAdapter.stopMore();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }
}
