/*
 * Lists the teacher's exams in a paged pull-to-refresh RecyclerView backed by one shared
 * GetExamRequest. Its keyword, filter fields and page are changed in place and sent again. Page 1
 * is requested from initView, a refresh, a search submit, a cleared query and each
 * FilterExamEvent, and onLoadMore asks for the next page. The isRef flag set before each request
 * tells the shared reply handler whether to clear the list or append, and on failure whether to
 * step the page back. Deletes reuse one DelExamRequest, whose id the delete reply uses to find the
 * row to drop.
 */
package com.renvovel.teacher.modules.main.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.squareup.otto.Subscribe;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.views.DialogHaveTitleWithTwoBtn;
import com.renvovel.teacher.event.FilterExamEvent;
import com.renvovel.teacher.modules.main.bean.ExamBean;
import com.renvovel.teacher.modules.main.fragment.FliterExamFragment;
import com.renvovel.teacher.modules.main.presenter.GetOrDelExamDataPresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetOrDelExamDataView;
import com.renvovel.teacher.modules.main.viewholder.ExamViewHolder;
import com.renvovel.teacher.modules.main.vo.DelExamRequest;
import com.renvovel.teacher.modules.main.vo.DelExamResponse;
import com.renvovel.teacher.modules.main.vo.GetExamRequest;
import com.renvovel.teacher.modules.main.vo.GetExamResponse;
import com.renvovel.teacher.utils.DialogHelp;
import com.renvovel.teacher.utils.NetUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 考试列表, opened from the home tab's 更多: the teacher's exams, searched by name, filtered with
 * FliterExamFragment (time, grade, textbook, level, category) and paged. A finished exam opens its
 * results (CheckExamActivity) as the home tab's latest-exam card does; a long press deletes an exam
 * after confirming.
 */
public class ExamActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener, IGetOrDelExamDataView {

