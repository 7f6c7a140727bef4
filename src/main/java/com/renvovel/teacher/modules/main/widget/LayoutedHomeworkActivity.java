/*
 * Shows a teacher's assigned homework as a paged, pull-to-refresh list that can be narrowed by
 * keyword search, a state picker and a filter event, and opens the check screen for a tapped row.
 * Every reload path (first load, refresh, search submit, clearing the search, picking a state, a
 * filter event) sets page 1 and isRef true before asking the presenter. Load-more instead raises
 * the page and sets isRef false. The presenter answers through getLayoutedHomeworkDataCallback or
 * getLayoutedHomeworkDataError, which read isRef to choose between replacing and appending rows
 * and to roll the page back after a failed load-more. initPresenter and initData must both run
 * before initView, which uses mRequest, mPresenter and mAdapter.
 */
package com.renvovel.teacher.modules.main.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.constants.UMengType;
import com.renvovel.teacher.common.views.DialogHaveTitleWithTwoBtn;
import com.renvovel.teacher.common.views.SelectPopupWindow;
import com.renvovel.teacher.event.FilterLayoutedHomeworkEvent;
import com.renvovel.teacher.modules.main.adapter.LayoutedHomeworkAdapter;
import com.renvovel.teacher.modules.main.bean.HomeworkBean;
import com.renvovel.teacher.modules.main.fragment.FliterLayoutedHomeworkFragment;
import com.renvovel.teacher.modules.main.presenter.GetHomeworkDataPresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetHomeworkDataView;
import com.renvovel.teacher.modules.main.vo.CheckStartedHomeworkResponse;
import com.renvovel.teacher.modules.main.vo.GetHomeworkResponse;
import com.renvovel.teacher.modules.main.vo.GetLayoutedHomeworkRequest;
import com.renvovel.teacher.modules.main.vo.GetLayoutedHomeworkResponse;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.DialogHelp;
import com.renvovel.teacher.utils.NetUtils;
import com.renvovel.teacher.utils.ShareUtil;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.lang.reflect.Field;
import java.util.List;

public class LayoutedHomeworkActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, IGetHomeworkDataView {

