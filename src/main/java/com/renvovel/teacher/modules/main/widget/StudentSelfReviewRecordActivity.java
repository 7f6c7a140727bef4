/*
 * Shows a paged, pull-to-refresh list of one student's review records and opens an analysis screen
 * for a tapped record. initPresenter creates the shared request and both presenters, initData
 * copies the student ids and time value from the intent's "bundle" extra into that request, and
 * initView sends the first list request. getReviewRecordCallback and getReviewRecordError use the
 * isRef flag to decide between replacing and appending rows and whether to step the page back. A
 * tap, when online, stores the record id and requests its review result, which
 * getSelfReviewResultCallback passes to AnalysisActicity or reports as a toast.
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
import com.renvovel.teacher.modules.main.adapter.ReviewRecordAdapter;
import com.renvovel.teacher.modules.main.bean.ReviewRecordBean;
import com.renvovel.teacher.modules.main.presenter.GetReviewRecordPresenterImpl;
import com.renvovel.teacher.modules.main.presenter.SelfReviewAnalysisPresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetReviewRecordView;
import com.renvovel.teacher.modules.main.view.ISelfReviewAnalysisView;
import com.renvovel.teacher.modules.main.vo.ReviewRecordRequest;
import com.renvovel.teacher.modules.main.vo.ReviewRecordResponse;
import com.renvovel.teacher.modules.main.vo.SelfReviewAnalysisRequest;
import com.renvovel.teacher.modules.performance.vo.response.GetReviewResultResponse;
import com.renvovel.teacher.modules.performance.widget.AnalysisActicity;
import com.renvovel.teacher.utils.NetUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.List;

/**
 * 学生复习记录
 */
public class StudentSelfReviewRecordActivity extends BaseActivity implements IGetReviewRecordView,SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener,ISelfReviewAnalysisView {

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Created in initData and used by initView, the click listener and both list callbacks.
     */
    ReviewRecordAdapter mAdapter;
    private GetReviewRecordPresenterImpl mPresenter;
    private ReviewRecordRequest mRecordRequest;
    /**
     * True for a first load or refresh, so the callback replaces rows and stops the spinner; false
     * for a load-more, so rows are appended and a failure rolls the page back.
     */
    private boolean isRef = false;

    /**
     * From the "mid" key; unlike the exam screen, it is sent in the list request as m_student_id
     * as well as passed to the analysis screen.
     */
    private int mStudentId;
    private int studentId;
    /**
     * Id of the most recently tapped record, read later by getSelfReviewResultCallback.
     */
    private String practice_id;

    private SelfReviewAnalysisPresenterImpl mReviewAnalysisPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = new ReviewRecordAdapter(this);
        // Requires a "bundle" extra; a missing int key reads as 0.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        studentId = bundle.getInt("id");
        mStudentId = bundle.getInt("mid");
        int time = bundle.getInt("time");
        // mRecordRequest is created in initPresenter, so initPresenter has to run first; the page
        // is not set here and keeps the request's own starting value.
        mRecordRequest.student_id = studentId;
        mRecordRequest.m_student_id = mStudentId;
        mRecordRequest.time = time;
        // A time of 0 is sent unchanged; any other value is raised by two, so 1 becomes 3.
        if(time ==0){
            mRecordRequest.time = time;
        }else{
            mRecordRequest.time = time+2;
        }

    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // Registers this activity as the load-more listener, so scrolling to the footer calls
        // onLoadMore.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // The first load counts as a refresh so the callback clears the adapter instead of
        // appending.
        isRef = true;
        mPresenter.getReviewRecordData(mRecordRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The network is checked before a tap starts a request; offline, only a toast is
                // shown and practice_id keeps its old value.
                if (NetUtils.isNetworkConnected(StudentSelfReviewRecordActivity.this)) {
                    showProgress("请稍等");
                    practice_id = mAdapter.getItem(position).getId();
                    // The string record id is parsed to an int for the request, while the string
                    // form stays in practice_id for the result screen.
                    mReviewAnalysisPresenter.selfReviewResultAnalyze(new SelfReviewAnalysisRequest(studentId, StringUtils.parseInt(practice_id)));
                } else {
                    showToast("请连接网络");
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_student_self_review_record);
    }

    @Override
    public void initPresenter() {
        mRecordRequest = new ReviewRecordRequest();
        mPresenter = new GetReviewRecordPresenterImpl(this);
        mReviewAnalysisPresenter = new SelfReviewAnalysisPresenterImpl(this);
    }

    @Override
    public void getReviewRecordCallback(ReviewRecordResponse reviewRecordResponse) {
        // Only the refresh path has a spinner to stop.
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        if (reviewRecordResponse.code == 0) {
            // Unlike the exam list, rows sit one level deeper, under data.list.
            List<ReviewRecordBean> reviewRecordBeans = reviewRecordResponse.data.list;
            // On a refresh the old rows are dropped before the new page is added; on load-more the
            // page is appended.
            if (isRef)
                mAdapter.clear();
            if (reviewRecordBeans != null && reviewRecordBeans.size() > 0) {
                mAdapter.addAll(reviewRecordBeans);
            } else {
                // An empty or null page ends paging through stopMore.
                mAdapter.stopMore();
            }
        } else {
            Toast.makeText(this, reviewRecordResponse.msg, 0).show();
        }
        // Runs after success and after a non-zero code alike, so a first load that yields no rows
        // shows the empty view.
        if(mAdapter.getCount()==0){
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getReviewRecordError() {
        if (isRef) {
            recyclerView.setRefreshing(false);
        } else {
            // Undoes the increment from onLoadMore, so a failed request for page 3 leaves page at
            // 2 and the next load-more asks for 3 again.
            mRecordRequest.page = mRecordRequest.page - 1;
            mAdapter.stopMore();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void onRefresh() {
        // Offline, the spinner is stopped at once and neither isRef nor the page changes.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
            return;
        }
        isRef = true;
        // A refresh restarts paging from page 1.
        mRecordRequest.page = 1;
        mPresenter.getReviewRecordData(mRecordRequest);
    }

    @Override
    public void onLoadMore() {
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            // The page counter moves before the request, so getReviewRecordError can step it back.
            mRecordRequest.page = mRecordRequest.page + 1;
            mPresenter.getReviewRecordData(mRecordRequest);
        } else {
            // Offline, paging stops instead of retrying.
            mAdapter.stopMore();
        }
    }

    /**
     * 自主复习浏览结果
     */
    @Override
    public void getSelfReviewResultCallback(GetReviewResultResponse getReviewResultResponse) {
        // Only a zero code opens the analysis screen; any other code shows the server message.
        if (getReviewResultResponse.code == 0) {
            Bundle bundle = new Bundle();
            // The stored practice_id, both student ids as strings and the serializable result data
            // travel to AnalysisActicity with type 1008 and empty homeworkId and recordId.
            bundle.putString("practice_id", practice_id);
            bundle.putString("homeworkId","");
            bundle.putString("recordId","");
            bundle.putInt("type",1008);
            bundle.putString("student_id", String.valueOf(studentId));
            bundle.putString("mstudent_id", String.valueOf(mStudentId));
            bundle.putSerializable("data", getReviewResultResponse.data);
            toActivity(AnalysisActicity.class,bundle);
        }else{
            showToast(getReviewResultResponse.msg);
        }
    }

    @Override
    public void getSelfReviewAnalysisError() {

    }
}
