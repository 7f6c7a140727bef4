/*
 * Shows a class's students with their archive entry counts, driven by one GetGrowUpRecordRequest
 * whose year, semester, grade, room_id and stype are changed in place and resent. The first
 * request goes out with no year or class. Its reply supplies teacher_rooms, from which the screen
 * picks the newest year and, when no room is set, the first room of the lowest grade. The
 * semester, class and subject pickers share one SelectPopupWindow slot and the show helper, and
 * each rewrites request fields and calls load.
 */
package com.renvovel.teacher.modules.main.widget;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.views.SelectPopupWindow;
import com.renvovel.teacher.modules.login.beans.RoomBean;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.main.adapter.GrowUpRecordAdapter;
import com.renvovel.teacher.modules.main.bean.GrowUpRecordBean;
import com.renvovel.teacher.modules.main.presenter.GetGrowUpRecordPresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetGrowUpRecordView;
import com.renvovel.teacher.modules.main.vo.GetGrowUpRecordRequest;
import com.renvovel.teacher.modules.main.vo.GetGrowUpRecordResponse;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 学生档案: a class's students with the number of their archive entries in a semester and subject
 * (chosen above); a student opens his entries (StudentArchivesActivity). Without a class the
 * server answers for the current semester and the teacher's first class, the first of the lowest
 * grade it lists in teacher_rooms (school year → grade → classes).
 */
