/*
 * Shows the teacher's homework list with search, filter, pull-to-refresh and paging, and routes
 * item events to the screens for editing, checking, assigning, result analysis and deletion. One
 * GetHomeworkRequest, mRequest, is shared by every load: search, filter, refresh and load-more
 * each change its fields and send it again, with last_id as the paging cursor and 0 meaning the
 * first page. The isRef flag is set before each request. It tells getHomeworkDataCallback and
 * getHomeworkDataError whether to replace the list and stop the refresh spinner, or to append and
 * stop the load-more footer. The four item events are acted on only when their type equals this
 * screen's type, 1.
 */
package com.renvovel.teacher.modules.main.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.common.constants.UMengType;
import com.renvovel.teacher.common.views.DialogHaveTitleWithTwoBtn;
import com.renvovel.teacher.event.CheckHomeworkEevnt;
import com.renvovel.teacher.event.DelHomeworkEevnt;
import com.renvovel.teacher.event.HomeworkDataEvent;
import com.renvovel.teacher.event.HomeworkLayoutEevnt;
import com.renvovel.teacher.event.HomeworkPreviewEevnt;
import com.renvovel.teacher.event.LayoutSuccessEevnt;
import com.renvovel.teacher.event.RefHomeworkDataEevnt;
import com.renvovel.teacher.modules.main.adapter.HomeworkAdapter;
import com.renvovel.teacher.modules.main.bean.HomeworkBean;
import com.renvovel.teacher.modules.main.fragment.FliterHomeworkFragment;
import com.renvovel.teacher.modules.main.presenter.DelHomeworkPresenterImpl;
import com.renvovel.teacher.modules.main.presenter.GetHomeworkDataPresenterImpl;
import com.renvovel.teacher.modules.main.view.DelHomeworkView;
import com.renvovel.teacher.modules.main.view.IGetHomeworkDataView;
import com.renvovel.teacher.modules.main.vo.CheckStartedHomeworkRequest;
import com.renvovel.teacher.modules.main.vo.CheckStartedHomeworkResponse;
import com.renvovel.teacher.modules.main.vo.DelHomeworkRequest;
import com.renvovel.teacher.modules.main.vo.GetHomeworkRequest;
import com.renvovel.teacher.modules.main.vo.GetHomeworkResponse;
import com.renvovel.teacher.modules.main.vo.GetLayoutedHomeworkResponse;
import com.renvovel.teacher.modules.performance.presenter.HomeworkAnalysisPresenterImpl;
import com.renvovel.teacher.modules.performance.presenter.IHomeworkAnalysisPresenter;
import com.renvovel.teacher.modules.performance.view.IHomeworkAnalyzeView;
import com.renvovel.teacher.modules.performance.vo.request.HomeworkAnalysisRequest;
import com.renvovel.teacher.modules.performance.vo.response.HomeworkAllAnalysisResponse;
import com.renvovel.teacher.modules.performance.vo.response.HomeworkAnalysisResponse;
import com.renvovel.teacher.modules.performance.vo.response.HomeworkErrorAnalysisResponse;
import com.renvovel.teacher.modules.performance.vo.response.WeekHomeWorkAnalysisResponse;
import com.renvovel.teacher.modules.performance.widget.AnalysisActicity;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.DialogHelp;
import com.renvovel.teacher.utils.NetUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;
import com.renvovel.teacher.utils.TopBarUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 作业
 */
