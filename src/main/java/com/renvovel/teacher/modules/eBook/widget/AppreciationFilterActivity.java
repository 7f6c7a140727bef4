/*
 * Collects filter choices for appreciation tasks and opens the result screen with them. initData
 * builds ten school-year labels and picks a default, plus the state and grade option lists;
 * initView attaches those lists to two grids, and initEvent wires the year picker, the grids and
 * the filter button. The chosen year, state and grade live in fields that the picker and grid
 * handlers update and the filter button reads. Each grid keeps exactly one selected entry,
 * matching its selected field's value.
 */
package com.renvovel.teacher.modules.eBook.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.NoDoubleClickListener;
import com.renvovel.teacher.common.views.MyGridView;
import com.renvovel.teacher.common.views.SelectPopupWindow;
import com.renvovel.teacher.modules.main.adapter.FilterLocaAdapter;
import com.renvovel.teacher.modules.main.bean.LabelBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 赏析筛选
 */

public class AppreciationFilterActivity extends BaseActivity {

    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.rl_appreication_filter_time)
    RelativeLayout rl_appreication_filter_time;
    @Bind(R.id.tv_appreication_filter_time)
    TextView tv_appreication_filter_time;
    @Bind(R.id.gv_state)
    MyGridView gv_state;
    @Bind(R.id.gv_grade)
    MyGridView gv_grade;
    @Bind(R.id.tv_appreciation_filter)
    TextView tv_appreciation_filter;

    /**
     * Year picker popup; built anew on each open and kept here so its listeners can dismiss it and
     * read its result.
     */
    SelectPopupWindow attenConditionSelect;
    private String[] semeDatas;
    FilterLocaAdapter stateAdapter;
    FilterLocaAdapter gradeAdapter;
    /**
     * Index into semeDatas of the chosen school year, also used as the wheel's starting position.
     */
    private int indexSeme = 0;
    /**
     * Both start at 0, the id of the "全部" entries that begin selected.
     */
    private int selectedState = 0;
    private int selectedGrade = 0;
    private String selectedSeme;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        semeDatas = new String[10];
        // Entry i spans currentYear - i to currentYear - i + 1, so for a current year Y the list
        // runs from "Y-(Y+1)" down to "(Y-9)-(Y-8)".
        for (int i = 0; i < 10; i++) {
            String yString = String.valueOf(currentYear - i) + "-" + String.valueOf((currentYear - i) + 1);
            semeDatas[i] = yString;
        }

        int month = c.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, so January to August (0 to 7) pick index 1, the span that
        // began the previous year, and September onward picks index 0.
        if (month < 8) {
            indexSeme = 1;
        } else {
            indexSeme = 0;
        }
        tv_appreication_filter_time.setText(semeDatas[indexSeme]);
        selectedSeme = semeDatas[indexSeme];

        List<LabelBean> sList = new ArrayList<>();
        // Ids are parsed as ints when an entry is selected, so every id here must be a numeric
        // string.
        sList.add(new LabelBean("全部", "0", true));
        sList.add(new LabelBean("进行中", "1", false));
        sList.add(new LabelBean("已完成", "2", false));
        sList.add(new LabelBean("已结束", "3", false));
        stateAdapter = new FilterLocaAdapter(this, sList);

        List<LabelBean> mList = new ArrayList<>();
        mList.add(new LabelBean("全部", "0", true));
        mList.add(new LabelBean("一年级", "1", false));
        mList.add(new LabelBean("二年级", "2", false));
        mList.add(new LabelBean("三年级", "3", false));
        mList.add(new LabelBean("四年级", "4", false));
        mList.add(new LabelBean("五年级", "5", false));
        mList.add(new LabelBean("六年级", "6", false));
        mList.add(new LabelBean("七年级", "7", false));
        mList.add(new LabelBean("八年级", "8", false));
        mList.add(new LabelBean("九年级", "9", false));
        gradeAdapter = new FilterLocaAdapter(this, mList);
    }

    @Override
    protected void initView() {
        super.initView();
        gv_state.setAdapter(stateAdapter);
        gv_grade.setAdapter(gradeAdapter);
    }

    @Override
    protected void initEvent() {
        rl_appreication_filter_time.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showSemePop();
            }
        });
        gv_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping the entry already selected changes nothing; otherwise only the tapped
                // entry is marked selected and its id becomes selectedState, e.g. tapping position
                // 2 ("已完成") sets selectedState to 2.
                LabelBean bean = (LabelBean) stateAdapter.getItem(i);
                if (!bean.isSelected) {
                    List<LabelBean> list = stateAdapter.getList();
                    if (list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            if (i == j) {
                                list.get(j).setSelected(true);
                                selectedState = Integer.parseInt(list.get(j).getId());
                            } else {
                                list.get(j).setSelected(false);
                            }
                        }
                    }
                    // Redraws the grid so the highlight moves to the new entry.
                    stateAdapter.notifyDataSetChanged();
                }
            }
        });

        gv_grade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Same single-selection logic for grades: tapping position 3 ("三年级") sets
                // selectedGrade to 3.
                LabelBean bean = (LabelBean) gradeAdapter.getItem(i);
                if (!bean.isSelected) {
                    List<LabelBean> list = gradeAdapter.getList();
                    if (list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            if (i == j) {
                                list.get(j).setSelected(true);
                                selectedGrade = Integer.parseInt(list.get(j).getId());
                            } else {
                                list.get(j).setSelected(false);
                            }
                        }
                    }
                    gradeAdapter.notifyDataSetChanged();
                }
            }
        });

        tv_appreciation_filter.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Passes the current choices under "date", "state" and "grade", the keys
                // AppreciationFilterResultActivity reads back.
                Bundle paramBundle = new Bundle();
                paramBundle.putString("date", selectedSeme);
                paramBundle.putInt("state", selectedState);
                paramBundle.putInt("grade", selectedGrade);
                toActivity(AppreciationFilterResultActivity.class, paramBundle);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_appreciation_filter);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * 学年下拉框
     */
    private void showSemePop() {
        // A new popup is built only when none exists or the last one has closed, so tapping again
        // while it is open does nothing.
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            // Starts the wheel at the current index; an index of -2 would start it at 0.
            attenConditionSelect.addWheelView("学年", semeDatas, false, indexSeme == -2 ? 0 : indexSeme);
            attenConditionSelect.setType("选择时间");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    // The wheel's result is stored under the same "学年" key given to addWheelView
                    // and indexes semeDatas directly.
                    int semeIndex = attenConditionSelect.getValues().get("学年");
                    indexSeme = semeIndex;
                    tv_appreication_filter_time.setText(semeDatas[semeIndex]);
                    selectedSeme = semeDatas[semeIndex];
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
                    // Restores full window opacity whenever the popup closes, whether by OK,
                    // cancel or otherwise.
                    setBackgroundAlpha(1f);
                }
            });
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;  //1.0为完全不透明，0.0f为完全透明
        getWindow().setAttributes(lp);
    }
}