    private SearchView mSearchView;
    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<ExamBean> mAdapter;
    private GetOrDelExamDataPresenterImpl mPresenter;
    /**
     * Shared by every list request, so keyword and filters persist between requests; page is 1
     * after a refresh and grows by one per load-more.
     */
    private GetExamRequest mRequest;
    /**
     * Holds the id of the last delete sent; delExamDataCallback matches rows against it.
     */
    private DelExamRequest mDelRequest;
    private InputMethodManager inputMethodManager;
    /**
     * True while a page-1 load is pending, so its reply replaces the list; false for load-more.
     */
    private boolean isRef = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setFitsSystemWindows(false);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exam);
    }

    @Override
    public void initPresenter() {
        mRequest = new GetExamRequest();
        mDelRequest = new DelExamRequest();
        mPresenter = new GetOrDelExamDataPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mAdapter = new RecyclerArrayAdapter<ExamBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Every row uses ExamViewHolder with item_exam, built with the same third
                // argument.
                return new ExamViewHolder(parent, R.layout.item_exam, 1);
            }
        };
    }

    @Override
    protected void initView() {
        super.initView();
        mSearchView = (SearchView) findViewById(R.id.search);
        recyclerView = (EasyRecyclerView) findViewById(R.id.recyclerView);
        // Reads a private field of the support SearchView by reflection; if the field cannot be
        // read, the exception is printed and the plate keeps its default background.
        try {
            // the search plate's underline is hidden, as on the other list screens
            Field ownField = mSearchView.getClass().getDeclaredField("mSearchPlate");
            ownField.setAccessible(true);
            ((View) ownField.get(mSearchView)).setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text)).setTextSize(15);
        // Expands the search view at once, so the query box shows without tapping an icon.
        mSearchView.onActionViewExpanded();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // Set before the first request so its reply stops the refresh indicator and replaces the
        // still-empty list.
        isRef = true;
        mPresenter.getExamData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning true consumes the close, so the SearchView's default clearing and
                // collapsing does not run.
                return true;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                hideSoftInput();
                mRequest.keyword = query;
                // The keyword is written into the shared request, so later pages and filter
                // changes keep searching for it.
                onRefresh();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // clearing the text lists every exam again; typing waits for submit
                if (StringUtils.isEmpty(newText) && !StringUtils.isEmpty(mRequest.keyword)) {
                    mRequest.keyword = "";
                    onRefresh();
                }
                // Returning false leaves the SearchView's default handling of the text change in
                // place.
                return false;
            }
        });
        findViewById(R.id.rel_exam_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the choice comes back as a FilterExamEvent
                DialogHelp.showSpecifiedFragmentDialog(new FliterExamFragment());
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // For example, state 2 with offline_state 0 opens the results, while state 0 with
                // offline_state 0 shows the toast.
                ExamBean exam = mAdapter.getItem(position);
                // as the home tab's latest-exam card: results once both parts are over
                if ((exam.state == 0 && exam.offline_state == 4) || (exam.state == 2 && exam.offline_state == 0)
                        || (exam.state == 2 && exam.offline_state == 4)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", exam.id);
                    toActivity(CheckExamActivity.class, bundle);
                } else {
                    Toast.makeText(ExamActivity.this, "考试进行中,待考试结束查看详情", 0).show();
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemClick(View itemView, int position) {
                // Only the confirm dialog opens here; nothing is sent until it is answered.
                confirmDelete(mAdapter.getItem(position));
                return true;
            }
        });
    }

    private void confirmDelete(final ExamBean exam) {
        DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(this);
        builder.setMessage("确定删除考试“" + exam.name + "”?");
        builder.setConfirm("确定");
        // The button set with setPositiveButton only closes the dialog; the delete is sent from
        // the one set with setNegativeButton.
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The id goes into the shared mDelRequest before sending, so the reply can find
                // the row to remove.
                mDelRequest.id = exam.id;
                mPresenter.delExamData(mDelRequest);
                showProgress(getResources().getString(R.string.wait_moment));
            }
        });
        builder.create().show();
    }

    private void hideSoftInput() {
        View v = getCurrentFocus();
        // Without a focused view there is no window token, so nothing is hidden and the search box
        // keeps its focus.
        if (inputMethodManager != null && v != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            mSearchView.clearFocus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps focus off the search box whenever the screen comes back.
        mSearchView.clearFocus();
    }

    @Override
    public void onRefresh() {
        mSearchView.clearFocus();
        // Page returns to 1 while keyword and filters stay, so a refresh reloads the current
        // search from its start.
        isRef = true;
        mRequest.page = 1;
        mPresenter.getExamData(mRequest);
    }

    @Override
    public void onLoadMore() {
        // When offline, the page number is left alone and only the footer is stopped, so nothing
        // is requested.
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            // The page is bumped before the request and failure paths subtract it again: after a
            // failed load of page 3, the next load-more asks for page 3 again.
            mRequest.page += 1;
            mPresenter.getExamData(mRequest);
        } else {
            mAdapter.stopMore();
        }
    }

    /**
     * The filter's choice replaces the earlier one (the keyword stays) and the list starts again.
     */
    @Subscribe
    public void filterExam(FilterExamEvent event) {
        mRequest.day = event.time;
        mRequest.grade = event.grade;
        mRequest.paper_range = event.selectedBook;
        mRequest.source = event.selectedLevel;
        mRequest.category = event.selectedCate;
        onRefresh();
        // onRefresh shows no wait dialog itself, so one is shown here after the filtered page 1 is
        // requested.
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    public void getExamDataCallback(GetExamResponse response) {
        if (isRef) {
            // Only page-1 replies stop the refresh indicator.
            recyclerView.setRefreshing(false);
        }
        if (response.code == 0) {
            if (isRef) {
                // Cleared only on success, so a failed refresh keeps the rows already shown.
                mAdapter.clear();
            }
            List<ExamBean> list = response.data;
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                // An empty page stops the load-more footer; after a refresh it also leaves the
                // list empty.
                mAdapter.stopMore();
            }
        } else {
            if (!isRef) {
                // A failed load-more undoes its page increment; a failed refresh keeps page 1.
                mRequest.page -= 1;
                mAdapter.stopMore();
            }
            Toast.makeText(this, response.msg, 0).show();
        }
        // Checked after every reply, so an empty result, or a failure with nothing loaded, shows
        // the empty view.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getExamDataError() {
        // Mirrors the failure branch above without a message: page-1 failures only stop the
        // indicator, and load-more failures step the page back.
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
    public void delExamDataCallback(DelExamResponse response) {
        if (response.code == 0) {
            List<ExamBean> exams = mAdapter.getAllData();
            // The row is looked up again by id because its position is not kept; only the first
            // match is removed.
            for (int i = 0; i < exams.size(); i++) {
                if (exams.get(i).id == mDelRequest.id) {
                    mAdapter.remove(i);
                    break;
                }
            }
            if (mAdapter.getCount() == 0) {
                recyclerView.showEmpty();
            }
        } else {
            // On a non-zero code the row stays in the list.
            Toast.makeText(this, response.msg, 0).show();
        }
    }

    @Override
    public void delExamDataError() {
    }
}
