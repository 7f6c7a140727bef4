/*
 * Shows a paged, pull-to-refresh list of one student's exam records and opens an analysis screen
 * for a tapped record. initPresenter creates the shared request and both presenters, initData
 * fills that request from the intent's "bundle" extra, and initView sends the first page request.
 * getExamRecordCallback and getExamRecordError handle the outcome, using the isRef flag set by the
 * caller to decide whether to replace or append rows and whether to roll back the page counter.
 * Tapping a row asks the analysis presenter for that record's result, and
 * testResultAnalyzeCallback forwards it to AnalysisActicity.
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
import com.renvovel.teacher.modules.main.adapter.ExamRecordAdapter;
import com.renvovel.teacher.modules.main.bean.ExamRecordBean;
import com.renvovel.teacher.modules.main.presenter.GetExamRecordPresenterImpl;
import com.renvovel.teacher.modules.main.presenter.SelfExamAnalysisPresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetExamRecordView;
import com.renvovel.teacher.modules.main.view.ISelfExamAnalysisView;
import com.renvovel.teacher.modules.main.vo.ExamRecordRequest;
import com.renvovel.teacher.modules.main.vo.ExamRecordResponse;
import com.renvovel.teacher.modules.main.vo.SelfExamAnalysisRequest;
import com.renvovel.teacher.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.renvovel.teacher.modules.performance.widget.AnalysisActicity;
import com.renvovel.teacher.utils.NetUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.List;

/**
 * 学生考试记录 列表
 */
public class StudentSelfExamRecordActivity extends BaseActivity implements IGetExamRecordView,SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener,ISelfExamAnalysisView {

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Created in initData and used by initView, the click listener and both list callbacks.
     */
    ExamRecordAdapter mAdapter;
    private GetExamRecordPresenterImpl mPresenter;
    private ExamRecordRequest mRecordRequest;
    /**
     * True while the pending list request is a first load or refresh, so rows are replaced and the
     * spinner stopped; false for a load-more, so rows are appended and a failure rolls the page
     * back.
     */
    private boolean isRef = false;

    /**
     * Read from the "mid" key and only forwarded, as a string, to the analysis screen.
     */
    private int mStudentId;
    /**
     * Read from the "id" key; this is the student id sent in both the record request and the
     * analysis request.
     */
    private int studentId;
    /**
     * Id of the most recently tapped record, kept so testResultAnalyzeCallback can pass it on as
     * practice_id.
     */
    private String examId;

    private SelfExamAnalysisPresenterImpl iPerformanceAnalysisPresenter;//考试分析

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = new ExamRecordAdapter(this);
        // Requires a "bundle" extra; a missing int key reads as 0.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        studentId = bundle.getInt("id");
        mStudentId = bundle.getInt("mid");
        int timeType = bundle.getInt("time_type");
        // mRecordRequest is created in initPresenter, so initPresenter has to run before this
        // method; exam type 2 and page 1 are set for every load.
        mRecordRequest.exam_type = 2;
        mRecordRequest.student_id = studentId;
        mRecordRequest.page = 1;
        // A time type of 0 is sent unchanged; any other value is raised by two, so 1 becomes 3 and
        // 2 becomes 4.
        if(timeType ==0){
            mRecordRequest.time_type = timeType;
        }else{
            mRecordRequest.time_type = timeType+2;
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
        mPresenter.getExamRecordData(mRecordRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ExamRecordBean recordBean= mAdapter.getItem(position);
                examId = recordBean.id;
                SelfExamAnalysisRequest examAnalysisRequest = new SelfExamAnalysisRequest();
                examAnalysisRequest.student_id=studentId;
                // The bean holds the record id as a string, while the request takes an int.
                examAnalysisRequest.record_id= StringUtils.parseInt(recordBean.id);
                iPerformanceAnalysisPresenter.testResultAnalyze(examAnalysisRequest);
                showProgress(getResources().getString(R.string.wait_moment));
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_student_self_exam_record);
    }

    @Override
    public void initPresenter() {
        mRecordRequest = new ExamRecordRequest();
        mPresenter = new GetExamRecordPresenterImpl(this);
        iPerformanceAnalysisPresenter = new SelfExamAnalysisPresenterImpl(this);
    }

    @Override
    public void getExamRecordCallback(ExamRecordResponse examRecordResponse) {
        // Only the refresh path has a spinner to stop.
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        if (examRecordResponse.code == 0) {
            List<ExamRecordBean> examRecordBeans = examRecordResponse.data;
            // On a refresh the old rows are dropped before the new page is added; on load-more the
            // page is appended.
            if (isRef)
                mAdapter.clear();
            if (examRecordBeans != null && examRecordBeans.size() > 0) {
                mAdapter.addAll(examRecordBeans);
            } else {
                // An empty or null page ends paging through stopMore.
                mAdapter.stopMore();
            }
        } else {
            Toast.makeText(this, examRecordResponse.msg, 0).show();
        }
        // Runs after success and after a non-zero code alike, so a first load that yields no rows
        // shows the empty view.
        if(mAdapter.getCount()==0){
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getExamRecordError() {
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
    public void testResultAnalyzeCallback(PerformanceAnalysisResponse performanceAnalysisResponse) {
        Bundle bundle=new Bundle();
        // The analysis screen gets the stored examId plus both student ids as strings alongside
        // the parcelable response.
        bundle.putInt("type",2);
        bundle.putString("practice_id",examId);
        bundle.putString("student_id",String.valueOf(studentId));
        bundle.putString("mstudent_id",String.valueOf(mStudentId));
        bundle.putParcelable("analysisBean", performanceAnalysisResponse);
        toActivity(AnalysisActicity.class,bundle);
    }

    @Override
    public void testResultAnalysisError() {

    }

    /**
     * 刷新
     */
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
        mPresenter.getExamRecordData(mRecordRequest);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            // The page counter moves before the request, so getExamRecordError can step it back.
            mRecordRequest.page = mRecordRequest.page + 1;
            mPresenter.getExamRecordData(mRecordRequest);
        } else {
            // Offline, paging stops instead of retrying.
            mAdapter.stopMore();
        }
    }
}
