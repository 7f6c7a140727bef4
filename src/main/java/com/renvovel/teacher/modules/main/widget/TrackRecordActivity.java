/*
 * Drives the overview from one GetTrackRecordRequest holding the chosen year, subject (stype 1 or
 * 2) and stage (edu_stage 0 to 4). Each selector goes through pick, which sets one field of the
 * request and reloads the whole overview; getTrackRecordCallback then rebuilds the year list, the
 * selector labels, the student count, the chart row and the table. The tabs only switch visibility
 * between the overview and a container where PersonalHistoryFragment is added once, on the first
 * visit to the personal tab. A table row opens ClassTrackRecordActivity with its grade and
 * semester plus the current year and subject.
 */
package com.renvovel.teacher.modules.main.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.views.SelectPopupWindow;
import com.renvovel.teacher.common.views.chartView.entity.PieDataEntity;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.main.adapter.TrackRecordAdapter;
import com.renvovel.teacher.modules.main.bean.TrackRecordBean;
import com.renvovel.teacher.modules.main.fragment.PersonalHistoryFragment;
import com.renvovel.teacher.modules.main.presenter.GetTrackRecordPresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetTrackRecordView;
import com.renvovel.teacher.modules.main.vo.GetTrackRecordRequest;
import com.renvovel.teacher.modules.main.vo.GetTrackRecordResponse;
import com.renvovel.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 学业档案: the overview tab shows a school year's academic records of the teacher's classes by
 * grade and semester (school year, subject and stage chosen above; a row opens the class list of
 * ClassTrackRecordActivity); the personal tab hosts PersonalHistoryFragment (one student's records).
 */
public class TrackRecordActivity extends BaseActivity implements IGetTrackRecordView {

    /**
     * Indexed by stype - 1: stype 1 shows 音乐 and stype 2 shows 美术.
     */
    private static final String[] STYPES = {"音乐", "美术"};
    /**
     * Indexed by edu_stage itself, so 0 shows 全部 and 4 shows 中职.
     */
    private static final String[] STAGES = {"全部", "小学", "初中", "高中", "中职"};

    private TextView tv_tab_overview, tv_tab_personal, tv_year, tv_stype, tv_stage, tv_student_num;
    private View ll_overview, fl_personal;
    private LinearLayout ll_chart;
    private EasyRecyclerView recyclerView;

    private GetTrackRecordPresenterImpl mPresenter;
    private GetTrackRecordRequest mRequest;
    private TrackRecordAdapter mAdapter;
    /**
     * Year keys offered by the year selector, newest first; empty until a response carries
     * teacher_rooms, and while empty the selector only shows a toast.
     */
    private List<String> mYears = new ArrayList<>();
    /**
     * The last popup opened; pick checks it so a second tap doesn't stack another popup.
     */
    private SelectPopupWindow mSelect;
    /**
     * Stays null until showTab finds the fragment in fl_track_record_personal or adds a new one
     * there.
     */
    private PersonalHistoryFragment mPersonalFragment;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_track_record);
    }

    @Override
    public void initPresenter() {
        mRequest = new GetTrackRecordRequest();
        mPresenter = new GetTrackRecordPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        LoginInfo info = AppContext.getInstance().getLoginInfoFromDb();
        // an art teacher (type 2) starts on 美术, everyone else on 音乐
        mRequest.stype = info != null && info.getType() == 2 ? 2 : 1;
        mAdapter = new TrackRecordAdapter(this);
        showProgress(getResources().getString(R.string.wait_moment));
        mPresenter.getTrackRecordData(mRequest);
    }

    @Override
    protected void initView() {
        super.initView();
        tv_tab_overview = (TextView) findViewById(R.id.tv_track_record_tab_overview);
        tv_tab_personal = (TextView) findViewById(R.id.tv_track_record_tab_personal);
        ll_overview = findViewById(R.id.ll_track_record_overview);
        fl_personal = findViewById(R.id.fl_track_record_personal);
        tv_year = (TextView) findViewById(R.id.tv_track_record_year);
        tv_stype = (TextView) findViewById(R.id.tv_track_record_stype);
        tv_stage = (TextView) findViewById(R.id.tv_track_record_stage);
        tv_student_num = (TextView) findViewById(R.id.tv_track_record_student_num);
        ll_chart = (LinearLayout) findViewById(R.id.ll_track_record_chart);
        recyclerView = (EasyRecyclerView) findViewById(R.id.recyclerView);
        tv_stype.setText(STYPES[mRequest.stype - 1]);
        tv_stage.setText(STAGES[mRequest.edu_stage]);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapterWithProgress(mAdapter);
        // Starts on the overview; no personal fragment is created here.
        showTab(false);
    }

    @Override
    protected void initEvent() {
        tv_tab_overview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(false);
            }
        });
        tv_tab_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(true);
            }
        });
        findViewById(R.id.rl_track_record_year).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mYears.isEmpty()) {
                    showToast("暂无学年");
                    return;
                }
                // Each key gets its yearName label, and the wheel index maps straight back into
                // mYears.
                String[] names = new String[mYears.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = yearName(mYears.get(i));
                }
                // indexOf gives -1 while no year is chosen; pick clamps that to the first wheel
                // entry.
                pick("选择学年", names, mYears.indexOf(mRequest.year), new Picked() {
                    @Override
                    public void on(int index) {
                        mRequest.year = mYears.get(index);
                    }
                });
            }
        });
        findViewById(R.id.rl_track_record_stype).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheel shows stype - 1, and a chosen index i is stored as stype i + 1.
                pick("选择科目", STYPES, mRequest.stype - 1, new Picked() {
                    @Override
                    public void on(int index) {
                        mRequest.stype = index + 1;
                    }
                });
            }
        });
        findViewById(R.id.rl_track_record_stage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick("选择学段", STAGES, mRequest.edu_stage, new Picked() {
                    @Override
                    public void on(int index) {
                        mRequest.edu_stage = index;
                    }
                });
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TrackRecordBean.TrackRecord record = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("grade", record.grade);
                // semeStr carries the raw year key, not the yearName label.
                bundle.putString("semeStr", mRequest.year);
                bundle.putInt("semeIndex", record.semester);
                bundle.putInt("stype", mRequest.stype);
                toActivity(ClassTrackRecordActivity.class, bundle);
            }
        });
    }

    private void showTab(boolean personal) {
        tv_tab_overview.setSelected(!personal);
        tv_tab_personal.setSelected(personal);
        ll_overview.setVisibility(personal ? View.GONE : View.VISIBLE);
        fl_personal.setVisibility(personal ? View.VISIBLE : View.GONE);
        // After a recreation the fragment manager may already hold the fragment in this container,
        // so it is looked up by id first and no second copy gets added.
        if (mPersonalFragment == null) mPersonalFragment = (PersonalHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.fl_track_record_personal);
        // Created only when the personal tab is shown and none exists yet.
        if (personal && mPersonalFragment == null) {
            mPersonalFragment = PersonalHistoryFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_track_record_personal, mPersonalFragment).commit();
        }
    }

    private interface Picked {
        void on(int index);
    }

    /**
     * One wheel of choices; OK applies the choice and loads the overview again.
     */
    private void pick(String title, String[] datas, int index, final Picked picked) {
        // While a popup is showing, further selector taps are ignored.
        if (mSelect != null && mSelect.isShowing()) {
            return;
        }
        mSelect = new SelectPopupWindow(this);
        mSelect.addWheelView(title, datas, false, Math.max(0, index));
        mSelect.setType(title);
        mSelect.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The title is also the key under which getValues() returns the wheel's chosen index.
        final String label = title;
        mSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                mSelect.dismiss();
                // The field changes only on OK, and the overview is then reloaded with it; cancel
                // sends no request.
                picked.on(mSelect.getValues().get(label));
                showProgress(getResources().getString(R.string.wait_moment));
                mPresenter.getTrackRecordData(mRequest);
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
                // However the popup closes, the window alpha is set back to 1.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    private static String yearName(String year) {
        // Labels a year key together with the next year, e.g. "100" becomes "100-101学年".
        return year + "-" + (StringUtils.parseInt(year) + 1) + "学年";
    }

    @Override
    public void getTrackRecordCallback(GetTrackRecordResponse result) {
        // On an error code or a missing body nothing on screen changes.
        if (result.code != 0 || result.data == null) {
            showErrorToast(result.msg);
            return;
        }
        TrackRecordBean data = result.data;
        if (data.teacher_rooms != null) {
            // The keys of teacher_rooms are the school years; a response without teacher_rooms
            // keeps the previous list.
            mYears = new ArrayList<>(data.teacher_rooms.keySet());
            // Reverse string order puts the latest year first when the keys have equal length,
            // e.g. "101" before "100".
            Collections.sort(mYears, Collections.<String>reverseOrder());
        }
        // without a year the server answers for the current one, the latest it lists
        if (mRequest.year == null && !mYears.isEmpty()) {
            mRequest.year = mYears.get(0);
        }
        // The labels are set from the request, so they show what was asked for.
        tv_year.setText(mRequest.year == null ? "" : yearName(mRequest.year));
        tv_stype.setText(STYPES[mRequest.stype - 1]);
        tv_stage.setText(STAGES[mRequest.edu_stage]);
        tv_student_num.setText("学生人数：" + data.student_num + "人");
        // Cleared first, so a reload replaces the slices instead of adding to them.
        ll_chart.removeAllViews();
        if (data.chart != null) {
            for (PieDataEntity entity : data.chart) {
                TextView slice = new TextView(this);
                slice.setGravity(Gravity.CENTER);
                slice.setText("● " + entity.name + "\n" + entity.percent + "%");
                // entity.color must be a string that Color.parseColor accepts, such as "#RRGGBB",
                // or it throws IllegalArgumentException.
                slice.setTextColor(Color.parseColor(entity.color));
                // Width 0 with weight 1 gives every slice an equal share of the row, e.g. four
                // slices get a quarter each.
                ll_chart.addView(slice, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        // The table is replaced on every successful load, and an empty or missing table shows the
        // empty view.
        mAdapter.clear();
        if (data.table != null && data.table.size() > 0) {
            mAdapter.addAll(data.table);
        } else {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getTrackRecordError() {
        // Only the empty view is shown; the adapter, chart and labels are left as they were.
        recyclerView.showEmpty();
    }
}
