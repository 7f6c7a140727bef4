/*
 * Fetches the missed-exam list for the exam id in the "bundle" extra through
 * GetExamMissPresenterImpl and shows it in an EasyRecyclerView, using ExamMissViewHolder rows on
 * the item_exam_miss layout. Exactly one request is sent, from initView after the adapter is
 * attached, with no refresh or paging. On success the callback replaces the rows; otherwise it
 * shows the server message. Either way, the empty view appears whenever no rows remain.
 */
package com.renvovel.teacher.modules.main.widget;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.modules.main.bean.MissExamStudentBean;
import com.renvovel.teacher.modules.main.presenter.GetExamMissPresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetExamMissView;
import com.renvovel.teacher.modules.main.viewholder.ExamMissViewHolder;
import com.renvovel.teacher.modules.main.vo.GetExamMissRequest;
import com.renvovel.teacher.modules.main.vo.GetExamMissResponse;
import com.renvovel.teacher.utils.Toast;

/**
 * 缺考学生: the students of an exam's classes who missed it (class, name, student number), opened
 * from CheckExamActivity with the exam's id.
 */
public class MissExamStudentActivity extends BaseActivity implements IGetExamMissView {

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<MissExamStudentBean> mAdapter;
    private GetExamMissPresenterImpl mPresenter;
    private GetExamMissRequest mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off system-window fitting for this screen's toolbar once the base setup in
        // super.onCreate has run.
        mToolbar.setFitsSystemWindows(false);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_miss_exam_student);
    }

    @Override
    public void initPresenter() {
        mRequest = new GetExamMissRequest();
        mPresenter = new GetExamMissPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The id must be on mRequest, which initPresenter creates, before initView sends the
        // request.
        mRequest.id = getIntent().getBundleExtra("bundle").getInt("id");
        mAdapter = new RecyclerArrayAdapter<MissExamStudentBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExamMissViewHolder(parent, R.layout.item_exam_miss);
            }
        };
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = (EasyRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The list starts in its progress state until a callback adds rows or switches to the
        // empty view.
        recyclerView.setAdapterWithProgress(mAdapter);
        mPresenter.getExamMissData(mRequest);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void getExamMissCallback(GetExamMissResponse response) {
        if (response.code == 0) {
            // Clearing before addAll means a reply replaces the rows instead of appending to them.
            mAdapter.clear();
            mAdapter.addAll(response.data);
        } else {
            Toast.makeText(this, response.msg, 0).show();
        }
        // Covers both a successful reply with no students and a failure with nothing loaded.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getExamMissError() {
        // Only one request is ever sent, so a failed request leaves no rows and the empty view
        // replaces the progress state.
        recyclerView.showEmpty();
    }
}