    @Bind(R.id.iv_layouted_homework_layout)
    TextView iv_layouted_homework_layout;
    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.search)
    SearchView mSearchView;
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @Bind(R.id.rel_homework_filter)
    RelativeLayout rel_homework_filter;
    /**
     * showStatePop builds a new popup only when this is null or no longer showing, so a popup that
     * is still visible is not stacked with another.
     */
    SelectPopupWindow attenConditionSelect;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    LayoutedHomeworkAdapter mAdapter;
    private GetHomeworkDataPresenterImpl mPresenter;
    /**
     * Holds query state across calls. Page, keyword, stage and year persist, so a search keeps the
     * current filter and a filter keeps the current keyword.
     */
    private GetLayoutedHomeworkRequest mRequest;
    private InputMethodManager inputMethodManager;
    /**
     * Labels from the homework_state array that fill the state wheel in showStatePop.
     */
    private String[] stateDatas;
    /**
     * The last tapped row. It is set by the item click listener and read by shareHomework, so a
     * row must have been tapped before sharing.
     */
    private HomeworkBean mBean;
    /**
     * -2 means no state has been picked yet. showStatePop then starts the wheel at index 0, and a
     * picked index becomes mRequest.stage.
     */
    private int selectedState = -2;
    /**
     * True while the pending request is a page-1 reload and false while it is a load-more. The
     * callbacks use it to clear or append rows and to decide whether to undo the page step.
     */
    private boolean isRef = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the toolbar from receiving extra padding for the system bars.
        mToolbar.setFitsSystemWindows(false);
    }

    @Override
    protected void initData() {
        super.initData();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        stateDatas = getResources().getStringArray(R.array.homework_state);
        // The adapter must exist before initView attaches it and initEvent sets its click
        // listener.
        mAdapter = new LayoutedHomeworkAdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Reads the SearchView's private search plate by field name to clear its background. If
        // the field is absent or cannot be accessed, the exception is printed and the plate keeps
        // its default look.
        try {
            Class<?> argClass = mSearchView.getClass();
            // mSearchPlate是SearchView父布局的名字
            Field ownField = argClass.getDeclaredField("mSearchPlate");
            ownField.setAccessible(true);
            View mView = (View) ownField.get(mSearchView);
            mView.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // search_src_text is the SearchView's inner text field. setTextSize(float) takes scaled
        // pixels, so this is 15sp.
        SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        textView.setTextSize(15);
        // Opens the search field at once, instead of showing only the search icon.
        mSearchView.onActionViewExpanded();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The progress view shows until the first data reaches the adapter.
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight,
                R.color.colorAccent);
        // The view_more footer calls back onLoadMore on this activity. view_nomore is the footer
        // used once loading is stopped.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // The first load counts as a reload, so the callback clears the list and stops the refresh
        // spinner.
        isRef = true;
        mPresenter.getLayoutedHomeworkData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));

    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        iv_layouted_homework_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.getCountByUmeng(LayoutedHomeworkActivity.this, UMengType.GOTO_Homework_layout);
                LayoutedHomeworkActivity.this.toActivity(HomeWorkActivity.class);
            }
        });
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning true tells SearchView the close was handled, so it does not clear the
                // text and collapse on its own.
                return true;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting hides the keyboard and restarts at page 1 with the query as keyword.
                // Returning true marks the submit as handled.
                hideSoftInput();
                isRef = true;
                mRequest.page = 1;
                mRequest.keyword = query;
                mPresenter.getLayoutedHomeworkData(mRequest);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only a cleared field triggers a reload, with an empty keyword, which brings back
                // the unsearched list; typing alone sends nothing. Returning false leaves
                // SearchView's default handling in place.
                if (StringUtils.isEmpty(newText)) {
                    isRef = true;
                    mRequest.page = 1;
                    mRequest.keyword = "";
                    mPresenter.getLayoutedHomeworkData(mRequest);
                }
                return false;
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stored in the mBean field rather than a local so shareHomework can later use the
                // same row. homeworks_id travels as "hwid" and record_over as "state".
                mBean = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", mBean.id);
                bundle.putInt("hwid", mBean.homeworks_id);
                bundle.putInt("room_id", mBean.room_id);
                bundle.putInt("state", mBean.record_over);
                LayoutedHomeworkActivity.this.toActivity(CheckHomeworkActivity.class, bundle);
            }
        });
        rel_homework_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap shows a new filter fragment. Filter choices are applied in
                // subscribeFilterEvent when a FilterLayoutedHomeworkEvent arrives.
                FliterLayoutedHomeworkFragment mFliterFragment = new FliterLayoutedHomeworkFragment();
                DialogHelp.showSpecifiedFragmentDialog(mFliterFragment);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_layouted_homework);
    }

    @Override
    public void initPresenter() {
        // Both objects must exist before initView, which sends the first request with them.
        mRequest = new GetLayoutedHomeworkRequest();
        mPresenter = new GetHomeworkDataPresenterImpl(this);
    }

    private void showStatePop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            // Example: with selectedState at -2 the wheel opens at 0. After index 3 is picked, the
            // next opening starts at 3.
            attenConditionSelect.addWheelView("状态", stateDatas, false, selectedState == -2 ? 0 : selectedState);
            attenConditionSelect.setType("选择状态");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    mSearchView.clearFocus();
                    // The index is read under the same "状态" key that addWheelView registered.
                    int stateIndex = attenConditionSelect.getValues().get("状态");
                    selectedState = stateIndex;
                    isRef = true;
                    mRequest.page = 1;
                    // Only stage changes; keyword and year keep their current values.
                    mRequest.stage = selectedState;
                    mPresenter.getLayoutedHomeworkData(mRequest);
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            });
            attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                }
            });
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Restores full window opacity however the popup closes.
                    setBackgroundAlpha(1f);
                }
            });

        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole window through its layout params. The change takes effect
        // only once setAttributes is called with them.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Does nothing before initData has fetched the service, or when no view has focus. Otherwise
     * it hides the keyboard through the focused view's window token and drops focus from the
     * search field.
     */
    private void hideSoftInput() {
        if (inputMethodManager != null) {
            View v = getCurrentFocus();
            if (v != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mSearchView.clearFocus();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the search field from holding focus when the screen comes back into view.
        mSearchView.clearFocus();
    }

    @Override
    public void onRefresh() {
        // The toast only informs. The reload is sent anyway, with the current keyword, stage and
        // year.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
        }
        mSearchView.clearFocus();
        isRef = true;
        mRequest.page = 1;
        mPresenter.getLayoutedHomeworkData(mRequest);
    }

    @Override
    public void onLoadMore() {
        mSearchView.clearFocus();
        // Example: at page 2 this asks for page 3, and a failed answer sets it back to 2. When
        // offline, stopMore ends the footer and the page is not touched.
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
        // The refresh spinner belongs only to reloads.
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        if (response.code == 0) {
            List<HomeworkBean> list = response.data;
            if (isRef) {
                // Clearing happens only on a reload, so load-more appends. It happens before the
                // size check, so an empty reload result empties the list.
                mAdapter.clear();
            }
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                // An empty or null page ends the load-more footer.
                mAdapter.stopMore();
            }
        } else {
            // On a failed load-more the page step is undone, so the same page is asked for next
            // time. On a failed reload the current rows stay.
            if (!isRef) {
                mRequest.page -= 1;
                mAdapter.stopMore();
            }
            Toast.makeText(this, response.msg, 0).show();
        }

        // Example: a reload that returns code 0 and an empty list clears the adapter, its count is
        // 0, and the empty view shows.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getLayoutedHomeworkDataError() {
        // A failed reload keeps the current rows and only stops the spinner. A failed load-more
        // rolls the page back by one.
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

    /**
     * Otto calls this with each FilterLayoutedHomeworkEvent delivered to this activity. It
     * replaces stage and year with the event's choices, keeps the keyword, and reloads from page 1
     * behind the progress dialog.
     */
    @Subscribe
    public void subscribeFilterEvent(FilterLayoutedHomeworkEvent event) {
        showProgress(getResources().getString(R.string.wait_moment));
        mRequest.page = 1;
        mRequest.stage = event.selectedState;
        mRequest.year = event.selectedGrade;
        isRef = true;
        mPresenter.getLayoutedHomeworkData(mRequest);
    }

    /**
     * The positive listener dismisses the dialog and calls shareHomework; the negative listener
     * only dismisses. mBean must already be set.
     */
    public void showShareDialog() {
        DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(this);
        builder.setMessage("暂无学生提交练习，是否分享练习名单？");
        builder.setConfirm("取消");
        builder.setCancle("分享");
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                shareHomework();
            }
        });
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public void shareHomework() {
        // The share uses the app's launcher icon with a fixed title and text.
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        String title = "星辰学堂练习详情";
        String content = "你的老师已经布置好练习了哦~";
        String img_url = "http://mobile.example/share?type=8&source=2";

        // The base URL already carries a query, so each part starts with '&'. Example: id 42 and
        // room_id 7 append "&homeworks_record_id=42&room_id=7".
        String homeworkIdPart = "&homeworks_record_id=" + mBean.id;
        String roomIdPart = "&room_id=" + mBean.room_id;

        String workShareUrl = img_url + homeworkIdPart+roomIdPart;
        ShareUtil.shareHomewrok(this, content, title, icon, workShareUrl);
    }

}
