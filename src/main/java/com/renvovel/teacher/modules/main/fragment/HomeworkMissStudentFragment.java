/*
 * Lists the students who have not done a given homework and lets the teacher remind one of them.
 * newInstance stores two ids in the arguments, and initData reads them into the list request and
 * keeps them for reminders. initView attaches the adapter and starts the first load with a
 * progress message, and pull-to-refresh reloads through the same request. A reminder event from
 * the bus opens a confirm dialog, which sends a notify request carrying the student id and both
 * ids.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.lanlelix.EasyRecyclerView;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.common.views.DialogHaveTitleWithTwoBtn;
import com.renvovel.teacher.event.TipStudentFinishHomeworkEevnt;
import com.renvovel.teacher.modules.main.adapter.HomeworkMissAdapter;
import com.renvovel.teacher.modules.main.presenter.GetHomeworkMissPresenterImpl;
import com.renvovel.teacher.modules.main.presenter.NotifStudentDoneHomeworkPresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetHomeworkMissView;
import com.renvovel.teacher.modules.main.view.NotifStudentDoneHomeworkView;
import com.renvovel.teacher.modules.main.vo.GetHomeworkMissRequest;
import com.renvovel.teacher.modules.main.vo.GetHomeworkMissResponse;
import com.renvovel.teacher.modules.main.vo.NotifStudentDoneHomeworkRequest;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;


public class HomeworkMissStudentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IGetHomeworkMissView, NotifStudentDoneHomeworkView {

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * rId goes into both the list request and each reminder; hwrId goes only into reminders.
     */
    private int rId;
    private int hwrId;

    private HomeworkMissAdapter mAdapter;

    private GetHomeworkMissPresenterImpl mPresenter;

    /**
     * Built once in initData and reused for the first load and every refresh, so every load asks
     * for the same record.
     */
    private GetHomeworkMissRequest mRequest;

    private NotifStudentDoneHomeworkPresenterImpl mNotifPresenter;

    /**
     * The Bundle keys "recordId" and "hwrId" must match the keys initData reads back with getInt.
     */
    public static HomeworkMissStudentFragment newInstance(int exam, int homeworkRecord) {
        Bundle args = new Bundle();
        args.putInt("recordId", exam);
        args.putInt("hwrId", homeworkRecord);
        HomeworkMissStudentFragment fragment = new HomeworkMissStudentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homework_miss;
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);

    }


    @Override
    public void initData() {
        mAdapter = new HomeworkMissAdapter(getActivity());
        mRequest = new GetHomeworkMissRequest();
        mPresenter = new GetHomeworkMissPresenterImpl(this);
        rId = getArguments().getInt("recordId");
        mRequest.record_id = rId;
        hwrId = getArguments().getInt("hwrId");
        mNotifPresenter = new NotifStudentDoneHomeworkPresenterImpl(this);

    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        // The first load runs only after the adapter is attached, so results have a list to fill;
        // it needs mRequest and mPresenter from initData.
        mPresenter.getHomeworkMissData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    public void onRefresh() {
        // Without a connection no request is sent, so the refresh spinner is stopped here;
        // otherwise it would keep spinning.
        if (!NetworkUtils.isConnected(getActivity())) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        } else {
            mPresenter.getHomeworkMissData(mRequest);
        }
    }

    @Override
    public void getHomeworkMissCallback(GetHomeworkMissResponse response) {
        recyclerView.setRefreshing(false);
        // Code 0 replaces the rows with response.data; any other code keeps the old rows and shows
        // the server message. In both cases an empty adapter switches to the empty view.
        if (response.code == 0) {
            mAdapter.clear();
            mAdapter.addAll(response.data);
        } else {
            Toast.makeText(getActivity(), response.msg, 0).show();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getHomeworkMissError() {
        // A failed load keeps any existing rows and shows the empty view only when there are none.
        recyclerView.setRefreshing(false);
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }


    @Subscribe
    public void tipFinishHomework(final TipStudentFinishHomeworkEevnt event) {
        // Receives reminder requests posted on the Otto bus; an event whose student name is empty
        // opens no dialog.
        if (!StringUtils.isEmpty(event.bean.name)) {
            DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(getActivity());
            builder.setMessage("确定催促" + event.bean.name + "完成作业吗？");
            builder.setConfirm("确定");
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // Only the listener passed to setNegativeButton sends the reminder, using the event's
            // student_id with hwrId and rId; the listener passed to setPositiveButton just closes
            // the dialog.
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    mNotifPresenter.notifStudent(new NotifStudentDoneHomeworkRequest(event.bean.student_id, hwrId, rId));
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            });
            builder.create().show();
        }
    }


    @Override
    public void notifCallBack(BaseResponse response) {
        // Reports the reminder result with a fixed text on code 0, or with the server message for
        // any other code.
        if (response.code == 0) {
            Toast.makeText(getContext(), "提醒成功", 0).show();
        } else {
            Toast.makeText(getContext(), response.msg, 0).show();
        }
    }

    @Override
    public void notifError() {

    }
}
