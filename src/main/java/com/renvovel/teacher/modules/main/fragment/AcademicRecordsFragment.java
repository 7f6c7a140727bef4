/*
 * Builds one subject's academic-records page from its arguments. initData finds the chart and the
 * row container, and initView turns the stage name into a grade range. The semester totals inside
 * that range feed the chart as fractions of the full score. initView then adds one row per
 * semester up to the current one, matched to its score entry by grade and semester. A row with a
 * score opens AcademicRecordsDetailActivity2 with that semester's detail.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.common.views.chartView.view.ChartView;
import com.renvovel.teacher.modules.main.vo.StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean;
import com.renvovel.teacher.modules.main.vo.StudentArchivesScoreResponse.DataBean.ScoreRecordBeanXX._$1BeanX.ScoreRecordBean;
import com.renvovel.teacher.modules.main.widget.AcademicRecordsDetailActivity2;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One subject's page of a student's academic records: the trend of the semester totals, then every
 * semester of the stage (curGrades, e.g. "初中") up to the current one (grade curGrade, semester);
 * a semester with a total opens its score tree.
 */
public class AcademicRecordsFragment extends BaseFragment {

    /**
     * STAGES and STAGE_FIRST_GRADE run in step: index i names a stage and gives its first grade,
     * so 小学 covers 1–6, 初中 7–9, 高中 10–12 and 中职 13 up to 15.
     */
    private static final List<String> STAGES = Arrays.asList("小学", "初中", "高中", "中职");
    private static final int[] STAGE_FIRST_GRADE = {1, 7, 10, 13};
    /**
     * Fixed axis labels for the chart, which gets each total as a fraction of the full score.
     */
    private static final List<String> PERCENT = Arrays.asList("100%", "80%", "60%", "40%", "20%", "0%");

    private ChartView chart_academic;
    private LinearLayout ll_academic_semesters;

    public static AcademicRecordsFragment newInstance(int type, int semester, String curGrades, List<ScoreListBean> scoreList,
                                                      List<ScoreRecordBean> scoreRecord, int curGrade) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("semester", semester);
        args.putString("curGrades", curGrades);
        // Both lists are copied into ArrayList so the bundle gets a Serializable value, and null
        // becomes an empty list so initView can loop without a null check.
        args.putSerializable("scoreList", scoreList == null ? new ArrayList<ScoreListBean>() : new ArrayList<>(scoreList));
        args.putSerializable("scoreRecord", scoreRecord == null ? new ArrayList<ScoreRecordBean>() : new ArrayList<>(scoreRecord));
        args.putInt("curGrade", curGrade);
        AcademicRecordsFragment fragment = new AcademicRecordsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_academic_records;
    }

    @Override
    public void initData() {
        // initView uses both views, so this has to run before it.
        chart_academic = (ChartView) getView().findViewById(R.id.chart_academic);
        ll_academic_semesters = (LinearLayout) getView().findViewById(R.id.ll_academic_semesters);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        Bundle args = getArguments();
        int curGrade = args.getInt("curGrade");
        int semester = args.getInt("semester");
        // A stage name not in STAGES gives indexOf -1, which is raised to 0, so the page falls
        // back to 小学.
        int stage = Math.max(0, STAGES.indexOf(args.getString("curGrades")));
        int firstGrade = STAGE_FIRST_GRADE[stage];
        // The last grade is one below the next stage's first, so 初中 (index 1) gives 7 to 9; the
        // final stage has no successor, so 15 is used.
        int lastGrade = stage + 1 < STAGE_FIRST_GRADE.length ? STAGE_FIRST_GRADE[stage + 1] - 1 : 15;

        List<String> names = new ArrayList<>();
        List<Float> rates = new ArrayList<>();
        for (ScoreRecordBean record : (List<ScoreRecordBean>) args.getSerializable("scoreRecord")) {
            float full = StringUtils.parseFloat(record.getFull_score());
            // A record outside the stage, or with a full score of 0 or less, is skipped, which
            // also keeps the division from dividing by zero; 85 of 100 is plotted as 0.85.
            if (record.getGrade() >= firstGrade && record.getGrade() <= lastGrade && full > 0) {
                names.add(semesterName(record.getGrade(), record.getSemester()));
                rates.add(StringUtils.parseFloat(record.getMy_total_score()) / full);
            }
        }
        chart_academic.setData(PERCENT, names, rates);

        List<ScoreListBean> scoreList = (List<ScoreListBean>) args.getSerializable("scoreList");
        // Earlier grades list both semesters and the current grade only up to semester, so 初中 with
        // curGrade 8 and semester 1 gives 7上, 7下, 8上. A curGrade past the stage lists every
        // semester of it, and one below firstGrade adds no rows.
        for (int grade = firstGrade; grade <= Math.min(curGrade, lastGrade); grade++) {
            for (int seme = 1; seme <= (grade == curGrade ? semester : 2); seme++) {
                ll_academic_semesters.addView(semesterRow(grade, seme, find(scoreList, grade, seme)));
            }
        }
    }

    @Override
    public void initEvent() {
    }

    private View semesterRow(int grade, int semester, final ScoreListBean bean) {
        View row = LayoutInflater.from(getActivity()).inflate(R.layout.item_academic_semester, ll_academic_semesters, false);
        final String name = semesterName(grade, semester);
        ((TextView) row.findViewById(R.id.tv_academic_semester_name)).setText(name);
        TextView tv_score = (TextView) row.findViewById(R.id.tv_academic_semester_score);
        // No entry, or an empty total, shows 暂无成绩 and leaves the row without a click handler.
        if (bean == null || StringUtils.isEmpty(bean.getMy_total_score())) {
            tv_score.setText("暂无成绩");
        } else {
            tv_score.setText(bean.getMy_total_score() + "/" + bean.getFull_score());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), AcademicRecordsDetailActivity2.class);
                    intent.putExtra("mMytotal", bean.getMy_total_score());
                    intent.putExtra("mSemetotal", bean.getFull_score());
                    intent.putExtra("gradeS", name);
                    // The detail list is copied into an ArrayList so it can go into the intent as
                    // a Serializable extra.
                    intent.putExtra("data", new ArrayList<>(bean.getDetail()));
                    startActivity(intent);
                }
            });
        }
        return row;
    }

    /**
     * Returns the first entry whose grade and semester both match, or null when none does.
     */
    private static ScoreListBean find(List<ScoreListBean> list, int grade, int semester) {
        for (ScoreListBean bean : list) {
            if (bean.getGrade() == grade && bean.getSemester() == semester) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Joins the grade's label from CommonUtils.getGradeByIndex with 上 for semester 1 and 下 for
     * anything else.
     */
    private static String semesterName(int grade, int semester) {
        return CommonUtils.getGradeByIndex(grade) + (semester == 1 ? "上" : "下");
    }
}
