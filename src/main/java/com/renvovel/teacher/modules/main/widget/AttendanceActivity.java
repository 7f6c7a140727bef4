/*
 * Shows attendance records in a paged, pull-to-refresh list, and lets the user pick a date, a
 * subject and a class from bottom popups. initData builds the picker data from today's date and
 * the stored login's rooms, initPresenter creates the shared request and presenter, and initView
 * sends the first load. Results come back through getAttentdanceCallback or getAttentdanceError,
 * which use isRef to decide between replacing and appending. Each picker stores its choice in
 * fields; once all three are set, they are copied into the shared request and a separate
 * filtered-result screen opens. Event-bus subscribers reload the list after a record is created
 * and open the detail screen for a tapped record.
 */
package com.renvovel.teacher.modules.main.widget;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.renvovel.teacher.common.constants.UMengType;
import com.renvovel.teacher.common.views.SelectPopupWindow;
import com.renvovel.teacher.event.AttendanceDetailEevnt;
import com.renvovel.teacher.event.CreatAttenEevnt;
import com.renvovel.teacher.modules.login.beans.RoomBean;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.main.adapter.AttendanceAdapter;
import com.renvovel.teacher.modules.main.bean.AttendanceBean;
import com.renvovel.teacher.modules.main.presenter.GetAttendanceDataPresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetAttentdanceDataView;
import com.renvovel.teacher.modules.main.vo.GetAttendaceRequest;
import com.renvovel.teacher.modules.main.vo.GetAttentdanceResponse;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.NetUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own refresh, load-more, presenter-view and click listener, so every callback lands
 * on this one instance and works on its shared fields.
 */