public class GrowUpRecordActivity extends BaseActivity implements IGetGrowUpRecordView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Subject names indexed by stype minus one: stype 1 is 音乐 and stype 2 is 美术.
     */
    private static final String[] STYPES = {"音乐", "美术"};

    private TextView tv_seme, tv_class, tv_stype;
    private EasyRecyclerView recyclerView;

    private GetGrowUpRecordPresenterImpl mPresenter;
    private GetGrowUpRecordRequest mRequest;
    private GrowUpRecordAdapter mAdapter;
    /**
     * School year to grade key to classes, replaced by each successful reply and null before the
     * first one.
     */
    private Map<String, Map<String, ArrayList<RoomBean>>> mTeacherRooms;
    /**
     * The one popup in use; each picker checks isShowing before replacing it, so only one is open
     * at a time.
     */
    private SelectPopupWindow mSelect;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_grow_up_record);
    }

    @Override
    public void initPresenter() {
        mRequest = new GetGrowUpRecordRequest();
        mPresenter = new GetGrowUpRecordPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        LoginInfo info = AppContext.getInstance().getLoginInfoFromDb();
        // Login type 2 starts on stype 2; any other type, or no stored login, starts on stype 1.
        mRequest.stype = info != null && info.getType() == 2 ? 2 : 1;
        mAdapter = new GrowUpRecordAdapter(this);
        showProgress(getResources().getString(R.string.wait_moment));
        mPresenter.getGrowUpRecordData(mRequest);
    }

    @Override
    protected void initView() {
        super.initView();
        tv_seme = (TextView) findViewById(R.id.tv_grow_up_record_seme);
        tv_class = (TextView) findViewById(R.id.tv_grow_up_record_class);
        tv_stype = (TextView) findViewById(R.id.tv_grow_up_record_stype);
        recyclerView = (EasyRecyclerView) findViewById(R.id.recyclerView);
        // The index is stype minus one, so stype 2 shows 美术.
        tv_stype.setText(STYPES[mRequest.stype - 1]);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapterWithProgress(mAdapter);
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        findViewById(R.id.rl_grow_up_record_seme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<String> years = years();
                if (years.isEmpty()) {
                    showToast("暂无班级");
                    return;
                }
                // Each year gives two entries, first then second semester: years [A, B] give A1,
                // A2, B1, B2, and entry i is year i/2 with semester i%2+1.
                String[] names = new String[years.size() * 2];
                for (int i = 0; i < names.length; i++) {
                    names[i] = semeName(years.get(i / 2), i % 2 + 1);
                }
                // Gives the current choice as a wheel index: the second year with semester 2 gives
                // 1*2+2-1 = 3. A year missing from the list gives -2 or -1, which pick raises to
                // 0.
                int index = years.indexOf(mRequest.year) * 2 + mRequest.semester - 1;
                pick(names, index, new SelectPopupWindow.OnClickOk() {
                    @Override
                    public void dismiss() {
                        int picked = mSelect.getValues().get("学期");
                        String year = years.get(picked / 2);
                        if (!year.equals(mRequest.year)) {
                            // another school year has its own classes: start on its first one
                            mRequest.room_id = null;
                            mRequest.grade = 0;
                        }
                        mRequest.year = year;
                        // Reverses the index mapping: picked 3 gives year index 1 and semester 2.
                        mRequest.semester = picked % 2 + 1;
                        load();
                    }
                });
            }
        });
        findViewById(R.id.rl_grow_up_record_class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the selected year's classes are offered; before the first reply, or for a
                // year without classes, the picker does not open.
                final Map<String, ArrayList<RoomBean>> rooms = mTeacherRooms == null ? null : mTeacherRooms.get(mRequest.year);
                if (rooms == null || rooms.isEmpty()) {
                    showToast("暂无班级");
                    return;
                }
                final List<String> grades = grades(rooms);
                final String[] gradeDatas = new String[grades.size()];
                for (int i = 0; i < gradeDatas.length; i++) {
                    // Grade keys are text, so each is parsed and turned into a grade name for the
                    // wheel.
                    gradeDatas[i] = CommonUtils.getGradeByIndex(StringUtils.parseInt(grades.get(i)));
                }
                // Preselects the current grade, or the first grade when the current one is not
                // among the keys.
                int grade = Math.max(0, grades.indexOf(String.valueOf(mRequest.grade)));
                int room = 0;
                List<RoomBean> list = rooms.get(grades.get(grade));
                // The last room with a matching room_id is preselected, and the first stays
                // preselected when none matches; a null mRequest.room_id matches no room.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).room_id.equals(mRequest.room_id)) {
                        room = i;
                    }
                }
                // This busy check runs after the lookups, so they are done even when the tap is
                // ignored.
                if (mSelect != null && mSelect.isShowing()) {
                    return;
                }
                mSelect = new SelectPopupWindow(GrowUpRecordActivity.this);
                mSelect.addGradeClass(gradeDatas, grade, room, rooms);
                show("选择班级", new SelectPopupWindow.OnClickOk() {
                    @Override
                    public void dismiss() {
                        // Both wheel values are indices: 年级 into the sorted grade keys, and 班级
                        // into that grade's room list.
                        String gradeKey = grades.get(mSelect.getValues().get("年级"));
                        RoomBean picked = rooms.get(gradeKey).get(mSelect.getValues().get("班级"));
                        mRequest.grade = StringUtils.parseInt(gradeKey);
                        mRequest.room_id = picked.room_id;
                        load();
                    }
                });
            }
        });
        findViewById(R.id.rl_grow_up_record_stype).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelect != null && mSelect.isShowing()) {
                    return;
                }
                mSelect = new SelectPopupWindow(GrowUpRecordActivity.this);
                mSelect.addWheelView("科目", STYPES, false, mRequest.stype - 1);
                show("选择科目", new SelectPopupWindow.OnClickOk() {
                    @Override
                    public void dismiss() {
                        // The wheel index 0 or 1 becomes stype 1 or 2; year and class stay as they
                        // are.
                        mRequest.stype = mSelect.getValues().get("科目") + 1;
                        load();
                    }
                });
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GrowUpRecordBean.GrowUpRecord student = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("student_id", student.id);
                bundle.putInt("school_id", student.school_id);
                bundle.putString("name", student.name);
                // Grade and stype come from the request, so they are the same for every student in
                // the list.
                bundle.putInt("grade", mRequest.grade);
                bundle.putInt("stype", mRequest.stype);
                toActivity(StudentArchivesActivity.class, bundle);
            }
        });
    }

    /**
     * Used after a picker change; unlike the refresh and onRestart reloads, it shows the wait
     * dialog.
     */
    private void load() {
        showProgress(getResources().getString(R.string.wait_moment));
        mPresenter.getGrowUpRecordData(mRequest);
    }

    @Override
    public void onRefresh() {
        // Reloads with the same request, keeping year, class and subject; either callback stops
        // the pull indicator.
        mPresenter.getGrowUpRecordData(mRequest);
    }

    /**
     * Back from a student's entries, which may have been added to or deleted: count again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // This reload shows no wait dialog.
        mPresenter.getGrowUpRecordData(mRequest);
    }

    private void pick(String[] datas, int index, SelectPopupWindow.OnClickOk ok) {
        if (mSelect != null && mSelect.isShowing()) {
            return;
        }
        mSelect = new SelectPopupWindow(this);
        // The semester handler reads its value back under the key 学期; a negative index is raised
        // to 0.
        mSelect.addWheelView("学期", datas, false, Math.max(0, index));
        show("选择学期", ok);
    }

    /**
     * Wraps the caller's action so the popup closes before it runs, and sets up cancel and dismiss
     * the same way for every picker.
     */
    private void show(String title, final SelectPopupWindow.OnClickOk ok) {
        mSelect.setType(title);
        mSelect.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                mSelect.dismiss();
                ok.dismiss();
            }
        });
        mSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                mSelect.dismiss();
            }
        });
        mSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Full opacity is restored however the popup closes, whether by OK, cancel or
                // otherwise.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * The school years of the teacher's classes, the latest (current) first.
     */
    private List<String> years() {
        List<String> years = new ArrayList<>();
        if (mTeacherRooms != null) {
            years.addAll(mTeacherRooms.keySet());
        }
        // The sort compares text, not numbers, so newest-first holds for keys of the same length.
        Collections.sort(years, Collections.<String>reverseOrder());
        return years;
    }

    /**
     * The grade keys of a year's classes, lowest grade first.
     */
    private static List<String> grades(Map<String, ArrayList<RoomBean>> rooms) {
        List<String> grades = new ArrayList<>(rooms.keySet());
        Collections.sort(grades, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // Grades compare as numbers, so key "10" sorts after "9".
                return StringUtils.parseInt(a) - StringUtils.parseInt(b);
            }
        });
        return grades;
    }

    private static String semeName(String year, int semester) {
        // Year "100" with a semester gives "100-101学年" followed by StringUtils.getSemeType of that
        // semester.
        return year + "-" + (StringUtils.parseInt(year) + 1) + "学年" + StringUtils.getSemeType(semester);
    }

    @Override
    public void getGrowUpRecordCallback(GetGrowUpRecordResponse response) {
        recyclerView.setRefreshing(false);
        // A failed reply keeps the old list and selections and shows the message.
        if (response.code != 0 || response.data == null) {
            showErrorToast(response.msg);
            return;
        }
        GrowUpRecordBean data = response.data;
        mTeacherRooms = data.teacher_rooms;
        // Only the first reply finds no year; it takes the newest one, or stays null when the
        // teacher has no classes.
        if (mRequest.year == null) {
            List<String> years = years();
            mRequest.year = years.isEmpty() ? null : years.get(0);
        }
        // Each reply sets the semester from the server, replacing the picked value with what came
        // back.
        mRequest.semester = data.semester;
        Map<String, ArrayList<RoomBean>> rooms = mTeacherRooms == null ? null : mTeacherRooms.get(mRequest.year);
        // A null room_id, from the first load or a year change, is filled with the first room of
        // the lowest grade: grades "3" and "1" pick grade 1's first room.
        if (mRequest.room_id == null && rooms != null && !rooms.isEmpty()) {
            String grade = grades(rooms).get(0);
            mRequest.grade = StringUtils.parseInt(grade);
            mRequest.room_id = rooms.get(grade).get(0).room_id;
        }
        // With no year the semester label is blank.
        tv_seme.setText(mRequest.year == null ? "" : semeName(mRequest.year, mRequest.semester));
        // className falls back to 请选择班级 when the grade and room_id match no room.
        tv_class.setText(className(rooms));
        tv_stype.setText(STYPES[mRequest.stype - 1]);
        mAdapter.clear();
        if (data.student_list != null && data.student_list.size() > 0) {
            mAdapter.addAll(data.student_list);
        } else {
            // The list is cleared first, so an empty reply replaces the old rows with the empty
            // view.
            recyclerView.showEmpty();
        }
    }

    /**
     * Searches only the current grade's rooms for room_id and joins the grade name with the room
     * name.
     */
    private String className(Map<String, ArrayList<RoomBean>> rooms) {
        if (rooms != null && rooms.get(String.valueOf(mRequest.grade)) != null) {
            for (RoomBean room : rooms.get(String.valueOf(mRequest.grade))) {
                if (room.room_id.equals(mRequest.room_id)) {
                    return CommonUtils.getGradeByIndex(mRequest.grade) + room.name;
                }
            }
        }
        return "请选择班级";
    }

    @Override
    public void getGrowUpRecordError() {
        recyclerView.setRefreshing(false);
        // A failed load keeps any rows already shown; only an empty list shows the empty view.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }
}
