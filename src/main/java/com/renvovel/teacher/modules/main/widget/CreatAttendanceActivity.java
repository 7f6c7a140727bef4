/*
 * Screen for recording one attendance entry: the teacher picks a subject, class, date and lesson
 * hour in bottom pickers, marks absent students and adjusts scores in a grid, then submits.
 * initData builds the picker arrays from resources, stored login info and the calendar. Confirming
 * a class or a changed date calls getStudentsList, whose presenter answers in
 * getStudentDataCallback; that callback resets the absence lists and fills the adapter, which the
 * grid, select-all and score handlers then change. The submit button checks the selections in a
 * fixed order, builds a CreatAttendanceRequest from this shared state and waits for
 * creatAttendanceCallback.
 */
package com.renvovel.teacher.modules.main.widget;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.NoDoubleClickListener;
import com.renvovel.teacher.common.views.SelectPopupWindow;
import com.renvovel.teacher.modules.login.beans.RoomBean;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.main.adapter.StudentAttenAdapter;
import com.renvovel.teacher.modules.main.bean.StudentBean;
import com.renvovel.teacher.modules.main.bean.StudentInfoBean;
import com.renvovel.teacher.modules.main.presenter.CreatAttendancePresenterImpl;
import com.renvovel.teacher.modules.main.presenter.GetStudentDataPresenterImpl;
import com.renvovel.teacher.modules.main.view.ICreatAttendanceView;
import com.renvovel.teacher.modules.main.view.IGetStudentDataView;
import com.renvovel.teacher.modules.main.vo.CreatAttendanceRequest;
import com.renvovel.teacher.modules.main.vo.CreatAttendanceResponse;
import com.renvovel.teacher.modules.main.vo.GetStudentRequest;
import com.renvovel.teacher.modules.main.vo.GetStudentResponse;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for both presenters: student loading reports through the IGetStudentDataView
 * methods, and submission reports through the ICreatAttendanceView methods.
 */