public class HomeWorkActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener,
        IGetHomeworkDataView, IHomeworkAnalyzeView, DelHomeworkView {

    /**
     * Filled from the layout by HomeWorkActivity$$ViewBinder and set back to null on unbind. The
     * fields stay package-private so that binder can assign them.
     */
    @Bind(R.id.tv_creat_homework)
    TextView tv_creat_homework;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @Bind(R.id.search)
    SearchView mSearchView;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @Bind(R.id.img_filter)
    ImageView img_filter;
    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    /**
     * Used by hideSoftInput and stays null until initData runs.
     */
    private InputMethodManager inputMethodManager;

    private HomeworkAdapter mAdapter;
    private GetHomeworkDataPresenterImpl mPresenter;
    /**
     * Shared paging and filter state. Every list load changes this one object and sends it again,
     * so a keyword or filter stays in effect for later refreshes and load-more pages until it is
     * reset.
     */
    private GetHomeworkRequest mRequest;
    private CheckStartedHomeworkRequest mCheckRequest;
    /**
     * Id of the homework sent for the started-homework check. checkStartedHomeworkDataCallback
     * reads it back to build the next screen's bundle, so a second check made before the reply
     * would overwrite it.
     */
    private int waitLayoutHomeworkId;
    /**
     * Tag this screen passes to HomeworkAdapter and compares against each item event's type.
     */
    private int type = 1;
    /**
     * When true, the pending load replaces the list from the start; when false, it appends a
     * load-more page.
     */
    private boolean isRef = false;

    /**
     * Homework whose results are being fetched. Its id is reused when the analysis reply arrives.
     */
    private HomeworkBean mBean;
    private IHomeworkAnalysisPresenter iHomeworkAnalysisPresenter;
    private DelHomeworkPresenterImpl mDelHomeworkPresenter;
    /**
     * Id confirmed for deletion, kept until delSuccess removes it from the list.
     */
    private int delHomeworkId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setFitsSystemWindows(false);
        TopBarUtils.statusBarCompatColor(this, true, true, "#f6f6f6");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_work);
    }

    @Override
    protected void initData() {
        super.initData();
        //收起键盘
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Created here because initView attaches it to the RecyclerView. The type tag is read at
        // this point, while it still holds 1.
        mAdapter = new HomeworkAdapter(this, type);
    }

    @Override
    protected void initView() {
        super.initView();

        //去除SearchView的黑线
        try {

            // Reaches the SearchView's private mSearchPlate view by reflection to clear its
            // background. If the field is absent, the exception is printed and the search box
            // keeps its default look.
            Field ownField = mSearchView.getClass().getDeclaredField("mSearchPlate");
            ownField.setAccessible(true);
            View mView = (View) ownField.get(mSearchView);
            mView.setBackgroundColor(Color.TRANSPARENT);

        } catch (Exception e) {
            e.printStackTrace();
        }
        ((SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text)).setTextSize(15);
        mSearchView.onActionViewExpanded();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // Registers this activity as the load-more listener, together with the footer layouts for
        // "more" and "no more".
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);

        // The first load runs as a refresh. It uses mPresenter and mRequest, so initPresenter must
        // already have run when initView is called.
        isRef = true;
        mPresenter.getHomeworkData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }


    @Override
    protected void initEvent() {
        //下拉刷新
        recyclerView.setRefreshListener(this);
        //搜索
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                //此处去除取消键
                return true;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                hideSoftInput();
                isRef = true;
                mRequest.last_id = 0;
                mRequest.keyword = query;
                mPresenter.getHomeworkData(mRequest);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (StringUtils.isEmpty(newText)) {
                    isRef = true;
                    mRequest.last_id = 0;
                    mRequest.keyword = "";
                    mPresenter.getHomeworkData(mRequest);
                }
                return false;
            }
        });
        //过滤
        img_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.getCountByUmeng(HomeWorkActivity.this, UMengType.GOTO_Homework_filter);
                FliterHomeworkFragment mFliterFragment = new FliterHomeworkFragment();
                // The last applied filter selection, if one exists, goes to the dialog as the
                // "dataEvent" argument.
                if (dataEvent != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dataEvent", dataEvent);
                    mFliterFragment.setArguments(bundle);
                }
                DialogHelp.showSpecifiedFragmentDialog(mFliterFragment);
            }
        });
        //新建作业
        tv_creat_homework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(CreatHomeworkActivity.class);
            }
        });
    }


    @Override
    public void initPresenter() {
        // Builds the two shared requests and the three presenters, each given this activity as the
        // view that receives its callbacks.
        mRequest = new GetHomeworkRequest();
        mCheckRequest = new CheckStartedHomeworkRequest();
        mPresenter = new GetHomeworkDataPresenterImpl(this);
        iHomeworkAnalysisPresenter = new HomeworkAnalysisPresenterImpl(this);
        mDelHomeworkPresenter = new DelHomeworkPresenterImpl(this);
    }

    /**
     * Does nothing when no view has focus. Otherwise it hides the keyboard from the focused view's
     * window and removes focus from the search box.
     */
    private void hideSoftInput() {
        if (inputMethodManager != null) {
            View v = getCurrentFocus();
            if (v == null) {
                return;
            }
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 2);
            mSearchView.clearFocus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removes focus from the search box each time the screen resumes.
        mSearchView.clearFocus();
    }

    @Override
    public void onRefresh() {
        // Refresh is refused without a connection, and the spinner is stopped.
        if (!NetworkUtils.isConnected(this)) {
            recyclerView.setRefreshing(false);
            showToast("网络异常");
        } else {
            mSearchView.clearFocus();
            // A refresh keeps the current keyword and filters and only rewinds the cursor to 0.
            isRef = true;
            mRequest.last_id = 0;
            mPresenter.getHomeworkData(mRequest);
        }
    }

    /**
     * Pages by cursor: last_id becomes the id of the last loaded item, so for loaded ids 30, 25,
     * 20 the next request carries last_id 20. It reads the last element, so it depends on at least
     * one item being loaded. When offline, the footer is stopped instead of loading.
     */
    @Override
    public void onLoadMore() {
        mSearchView.clearFocus();
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            List<HomeworkBean> list = mAdapter.getAllData();
            mRequest.last_id = list.get(list.size() - 1).id;
            mPresenter.getHomeworkData(mRequest);
        } else {
            mAdapter.stopMore();
        }
    }


    @Subscribe
    public void gotoLayoutedHomework(CheckHomeworkEevnt evnt) {
        // Status 2 opens the homework in CreatHomeworkActivity with the whole bean. Any other
        // status opens LayoutedHomeworkCheckActivity with only its id.
        if (evnt.type == type) {
            mSearchView.clearFocus();
            Bundle bundle = new Bundle();
            //作业状态 2：编辑中
            if (evnt.homework.homeworks_status == 2) {
                bundle.putSerializable("data", evnt.homework);
                toActivity(CreatHomeworkActivity.class, bundle);
            } else {
                bundle.putInt("homeworkId", evnt.homework.id);
                toActivity(LayoutedHomeworkCheckActivity.class, bundle);
            }
        }
    }

    @Subscribe
    public void gotoLayout(HomeworkLayoutEevnt evnt) {
        if (evnt.type == type) {
            mSearchView.clearFocus();
            // When the teacher has a class, it stores the id, sends the started-homework check for
            // it and waits for checkStartedHomeworkDataCallback. Without a class, only a toast is
            // shown.
            if (AppContext.getInstance().isTeacherHaveRoom()) {
                waitLayoutHomeworkId = evnt.homework.id;
                mCheckRequest.homeworks_id = evnt.homework.id;
                mPresenter.checkStartedHomeworkData(mCheckRequest);
                showProgress(getResources().getString(R.string.wait_moment));
            } else {
                Toast.makeText(this, "暂未绑定班级", 0).show();
            }
        }
    }

    @Subscribe
    public void previewHomework(HomeworkPreviewEevnt evnt) {
        // Events without a homework are ignored. The result-analysis request (type 1) is answered
        // in homeworkResultAnalyzeCallback, which then reads mBean.
        if (evnt.type == type && evnt.homework != null) {
            mBean = evnt.homework;
            showProgress(getResources().getString(R.string.wait_moment));
            //获取作业结果
            HomeworkAnalysisRequest request = new HomeworkAnalysisRequest();
            request.homework_id = mBean.id;
            request.type = 1;//作业结果
            iHomeworkAnalysisPresenter.homeworkResultAnalyze(request);
        }
    }

    @Subscribe
    public void delHomework(DelHomeworkEevnt event) {
        if (event.type == type) {
            // Kept in a field because the dialog listener runs later. The listener reads whatever
            // id was stored last.
            delHomeworkId = event.homeworkId;

            DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(this);
            builder.setMessage("确定删除当前作业?");
            builder.setConfirm("确定");
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
            // Only this listener, the one given to setNegativeButton, sends DelHomeworkRequest.
            // The listener given to setPositiveButton just dismisses the dialog.
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    DelHomeworkRequest request = new DelHomeworkRequest();
                    request.homeworks_id = delHomeworkId;
                    mDelHomeworkPresenter.delHomework(request);
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void getHomeworkDataCallback(GetHomeworkResponse response) {
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        if (response.code == 0) {
            List<HomeworkBean> list = response.data;
            if (isRef) {
                mAdapter.clear();
            }
            // An empty or null page stops the load-more footer. An error code leaves the list as
            // it is and shows the server message.
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                mAdapter.stopMore();
            }
        } else {
            // On an error code only a load-more stops its footer, because a refresh already
            // stopped its spinner above.
            if (!isRef) {
                mAdapter.stopMore();
            }
            Toast.makeText(this, response.msg, 0).show();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getHomeworkDataError() {
        if (isRef) {
            recyclerView.setRefreshing(false);
        } else {
            mAdapter.stopMore();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getLayoutedHomeworkDataCallback(GetLayoutedHomeworkResponse response) {

    }

    @Override
    public void getLayoutedHomeworkDataError() {

    }

    @Override
    public void checkStartedHomeworkDataCallback(CheckStartedHomeworkResponse response) {
        // Copies set_rooms_yet into an ArrayList for the bundle and opens HomeworkLayoutActivity
        // with the stored waitLayoutHomeworkId and the question count. A non-zero code only shows
        // the server message.
        if (response.code == 0) {
            String started_room_ids = response.data.started_room_ids;
            int questionNum = response.data.question_num;
            ArrayList<String> idList = new ArrayList<>();
            for (String id : response.data.set_rooms_yet) {
                idList.add(id);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("homeworkId", waitLayoutHomeworkId);
            bundle.putInt("questionNum", questionNum);
            bundle.putStringArrayList("roomIdList", idList);
            toActivity(HomeworkLayoutActivity.class, bundle);
        } else {
            Toast.makeText(this, response.msg, 0).show();
        }
    }

    @Override
    public void checkStartedHomeworkDataError() {

    }

    /**
     * After a successful layout, waits 800 ms and then reloads from the top with every filter, the
     * keyword and the cursor reset to 0 or empty. dataEvent is cleared as well.
     */
    @Subscribe
    public void layoutHomework(LayoutSuccessEevnt event) {
        recyclerView.setRefreshing(false);
        // new Handler() binds to the thread that receives the event, so the reload runs there
        // after 800 ms. startRefresh shows the spinner, and getHomeworkDataCallback later stops it
        // because isRef is true.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.startRefresh();
                isRef = true;
                dataEvent = null;
                mRequest.stype = 0;
                mRequest.paper_range = 0;
                mRequest.paper_range_art = 0;
                mRequest.year = 0;
                mRequest.semester = 0;
                mRequest.status = 0;
                mRequest.keyword = "";
                mRequest.last_id = 0;
                mPresenter.getHomeworkData(mRequest);
            }
        }, 800);
    }


    @Override
    public void homeworkResultAnalyzeCallback(HomeworkAnalysisResponse homeworkAnalysisResponse) {
        //跳转到homework result analysis activity

        Bundle bundle = new Bundle();
        // Reads mBean.id, so it relies on previewHomework having stored the bean. The id is passed
        // as a string under "practice_id".
        bundle.putInt("type", 3);//homework result
        bundle.putString("practice_id", "" + mBean.id);
        bundle.putString("state", "canlayout");
        bundle.putParcelable("analysisBean", homeworkAnalysisResponse);
        toActivity(AnalysisActicity.class, bundle);
    }

    @Override
    public void weekHomeworkResultAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAnalysisResponse,
                                                  WeekHomeWorkAnalysisResponse.Data analysisResponse) {

    }

    @Override
    public void getHomeworkErrorQuestionAnalyzeCallback(HomeworkErrorAnalysisResponse homeworkErrorAnalysisResponse) {

    }

    @Override
    public void getHomeworkAllQuestionAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAllAnalysisResponse) {

    }

    @Override
    public void getHomeworkAnalyzeError() {

    }

    @Override
    public void delSuccess(CallbackBaseResponse response) {
        // The item is removed locally only on code 0, and the list is not fetched again
        // afterwards.
        if (response.code == 0) {
            updateHomeworkData(delHomeworkId);
        }
    }

    /**
     * Removes the first item whose id matches and then redraws. An id that is not in the list
     * changes nothing but still triggers a redraw. The removal acts on the list that getAllData
     * returns.
     */
    private void updateHomeworkData(int id) {
        List<HomeworkBean> datas = mAdapter.getAllData();
        for (int i = 0; i < datas.size(); i++) {
            HomeworkBean bean = datas.get(i);
            if (bean.id == id) {
                datas.remove(bean);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void delFailure() {

    }


    @Subscribe
    public void updataAdapterData(RefHomeworkDataEevnt event) {
        // Removes an item by id when the event arrives, without any server call.
        updateHomeworkData(event.id);
    }


    /**
     * Last filter selection, passed into the filter dialog and cleared after a successful layout.
     */
    private HomeworkDataEvent dataEvent;

    @Subscribe
    public void getHomeworkDataEvent(HomeworkDataEvent event) {
        // Copies the filter selection into mRequest and reloads from the first page, leaving the
        // keyword as it is. Unlike the four item events, this one has no type check.
        dataEvent = event;
        isRef = true;
        mRequest.paper_range = event.selectedBook;
        mRequest.semester = event.selectedSeme;
        mRequest.status = event.selectedState;
        mRequest.year = event.selectGrade;
        mRequest.stype = event.selectedCate;
        mRequest.paper_range_art = event.selectedArtBook;
        mRequest.last_id = 0;
        mPresenter.getHomeworkData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

}
