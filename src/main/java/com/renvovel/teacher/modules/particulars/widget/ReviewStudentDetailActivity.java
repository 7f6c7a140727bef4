/*
 * Shows a class's students with their counts for one time range and opens a student's records.
 * initData reads the bundle and builds the request, initView labels the screen and starts the
 * first load, and initEvent wires pull-to-refresh, row taps and the time picker. The request
 * object is the one piece of shared state. The picker changes its time_type, and every reload and
 * every row tap reads it, so the list, the date label and the opened records all follow the last
 * choice. Replies come back through getStudentList or getStudentListError.
 */
package com.renvovel.teacher.modules.particulars.widget;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.NoDoubleClickListener;
import com.renvovel.teacher.common.views.SelectPopupWindow;
import com.renvovel.teacher.modules.main.widget.StudentSelfExamRecordActivity;
import com.renvovel.teacher.modules.main.widget.StudentSelfReviewRecordActivity;
import com.renvovel.teacher.modules.particulars.adapter.ReviewStudentAdapter;
import com.renvovel.teacher.modules.particulars.persenter.ReviewStudentPersenterImp;
import com.renvovel.teacher.modules.particulars.view.ReviewStudentView;
import com.renvovel.teacher.modules.particulars.vo.ReviewStudentRequest;
import com.renvovel.teacher.modules.particulars.vo.ReviewStudentResponse;
import com.renvovel.teacher.utils.StringUtils;

/**
 * A class's students with their self-test (fromType 1) or review (fromType 2) counts in the time
 * picked from the exam_date wheel; a student opens his self-test or review records in that time.
 * Opened with the bundle fromType, room_id and room_name.
 */
public class ReviewStudentDetailActivity extends BaseActivity implements ReviewStudentView {

    /**
     * fromType value for self-tests. Any other value is treated as reviews, both for the column
     * label and for which record screen a row opens.
     */
    private static final int SELF_STUDY = 1;

    private View parent;
    private TextView tv_date;
    private EasyRecyclerView recyclerView;
    private ReviewStudentAdapter mAdapter;
    private ReviewStudentPersenterImp mPresenter;
    /**
     * Built once in initData and reused for every load. time_type is both the wheel's selected
     * index and an index into dateDatas, so it must stay inside the exam_date array.
     */
    private ReviewStudentRequest request;
    private int fromType;
    private String[] dateDatas;
    /**
     * Kept so that a tap while a picker is showing does not open a second one.
     */
    private SelectPopupWindow attenConditionSelect;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_review_student_detail);
    }

    @Override
    public void initPresenter() {
        mPresenter = new ReviewStudentPersenterImp(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The bundle must be present. getInt gives 0 when fromType is absent, and 0 is read as the
        // review screen.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        fromType = bundle.getInt("fromType");
        dateDatas = getResources().getStringArray(R.array.exam_date);
        mAdapter = new ReviewStudentAdapter(this);
        request = new ReviewStudentRequest(fromType, 0, StringUtils.parseInt(bundle.getString("room_id")));
    }

    @Override
    protected void initView() {
        super.initView();
        parent = findViewById(R.id.parent);
        tv_date = (TextView) findViewById(R.id.tv_date);
        recyclerView = (EasyRecyclerView) findViewById(R.id.recyclerView);
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getBundleExtra("bundle").getString("room_name"));
        // Reads fromType, so initData must have run before this method. Only self-tests relabel
        // the count column; reviews keep the layout's own label.
        if (fromType == SELF_STUDY) {
            ((TextView) findViewById(R.id.tv_3)).setText("自测次数");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        recyclerView.setAdapterWithProgress(mAdapter);
        // The first load uses the request's initial time_type, and the reply arrives in
        // getStudentList.
        showProgress(getResources().getString(R.string.wait_moment));
        mPresenter.getReviewStudent(request);
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reuses request unchanged, so a refresh reloads the currently chosen time range.
                // No progress dialog is shown; the swipe spinner is stopped in both reply
                // callbacks.
                mPresenter.getReviewStudent(request);
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                ReviewStudentResponse.DataBean student = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", student.id);
                bundle.putInt("mid", student.mid);
                // The two record screens take the time range under different keys, time_type for
                // self-tests and time for reviews, so the key must match the screen being opened.
                if (fromType == SELF_STUDY) {
                    bundle.putInt("time_type", request.time_type);
                    toActivity(StudentSelfExamRecordActivity.class, bundle);
                } else {
                    bundle.putInt("time", request.time_type);
                    toActivity(StudentSelfReviewRecordActivity.class, bundle);
                }
            }
        });
        findViewById(R.id.rl_date).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showDatePop();
            }
        });
    }

    private void showDatePop() {
        // A new popup is built only when none exists or the last one is closed. Each new one
        // starts its wheel at the current time_type.
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.addWheelView("时间", dateDatas, false, request.time_type);
            attenConditionSelect.setType("选择时间");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    // Closes the popup first, then reads the wheel. The value is looked up by the
                    // same label given to addWheelView, so the two strings must match. For
                    // example, choosing the third entry sets time_type to 2, shows dateDatas[2]
                    // and reloads the list for that range.
                    attenConditionSelect.dismiss();
                    request.time_type = attenConditionSelect.getValues().get("时间");
                    tv_date.setText(dateDatas[request.time_type]);
                    showProgress(getResources().getString(R.string.wait_moment));
                    mPresenter.getReviewStudent(request);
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
                    // Restores full window opacity whenever the popup closes, whichever button
                    // closed it.
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
        }
    }

    @Override
    public void getStudentList(ReviewStudentResponse response) {
        // Stops the swipe spinner after both first loads and refreshes.
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            // On success the list is replaced, not appended. Null data leaves it empty, and the
            // empty view then shows. A non-zero code keeps the previous rows and only shows the
            // server message.
            mAdapter.clear();
            if (response.data != null) {
                mAdapter.addAll(response.data);
            }
            if (mAdapter.getCount() == 0) {
                recyclerView.showEmpty();
            }
        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getStudentListError() {
        // A network failure keeps whatever rows are already shown and only reports the error.
        recyclerView.setRefreshing(false);
        showErrorToast(getResources().getString(R.string.net_error));
    }
}
