/*
 * Builds the class grid from the login info's room map, with a leading "全部" row, and lets the
 * teacher pick classes and an end time from a wheel popup before sending both through
 * LayoutHomeworkPresenterImpl. The rows' isSelect flags are the shared state: the grid click
 * handler keeps the "全部" row in step with the choosable rows, and layoutHomework reads the flags
 * to build the comma-separated room_ids. endTime is set only by the popup's OK button and is
 * checked against the clock again before sending. The presenter's reply comes back in
 * layoutHomeworkCallback, which posts LayoutSuccessEevnt and then either shows the reward dialog
 * or leaves the screen.
 */
package com.renvovel.teacher.modules.main.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.NoDoubleClickListener;
import com.renvovel.teacher.common.views.MyGridView;
import com.renvovel.teacher.common.views.SelectPopupWindow;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.LayoutSuccessEevnt;
import com.renvovel.teacher.modules.login.beans.RoomBean;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.main.adapter.ClassHomeworkAdapter;
import com.renvovel.teacher.modules.main.presenter.LayoutHomeworkPresenterImpl;
import com.renvovel.teacher.modules.main.view.ILayoutHomeworkView;
import com.renvovel.teacher.modules.main.vo.LayoutHomeworkRequest;
import com.renvovel.teacher.modules.main.vo.LayoutHomeworkResponse;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 布置练习 / 发试卷: hands a homework (or, with type 1, a paper) to some of the teacher's classes
 * with an end time. Opened from HomeWorkActivity and ExamLiabraryActivity after the start check,
 * with homeworkId, questionNum and roomIdList (the classes that have it running already: shown
 * but not selectable) in the "bundle" extra. A class without students cannot be chosen; "全部"
 * chooses or clears every class that can.
 */
public class HomeworkLayoutActivity extends BaseActivity implements ILayoutHomeworkView {

    /**
     * Serves as both the name and the room_id of the first grid row, so comparing a row's room_id
     * with it picks out that row.
     */
    private static final String ALL = "全部";

    private View parent;
    private MyGridView gv_class;
    private TextView tv_end_time;
    private TextView tv_layout_homework;

    private int homeworkId;
    private int questionNum;
    /**
     * 0 布置练习, 1 发试卷.
     */
    private int layoutType;
    /**
     * Never null after initData, because canChoose calls contains on it for every row.
     */
    private ArrayList<String> roomIdList;
    /**
     * Row 0 is always the 全部 row, and the click handler relies on rooms.get(0) being that row.
     */
    private final List<RoomBean> rooms = new ArrayList<>();
    private ClassHomeworkAdapter mAdapter;

    /**
     * yDatas holds only this year and next, so selectedYear is an index of 0 or 1. The wheel
     * indices are turned back into text through these four arrays.
     */
    private String[] yDatas;
    private String[] mDatas;
    private String[] hDatas;
    private String[] minDatas;
    /**
     * Wheel positions of the end time; they open a week ahead at 18:00.
     */
    private int selectedYear, selectedMonth, selectedDay, selectedHour, selectedMin;
    /**
     * The picked end time in seconds; null until one is picked.
     */
    private Long endTime;
    private SelectPopupWindow timeSelect;

