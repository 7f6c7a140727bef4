/*
 * Lists the students of one appreciation record from the detail reply's student_list, with
 * pull-to-refresh, and lets the teacher send one student a reminder. newInstance passes the task
 * bean as an argument, initData copies its ids and sets the request's record_id, and initView
 * makes the first request. Detail replies arrive in getAppreciationDetailCallBack. A
 * TipStudentFinishAppreciationEevnt received by tipFinishAppreciation opens a confirm dialog, one
 * of whose buttons sends the reminder through a second presenter, answered in notifCallBack.
 */
package com.renvovel.teacher.modules.eBook.fragment;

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
import com.renvovel.teacher.event.TipStudentFinishAppreciationEevnt;
import com.renvovel.teacher.modules.eBook.adapter.AppreicationStudentAdapter;
import com.renvovel.teacher.modules.eBook.bean.AppreciationTaskBean;
import com.renvovel.teacher.modules.eBook.presenter.GetAppreciationDetailPresenterImpl;
import com.renvovel.teacher.modules.eBook.presenter.NotifStudentAppreciationPresenterImpl;
import com.renvovel.teacher.modules.eBook.view.IGetAppreciationDetailView;
import com.renvovel.teacher.modules.eBook.view.NotifStudentAppreciationView;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationDetailRequest;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationDetailResponse;
import com.renvovel.teacher.modules.eBook.vo.NotifStudentAppreciationRequest;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

public class AppreciationMissFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IGetAppreciationDetailView, NotifStudentAppreciationView {
    /**
     * Only record_id is set on it, and there is no load-more, so each reply's student_list is the
     * whole list shown.
     */
    private GetAppreciationDetailRequest mRequest;
    private GetAppreciationDetailPresenterImpl mPresenter;
    private NotifStudentAppreciationPresenterImpl mNotifPresenter;
    private AppreicationStudentAdapter mAdapter;

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * False for the first load, so its reply neither clears rows nor stops the spinner; onRefresh
     * sets it true and nothing sets it back, so every later reply replaces the list.
     */
    private boolean isRef = false;
    private String room_id;
    private int school_id;
    private int item_id;
    private int record_id;

    public AppreciationMissFragment() {
    }

    public static AppreciationMissFragment newInstance(AppreciationTaskBean data) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        AppreciationMissFragment fragment = new AppreciationMissFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appreciation_miss;
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void initData() {
        mRequest = new GetAppreciationDetailRequest();
        mPresenter = new GetAppreciationDetailPresenterImpl(this);
        mNotifPresenter=new NotifStudentAppreciationPresenterImpl(this);
        AppreciationTaskBean taskData = (AppreciationTaskBean) getArguments().getSerializable("data");
        // item_id and record_id identify the task in reminder requests, and record_id also keys
        // the detail request.
        item_id = taskData.item_id;
        school_id = taskData.school_id;
        room_id = taskData.room_id;
        record_id = taskData.id;
        mRequest.record_id= record_id;
        mAdapter = new AppreicationStudentAdapter(getActivity());
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        showProgress(getResources().getString(R.string.wait_moment));
        // Relies on initData having built mRequest and mPresenter first.
        mPresenter.getAppreciationDetail(mRequest);
    }


    @Override
    public void onRefresh() {
        // With no connection, only the spinner stops; no request is made and the list stays.
        if (!NetworkUtils.isConnected(getActivity())) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        } else {
            isRef = true;
            mPresenter.getAppreciationDetail(mRequest);
        }
    }

    @Override
    public void notifCallBack(BaseResponse response) {
        // Code 0 means the reminder went through and shows a success toast; any other code shows
        // the server's message.
        if (response.code==0){
            Toast.makeText(getContext(),"提醒成功",0).show();
        }else{
            Toast.makeText(getContext(),response.msg,0).show();
        }
    }

    @Override
    public void notifError() {

    }

    /**
     * 获取作业详情回调
     */
    @Override
    public void getAppreciationDetailCallBack(GetAppreciationDetailResponse response) {
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        // A failure code shows nothing and keeps the current rows.
        if (response.code == 0) {
            // On a refresh the rows are cleared first, so an empty list leaves no earlier rows.
            if (isRef) {
                mAdapter.clear();
            }
            // Null and empty lists are both skipped, so only a non-empty list adds rows.
            if (response.data.student_list != null && response.data.student_list.size() > 0) {
                mAdapter.addAll(response.data.student_list);
            }
        }
        // Shown whenever no rows remain, whether from an empty reply or a failure code.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getAppreciationDetailError() {
        // A failed request keeps existing rows; only a refresh's spinner is stopped.
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }


    /**
     * Receives the reminder event from the Otto bus; an empty student name means no dialog opens.
     */
    @Subscribe
    public void tipFinishAppreciation(final TipStudentFinishAppreciationEevnt event) {
        if (!StringUtils.isEmpty(event.bean.name)){
            final DialogHaveTitleWithTwoBtn.Builder builder=new DialogHaveTitleWithTwoBtn.Builder(getActivity());
            // The message embeds the student's name to confirm whom the reminder is for.
            builder.setMessage("确定催促"+event.bean.name+"完成赏析吗？");
            builder.setConfirm("确定");
            // The listener given to setPositiveButton only closes the dialog.
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The listener given to setNegativeButton sends the reminder with the
                    // student's id and this task's item_id and record_id, then shows the wait
                    // dialog while the request runs.
                    mNotifPresenter.notifStudentAppreciation(new NotifStudentAppreciationRequest(event.bean.student_id,item_id,record_id));
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            });
            builder.create().show();
        }
    }
}