public class CreatAttendanceActivity extends BaseActivity implements
        IGetStudentDataView, ICreatAttendanceView {

    /**
     * These fields are filled by the generated binder; parent is the anchor for every bottom
     * popup.
     */
    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.tv_creat_atten_sure)
    TextView tv_creat_atten_sure;
    @Bind(R.id.tv_creat_atten_date)
    TextView tv_creat_atten_date;
    @Bind(R.id.tv_creat_atten_type)
    TextView tv_creat_atten_type;
    @Bind(R.id.tv_creat_atten_class)
    TextView tv_creat_atten_class;
    @Bind(R.id.tv_creat_atten_hour)
    TextView tv_creat_atten_hour;
    /**
     * This image is the select-all check box. The select-all handler tests its selected flag
     * rather than its background.
     */
    @Bind(R.id.tv_creat_atten_all)
    ImageView tv_creat_atten_all;
    @Bind(R.id.gridview)
    GridView gridview;
    @Bind(R.id.ll_creat_atten_all)
    LinearLayout ll_creat_atten_all;

    /**
     * The picker indexes into these arrays use -2 for subject and hour to mean nothing has been
     * picked; the pickers then open on entry 0.
     */
    private String[] typeDatas;
    private String[] gradeDatas;
    private String[] hourDatas;
    private String[] mDatas;// 月
    /**
     * Holds five past years followed by the current year, so index 5 is always the current year,
     * and the date picker's future-date check depends on that.
     */
    private String[] yDatas = new String[6];// 年
    private String attenDate;
    /**
     * Date the student list was last requested for. The date picker reloads students only when a
     * newly confirmed date differs from it.
     */
    private String cuttentAttenDate;
    private String attenClassId;
    /**
     * Ids are kept as strings. The list is null until the first successful student load.
     */
    private List<String> unAttenStudentList;//要缺勤学生的id集合
    private List<StudentInfoBean> list;

    private GetStudentRequest mStudentRequest;
    private CreatAttendanceRequest mCreatAttendanceRequest;
    private GetStudentDataPresenterImpl mStudentDataPresenter;
    private CreatAttendancePresenterImpl mCreatAttendancePresenter;

    private Map<String, ArrayList<RoomBean>> mRooms;//班级
    private StudentAttenAdapter mAdapter;
    /**
     * Grid positions, as strings, of the students currently marked absent. When it empties, the
     * select-all box is checked again. It is null until the first successful student load.
     */
    private List<String> isSelectAll;

    /**
     * A single popup field is shared by all four pickers. Each show method builds a new popup only
     * when none is showing, so two pickers never open at once.
     */
    SelectPopupWindow attenConditionSelect;
    private int selectedType = -2;
    private int selectedClass = 0;
    /**
     * currentMIndex and currentDIndex keep today's zero-based month and day indexes, the upper
     * limit for a date in the current year.
     */
    private int selectedGrade = 0, currentMIndex, currentDIndex;
    private int selectedYear = -2, selectedMonth = 0, selectedDay = 0;
    private int selectedHour = -2;
    private int attenStype = 1;

    /**
     * Starts true and stays true until a load returns students; while true, submission is refused.
     */
    private boolean noStudent = true;//没有学生

    @Override
    protected void initData() {
        super.initData();
        LoginInfo mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        // Login types 1 and 2 select alternative subject lists, and any other type uses the
        // default list. The text of the picked entry is later passed to dh_getSType to obtain the
        // subject code.
        if (mLoginInfo.getType() == 1) {
            typeDatas = getResources().getStringArray(
                    R.array.attendance_category_music);
        } else if (mLoginInfo.getType() == 2) {
            typeDatas = getResources().getStringArray(
                    R.array.attendance_category_art);
        } else {
            typeDatas = getResources().getStringArray(R.array.attendance_category);
        }

        hourDatas = getResources().getStringArray(R.array.attendance_hour);
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        // For a current year Y, this loop fills slots 0 to 4 with Y-5 through Y-1, and slot 5 then
        // receives Y.
        for (int i = 0; i < 5; i++) {
            yDatas[i] = String.valueOf(currentYear - 5 + i);
        }
        yDatas[5] = String.valueOf(currentYear);
        selectedYear = 5;
        mDatas = getResources().getStringArray(R.array.attendance_month);
        // Calendar.MONTH is zero-based and matches an index into the month array. DAY_OF_MONTH is
        // one-based, so one is subtracted to get a wheel index: day 7 gives selectedDay 6 and
        // dayString "7", with no zero padding.
        selectedMonth = c.get(Calendar.MONTH);
        currentMIndex = selectedMonth;
        selectedDay = c.get(Calendar.DAY_OF_MONTH) - 1;
        currentDIndex = selectedDay;
        String dayString = String.valueOf(selectedDay + 1);
        // attenDate is the year-month-day text built from the array entries. It is both displayed
        // and sent as class_time.
        attenDate = yDatas[selectedYear] + "-" + mDatas[selectedMonth] + "-" + dayString;
        cuttentAttenDate = attenDate;

        LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        mRooms = loginInfo.getRooms();
        // With no rooms, gradeDatas stays null, and showClassPop answers with a no-class toast.
        if (mRooms != null && mRooms.size() > 0) {
            gradeDatas = new String[mRooms.size()];
            int i = 0;
            // Grade labels follow the map's iteration order. selectedGrade indexes this array, and
            // the class picker maps a label back to its key with getGradeIndexByString, so that
            // conversion has to reverse getGradeByIndex.
            for (Map.Entry<String, ArrayList<RoomBean>> entry : mRooms.entrySet()) {
                String grade = CommonUtils.getGradeByIndex(StringUtils.toInt(entry.getKey()));
                gradeDatas[i] = grade;
                i++;
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Relies on initData having already built attenDate.
        tv_creat_atten_date.setText(attenDate);

    }

    @Override
    protected void initEvent() {
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A tap toggles one student between present and absent and keeps two lists in
                // step: unAttenStudentList gets or loses the id, and isSelectAll gets or loses the
                // position. Marking anyone absent unchecks select-all.
                StudentInfoBean info = (StudentInfoBean) mAdapter.getItem(i);
                if (info.isAtten) {
                    info.isAtten = false;
                    unAttenStudentList.add(info.id + "");
                    isSelectAll.add(i + "");
                    tv_creat_atten_all.setBackgroundResource(R.mipmap.iv_check_unselect);
                    tv_creat_atten_all.setSelected(false);
                } else {
                    info.isAtten = true;
                    if (unAttenStudentList != null && unAttenStudentList.size() > 0 &&
                            unAttenStudentList.contains(info.id + "")) {
                        unAttenStudentList.remove(info.id + "");
                    }
                    // A String argument makes this remove by value, not by index, so position 3
                    // removes the entry "3". Once no positions remain, every student is present
                    // and select-all is checked again.
                    isSelectAll.remove(i + "");
                    if (isSelectAll != null && isSelectAll.size() == 0) {
                        tv_creat_atten_all.setBackgroundResource(R.mipmap.iv_check_select);
                        tv_creat_atten_all.setSelected(true);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        ll_creat_atten_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A selected box means everyone is present, so a tap marks all students absent and
                // refills both lists from every adapter item. Otherwise both lists are emptied and
                // everyone is marked present. The isSelectAll null checks make the tap do nothing
                // before any student load.
                if (tv_creat_atten_all.isSelected() && isSelectAll != null) {
                    tv_creat_atten_all.setSelected(false);
                    tv_creat_atten_all.setBackgroundResource(R.mipmap.iv_check_unselect);
                    isSelectAll.clear();
                    unAttenStudentList.clear();
                    for (int i = 0; i < mAdapter.getCount(); i++) {
                        isSelectAll.add(i + "");
                        unAttenStudentList.add(((StudentInfoBean) mAdapter.getItem(i)).id + "");
                    }
                    mAdapter.studentAllunAtten();
                } else {
                    if (isSelectAll != null) {
                        tv_creat_atten_all.setSelected(true);
                        tv_creat_atten_all.setBackgroundResource(R.mipmap.iv_check_select);
                        unAttenStudentList = null;
                        unAttenStudentList = new ArrayList<String>();
                        isSelectAll.clear();
                        mAdapter.studentAllAtten();
                    }
                }
            }
        });

        tv_creat_atten_sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The button is disabled at once so repeated taps cannot send twice. Each failed
                // check re-enables it; after a send it stays disabled until one of the create
                // callbacks runs.
                tv_creat_atten_sure.setEnabled(false);
                // Checks run in the order subject, class, students loaded, hour, and only the
                // first failing one is reported in a toast.
                if (selectedType == -2) {
                    Toast.makeText(CreatAttendanceActivity.this, "请选择科目", 0).show();
                    tv_creat_atten_sure.setEnabled(true);
                } else if (StringUtils.isEmpty(attenClassId)) {
                    Toast.makeText(CreatAttendanceActivity.this, "请选择班级", 0).show();
                    tv_creat_atten_sure.setEnabled(true);
                } else if (noStudent) {
                    Toast.makeText(CreatAttendanceActivity.this, "请先在PC端导入学生", 0).show();
                    tv_creat_atten_sure.setEnabled(true);
                } else if (selectedHour == -2) {
                    Toast.makeText(CreatAttendanceActivity.this, "请选择课时", 0).show();
                    tv_creat_atten_sure.setEnabled(true);
                } else {
                    mCreatAttendanceRequest = new CreatAttendanceRequest();
                    mCreatAttendanceRequest.room_id = attenClassId;
                    mCreatAttendanceRequest.class_time = attenDate;
                    // The subject code is derived from the picked subject's text. The hour wheel
                    // index is zero-based, so the first hour is sent as course 1.
                    mCreatAttendanceRequest.stype = StringUtils.dh_getSType(typeDatas[selectedType]);
                    mCreatAttendanceRequest.course = selectedHour + 1;
                    if (unAttenStudentList != null && unAttenStudentList.size() > 0) {
                        // Ids are joined with a trailing comma, which substring then drops: ids 12
                        // and 15 give "12,15," and are sent as "12,15". With no absent students
                        // the field is left unset.
                        StringBuffer unAttenIdString = new StringBuffer();
                        for (int i = 0; i < unAttenStudentList.size(); i++) {
                            unAttenIdString.append(unAttenStudentList.get(i)).append(",");
                        }
                        mCreatAttendanceRequest.absence_student_ids =
                                unAttenIdString.substring(0, unAttenIdString.length() - 1);
                    }
                    // Every loaded student's id and score go into a JSON array for the scores
                    // field, absent students included.
                    ArrayList<StudentBean> studentScores = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        studentScores.add(i, new StudentBean(list.get(i).id, list.get(i).score));
                    }
                    Gson gson = new Gson();
                    mCreatAttendanceRequest.scores = gson.toJson(studentScores);
                    mCreatAttendancePresenter.creatAttendance(mCreatAttendanceRequest);
                    // Progress is shown after the request has been handed to the presenter.
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_creat_attendance);
    }

    @Override
    public void initPresenter() {
        // One student request object is reused for every load; getStudentsList overwrites all
        // three of its fields each time.
        mStudentRequest = new GetStudentRequest();
        mStudentDataPresenter = new GetStudentDataPresenterImpl(this);
        mCreatAttendancePresenter = new CreatAttendancePresenterImpl(this);
    }

    /**
     * Single handler for the four condition rows; the generated binder routes each row here, and
     * the view id selects the picker.
     */
    @OnClick({R.id.rl_change_type, R.id.rl_change_class, R.id.rl_change_date, R.id.rl_change_hour})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_change_type:
                showTypePop();
                break;
            case R.id.rl_change_class:
                showClassPop();
                break;
            case R.id.rl_change_date:
                showDatePop();
                break;
            case R.id.rl_change_hour:
                showHourPop();
                break;
        }
    }

    /**
     * Subject picker. It opens on the current choice, or on entry 0 while none is picked. OK reads
     * the wheel value under the same label passed to addWheelView and shows that subject. A new
     * subject does not reload students itself; getStudentsList sends it with the next class or
     * date change.
     */
    private void showTypePop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.addWheelView("科目", typeDatas, false, selectedType == -2 ? 0 : selectedType);
            attenConditionSelect.setType("选择科目");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                    0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int typeIndex = (int) attenConditionSelect.getValues().get("科目");
                    selectedType = typeIndex;
                    tv_creat_atten_type.setText(typeDatas[selectedType]);
                }
            });
            attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                }
            });
            // Each popup restores full window opacity when it is dismissed, whatever closed it.
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        }
    }

    //班级
    private void showClassPop() {
        // Needs the grade labels built in initData.
        if (gradeDatas != null && gradeDatas.length > 0) {
            if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
                attenConditionSelect = new SelectPopupWindow(this);
                attenConditionSelect.addGradeClass(gradeDatas, selectedGrade, selectedClass, mRooms);
                attenConditionSelect.setType("选择班级");
                attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                    @Override
                    public void dismiss() {
                        attenConditionSelect.dismiss();
                        // The grade index is mapped back to its rooms key, and the class index
                        // then picks a room within that grade. The room's name joined to the grade
                        // label is shown, and its room id becomes attenClassId before students are
                        // reloaded.
                        int gradeIndex = (int) attenConditionSelect.getValues().get("年级");
                        selectedGrade = gradeIndex;
                        String currentGradeString = CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]);
                        ArrayList<RoomBean> roomList = mRooms.get(currentGradeString);
                        int classIndex = (int) attenConditionSelect.getValues().get("班级");
                        selectedClass = classIndex;
                        String gradeAndClass = gradeDatas[selectedGrade] + roomList.get(selectedClass).getName();
                        tv_creat_atten_class.setText(gradeAndClass);
                        attenClassId = roomList.get(selectedClass).getRoom_id();
                        getStudentsList();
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
                        setBackgroundAlpha(1f);
                    }
                });
            }
        } else {
            Toast.makeText(this, "没有班级", 0).show();
        }

    }

    private void showDatePop() {
        // Date picker. Years before the current one accept any month and day. In the current year,
        // a month after today's month or a later day in today's month is rejected and the previous
        // selection is kept.
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.addYMD(yDatas, mDatas, selectedYear, selectedMonth, selectedDay);
            attenConditionSelect.setType("选择时间");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int yearIndex = (int) attenConditionSelect.getValues().get("年");
                    int monthIndex = (int) attenConditionSelect.getValues().get("月");
                    int dayIndex = (int) attenConditionSelect.getValues().get("日");
                    // yDatas.length - 1 is 5, the current-year slot.
                    if (yearIndex < yDatas.length - 1) {
                        selectedYear = yearIndex;
                        selectedMonth = monthIndex;
                        selectedDay = dayIndex;
                        String dayString = String.valueOf(selectedDay + 1);
                        attenDate = yDatas[selectedYear] + "-" + mDatas[selectedMonth] + "-" + dayString;
                        tv_creat_atten_date.setText(attenDate);
                        // Students are reloaded only when the date text actually changed.
                        if (!cuttentAttenDate.equals(attenDate)) {
                            cuttentAttenDate = attenDate;
                            getStudentsList();
                        }
                    } else {
                        // With today at month index 2 and day index 6, choosing month index 3, or
                        // month index 2 with day index 7, shows the invalid-time toast.
                        if (monthIndex > currentMIndex) {
                            Toast.makeText(CreatAttendanceActivity.this, "当前时间不合法",
                                    0).show();
                        } else if (monthIndex == currentMIndex && dayIndex > currentDIndex) {
                            Toast.makeText(CreatAttendanceActivity.this, "当前时间不合法",
                                    0).show();
                        } else {
                            selectedYear = yearIndex;
                            selectedMonth = monthIndex;
                            selectedDay = dayIndex;
                            String dayString = String.valueOf(selectedDay + 1);
                            attenDate = yDatas[selectedYear] + "-" + mDatas[selectedMonth] + "-" + dayString;
                            tv_creat_atten_date.setText(attenDate);
                            if (!cuttentAttenDate.equals(attenDate)) {
                                cuttentAttenDate = attenDate;
                                getStudentsList();
                            }
                        }
                    }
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
                    setBackgroundAlpha(1f);
                }
            });
        }
    }

    /**
     * Hour picker. Choosing an hour only updates the label and selectedHour, which submission
     * turns into course.
     */
    private void showHourPop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.addWheelView("课时", hourDatas, false, selectedHour == -2 ? 0 : selectedHour);
            attenConditionSelect.setType("选择课时");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                    0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int hourIndex = (int) attenConditionSelect.getValues().get("课时");
                    selectedHour = hourIndex;
                    tv_creat_atten_hour.setText(hourDatas[selectedHour]);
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
                    setBackgroundAlpha(1f);
                }
            });
        }
    }

    /**
     * Sets the alpha of the whole activity window; every picker calls it with 1 when dismissed.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Loads students for the chosen class, date and subject type (0, all, while no subject is
     * picked), and shows progress until the callback arrives.
     */
    private void getStudentsList() {
        // Loads students for the chosen class and date. The subject code is sent as 0 until a
        // subject is picked.
        mStudentRequest.room_id = attenClassId;
        mStudentRequest.attendance_date = attenDate;
        mStudentRequest.stype = selectedType == -2 ? 0 : StringUtils.dh_getSType(typeDatas[selectedType]);
        mStudentDataPresenter.getStudentData(mStudentRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    public void getStudentDataCallback(GetStudentResponse response) {
        // Code 0 with a non-empty list: each student receives the shared default, minimum and
        // maximum score from score_arr. Everyone starts present with select-all checked and both
        // absence lists reset. The adapter is created on the first load and refreshed on later
        // ones.
        if (response.code == 0) {
            list = response.getData().getStudent_list();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++){
                    list.get(i).def = response.getData().getScore_arr().getDef();
                    list.get(i).min = response.getData().getScore_arr().getMin();
                    list.get(i).max = response.getData().getScore_arr().getMax();

                }
                noStudent = false;
                tv_creat_atten_all.setSelected(true);
                tv_creat_atten_all.setBackgroundResource(R.mipmap.iv_check_select);
                unAttenStudentList = new ArrayList<String>();
                isSelectAll = new ArrayList<String>();
                String has_conf = response.getData().getHas_conf();
                if (mAdapter == null) {
                    mAdapter = new StudentAttenAdapter(this, list, has_conf);
                    gridview.setAdapter(mAdapter);
                } else {
                    mAdapter.upDataAtten(list, has_conf);
                }

                // The score listener is registered again on every successful load. Each button
                // carries its grid position as its tag. Minus and plus move def by 0.5 and stop at
                // min or max: def 3.0 with max 3.5 reaches 3.5, and the next plus does nothing.
                mAdapter.setOnInnerItemOnClickListener(new StudentAttenAdapter.InnerItemOnclickListener() {
                    @Override
                    public void itemClick(View v) {
                        int position;
                        StudentInfoBean info;
                        position = (int) v.getTag();
                        info = (StudentInfoBean) mAdapter.getItem(position);
                        switch (v.getId()) {
                            case R.id.iv_minus:
                                if (info.def <= info.min) {
                                    return;
                                } else {
                                    info.def -= 0.5;
                                    // Writing def back into list keeps the list passed to
                                    // upDataAtten in step with the adapter item.
                                    list.get(position).def = info.def;
                                    mAdapter.upDataAtten(list);
                                }
                                break;
                            case R.id.iv_plus:
                                if (info.def >= info.max){
                                    return;
                                } else {
                                    info.def += 0.5;
                                    list.get(position).def = info.def;
                                    mAdapter.upDataAtten(list);
                                }
                                break;
                        }
                    }
                });
            } else {
                // An empty list keeps submission blocked and clears the grid.
                noStudent = true;
                tv_creat_atten_all.setBackgroundResource(R.mipmap.iv_check_select);
                tv_creat_atten_all.setSelected(true);
                if (mAdapter != null) {
                    mAdapter.clearData();
                }
                Toast.makeText(this, "请先在PC端导入学生", 0).show();
            }
        } else {
            // A failure code blocks submission the same way, shows the server message and leaves
            // select-all unchecked.
            noStudent = true;
            tv_creat_atten_all.setBackgroundResource(R.mipmap.iv_check_unselect);
            tv_creat_atten_all.setSelected(false);
            if (mAdapter != null) {
                mAdapter.clearData();
            }
            Toast.makeText(this, response.msg, 0).show();
        }
    }

    @Override
    public void getStudentDataError() {

    }

    @Override
    public void creatAttendanceCallback(CreatAttendanceResponse response) {
        // The button is re-enabled before the result is checked, so a failed create can be sent
        // again. On success the screen opens AttendanceActivity and closes itself.
        tv_creat_atten_sure.setEnabled(true);
        if (response.getCode() == 0) {
            toActivity(AttendanceActivity.class);
            finish();
        } else {
            showToast(response.getMsg());
        }
    }

    @Override
    public void creatAttendanceError() {
        // A request error only re-enables the submit button.
        tv_creat_atten_sure.setEnabled(true);
    }
}