    private LayoutHomeworkPresenterImpl mPresenter;
    private LayoutHomeworkRequest mRequest;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_homework_layout);
    }

    @Override
    public void initPresenter() {
        mRequest = new LayoutHomeworkRequest();
        mPresenter = new LayoutHomeworkPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        homeworkId = bundle.getInt("homeworkId");
        questionNum = bundle.getInt("questionNum");
        // A missing "type" key reads as 0, which means 布置练习.
        layoutType = bundle.getInt("type");
        roomIdList = bundle.getStringArrayList("roomIdList");
        if (roomIdList == null) {
            roomIdList = new ArrayList<>();
        }

        // Added before the real classes so that it sits at index 0.
        RoomBean all = new RoomBean(ALL, ALL);
        rooms.add(all);
        LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        // With no login info or no room map, the grid holds only the 全部 row.
        Map<String, ArrayList<RoomBean>> roomMap = loginInfo == null ? null : loginInfo.getRooms();
        if (roomMap != null) {
            for (Map.Entry<String, ArrayList<RoomBean>> grade : roomMap.entrySet()) {
                for (RoomBean room : grade.getValue()) {
                    // The label is the grade key, run through StringUtils.toInt and then
                    // toChinese, followed by 年级 and the class name. The id is the room's own
                    // room_id.
                    RoomBean item = new RoomBean(StringUtils.toChinese(StringUtils.toInt(grade.getKey())) + "年级" + room.name, room.room_id);
                    // cnt is copied so that canChoose can rule out classes without students.
                    item.cnt = room.cnt;
                    rooms.add(item);
                }
            }
        }
        mAdapter = new ClassHomeworkAdapter(this, rooms, roomIdList);

        Calendar c = Calendar.getInstance();
        yDatas = new String[]{String.valueOf(c.get(Calendar.YEAR)), String.valueOf(c.get(Calendar.YEAR) + 1)};
        mDatas = getResources().getStringArray(R.array.attendance_month);
        hDatas = getResources().getStringArray(R.array.homework_hour);
        minDatas = getResources().getStringArray(R.array.homework_min);
        // Year is read before adding the week, so that the difference gives the year index.
        int thisYear = c.get(Calendar.YEAR);
        // add rolls over into the next month and year. For example, the 28th of a 30-day month
        // plus 7 gives the 5th of the next month, and a week that crosses New Year gives
        // selectedYear 1.
        c.add(Calendar.DAY_OF_MONTH, 7);
        selectedYear = c.get(Calendar.YEAR) - thisYear;
        selectedMonth = c.get(Calendar.MONTH);
        // The day wheel counts from 0, so the day of month is lowered by one. Calendar.MONTH is
        // already 0-based.
        selectedDay = c.get(Calendar.DAY_OF_MONTH) - 1;
        selectedHour = 18;
        selectedMin = 0;
    }

    @Override
    protected void initView() {
        super.initView();
        parent = findViewById(R.id.parent);
        gv_class = (MyGridView) findViewById(R.id.gv_class);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        tv_layout_homework = (TextView) findViewById(R.id.tv_layout_homework);
        ((TextView) findViewById(R.id.toolbar_title)).setText(layoutType == 1 ? R.string.homework_layout_paper_title : R.string.homework_layout_title);
        ((TextView) findViewById(R.id.tv_question_num)).setText("共" + questionNum + "题");
        gv_class.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        gv_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                RoomBean room = rooms.get(position);
                // Tapping 全部 flips its flag and gives the same state to every choosable row. Rows
                // that cannot be chosen keep their flag.
                if (ALL.equals(room.room_id)) {
                    boolean select = !room.isSelect;
                    for (RoomBean item : rooms) {
                        if (ALL.equals(item.room_id) || canChoose(item)) {
                            item.setSelect(select);
                        }
                    }
                } else if (canChoose(room)) {
                    room.setSelect(!room.isSelect);
                    boolean allSelected = true;
                    for (RoomBean item : rooms) {
                        if (!ALL.equals(item.room_id) && canChoose(item) && !item.isSelect) {
                            allSelected = false;
                        }
                    }
                    rooms.get(0).setSelect(allSelected);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.rl_end_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePop();
            }
        });
        tv_layout_homework.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                layoutHomework();
            }
        });
    }

    /**
     * A class can be chosen when it has students and does not have this homework running yet.
     */
    private boolean canChoose(RoomBean room) {
        return room.cnt > 0 && !roomIdList.contains(room.room_id);
    }

    private void showTimePop() {
        // A new popup is built only when none is showing, so a second tap while it is open does
        // nothing. Each new popup opens at the last picked positions.
        if (timeSelect == null || !timeSelect.isShowing()) {
            timeSelect = new SelectPopupWindow(this);
            timeSelect.addYMDHM(yDatas, mDatas, hDatas, minDatas, selectedYear, selectedMonth, selectedDay, selectedHour, selectedMin, null);
            timeSelect.setType(getString(R.string.homework_layout_end));
            timeSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            timeSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    timeSelect.dismiss();
                    Map<String, Integer> values = timeSelect.getValues();
                    selectedYear = values.get("年");
                    selectedMonth = values.get("月");
                    selectedDay = values.get("日");
                    selectedHour = values.get("时");
                    selectedMin = values.get("分");
                    // e.g. "2025/03/08 18:00"
                    String text = yDatas[selectedYear] + "/" + String.format("%02d", selectedMonth + 1) + "/"
                            + String.format("%02d", selectedDay + 1) + " " + hDatas[selectedHour] + ":" + minDatas[selectedMin];
                    // A null parse result sets endTime back to null, so layoutHomework asks for a
                    // time again.
                    Long millis = CommonUtils.parseDateStrToLong(text);
                    // Integer division drops the milliseconds, e.g. 90500 ms becomes 90.
                    endTime = millis == null ? null : millis / 1000;
                    tv_end_time.setText(text);
                }
            });
            timeSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    timeSelect.dismiss();
                }
            });
        }
    }

    private void layoutHomework() {
        // Joins the selected class ids with commas and skips 全部; for example, ids 12 and 15 give
        // "12,15".
        StringBuilder roomIds = new StringBuilder();
        for (RoomBean room : rooms) {
            if (room.isSelect && !ALL.equals(room.room_id)) {
                roomIds.append(roomIds.length() > 0 ? "," : "").append(room.room_id);
            }
        }
        // This is also reached when only 全部 is selected because no class can be chosen.
        if (roomIds.length() == 0) {
            Toast.makeText(this, "请选择班级", 0).show();
            return;
        }
        if (endTime == null) {
            Toast.makeText(this, "请选择截止时间", 0).show();
            return;
        }
        // endTime is in seconds, so it is scaled back to milliseconds for the check. A time that
        // was valid when picked may have passed by the time the button is tapped.
        if (endTime * 1000 <= System.currentTimeMillis()) {
            Toast.makeText(this, "截止时间须晚于当前时间", 0).show();
            return;
        }
        mRequest.homeworks_id = homeworkId;
        mRequest.type = layoutType;
        mRequest.room_ids = roomIds.toString();
        mRequest.end_time = endTime;
        // The progress dialog is shown right after the request is handed to the presenter.
        mPresenter.layoutHomeworkData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    public void layoutHomeworkCallback(LayoutHomeworkResponse result) {
        // A failing code only shows the server's message, and the screen stays open for another
        // try.
        if (result.code != 0) {
            Toast.makeText(this, result.msg, 0).show();
            return;
        }
        // Posted for every successful reply, whether or not a reward follows.
        BusProvider.getBusInstance().post(new LayoutSuccessEevnt());
        // A missing data block counts as no reward.
        int reward = result.data == null ? 0 : result.data.jifen;
        if (reward > 0) {
            // type 1 of the dialog goes on to the assigned homework; a paper just closes.
            showRewardDialog(this, layoutType == 1 ? "发试卷成功" : "布置练习成功", reward, layoutType == 1 ? 0 : 1);
        } else {
            // Without a reward, a homework goes on to LayoutedHomeworkActivity while a paper goes
            // nowhere. Both cases then close this screen.
            Toast.makeText(this, layoutType == 1 ? "发试卷成功" : "布置成功", 0).show();
            if (layoutType != 1) {
                toActivity(LayoutedHomeworkActivity.class);
            }
            finish();
        }
    }

    @Override
    public void layoutHomeworkError() {
    }
}