public class AttendanceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener,
        IGetAttentdanceDataView,  View.OnClickListener{



    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @Bind(R.id.img_creat)
    ImageView img_creat;


    /**
     * True while the pending request should replace the list (first load, pull to refresh,
     * filter). False for a load-more page that appends. The callbacks read it to choose between
     * clearing the list and rolling back the page.
     */
    private boolean isRef=false;
    /**
     * One request object is reused for every load, so page, time, stype and room_id persist
     * between calls. Filter values written by the pickers therefore stay in it for later refreshes
     * of this list, until a creation event clears them.
     */
    private GetAttendaceRequest mRequest;
    private GetAttendanceDataPresenterImpl mPresenter;
    private AttendanceAdapter mAdapter;
    /**
     * Created while the activity is constructed on the main thread, so the delayed reload in
     * creatAttenRef runs on that thread too.
     */
    private Handler handler = new Handler();

    @Bind(R.id.parent)
    View parent;

    /**
     * Wheel data: years, month labels from resources, one grade label per room group, and the two
     * subject names whose positions map to stype 1 and 2.
     */
    private String[] yDatas,mDatas,gradeDatas,categoryDatas={"音乐","美术"};
    /**
     * Picker positions are zero-based, so the shown day is selectedDay + 1. currentMIndex and
     * currentDIndex hold today's month and day for the future-date check. stype 0 means no subject
     * has been picked yet, and selectedYear keeps -2 only until initData sets it.
     */
    private int selectedYear=-2,selectedMonth,selectedDay,selectedGrade=0,selectedClass=0,currentMIndex,currentDIndex,stype=0;
    /**
     * roomId stays null until a class is picked, and dateSelected until a date is accepted; both
     * gate the filter.
     */
    private String roomId,dateSelected;

    /**
     * A single reference shared by all three pickers. Each show method replaces it, and
     * showClassPop checks whether the popup it currently holds is still showing.
     */
    private SelectPopupWindow attenConditionSelect;
    /**
     * Rooms grouped by grade key, as stored with the login; gradeDatas is built from its keys.
     */
    private Map<String, ArrayList<RoomBean>> mRooms;
    @Bind(R.id.tv_attend_filter_time)
    TextView tvAttendFilterTime;
    @Bind(R.id.rl_attend_filter_time)
    RelativeLayout rlAttendFilterTime;
    @Bind(R.id.tv_filter_category)
    TextView tvFilterCategory;
    @Bind(R.id.rl_attend_filter_category)
    RelativeLayout rlAttendFilterCategory;
    @Bind(R.id.tv_attend_filter_grade)
    TextView tvAttendFilterGrade;
    @Bind(R.id.rl_attend_filter_grade)
    RelativeLayout rlAttendFilterGrade;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_attendance);
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter=new AttendanceAdapter(this);
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        // Six years, with the current one last: for current year Y the array is Y-5 … Y-1, Y, and
        // selectedYear 5 preselects Y. showDatePop treats the last index as the current year when
        // it checks for future dates.
        yDatas = new String[6];
        for (int i = 0 ; i < 5; i ++) {
            yDatas[i] = String.valueOf(currentYear - 5 + i) ;
        }
        yDatas[5] = String.valueOf(currentYear);
        selectedYear  = 5;

        mDatas = getResources().getStringArray(R.array.attendance_month);
        // Calendar months are zero-based, so the value works directly as an index into the month
        // label array.
        selectedMonth = c.get(Calendar.MONTH);
        currentMIndex=selectedMonth;
        // Day of month is one-based, so subtracting 1 gives a wheel index; the 10th becomes 9.
        selectedDay = c.get(Calendar.DAY_OF_MONTH)-1;
        currentDIndex=selectedDay;
        LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        mRooms = loginInfo.getRooms();
        // With no rooms, gradeDatas stays null, and showClassPop then shows a toast instead of a
        // popup.
        if (mRooms!=null && mRooms.size()>0){
            int i=0;
            gradeDatas=new String[mRooms.size()];
            // Each key is parsed as an int and turned into a grade label. The labels follow the
            // map's iteration order, and showClassPop later maps a label back to its key to find
            // that grade's rooms.
            for (Map.Entry<String, ArrayList<RoomBean>> entry : mRooms.entrySet()) {
                String grade = CommonUtils.getGradeByIndex(StringUtils.toInt(entry.getKey()));
                gradeDatas[i]=grade;
                i++;
            }

        }

    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // Registers this activity for load-more, so reaching the footer calls onLoadMore.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        isRef=true;
        // Uses mRequest and mPresenter, so initPresenter must have run first. The request goes out
        // with its default fields, and isRef is set so the result replaces the empty list.
        mPresenter.getAttentdanceData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        // Pull to refresh calls onRefresh.
        recyclerView.setRefreshListener(this);
        img_creat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.getCountByUmeng(AttendanceActivity.this, UMengType.GOTO_Attendance_creat);
                toActivity(CreatAttendanceActivity.class);
            }
        });
        rlAttendFilterTime.setOnClickListener(this);
        rlAttendFilterGrade.setOnClickListener(this);
        rlAttendFilterGrade.setOnClickListener(this);
        rlAttendFilterCategory.setOnClickListener(this);
    }

    @Override
    public void initPresenter() {
        // Builds the shared request and the presenter; the presenter reports back through this
        // activity's view callbacks.
        mRequest=new GetAttendaceRequest();
        mPresenter=new GetAttendanceDataPresenterImpl(this);
    }




    @Override
    public void onRefresh() {
        // When offline, the spinner is stopped at once, because no request is sent and so no
        // callback will stop it. When online, paging restarts at 1, and any filter fields already
        // in mRequest are kept.
        if (!NetworkUtils.isConnected(this)){
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        }else {
            isRef=true;
            mRequest.page=1;
            mPresenter.getAttentdanceData(mRequest);
        }
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before sending, and a failed or rejected reply steps it back. For
        // example, page 2 becomes 3 and returns to 2 on error, so the next load-more asks for 3
        // again. When offline, the footer is stopped and the page is left unchanged.
        if (NetUtils.isNetworkConnected(this)){
            isRef=false;
            mRequest.page=mRequest.page+1;
            mPresenter.getAttentdanceData(mRequest);
        }else {
            mAdapter.stopMore();
        }
    }

    @Override
    public void getAttentdanceCallback(GetAttentdanceResponse response) {
        // The spinner runs only for a replacing load, so only that case stops it.
        if (isRef){
            recyclerView.setRefreshing(false);
        }
        // Code 0 is success. On a refresh, the old rows are cleared before the new ones are added,
        // and an empty page stops further load-more.
        if (response.code==0){
            List<AttendanceBean> list=response.data;
            if (isRef){
                mAdapter.clear();
            }
            if (list!=null && list.size()>0){
                mAdapter.addAll(list);
            }else {
                mAdapter.stopMore();
            }
        }else {
            // Any other code on a load-more undoes the page increment, so the same page is
            // requested next time. The server's message is shown in both the refresh and load-more
            // cases.
            if (!isRef){
                mRequest.page=mRequest.page-1;
                mAdapter.stopMore();
            }
            Toast.makeText(this,response.msg, 0).show();
        }

        // Checked after every outcome, so a refresh that clears the list and gets no rows, or a
        // rejected first load, shows the empty view.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getAttentdanceError() {
        // The same rollback as a rejected reply, but no message is shown.
        if (isRef){
            recyclerView.setRefreshing(false);
        }else {
            mRequest.page=mRequest.page-1;
            mAdapter.stopMore();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    /**
     * Event-bus subscriber for a newly created record. It stops any running spinner, then 500 ms
     * later starts a reload from page 1 with room, time and subject cleared in the request. The
     * activity's own picked values and labels are left as they are.
     */
    @Subscribe
    public void creatAttenRef(CreatAttenEevnt event){
        recyclerView.setRefreshing(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.startRefresh();
                isRef=true;
                mRequest.room_id="";
                mRequest.time="";
                mRequest.stype=0;
                mRequest.page=1;
                mPresenter.getAttentdanceData(mRequest);
            }
        }, 500);
    }

    /**
     * Opens the detail screen for the tapped record, passing its id from the event under the key
     * "id".
     */
    @Subscribe
    public void attenDetail(AttendanceDetailEevnt event){
        //友盟统计
        CommonUtils.getCountByUmeng(this, UMengType.GOTO_Attendance_detail);

        Bundle bundle=new Bundle();
        bundle.putString("id",event.id);
        toActivity(AttendanceDetailActivity.class,bundle);
    }

    @Override
    public void onClick(View v) {
        // Routes the three filter rows to their pickers; img_creat has its own listener, so no
        // other id is registered to reach here.
        switch (v.getId()){
            case R.id.rl_attend_filter_time:

                showDatePop();
                break;
            case R.id.rl_attend_filter_category:

                showCategoryPop();
                break;
            case R.id.rl_attend_filter_grade:

                showClassPop();
                break;
        }
    }

    private void showDatePop() {
        // A new popup is built on every tap, preset to the last accepted year, month and day
        // indices.
        attenConditionSelect = new SelectPopupWindow(this);
        attenConditionSelect.addYMD(yDatas, mDatas, selectedYear, selectedMonth, selectedDay);
        attenConditionSelect.setType("选择时间");
        attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                attenConditionSelect.dismiss();
                // The values are wheel indices, keyed by year, month and day labels, not the
                // calendar numbers themselves.
                int year=(int) attenConditionSelect.getValues().get("年");
                int month=(int) attenConditionSelect.getValues().get("月");
                int day=(int) attenConditionSelect.getValues().get("日");

                // Any year before the last (current) one accepts any month and day without
                // checking against today.
                if (year < yDatas.length - 1) {
                    selectedYear = year;
                    selectedMonth = month;
                    selectedDay = day;
                    // The indices become text as year, month label and day joined by dashes, with
                    // the day shifted to one-based and not zero-padded. Indices 5, 2, 4 give
                    // yDatas[5], mDatas[2] and "5".
                    String day1=String.valueOf(selectedDay + 1);

                    dateSelected=yDatas[selectedYear] + "-" + mDatas[selectedMonth] + "-" + day1;
                    tvAttendFilterTime.setText(dateSelected);
                    // stype is 0 until a subject is chosen and roomId is null until a class is, so
                    // the first picks only store themselves. Whichever pick completes the set
                    // opens the results from page 1.
                    if (!TextUtils.isEmpty(dateSelected) && stype!=0 && !TextUtils.isEmpty(roomId)){
                        isRef=true;
                        mRequest.page=1;
                        mRequest.time=dateSelected;
                        mRequest.stype=stype;
                        mRequest.room_id=roomId;
                        showFilterResult();
                    }

                } else {
                    // In the current year, a month after today's is refused, and in today's month
                    // only days up to today are allowed. With today at month index 3 and day index
                    // 9, picking 3/12 is refused, while 3/9 or 2/30 is accepted. A refused pick
                    // keeps the previous selection and label.
                    if (month > currentMIndex) {
                        Toast.makeText(AttendanceActivity.this, "当前时间不合法", 0).show();
                    } else if (month == currentMIndex) {
                        if (day > currentDIndex) {
                            Toast.makeText(AttendanceActivity.this, "当前时间不合法", 0).show();
                        } else {
                            selectedYear = year;
                            selectedMonth = month;
                            selectedDay = day;

                            String day1=String.valueOf(selectedDay + 1);

                            dateSelected=yDatas[selectedYear] + "-" + mDatas[selectedMonth] + "-" + day1;
                            tvAttendFilterTime.setText(dateSelected);

                            // The popup was dismissed at the top of this callback, so this check
                            // does not block the filter below.
                            if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
                                // The filtered records open only once date, subject and room are all chosen.
                                // Otherwise the picks are just remembered.
                                if (!TextUtils.isEmpty(dateSelected) && stype!=0 && !TextUtils.isEmpty(roomId)){
                                    isRef=true;
                                    mRequest.page=1;
                                    mRequest.time=dateSelected;
                                    mRequest.stype=stype;
                                    mRequest.room_id=roomId;
                                    showFilterResult();
                                }
                            }
                        }
                    } else {
                        selectedYear = year;
                        selectedMonth = month;
                        selectedDay = day;
                        String day1=String.valueOf(selectedDay + 1);

                        dateSelected=yDatas[selectedYear] + "-" + mDatas[selectedMonth] + "-" + day1;
                        tvAttendFilterTime.setText(dateSelected);

                        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
                            if (!TextUtils.isEmpty(dateSelected) && stype!=0 && !TextUtils.isEmpty(roomId)){
                                isRef=true;
                                mRequest.page=1;
                                mRequest.time=dateSelected;
                                mRequest.stype=stype;
                                mRequest.room_id=roomId;
                                showFilterResult();
                            }
                        }
                    }
                }
            }
        });
        // Cancel only closes the popup; no selection changes.
        attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                attenConditionSelect.dismiss();
            }
        });

        // However the popup closes, the window is returned to full opacity.
        attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }


    private void showCategoryPop() {
        attenConditionSelect = new SelectPopupWindow(this);
        // One wheel over the two subjects, starting at the first.
        attenConditionSelect.addWheelView("科目", categoryDatas, false, 0);
        attenConditionSelect.setType("选择科目");
        attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {

                attenConditionSelect.dismiss();
                // The picked position selects the subject name: the first subject maps to stype 1
                // and any other to 2. The request's stype is updated even while the date or class
                // is still missing.
                int index=(int) attenConditionSelect.getValues().get("科目");
                String stypeName= categoryDatas[index];
                tvFilterCategory.setText(stypeName);
                if (stypeName.equals("音乐")){
                    stype=1;
                }else {
                    stype=2;
                }
                mRequest.stype=stype;
                if (!TextUtils.isEmpty(dateSelected) && stype!=0 && !TextUtils.isEmpty(roomId)){
                    isRef=true;
                    mRequest.page=1;
                    mRequest.time=dateSelected;
                    mRequest.stype=stype;
                    mRequest.room_id=roomId;
                    showFilterResult();
                }

            }
        });
    }

    private void showClassPop() {

        // Without room groups from the login there is nothing to pick, so a toast replaces the
        // popup.
        if (gradeDatas!=null && gradeDatas.length>0){
            // A picker of any kind that is still on screen keeps this row from opening another
            // one.
            if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
                attenConditionSelect = new SelectPopupWindow(this);
                attenConditionSelect.addGradeClass(gradeDatas,selectedGrade, selectedClass,mRooms);
                attenConditionSelect.setType("选择班级");
                attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                    @Override
                    public void dismiss() {
                        attenConditionSelect.dismiss();
                        // The grade position picks a label, which is turned back into the map key
                        // to fetch that grade's room list. The class position then indexes into
                        // that list to give the room id and name.
                        int grade=(int) attenConditionSelect.getValues().get("年级");

                        selectedGrade = grade;
                        String grade1=CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]);
                        ArrayList<RoomBean> indexRoomlist=mRooms.get(grade1);
                        int classIndex=(int)attenConditionSelect.getValues().get("班级");
                        selectedClass=classIndex;
                        roomId=indexRoomlist.get(selectedClass).getRoom_id();
                        String gradeName=gradeDatas[selectedGrade];
                        String className= indexRoomlist.get(selectedClass).getName();

                        // The row shows the grade label followed by the room name.
                        String gClassName=gradeName+className;
                        tvAttendFilterGrade.setText(gClassName);
                        if (!TextUtils.isEmpty(dateSelected) && stype!=0 && !TextUtils.isEmpty(roomId)){
                            isRef=true;
                            mRequest.page=1;
                            mRequest.time=dateSelected;
                            mRequest.stype=stype;
                            mRequest.room_id=roomId;
                            showFilterResult();
                        }

                    }
                });
                attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                    @Override
                    public void dismiss() {
                        attenConditionSelect.dismiss();

                    }
                });
                // Restores full window opacity whenever this popup closes, by button or otherwise.
                attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1.0f);
                    }
                });
            }
        }else {
            Toast.makeText(this,"没有班级", 0).show();
        }

    }

    /**
     * Opens the records of the picked class and subject in the picked date's month.
     */
    private void showFilterResult() {
        Bundle bundle = new Bundle();
        // The room id is passed under the key "grade".
        bundle.putString("grade", roomId);
        bundle.putString("time", dateSelected);
        bundle.putInt("stype", stype);
        toActivity(AttendanceFilterResultActivity.class, bundle);
    }

    /**
     * 设置弹窗以外的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The window's layout params are changed and then written back with setAttributes, which
        // applies the new alpha; 1.0 is fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


}
