/*
 * Shows a class's usage records between a chosen start and end date, and opens a detail dialog for
 * a single day. initData builds the year and month choices, defaults the range to the thirty days
 * ending today and fires the first list request. The two date pickers share one SelectPopupWindow,
 * check each pick against today and the other end of the range, then refetch through getUseDetail.
 * Requests go through ClassUseDetailPresenterImp, which answers through the IStudentUseDetailView
 * callbacks that fill the adapter or show the dialog. initPresenter must run before initData,
 * since getUseDetail writes into mRequest, and initData before initView, so the adapter exists
 * when it is attached.
 */
package com.renvovel.teacher.modules.personal.widget;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.lanlelix.EasyRecyclerView;
import com.squareup.otto.Subscribe;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.views.DialogAppRateFragment;
import com.renvovel.teacher.common.views.SelectPopupWindow;
import com.renvovel.teacher.common.views.selectView.DefaultAnimator;
import com.renvovel.teacher.event.ShowRateDialogEvent;
import com.renvovel.teacher.modules.personal.adapter.ClassStudentUseDetailAdapter;
import com.renvovel.teacher.modules.personal.bean.StudentBindBean;
import com.renvovel.teacher.modules.personal.bean.StudentUseBean;
import com.renvovel.teacher.modules.personal.presenter.ClassUseDetailPresenterImp;
import com.renvovel.teacher.modules.personal.view.IStudentUseDetailView;
import com.renvovel.teacher.modules.personal.vo.ClassUseDetailRequest;
import com.renvovel.teacher.modules.personal.vo.ClassUseDetailResponse;
import com.renvovel.teacher.modules.personal.vo.ClassUseRequest;
import com.renvovel.teacher.modules.personal.vo.ClassUseResponse;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.DialogHelp;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.Calendar;
import java.util.List;

