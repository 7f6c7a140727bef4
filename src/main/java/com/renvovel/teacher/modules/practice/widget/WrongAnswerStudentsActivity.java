/*
 * Shows a homework's subject, name and class above a list of students fetched through
 * WrongAnswerStudentsPresenterImpl. initPresenter builds an empty request, initData fills it from
 * the launch intent, and initView sends the first request. Pull-to-refresh sends the same request
 * again. The presenter answers through getWrongAnswerStudentsCallback or
 * getWrongAnswerStudentsError, and both stop the refresh indicator and show the empty view when
 * the list has no rows.
 */
package com.renvovel.teacher.modules.practice.widget;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.lanlelix.EasyRecyclerView;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.modules.practice.adapter.WrongAnswerStudentsAdapter;
import com.renvovel.teacher.modules.practice.presenter.WrongAnswerStudentsPresenterImpl;
import com.renvovel.teacher.modules.practice.view.IWrongAnswerStudentsView;
import com.renvovel.teacher.modules.practice.vo.request.WrongAnswerStudentsRequest;
import com.renvovel.teacher.modules.practice.vo.response.WrongAnswerStudentsResponse;
import com.renvovel.teacher.utils.Toast;


public class WrongAnswerStudentsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IWrongAnswerStudentsView {

    @Bind(R.id.tv_homework_type)
    TextView tv_homework_type;
    @Bind(R.id.tv_homework_name)
    TextView tv_homework_name;
    @Bind(R.id.tv_homework_grade)
    TextView tv_homework_grade;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private int mType;

    private String mRecord_id;

    private String mQid;

    private WrongAnswerStudentsAdapter mAdapter;

    private WrongAnswerStudentsPresenterImpl mPresenter;

    private WrongAnswerStudentsRequest mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_wrong_answer_students);
    }

    @Override
    public void initPresenter() {
        mRequest = new WrongAnswerStudentsRequest();
        mPresenter = new WrongAnswerStudentsPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry a Bundle under the key "bundle". A missing "type" reads
        // as 0 and takes the else branch below. The request fields set here rely on initPresenter
        // having already created mRequest.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mType = bundle.getInt("type");
        mRecord_id = bundle.getString("record_id");
        mQid = bundle.getString("qid");

        mAdapter = new WrongAnswerStudentsAdapter(this);
        // Only type 1 hides the subject label and sends request type 1; every other value, 0
        // included, sends request type 2.
        if (mType == 1) {
            mRequest.type = 1;
            tv_homework_type.setVisibility(View.GONE);
        } else {
            mRequest.type = 2;
        }

        mRequest.record_id = mRecord_id;
        mRequest.qid = mQid;
    }

    @Override
    protected void initView() {
        super.initView();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);

        // The adapter must already exist from initData. The request is started before the progress
        // message is shown.
        mPresenter.getWrongAnswerStudents(mRequest);

        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        mPresenter.getWrongAnswerStudents(mRequest);
    }

    @Override
    public void getWrongAnswerStudentsCallback(WrongAnswerStudentsResponse response) {
        recyclerView.setRefreshing(false);
        // Only a code of 0 updates the header and the list. An stype other than 1, 2 or 3 leaves
        // the subject label unchanged. Clearing the adapter first makes each response replace the
        // list instead of appending to it.
        if (response.code == 0) {
            switch (response.data.stype) {
                case 1:
                    tv_homework_type.setText("音乐");
                    tv_homework_type.setBackgroundResource(R.mipmap.act_music);
                    break;
                case 2:
                    tv_homework_type.setText("美术");
                    tv_homework_type.setBackgroundResource(R.mipmap.act_art);
                    break;
                case 3:
                    tv_homework_type.setText("综合");
                    tv_homework_type.setBackgroundResource(R.mipmap.act_complex);
                    break;
            }
            tv_homework_name.setText(response.data.name);
            tv_homework_grade.setText(response.data.room_name);

            mAdapter.clear();

            mAdapter.addAll(response.data.students);
        } else {
            Toast.makeText(this, response.msg, 0).show();
        }
        // This check also runs after a failure code, so a failed first load shows the empty view
        // while a failed refresh keeps the rows already listed.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getWrongAnswerStudentsError() {
        // Same rule as the success path: on error the existing rows stay, and the empty view
        // appears only when nothing has been loaded.
        recyclerView.setRefreshing(false);
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

}
