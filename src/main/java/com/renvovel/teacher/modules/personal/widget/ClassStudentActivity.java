/*
 * Shows the students of one class in a pull-to-refresh list and lets the teacher reset a student's
 * password. initData reads the room ID and grade name from the intent's "bundle" extra and builds
 * the request. initView shows the grade name, sets up the list and starts the first fetch through
 * the class-student presenter, which answers in studentListCallBack or studentListError. A swipe
 * re-runs the same request with isRef set, so the results replace the list instead of extending
 * it. A ResetStudentPswEvent received through an Otto subscription opens a confirmation dialog
 * that sends the reset request through the second presenter.
 */
package com.renvovel.teacher.modules.personal.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;

import com.lanlelix.EasyRecyclerView;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.common.views.DialogHaveTitleWithTwoBtn;
import com.renvovel.teacher.event.ResetStudentPswEvent;
import com.renvovel.teacher.modules.personal.adapter.ClassStudentAdapter;
import com.renvovel.teacher.modules.personal.presenter.ClassStudentPresenterImp;
import com.renvovel.teacher.modules.personal.presenter.ResetStudentPswPresenterImp;
import com.renvovel.teacher.modules.personal.view.IGetClassStudentView;
import com.renvovel.teacher.modules.personal.view.IResetStudentPassWordView;
import com.renvovel.teacher.modules.personal.vo.ClassStudentRequest;
import com.renvovel.teacher.modules.personal.vo.ClassStudentResponse;
import com.renvovel.teacher.modules.personal.vo.ResetStudentPswRequest;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.List;

public class ClassStudentActivity extends BaseActivity implements IGetClassStudentView, SwipeRefreshLayout.OnRefreshListener, IResetStudentPassWordView {

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    @Bind(R.id.tv_class_name)
    TextView tv_class_name;


    private ClassStudentAdapter mAdapter;
    private ClassStudentPresenterImp mPresenterImp;
    private ClassStudentRequest mRequest;
    private String mGrade;
    /**
     * onRefresh sets this to true. While it is true, both callbacks stop the refresh spinner, and
     * a successful response clears the adapter before the new list is added.
     */
    private boolean isRef = false;
    private ResetStudentPswPresenterImp mPswPresenterImp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = new ClassStudentAdapter(this);

        // getString fails with a NullPointerException if the intent has no "bundle" extra. Either
        // key may yield null, and a null grade name shows an empty label.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String roomId = bundle.getString("roomId");
        mGrade = bundle.getString("gradeName");
        mRequest = new ClassStudentRequest(roomId);
    }

    @Override
    protected void initView() {
        super.initView();
        tv_class_name.setText(mGrade);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark,
                R.color.colorPrimaryLight, R.color.colorAccent);
        // This needs mPresenterImp to have been created by initPresenter already, or the call
        // throws.
        mPresenterImp.getStudents(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_class_student);
    }

    @Override
    public void initPresenter() {
        mPresenterImp = new ClassStudentPresenterImp(this);
        mPswPresenterImp = new ResetStudentPswPresenterImp(this);
    }

    @Override
    public void studentListCallBack(ClassStudentResponse response) {
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        // On code 0, response.data must be non-null. Its list is appended, or swapped in after
        // clearing during a refresh. Any other code shows the server message and leaves the list
        // unchanged.
        if (response.code == 0) {
            List<ClassStudentResponse.classStudent.studentInfo> list = response.data.list;
            if (isRef) mAdapter.clear();
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            }
        } else {
            Toast.makeText(this, response.msg, 0).show();
        }

        // The empty view appears only when the adapter holds nothing, for example after a first
        // load that returns an empty list.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void studentListError() {
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void onRefresh() {
        // When offline, the spinner is stopped at once and no request is sent, so isRef keeps its
        // earlier value.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        } else {
            isRef = true;
            mPresenterImp.getStudents(mRequest);
        }
    }

    @Subscribe
    public void resetPsw(final ResetStudentPswEvent event) {
        // Events with an empty id open no dialog.
        if (!StringUtils.isEmpty(event.id)) {
            final DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(this);
            builder.setMessage("确定重置" + event.name + "的密码吗？密码重置为其帐号");
            builder.setConfirm("确定");
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // Here the negative button's listener dismisses the dialog, sends the reset request
            // for event.id and shows the progress dialog. The positive button only dismisses.
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    mPswPresenterImp.modStudentPsw(new ResetStudentPswRequest(event.id));
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            });
            builder.create().show();
        }
    }


    @Override
    public void resetPassCallBack(BaseResponse response) {
        // Only code 0 shows a message; any other code gives no feedback here.
        if (response.code == 0){
            Toast.makeText(this,"密码重置成功", 0).show();
        }
    }

    @Override
    public void resetPassCallError() {

    }
}