public class ClassStudentUseDetailActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, IStudentUseDetailView {

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.ll_chose_start_time)
    LinearLayout ll_chose_start_time;
    @Bind(R.id.ll_chose_end_time)
    LinearLayout ll_chose_end_time;
    @Bind(R.id.tv_start_date)
    TextView tv_start_date;
    @Bind(R.id.tv_end_date)
    TextView tv_end_date;
    /**
     * One popup is shared by both date pickers; each opening replaces it, and the listeners read
     * this field, so they act on whichever popup was created last.
     */
    SelectPopupWindow filterConditionSelect;
    @Bind(R.id.parent)
    View parent;
    private List<StudentUseBean> mList;
    private ClassStudentUseDetailAdapter mAdapter;
    /**
     * Month labels from the attendance_month resource, indexed by the zero-based Calendar month.
     */
    private String[] mDatas;
    /**
     * Six year labels: the five years before the current one at indexes 0 to 4 and the current
     * year at index 5, so index 5 is the only year in which a pick can lie in the future.
     */
    private String[] yDatas = new String[6];
    /**
     * Zero-based indexes into yDatas, mDatas and the day list for each end of the range; the -2
     * and 0 defaults are overwritten in initData. currentMIndex and currentDIndex hold today's
     * month and day indexes and bound picks made in the current year.
     */
    private int selectedStartYear = -2, selectedEndYear = -2, selectedStartMonth = 0, selectedEndMonth = 0
            , selectedStartDay = 0, selectedEndDay = 0, currentMIndex
            , currentDIndex;
    private StudentBindBean mData;
    /**
     * Parsed forms of startDate and endDate, in milliseconds as the thirty-day subtraction in
     * initData treats them; showEndDatePop refuses to open while startDateLong is 0.
     */
    private Long startDateLong = 0L, endDateLong = 0L;
    private String startDate, endDate;
    private ClassUseDetailPresenterImp mPresenter;
    private ClassUseRequest mRequest;
    private DialogAppRateFragment dialogRateFragment;
    /**
     * Set by onRefresh before each list request, so the list callback clears the adapter before
     * adding the new rows.
     */
    private boolean isRef = false;
    private ClassUseDetailRequest detailRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Example with current year Y: the loop fills Y-5 to Y-1 at indexes 0 to 4, index 5 gets
        // Y, and both ends of the range start on index 5.
        Calendar calendar = Calendar.getInstance();
        int cyear = calendar.get(Calendar.YEAR);
        for (int i = 0; i < 5; i++) {
            yDatas[i] = String.valueOf(cyear - 5 + i);
        }
        yDatas[5] = String.valueOf(cyear);
        selectedStartYear = 5;
        selectedEndYear = 5;
        // 获取月份数组
        mDatas = getResources().getStringArray(R.array.attendance_month);
        // 获取当前月
        int cmouth = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is already zero-based, so it indexes mDatas directly.
        selectedEndMonth = cmouth;
        selectedStartMonth = cmouth;
        currentMIndex = cmouth;
        // 获取当前天
        int cday = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        // DAY_OF_MONTH is one-based, so subtracting 1 gives the picker's day index; the 1 is added
        // back whenever a day is written into a date string.
        selectedEndDay = cday;
        selectedStartDay = cday;
        currentDIndex = cday;

        // Requires the launching intent to carry a bundle extra named bundle holding a
        // StudentBindBean under data; its room_id scopes both the list and the detail requests.
        mData = (StudentBindBean) getIntent().getBundleExtra("bundle").getSerializable("data");
        mAdapter = new ClassStudentUseDetailAdapter(this);
        String selectedEndDayS = String.valueOf(selectedEndDay + 1);
        // The end date is built as year-month-day from the labels, with the day written without
        // padding.
        endDate = yDatas[selectedEndYear] + "-" + mDatas[selectedEndMonth] + "-" + selectedEndDayS;
        endDateLong = CommonUtils.parseDateStringToTamps(endDate);
        // The default range reaches thirty days back: 30 * 24 * 60 * 60 * 1000L = 2,592,000,000
        // ms, where the trailing L makes the last multiplication a long one.
        startDateLong = endDateLong - 30 * 24 * 60 * 60 * 1000L;
        startDate = CommonUtils.parseDate(startDateLong);
        // Maps the formatted start date back to picker indexes so the start picker opens on it;
        // the code expects three dash-separated parts with the year first.
        String[] startDateS = startDate.split("-");
        if (startDateS != null) {
            for (int i = 0; i < yDatas.length; i++) {
                // If the year is not one of the six labels, selectedStartYear keeps index 5.
                if (yDatas[i].equals(startDateS[0])) {
                    selectedStartYear = i;
                    break;
                }
            }
            // Leading zeros are stripped before matching, so 03 is compared as 3; if no label
            // matches, selectedStartMonth keeps today's month index. The day is stripped the same
            // way and shifted to a zero-based index.
            String ss = startDateS[1].replaceFirst("^0*", "").trim();
            for (int i = 0; i < mDatas.length; i++) {
                if (mDatas[i].equals(ss)) {
                    selectedStartMonth = i;
                    break;
                }
            }
            selectedStartDay = StringUtils.parseInt(startDateS[2].replaceFirst("^0*", "").trim()) - 1;
        }
        tv_start_date.setText(startDate);
        tv_end_date.setText(endDate);
        // Loads the list for the default range as soon as the data is ready.
        getUseDetail();
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultAnimator());
        recyclerView.setAdapter(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh calls onRefresh, which resends mRequest with the range already stored in
        // it.
        recyclerView.setRefreshListener(this);
        ll_chose_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartDatePop();
            }
        });
        ll_chose_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndDatePop();
            }
        });
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_class_student_use_detail);
    }

    @Override
    public void initPresenter() {
        mRequest = new ClassUseRequest();
        mPresenter = new ClassUseDetailPresenterImp(this);
        detailRequest = new ClassUseDetailRequest();
    }

    @Override
    public void onRefresh() {
        isRef = true;
        // Reuses the stime, etime and room_id that getUseDetail last wrote, so a pull refetches
        // the current range.
        mPresenter.getClassUseInfo(mRequest);
    }

    private void getUseDetail() {
        // Sends nothing when the end is before the start; equal values pass, so a start and end on
        // the same day still produce a request.
        if (endDateLong >= startDateLong) {
            mRequest.stime = startDate;
            mRequest.etime = endDate;
            mRequest.room_id = mData.room_id;
            // Goes through onRefresh so isRef is set and the response replaces the list rather
            // than adding to it.
            onRefresh();
            showProgress(getResources().getString(R.string.wait_moment));
        }
    }

    @Subscribe
    public void showAppRate(ShowRateDialogEvent event) {
        // Only events of type 2 are handled, the same type passed to DialogAppRateFragment in
        // getClassUseDetailCallBack; event.date becomes the request's time for the single-day
        // detail.
        if (event.type == 2) {
            detailRequest.room_id = mData.room_id;
            detailRequest.time = event.date;
            mPresenter.getClassUseInfoDetail(detailRequest);
            showProgress(getResources().getString(R.string.wait_moment));
        }
    }

    /**
     * 选择开始时间的popupWindow
     */
    private void showStartDatePop() {
        boolean isShow = false;
        // A new popup is built only when none is showing, so a second tap while one is open does
        // nothing.
        if (filterConditionSelect == null || !filterConditionSelect.isShowing()) {
            isShow = false;
        } else {
            isShow = true;
        }
        if (!isShow) {
            filterConditionSelect = new SelectPopupWindow(ClassStudentUseDetailActivity.this);
            // Opens on the last accepted start indexes, not on a pick that was rejected.
            filterConditionSelect.addYMD(yDatas, mDatas, selectedStartYear, selectedStartMonth, selectedStartDay);
            filterConditionSelect.setType("选择开始时间");
            filterConditionSelect.showAtLocation(parent,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            filterConditionSelect
                    .setOnClickOk(new SelectPopupWindow.OnClickOk() {
                        @Override
                        public void dismiss() {
                            filterConditionSelect.dismiss();
                            // Reads the chosen indexes from the popup's value map, keyed by the
                            // year, month and day labels; the casts unbox the stored values.
                            int y_index = (int) filterConditionSelect
                                    .getValues().get("年");
                            int m_index = (int) filterConditionSelect
                                    .getValues().get("月");
                            int d_index = (int) filterConditionSelect.getValues().get("日");
                            // Years before the last index cannot lie in the future, so they skip
                            // the check against today; a pick in the current year is compared with
                            // currentMIndex and currentDIndex. Example: with today at month index
                            // 4 and day index 9, month 4 day 12 is rejected while month 3 on any
                            // day passes.
                            if (y_index < yDatas.length - 1) {
                                String selectedStartDayS = String.valueOf(d_index + 1);
                                startDate = yDatas[y_index] + "-"
                                        + mDatas[m_index] + "-" + selectedStartDayS;
                                startDateLong = CommonUtils.parseDateStringToTamps(startDate);
                                // The end is re-read from the displayed end date, so the
                                // comparison uses the range the user sees.
                                endDate = tv_end_date.getText().toString();
                                endDateLong = CommonUtils.parseDateStringToTamps(endDate);
                                // Rejects a start later than the end; equal dates are accepted.
                                // The picker indexes are stored only after this check passes, so a
                                // rejected pick leaves them unchanged.
                                if (endDateLong != 0 && endDateLong > 0 && startDateLong > endDateLong) {
                                    Toast.makeText(ClassStudentUseDetailActivity.this, "开始时间不能晚于结束时间", 0).show();
                                } else {
                                    tv_start_date.setText(startDate);
                                    selectedStartYear = y_index;
                                    selectedStartMonth = m_index;
                                    selectedStartDay = d_index;
                                    getUseDetail();
                                }
                            } else if (m_index > currentMIndex) {
                                Toast.makeText(ClassStudentUseDetailActivity.this, "不能超出当前时间", 0).show();
                            } else if (m_index == currentMIndex && d_index > currentDIndex) {
                                Toast.makeText(ClassStudentUseDetailActivity.this, "不能超出当前时间", 0).show();
                            } else {
                                // Same date composition and range check as the earlier-year
                                // branch, reached for a current-year pick on or before today.
                                String selectedStartDayS = String.valueOf(d_index + 1);
                                startDate = yDatas[y_index] + "-"
                                        + mDatas[m_index] + "-" + selectedStartDayS;
                                startDateLong = CommonUtils.parseDateStringToTamps(startDate);
                                endDate = tv_end_date.getText().toString();
                                endDateLong = CommonUtils.parseDateStringToTamps(endDate);
                                if (endDateLong != 0 && endDateLong > 0 && startDateLong > endDateLong) {
                                    Toast.makeText(ClassStudentUseDetailActivity.this, "开始时间不能晚于结束时间", 0).show();
                                } else {
                                    tv_start_date.setText(startDate);
                                    selectedStartYear = y_index;
                                    selectedStartMonth = m_index;
                                    selectedStartDay = d_index;
                                    getUseDetail();
                                }
                            }

                        }
                    });
            filterConditionSelect
                    .setOnClickCancel(new SelectPopupWindow.OnClickCancel() {

                        @Override
                        public void dismiss() {
                            filterConditionSelect.dismiss();

                        }
                    });
            // Whether the popup closes by OK, cancel or otherwise, the window is set back to full
            // opacity.
            filterConditionSelect
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setBackgroundAlpha(1.0f);
                        }
                    });

        }
    }

    /**
     * 选择结束时间的popupWindow
     */
    private void showEndDatePop() {
        // Refuses to open until a start time has a value; initData sets it from the default range.
        if (startDateLong == 0) {
            Toast.makeText(ClassStudentUseDetailActivity.this, "请选选择开始时间", 0).show();
        } else {
            boolean isShow = false;
            if (filterConditionSelect == null || !filterConditionSelect.isShowing()) {
                isShow = false;
            } else {
                isShow = true;
            }
            if (!isShow) {
                filterConditionSelect = new SelectPopupWindow(ClassStudentUseDetailActivity.this);
                // Opens on the last accepted end indexes.
                filterConditionSelect.addYMD(yDatas, mDatas, selectedEndYear, selectedEndMonth, selectedEndDay);
                filterConditionSelect.setType("选择结束时间");
                filterConditionSelect.showAtLocation(parent,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                filterConditionSelect
                        .setOnClickOk(new SelectPopupWindow.OnClickOk() {
                            @Override
                            public void dismiss() {
                                filterConditionSelect.dismiss();
                                int y_index = (int) filterConditionSelect
                                        .getValues().get("年");
                                int m_index = (int) filterConditionSelect
                                        .getValues().get("月");
                                int d_index = (int) filterConditionSelect
                                        .getValues().get("日");
                                // Same bound as in the start picker: only an end in the current
                                // year is checked against today's month and day.
                                if (y_index < yDatas.length - 1) {
                                    String selectedEndDayS = String.valueOf(d_index + 1);
                                    endDate = yDatas[y_index] + "-"
                                            + mDatas[m_index] + "-" + selectedEndDayS;
                                    endDateLong = CommonUtils.parseDateStringToTamps(endDate);
                                    // The start is re-read from the displayed start date before
                                    // the order check, mirroring how the start picker reads the
                                    // end.
                                    startDate = tv_start_date.getText().toString();
                                    startDateLong = CommonUtils.parseDateStringToTamps(startDate);
                                    if (endDateLong != 0 && endDateLong > 0 && startDateLong > endDateLong) {
                                        Toast.makeText(ClassStudentUseDetailActivity.this, "开始时间不能晚于结束时间", 0).show();
                                    } else {
                                        // End indexes are stored only after the order check
                                        // passes, then the list is refetched for the new range.
                                        tv_end_date.setText(endDate);
                                        selectedEndYear = y_index;
                                        selectedEndMonth = m_index;
                                        selectedEndDay = d_index;
                                        getUseDetail();
                                    }
                                } else if (m_index > currentMIndex) {
                                    Toast.makeText(ClassStudentUseDetailActivity.this, "不能超出当前时间", 0).show();
                                } else if (m_index == currentMIndex && d_index > currentDIndex) {
                                    Toast.makeText(ClassStudentUseDetailActivity.this, "不能超出当前时间", 0).show();
                                } else {
                                    String selectedEndDayS = String.valueOf(d_index + 1);
                                    endDate = yDatas[y_index] + "-"
                                            + mDatas[m_index] + "-" + selectedEndDayS;
                                    endDateLong = CommonUtils.parseDateStringToTamps(endDate);
                                    startDate = tv_start_date.getText().toString();
                                    startDateLong = CommonUtils.parseDateStringToTamps(startDate);
                                    if (endDateLong != 0 && endDateLong > 0 && startDateLong > endDateLong) {
                                        Toast.makeText(ClassStudentUseDetailActivity.this, "开始时间不能晚于结束时间", 0).show();
                                    } else {
                                        tv_end_date.setText(endDate);
                                        selectedEndYear = y_index;
                                        selectedEndMonth = m_index;
                                        selectedEndDay = d_index;
                                        getUseDetail();
                                    }
                                }


                            }
                        });
                filterConditionSelect
                        .setOnClickCancel(new SelectPopupWindow.OnClickCancel() {

                            @Override
                            public void dismiss() {
                                filterConditionSelect.dismiss();

                            }
                        });
                filterConditionSelect
                        .setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                setBackgroundAlpha(1.0f);
                            }
                        });

            }
        }
    }

    /**
     * Sets the alpha of the whole window; 1.0f is fully opaque, and the dismiss listeners of both
     * pickers call this with that value.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void getClassUseListCallBack(ClassUseResponse response) {
        // Stops the refresh spinner whatever the response code; rows are added only when code is
        // 0, so a failing response leaves the current list in place.
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            if (isRef) {
                mAdapter.clear();
            }
            mAdapter.addAll(response.data);
        }
    }

    @Override
    public void getClassUseDetailCallBack(ClassUseDetailResponse response) {
        if (response.code == 0) {
            if (response.data != null && response.data.size() > 0) {
                // Shows the returned day's data in a dialog tagged rate, with type 2 matching the
                // event type that requested it.
                dialogRateFragment = DialogAppRateFragment.newInstance(response.data, 2);
                DialogHelp.showSpecifiedFragmentDialog(dialogRateFragment, fragmentManager, "rate");
            } else {
                // A null or empty data list shows a no-data toast instead of an empty dialog.
                Toast.makeText(this, "没有数据", 0).show();
            }
        }
    }

    @Override
    public void getClassUseListError() {
        // Stops the spinner so a failed list request does not leave the list stuck in its
        // refreshing state.
        recyclerView.setRefreshing(false);
    }

    @Override
    public void getClassUseDetailError() {

    }
}
