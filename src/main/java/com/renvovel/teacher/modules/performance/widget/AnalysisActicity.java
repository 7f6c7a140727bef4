/*
 * Shows the result of one practice, test, homework or review: a score ring animated up to a
 * target, the time used, evaluation lines and two question grids fed from outer keys 1 and 2 of a
 * nested question map. `initData` reads the launching bundle's `type` into `comeInType`, which
 * decides the first render. Depending on it, the screen renders a passed-in `analysisBean`, asks a
 * presenter to load a record, or renders a passed review result. All of these paths end in
 * `analysisCallback` or `reviewAnalysisCallback`, which also store the shown data in `scantro`. A
 * grid tap, the error button or the all button sets `currentAnalysisType` and sends a request
 * through one of three presenters. Their callbacks regroup the returned questions, copy `scantro`
 * with its questions filtered by that type, and open `TestingActivity`.
 */
package com.renvovel.teacher.modules.performance.widget;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lanlelix.manager.NoScroolLinearManager;
import com.github.lzyzsd.circleprogress.DonutProgress3;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.enums.ComeInType;
import com.renvovel.teacher.common.enums.PracticeErrorAnalysisRequestType;
import com.renvovel.teacher.common.views.MyEasyRecycleView;
import com.renvovel.teacher.common.views.MyToolBar;
import com.renvovel.teacher.interfaces.OnGridItemClickListener;
import com.renvovel.teacher.modules.performance.adapter.PerformanceAnalysisPaintingRecycleAdapter;
import com.renvovel.teacher.modules.performance.adapter.PerformanceAnalysisRecycleAdapter;
import com.renvovel.teacher.modules.performance.beans.PracticeAnalysisBean;
import com.renvovel.teacher.modules.performance.beans.ReviewAnanlysisBean;
import com.renvovel.teacher.modules.performance.presenter.HomeworkAnalysisPresenterImpl;
import com.renvovel.teacher.modules.performance.presenter.IHomeworkAnalysisPresenter;
import com.renvovel.teacher.modules.performance.presenter.IPerformanceAnalysisPresenter;
import com.renvovel.teacher.modules.performance.presenter.IReviewAnalysisPresenter;
import com.renvovel.teacher.modules.performance.presenter.PerformanceAnalysisPresenterImpl;
import com.renvovel.teacher.modules.performance.presenter.ReviewAnalysisPresenterImpl;
import com.renvovel.teacher.modules.performance.view.IHomeworkAnalyzeView;
import com.renvovel.teacher.modules.performance.view.IPerformanceAnalysisView;
import com.renvovel.teacher.modules.performance.view.IReviewAnalysisView;
import com.renvovel.teacher.modules.performance.vo.request.HomeworkErrorAnalysisRequest;
import com.renvovel.teacher.modules.performance.vo.request.PerformanceAnalysisRequest;
import com.renvovel.teacher.modules.performance.vo.request.PracticeErrorQuestionAnalyzeRequest;
import com.renvovel.teacher.modules.performance.vo.request.ReviewErrorAnalysisRequest;
import com.renvovel.teacher.modules.performance.vo.response.GetReviewResultResponse;
import com.renvovel.teacher.modules.performance.vo.response.HomeworkAllAnalysisResponse;
import com.renvovel.teacher.modules.performance.vo.response.HomeworkAnalysisResponse;
import com.renvovel.teacher.modules.performance.vo.response.HomeworkErrorAnalysisResponse;
import com.renvovel.teacher.modules.performance.vo.response.LoadPracticeRecordResponse;
import com.renvovel.teacher.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.renvovel.teacher.modules.performance.vo.response.PracticeErrorQuestionAnalyzeResponse;
import com.renvovel.teacher.modules.performance.vo.response.ReviewErrorAnalysisResponse;
import com.renvovel.teacher.modules.performance.vo.response.SimulationAllQuestionAnalyzeResponse;
import com.renvovel.teacher.modules.performance.vo.response.WeekHomeWorkAnalysisResponse;
import com.renvovel.teacher.modules.practice.beans.PracticeBean;
import com.renvovel.teacher.modules.practice.vo.response.LoadPracticesResponse;
import com.renvovel.teacher.modules.practice.widget.TestingActivity;
import com.renvovel.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class AnalysisActicity extends BaseActivity implements IPerformanceAnalysisView, IHomeworkAnalyzeView, IReviewAnalysisView, View.OnClickListener, OnGridItemClickListener<PracticeAnalysisBean> {
    /**
     * Values of `currentAnalysisType`. They decide which questions the `scantro` copy carries when
     * `TestingActivity` is opened, and `analysisHomework` sends them as the homework request's
     * `type`.
     */
    private static final int SINGLE = 1;
    private static final int ERROR = 2;
    private static final int ALL = 3;

    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.ll_evaluate)
    LinearLayout ll_evaluate;
    @Bind(R.id.recyclerView)
    MyEasyRecycleView recyclerView;
    @Bind(R.id.recyclerView_painting)
    MyEasyRecycleView recyclerView_painting;
    @Bind(R.id.sdv_analysis_music)
    TextView sdv_analysis_music;
    @Bind(R.id.sdv_analysis_painting)
    TextView sdv_analysis_painting;
    @Bind(R.id.v_divide)
    View v_divide;
    @Bind(R.id.fl_use_time)
    FrameLayout fl_use_time;
    @Bind(R.id.tv_review)
    TextView tv_review;
    @Bind(R.id.tv_review_limit)
    TextView tv_review_limit;
    @Bind(R.id.text_type)
    TextView text_type;
    @Bind(R.id.dp_progress)
    DonutProgress3 dp_progress;
    @Bind(R.id.tv_time_used)
    TextView tv_time_used;
    @Bind(R.id.tv_score)
    TextView tv_score;
    @Bind(R.id.tv_evaluate)
    TextView tv_evaluate;
    @Bind(R.id.ll_footer)
    LinearLayout ll_footer;
    @Bind(R.id.tv_music_score)
    TextView tv_music_score;
    @Bind(R.id.tv_paint_score)
    TextView tv_paint_score;
    @Bind(R.id.tv_error)
    TextView tv_error;
    @Bind(R.id.tv_all)
    TextView tv_all;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.head_view)
    LinearLayout head_view;
    @Bind(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Student id taken from the bundle for types 2, 4 and 1008. When it is empty, launches of
     * `TestingActivity` add `workExamPre` = true.
     */
    String student_id;
    /**
     * When non-empty, `analysis` calls the presenter's `Self` variants instead of the plain ones.
     * It is also sent as the last argument of review requests.
     */
    String mStudent_id;

    private PerformanceAnalysisRecycleAdapter adapter_music;
    private PerformanceAnalysisPaintingRecycleAdapter adapter_painting;
    /**
     * Data of the last non-empty result shown. The launch paths copy its summary fields and, for
     * ERROR and ALL, its question map, so a result must have been rendered before a question
     * analysis callback arrives.
     */
    private PerformanceAnalysisResponse.Data scantro;
    private IHomeworkAnalysisPresenter iHomeworkAnalysisPresenter;

    /**
     * Target value of the ring animation, read on every timer tick. It stays 0 unless the current
     * `comeInType` sets it.
     */
    private int progress;
    /**
     * Single timer created in `initData` and shared by both ring animations. It is cancelled when
     * the ring reaches `progress` and in `onDestroy`.
     */
    private Timer timer;
    /**
     * Text placed in the ring once the animation ends. It is assigned only for types 2 and 4,
     * because the loops in `analysisCallback` declare their own local `score`.
     */
    String score;
    /**
     * Chooses how `practiceId` is sent in homework requests: as `record_id` when empty, otherwise
     * as `homework_id`.
     */
    private String state;

    /**
     * Uses `adapter_music` and `adapter_painting`, which `initData` creates, so it must run after
     * `initData`.
     */
    @Override
    protected void initEvent() {
        tv_error.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        adapter_music.setOnGridItemClickListener(this);
        adapter_painting.setOnGridItemClickListener(this);
        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                onBackPressed();
            }
        });
    }

    /**
     * Set to true once an animation finishes or the activity is destroyed. The render methods
     * schedule a new animation only while it is false, and `onResume` resets it to false.
     */
    boolean timer_cancel = false;

    @Override
    protected void onResume() {
        super.onResume();
        timer_cancel = false;
    }


    private PerformanceAnalysisResponse analysisBean;

    /**
     * Requires a `bundle` extra on the intent, since its `type` is read without a null check. The
     * adapters must exist before `initView` attaches them. For types 1000, 1004 and 1005,
     * `initPresenter` must already have run, because `setType` calls the presenter at the end.
     */
    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        comeInType = bundle.getInt("type");
        adapter_music = new PerformanceAnalysisRecycleAdapter(comeInType, this, null);
        adapter_painting = new PerformanceAnalysisPaintingRecycleAdapter(comeInType, this, null);

        practiceId = bundle.getString("practice_id");
        state = bundle.getString("state");
        analysisBean = bundle.getParcelable("analysisBean");
        timer = new Timer();

        PerformanceAnalysisRequest request = new PerformanceAnalysisRequest();
        request.id = practiceId;

        // Only types 1 and 2 set `request.type`, and only type 2 sends a student id. For type 2,
        // `mStudent_id` is taken from the bundle only when non-empty, so an empty value leaves it
        // null.
        if (comeInType == 1) {
            request.type = "1";
        } else if (comeInType == 2) {
            request.type = "2";
            student_id = bundle.getString("student_id");
            if (!StringUtils.isEmpty(bundle.getString("mstudent_id"))) {
                mStudent_id = bundle.getString("mstudent_id");
            }
            request.student_id = student_id;

        } else if (comeInType == 4) {
            student_id = bundle.getString("student_id");
        }

        // This is a separate `if`, not part of the chain above, so type 1008 reads both ids and
        // the review `data` without touching the request.
        if (comeInType == 1008) {
            student_id = bundle.getString("student_id");
            mStudent_id = bundle.getString("mstudent_id");
            data = (GetReviewResultResponse.Data) bundle.getSerializable("data");
        }
        setType(request);
    }

    /**
     * Types 1 to 4 render the parcelled `analysisBean` at once. Types 1000, 1004 and 1006 load the
     * record, and the answer comes back through `loadPracticeRecordCallback`. Type 1005 answers
     * through `testResultAnalyzeCallback`. Type 1008 wraps the bundled review data in a response
     * object. Any other value renders nothing.
     */
    private void setType(PerformanceAnalysisRequest request) {
        switch (comeInType) {
            case 1:
                analysisCallback(analysisBean);
                break;
            case 2:
                analysisCallback(analysisBean);
                break;
            case 3:
                analysisCallback(analysisBean);
                break;
            case 4:
                analysisCallback(analysisBean);
                break;
            case 1000:
                iPerformanceAnalysisPresenter.loadPracticeRecord(request);
                break;
            case 1004:
                iPerformanceAnalysisPresenter.loadPracticeRecord(request);
                break;
            case 1005:
                iPerformanceAnalysisPresenter.testResultAnalyze(request);
                break;
            case 1006:
                iPerformanceAnalysisPresenter.loadPracticeRecord(request);
                break;
            case 1008: {
                GetReviewResultResponse reviewResultResponse = new GetReviewResultResponse();
                reviewResultResponse.data = data;
                reviewAnalysisCallback(reviewResultResponse);
            }
            break;
        }
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_analysis_acticity);
    }


    private IPerformanceAnalysisPresenter iPerformanceAnalysisPresenter;
    private IReviewAnalysisPresenter iReviewAnalysisPresenter;

    /**
     * Each presenter is given this activity as its view, which is how the `...Callback` methods
     * below get called.
     */
    @Override
    public void initPresenter() {
        iPerformanceAnalysisPresenter = new PerformanceAnalysisPresenterImpl(this);
        iHomeworkAnalysisPresenter = new HomeworkAnalysisPresenterImpl(this);
        iReviewAnalysisPresenter = new ReviewAnalysisPresenterImpl(this);
    }


    /**
     * For types 1 and 3, the header, evaluation text, error button, divider and footer are hidden,
     * leaving the all button. Type 3 also relabels the title and that button. Every other type
     * shows the footer.
     */
    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mToolbar.setBackgroundResource(0);
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        recyclerView.setLayoutManager(new NoScroolLinearManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter_music);
        recyclerView_painting.setLayoutManager(new NoScroolLinearManager(this));
        recyclerView_painting.setItemAnimator(new DefaultItemAnimator());
        recyclerView_painting.setAdapter(adapter_painting);
        if (comeInType != 1 && comeInType != 3) {
            ll_footer.setVisibility(View.VISIBLE);
        } else {
            if (comeInType == 3) {
                toolbar_title.setText("作业预览");
                tv_all.setText("查看全部");
            } else {
                toolbar_title.setText("试卷分析");
            }
            head_view.setVisibility(View.GONE);
            tv_evaluate.setVisibility(View.GONE);
            tv_error.setVisibility(View.GONE);
            v_divide.setVisibility(View.GONE);
            ll_footer.setVisibility(View.GONE);
        }
    }


    /**
     * The type 1005 result goes through the same render path as a passed-in analysis.
     */
    @Override
    public void testResultAnalyzeCallback(PerformanceAnalysisResponse performanceAnalysisResponse) {
        analysisCallback(performanceAnalysisResponse);
    }

    private GetReviewResultResponse.Data data;

    /**
     * Renders a review result for type 1008. A null or empty question list shows only the no-data
     * panel. Otherwise the questions are converted to the practice shape and stored in `scantro`,
     * and the ring targets `review_accuracy` with a percent suffix. A non-zero `code` only shows
     * the message as a toast.
     */
    private void reviewAnalysisCallback(GetReviewResultResponse getReviewResultResponse) {
        if (getReviewResultResponse.code == 0) {
            if (getReviewResultResponse.data == null || getReviewResultResponse.data.questions == null || getReviewResultResponse.data.questions.size() <= 0) {
                ll_bottom.setVisibility(View.GONE);
                head_view.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
            } else {
                showEvaluate(getReviewResultResponse.data.analytical);
                if (comeInType == 1008) {
                    tv_review.setText("获得奖励：" + getReviewResultResponse.data.add_gold_num);
                    if (getReviewResultResponse.data.is_limit == 1) {
                        tv_review_limit.setVisibility(View.VISIBLE);
                    }
                }
                if (getReviewResultResponse.data.questions.size() != 0) {
                    scantro = new PerformanceAnalysisResponse.Data();
                    scantro.analytical = getReviewResultResponse.data.analytical;
                    scantro.practice_accuracy = getReviewResultResponse.data.review_accuracy;
                    // `mapper2Practice` puts all groups under one outer key, so the first key read
                    // below is the only one.
                    scantro.questions = mapper2Practice(getReviewResultResponse.data.questions);
                    scantro.used_time = getReviewResultResponse.data.used_time;
                    Set<Integer> key = scantro.questions.keySet();
                    // Only the grid matching that key is filled. An outer key other than 1 or 2
                    // fills neither grid, but the buttons below are still enabled.
                    int type = key.toArray(new Integer[0])[0];
                    if (type == 1) {
                        adapter_music.addItem(scantro.questions.get(type), 0);
                        sdv_analysis_music.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else if (type == 2) {
                        adapter_painting.addItem(scantro.questions.get(type), 0);
                        sdv_analysis_painting.setVisibility(View.VISIBLE);
                        recyclerView_painting.setVisibility(View.VISIBLE);
                    }
                    tv_all.setEnabled(true);
                    tv_error.setEnabled(true);
                }

                dp_progress.setSuffixText("%");
                progress = StringUtils.parseInt(StringUtils.getFloatToIntString(getReviewResultResponse.data.review_accuracy));
                // `used_time` must be a decimal string, since `Long.parseLong` throws on anything
                // else. The text is set and then hidden right away.
                tv_time_used.setText(StringUtils.new_friendly_time_second(Long.parseLong(getReviewResultResponse.data.used_time)));
                tv_time_used.setVisibility(View.GONE);
                if (!timer_cancel) {
                    // Waits 1000 ms, then ticks every 5 ms. Views may only be changed on the UI
                    // thread, so each tick posts a step there that raises the ring by 1 until it
                    // reaches `progress`. For example, 80 gives about 80 ticks, roughly 400 ms
                    // after the delay.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    int p = dp_progress.getProgress();
                                    if (p < progress) {
                                        p++;
                                        dp_progress.setProgress(p);
                                    } else {
                                        timer.cancel();
                                        timer_cancel = true;
                                    }
                                }
                            });
                        }
                    }, 1000, 5);
                }
            }
        } else {
            showToast(getReviewResultResponse.msg);
        }
    }

    /**
     * Renders a practice, test or homework result. It is reached from `setType`,
     * `testResultAnalyzeCallback`, `loadPracticeRecordCallback` and
     * `homeworkResultAnalyzeCallback`. Outer key 1 fills the first grid and key 2 the second, each
     * with a total score label. For types 2 and 4 the ring maximum and target come from the paper
     * and test scores; for 1000, 1004 and 1006 the target comes from `practice_accuracy`.
     */
    private void analysisCallback(PerformanceAnalysisResponse performanceAnalysisResponse) {
        if (performanceAnalysisResponse.code == 0) {
            if (performanceAnalysisResponse.data == null || performanceAnalysisResponse.data.questions == null || performanceAnalysisResponse.data.questions.size() <= 0) {
                ll_bottom.setVisibility(View.GONE);
                head_view.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
            } else {
                showEvaluate(performanceAnalysisResponse.data.analytical);
                // The reward line is shown only for types 1003 and 1005. When `is_received` is 1,
                // it overrides the limit text set just above.
                if (comeInType == 1003 || comeInType == 1005) {
                    tv_review.setText("获得奖励：" + performanceAnalysisResponse.data.add_gold_num);
                    if (performanceAnalysisResponse.data.is_limit == 1) {
                        tv_review_limit.setVisibility(View.VISIBLE);
                    }
                    if (performanceAnalysisResponse.data.is_received == 1) {
                        tv_review_limit.setVisibility(View.VISIBLE);
                        tv_review_limit.setText("已获得当天奖励");
                    }
                }
                if (performanceAnalysisResponse.data.questions.size() != 0) {
                    if (performanceAnalysisResponse.data.questions.get(1) != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                        sdv_analysis_music.setVisibility(View.VISIBLE);
                        tv_music_score.setVisibility(View.VISIBLE);
                        int score = 0;
                        // The total is taken as group size times the first item's `set_score`, so
                        // all items in a group are assumed to score the same. For example, groups
                        // of 5 items at "2" and 3 items at "4" give 10 + 12 = 22.
                        for (Map.Entry<Integer, ArrayList<PracticeAnalysisBean>> integerArrayListEntry : performanceAnalysisResponse.data.questions.get(1).entrySet()) {
                            Iterator<PracticeAnalysisBean> iterator = integerArrayListEntry.getValue().iterator();
                            if (iterator.hasNext()) {
                                PracticeAnalysisBean practiceAnalysisBean = iterator.next();
                                int setScore = StringUtils.parseInt(practiceAnalysisBean.set_score);
                                score += integerArrayListEntry.getValue().size() * setScore;
                            }
                        }
                        tv_music_score.setText("总分值：" + score + "分");
                        adapter_music.addItem(performanceAnalysisResponse.data.questions.get(1), 0);
                    }
                    if (performanceAnalysisResponse.data.questions.get(2) != null) {
                        recyclerView_painting.setVisibility(View.VISIBLE);
                        sdv_analysis_painting.setVisibility(View.VISIBLE);
                        tv_paint_score.setVisibility(View.VISIBLE);
                        int score = 0;
                        for (Map.Entry<Integer, ArrayList<PracticeAnalysisBean>> integerArrayListEntry : performanceAnalysisResponse.data.questions.get(2).entrySet()) {
                            Iterator<PracticeAnalysisBean> iterator = integerArrayListEntry.getValue().iterator();
                            if (iterator.hasNext()) {
                                PracticeAnalysisBean practiceAnalysisBean = iterator.next();
                                int setScore = StringUtils.parseInt(practiceAnalysisBean.set_score);
                                score += integerArrayListEntry.getValue().size() * setScore;
                            }
                        }
                        tv_paint_score.setText("总分值：" + score + "分");
                        // The second grid's numbering starts after the first grid's item count.
                        // For this to work, the key 1 items must be added before this line.
                        adapter_painting.setStartIndex(adapter_music.getInnerItemCount());
                        adapter_painting.addItem(performanceAnalysisResponse.data.questions.get(2), 0);
                    }

                    if (performanceAnalysisResponse.data.questions.get(1) != null && performanceAnalysisResponse.data.questions.get(2) != null) {
                        v_divide.setVisibility(View.VISIBLE);
                    } else {
                        v_divide.setVisibility(View.VISIBLE);
                    }
                    // Stored only when questions exist. The question-analysis callbacks later read
                    // it.
                    scantro = performanceAnalysisResponse.data;
                    tv_all.setEnabled(true);
                    tv_error.setEnabled(true);
                }
                // Types 2 and 4 use the paper score as the ring's maximum and the test score as
                // its target. paper_score is turned into an integer string before Integer.parseInt.
                if (comeInType == 2 || comeInType == 4) {
                    tv_score.setText("总分: " + StringUtils.getFloatToIntString(performanceAnalysisResponse.data.paper_score) + "分");
                    dp_progress.setMax(Integer.parseInt(StringUtils.getFloatToIntString(performanceAnalysisResponse.data.paper_score)));
                    progress = Integer.parseInt(StringUtils.getFloatToIntString(performanceAnalysisResponse.data.test_score));
                    float score_float = StringUtils.parseFloat(performanceAnalysisResponse.data.test_score);
                    score = StringUtils.getIntFromFloat(score_float);
                    text_type.setText("得分");
                    tv_score.setVisibility(View.VISIBLE);
                } else if (comeInType == 1000 || comeInType == 1004 || comeInType == 1006) {
                    progress = StringUtils.parseInt(StringUtils.getFloatToIntString(performanceAnalysisResponse.data.practice_accuracy));
                }

                // The suffix is set for every type handled here, including those whose `progress`
                // stays at its previous value.
                dp_progress.setSuffixText("分");
                tv_time_used.setText("用时: " + StringUtils.new_friendly_time_second(StringUtils.parseLong(performanceAnalysisResponse.data.used_time)));
                if (!timer_cancel) {
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    int p = dp_progress.getProgress();
                                    if (p < progress) {
                                        p++;
                                        dp_progress.setProgress(p);
                                    } else {
                                        // `score` is non-null here only for types 2 and 4, so
                                        // other types pass null as the ring's content text.
                                        dp_progress.setContentText(score);
                                        timer.cancel();
                                        timer_cancel = true;
                                    }
                                }
                            });
                        }
                    }, 1000, 5);
                }
            }
        } else {
            showToast(performanceAnalysisResponse.msg);
        }
    }

    /**
     * Adds one inflated row to `ll_evaluate` per newline-separated line. For example, "a\n\nb"
     * gives three rows, and the blank middle row keeps the layout's default text. Rows are
     * appended, never cleared. A null or empty text shows the `no_evaluate` string instead.
     */
    private void showEvaluate(String evaluate) {
        if (!StringUtils.isEmpty(evaluate)) {
            ll_evaluate.setVisibility(View.VISIBLE);
            String[] evaList = evaluate.split("\n");
            for (int i = 0; i < evaList.length; i++) {
                View item = LayoutInflater.from(this).inflate(R.layout.layout_evaluate_item, null);
                TextView ev_eva = (TextView) item.findViewById(R.id.tv_evaluate);
                if (!StringUtils.isEmpty(evaList[i])) {
                    ev_eva.setText(evaList[i]);
                }
                ll_evaluate.addView(item);
            }
        } else {
            tv_evaluate.setText(R.string.no_evaluate);
            tv_evaluate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Answer to a SINGLE or ERROR request sent through `analysis` when `mStudent_id` is empty.
     */
    @Override
    public void getPracticeErrorQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse practiceErrorQuestionAnalyzeResponse) {
        errorCallback(practiceErrorQuestionAnalyzeResponse);
    }

    /**
     * Rewraps the record under one outer key: the `stype` of the first question in the first
     * group. An empty question map is placed under key 1. The rebuilt response then goes through
     * `analysisCallback`.
     */
    @Override
    public void loadPracticeRecordCallback(LoadPracticeRecordResponse loadPracticeRecordResponse) {
        PerformanceAnalysisResponse response = new PerformanceAnalysisResponse();
        response.data.used_time = loadPracticeRecordResponse.data.used_time;
        response.data.practice_accuracy = loadPracticeRecordResponse.data.practice_accuracy;
        response.data.analytical = loadPracticeRecordResponse.data.analytical;

        if (loadPracticeRecordResponse.data.questions.keySet().toArray(new Integer[0]).length == 0) {
            response.data.questions.put(1, loadPracticeRecordResponse.data.questions);
        } else {
            int q_type = loadPracticeRecordResponse.data.questions.keySet().toArray(new Integer[0])[0];
            int stype = loadPracticeRecordResponse.data.questions.get(q_type).get(0).stype;
            response.data.questions.put(stype, loadPracticeRecordResponse.data.questions);
        }
        analysisCallback(response);
    }

    /**
     * All three practice question callbacks share `errorCallback`. What happens next depends on
     * `currentAnalysisType`, not on which request was sent.
     */
    @Override
    public void getPracticeAllQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse practiceAllQuestionAnalyzeResponse) {
        errorCallback(practiceAllQuestionAnalyzeResponse);

    }

    /**
     * Answer to an ALL request from `analysis`. A null or empty map shows a fixed toast; otherwise
     * the already-grouped map goes to `practiceAllCallback`.
     */
    @Override
    public void getSimulationAllQuestionAnalyzeCallback(SimulationAllQuestionAnalyzeResponse simulationAllQuestionAnalyzeResponse) {
        if (simulationAllQuestionAnalyzeResponse.code == 0) {
            if (simulationAllQuestionAnalyzeResponse.data == null || simulationAllQuestionAnalyzeResponse.data.size() <= 0) {
                showToast("没有题目可以解析");
            } else {
                practiceAllCallback(simulationAllQuestionAnalyzeResponse.data);
            }
        } else {
            showToast(simulationAllQuestionAnalyzeResponse.msg);
        }
    }

    /**
     * Does nothing. A failure reported by the performance presenter leaves the screen unchanged.
     */
    @Override
    public void getPerformanceAnalysisError() {

    }

    /**
     * Same handling as the non-self variant; these answer requests sent when `mStudent_id` is set.
     */
    @Override
    public void getSelfPracticeErrorQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse practiceErrorQuestionAnalyzeResponse) {
        errorCallback(practiceErrorQuestionAnalyzeResponse);
    }

    @Override
    public void getSelfPracticeAllQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse practiceAllQuestionAnalyzeResponse) {
        errorCallback(practiceAllQuestionAnalyzeResponse);
    }

    /**
     * Same as `getSimulationAllQuestionAnalyzeCallback`, for requests sent with `mStudent_id` set.
     */
    @Override
    public void getSelfSimulationAllQuestionAnalyzeCallback(SimulationAllQuestionAnalyzeResponse simulationAllQuestionAnalyzeResponse) {
        if (simulationAllQuestionAnalyzeResponse.code == 0) {
            if (simulationAllQuestionAnalyzeResponse.data == null || simulationAllQuestionAnalyzeResponse.data.size() <= 0) {
                showToast("没有题目可以解析");
            } else {
                practiceAllCallback(simulationAllQuestionAnalyzeResponse.data);
            }
        } else {
            showToast(simulationAllQuestionAnalyzeResponse.msg);
        }
    }

    /**
     * Counts the question-type groups under outer keys 1 and 2, not the questions. For example,
     * {1: {3: [...], 5: [...]}} gives 2. It opens `TestingActivity` only when the count is above
     * 0. Other outer keys are passed along but do not count.
     */
    private void practiceAllCallback(LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> response) {
        int size = 0;
        if (response.get(1) != null) {
            size += response.get(1).size();
        }
        if (response.get(2) != null) {
            size += response.get(2).size();
        }
        if (size > 0) {
            Bundle bundle = new Bundle();
            LoadPracticesResponse.Data d = new LoadPracticesResponse.Data();
            d.practice_id = practiceId;
            d.questions = response;
            bundle.putInt("type", ComeInType.PERFORMANCE.getValue());
            bundle.putInt("comeInType", comeInType);
            bundle.putParcelable("questions", d);
            PerformanceAnalysisResponse.Data scantroCopy = new PerformanceAnalysisResponse.Data();
            scantroCopy.analytical = scantro.analytical;
            scantroCopy.paper_score = scantro.paper_score;
            scantroCopy.practice_accuracy = scantro.practice_accuracy;
            scantroCopy.used_time = scantro.used_time;
            scantroCopy.test_score = scantro.test_score;
            scantroCopy.questions = null;
            // With `currentAnalysisType` still at -1, no case matches and the copy carries no
            // questions. ERROR keeps only the wrong answers from `scantro`, and ALL passes
            // `scantro`'s map as it is.
            switch (currentAnalysisType) {
                case SINGLE:
                    scantroCopy.questions = generateSingleAnalysis();
                    break;
                case ERROR:
                    scantroCopy.questions = analysisError(scantro.questions);
                    break;
                case ALL:
                    scantroCopy.questions = scantro.questions;
                    break;
            }
            bundle.putParcelable("scantro", scantroCopy);
            if (StringUtils.isEmpty(student_id)) {
                bundle.putBoolean("workExamPre", true);
            }
            toActivity(TestingActivity.class, bundle);
        } else {
            showToast("没有题目可以解析");
        }
    }

    /**
     * Shared by the practice and homework question callbacks. It groups the flat list with
     * `grouping`, attaches a `scantro` copy filtered by `currentAnalysisType`, and launches
     * `TestingActivity`. A null or empty list shows a fixed toast, and a non-zero `code` shows the
     * response message.
     */
    private void errorCallback(PracticeErrorQuestionAnalyzeResponse practiceErrorQuestionAnalyzeResponse) {
        if (practiceErrorQuestionAnalyzeResponse.code == 0) {
            if (practiceErrorQuestionAnalyzeResponse.data == null || practiceErrorQuestionAnalyzeResponse.data.size() == 0) {
                showToast("没有题目可以解析");
            } else {
                Bundle bundle = new Bundle();
                LoadPracticesResponse.Data d = new LoadPracticesResponse.Data();
                d.practice_id = practiceId;
                d.questions = grouping(practiceErrorQuestionAnalyzeResponse.data);
                bundle.putInt("type", ComeInType.PERFORMANCE.getValue());
                bundle.putInt("comeInType", comeInType);
                bundle.putParcelable("questions", d);
                PerformanceAnalysisResponse.Data scantroCopy = new PerformanceAnalysisResponse.Data();
                scantroCopy.analytical = scantro.analytical;
                scantroCopy.paper_score = scantro.paper_score;
                scantroCopy.practice_accuracy = scantro.practice_accuracy;
                scantroCopy.used_time = scantro.used_time;
                scantroCopy.test_score = scantro.test_score;
                scantroCopy.questions = null;
                switch (currentAnalysisType) {
                    case SINGLE:
                        // The clicked bean may lack a usable `stype`, so it takes the first
                        // returned question's value. This change is made on the same object the
                        // adapter passed to `onGridItemClick`.
                        clickedPracticeAnalysisBean.stype = practiceErrorQuestionAnalyzeResponse.data.get(0).stype;
                        scantroCopy.questions = generateSingleAnalysis();
                        break;
                    case ERROR:
                        scantroCopy.questions = analysisError(scantro.questions);
                        break;
                    case ALL:
                        scantroCopy.questions = scantro.questions;
                        break;
                }
                bundle.putParcelable("scantro", scantroCopy);
                if (StringUtils.isEmpty(student_id)) {
                    bundle.putBoolean("workExamPre", true);
                }
                toActivity(TestingActivity.class, bundle);
            }
        } else {
            showToast(practiceErrorQuestionAnalyzeResponse.msg);
        }
    }

    /**
     * Wraps the clicked bean as {stype: {question_type: [bean]}}. For example, stype 2 and
     * question_type "3" give {2: {3: [bean]}}. `question_type` must be numeric because
     * `Integer.parseInt` is used.
     */
    private LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> generateSingleAnalysis() {
        LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> data = new LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>>();
        LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> map = new LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>();
        ArrayList<PracticeAnalysisBean> list = new ArrayList<PracticeAnalysisBean>();
        list.add(clickedPracticeAnalysisBean);
        map.put(Integer.parseInt(clickedPracticeAnalysisBean.question_type), list);
        data.put(clickedPracticeAnalysisBean.stype, map);
        return data;
    }

    /**
     * Keeps only beans whose `answer` is "2" or "0", in their original order. Every outer key is
     * kept, even with an empty inner map, but inner keys with no match are dropped. For example,
     * {1: {3: [a "1", b "0"], 4: [c "1"]}} becomes {1: {3: [b]}}.
     */
    private LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> analysisError(LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> res) {
        LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> errorMap = new LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>>();
        Set<Integer> outKeys = res.keySet();
        for (Integer outKey : outKeys) {
            LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> resultMap = new LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>();
            LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> map = res.get(outKey);
            Set<Integer> innerKeys = map.keySet();
            for (Integer innerKey : innerKeys) {
                ArrayList<PracticeAnalysisBean> pbs = map.get(innerKey);
                int count = pbs.size();
                for (int j = 0; j < count; j++) {
                    if ("2".equals(pbs.get(j).answer) || "0".equals(pbs.get(j).answer)) {
                        if (resultMap.containsKey(innerKey)) {
                            resultMap.get(innerKey).add(pbs.get(j));
                        } else {
                            ArrayList list = new ArrayList<PracticeAnalysisBean>();
                            list.add(pbs.get(j));
                            resultMap.put(innerKey, list);
                        }
                    }
                }

            }
            errorMap.put(outKey, resultMap);
        }
        return errorMap;
    }

    /**
     * Groups questions by `stype`, then by `question_type`, keeping first-seen order at both
     * levels. For example, items with (stype, type) (1,3), (2,5), (1,3), (1,4) give {1: {3: [1st,
     * 3rd], 4: [4th]}, 2: {5: [2nd]}}. An empty list gives an empty map.
     */
    private LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> grouping(ArrayList<PracticeBean> arr) {
        LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> groupedMap = new LinkedHashMap<>();
        int count = arr.size();
        for (int i = 0; i < count; i++) {
            PracticeBean pb = arr.get(i);
            if (!groupedMap.containsKey(pb.stype)) {
                LinkedHashMap<Integer, ArrayList<PracticeBean>> innerMap = new LinkedHashMap<>();
                ArrayList<PracticeBean> pbs = new ArrayList<>();
                pbs.add(pb);
                innerMap.put(pb.question_type, pbs);
                groupedMap.put(pb.stype, innerMap);
            } else {
                if (!groupedMap.get(pb.stype).containsKey(pb.question_type)) {
                    ArrayList<PracticeBean> pbs = new ArrayList<>();
                    pbs.add(pb);
                    groupedMap.get(pb.stype).put(pb.question_type, pbs);
                } else {
                    groupedMap.get(pb.stype).get(pb.question_type).add(pb);
                }
            }
        }
        return groupedMap;
    }

    /**
     * The error button sends a request only for types 4, 2 and 1008. The all button also covers
     * types 3 and 1. For any other type, the click still sets `currentAnalysisType` but sends
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_error:
                currentAnalysisType = ERROR;
                if (comeInType == 4) {
                    analysisHomework();
                } else if (comeInType == 2) {
                    analysis(PracticeErrorAnalysisRequestType.ERROR);
                } else if (comeInType == 1008) {
                    reviewErrorAnalysis(PracticeErrorAnalysisRequestType.ERROR);
                }
                break;
            case R.id.tv_all:
                currentAnalysisType = ALL;
                if (comeInType == 4 || comeInType == 3) {
                    analysisHomework();
                } else if (comeInType == 2 || comeInType == 1) {
                    analysis(PracticeErrorAnalysisRequestType.ALL);
                } else if (comeInType == 1008) {
                    reviewErrorAnalysis(PracticeErrorAnalysisRequestType.ALL);
                }
                break;
        }
    }


    /**
     * A call without beans gets an empty varargs array, so the request covers the whole
     * `practiceId`. With exactly one bean, it targets that bean's `practice_id` and `qid`. The
     * answer arrives in the `ReviewErrorAnalysisResponse` overload of `getReviewResultCallback`.
     */
    private void reviewErrorAnalysis(PracticeErrorAnalysisRequestType type, PracticeAnalysisBean... practiceAnalysisBean) {
        if (practiceAnalysisBean == null || practiceAnalysisBean.length != 1) {
            iReviewAnalysisPresenter.reviewErrorQuestionAnalyze(new ReviewErrorAnalysisRequest(type.getValue(), StringUtils.parseInt(student_id), practiceId, StringUtils.parseInt(mStudent_id)));
        } else {
            iReviewAnalysisPresenter.reviewErrorQuestionAnalyze(new ReviewErrorAnalysisRequest(type.getValue(), StringUtils.parseInt(student_id), practiceAnalysisBean[0].practice_id, practiceAnalysisBean[0].qid, StringUtils.parseInt(mStudent_id)));
        }
    }

    /**
     * `ctype` and the student ids are set only for types 1 and 2. The request `type` is "1" for
     * SINGLE, "2" for ERROR and "3" for ALL. SINGLE reads `practiceAnalysisBeens[0]`, so it must
     * be given a bean. SINGLE and ERROR share the error-question endpoint and differ only by
     * `type`.
     */
    private void analysis(PracticeErrorAnalysisRequestType type, PracticeAnalysisBean... practiceAnalysisBeens) {
        PracticeErrorQuestionAnalyzeRequest request = new PracticeErrorQuestionAnalyzeRequest();
        request.id = practiceId;
        if (comeInType == 1) {
            request.ctype = "1";
        } else if (comeInType == 2) {
            request.ctype = "2";
            request.student_id = student_id;
            if (!StringUtils.isEmpty(mStudent_id)) {
                request.m_student_id = mStudent_id;
            }

        }
        if (type == PracticeErrorAnalysisRequestType.SINGLE) {
            request.qid = practiceAnalysisBeens[0].qid;
            request.type = "1";
            if (StringUtils.isEmpty(mStudent_id)) {
                iPerformanceAnalysisPresenter.getPracticeErrorQuestionAnalyze(request);
            } else {
                iPerformanceAnalysisPresenter.getSelfPracticeErrorQuestionAnalyze(request);
            }
        } else if (type == PracticeErrorAnalysisRequestType.ERROR) {
            request.type = "2";
            if (StringUtils.isEmpty(mStudent_id)) {
                iPerformanceAnalysisPresenter.getPracticeErrorQuestionAnalyze(request);
            } else {
                iPerformanceAnalysisPresenter.getSelfPracticeErrorQuestionAnalyze(request);
            }
        } else if (type == PracticeErrorAnalysisRequestType.ALL) {
            request.type = "3";
            if (StringUtils.isEmpty(mStudent_id)) {
                iPerformanceAnalysisPresenter.getSimulationAllQuestionAnalyze(request);
            } else {
                iPerformanceAnalysisPresenter.getSelfSimulationAllQuestionAnalyze(request);
            }
        }
    }

    /**
     * Stops the timer so no queued tick updates the ring after the activity is gone. Setting the
     * flag also blocks late callbacks from scheduling a new animation.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        timer_cancel = true;
    }

    /**
     * Stores the tapped bean for `generateSingleAnalysis`, then sends a single-question request by
     * type. Types 7 and 1002 share the homework path, where `ctype` is left unset because
     * `analysisHomework` sets it only for 3 and 4.
     */
    @Override
    public void onGridItemClick(final PracticeAnalysisBean practiceAnalysisBean, final int position) {
        currentAnalysisType = SINGLE;
        clickedPracticeAnalysisBean = practiceAnalysisBean;
        switch (comeInType) {
            case 1:
            case 2:
                analysis(PracticeErrorAnalysisRequestType.SINGLE, practiceAnalysisBean);
                break;
            case 3:
            case 7:
            case 1002:
            case 4:
                analysisHomework(practiceAnalysisBean);
                break;
            case 1008:
                reviewErrorAnalysis(PracticeErrorAnalysisRequestType.SINGLE, practiceAnalysisBean);
                break;
        }


    }

    /**
     * Asks for one homework question. `qid` must be numeric because `Integer.parseInt` is used.
     * The request `type` is `currentAnalysisType`, which is 1 (SINGLE) when reached from a grid
     * tap. The result comes back through `getHomeworkErrorQuestionAnalyzeCallback`.
     */
    private void analysisHomework(PracticeAnalysisBean practiceAnalysisBean) {
        HomeworkErrorAnalysisRequest homeworkErrorAnalysisRequest = new HomeworkErrorAnalysisRequest();
        if (comeInType == 3) {
            homeworkErrorAnalysisRequest.ctype = 1;
        } else if (comeInType == 4) {
            homeworkErrorAnalysisRequest.ctype = 2;
        }
        homeworkErrorAnalysisRequest.type = currentAnalysisType;
        homeworkErrorAnalysisRequest.student_id = StringUtils.parseInt(student_id);
        if (StringUtils.isEmpty(state)) {
            homeworkErrorAnalysisRequest.record_id = StringUtils.parseInt(practiceId);
        } else {
            homeworkErrorAnalysisRequest.homework_id = StringUtils.parseInt(practiceId);
        }
        homeworkErrorAnalysisRequest.qid = Integer.parseInt(practiceAnalysisBean.qid);
        iHomeworkAnalysisPresenter.getHomeworkErrorQuestionAnalyze(homeworkErrorAnalysisRequest);
    }

    /**
     * Button variant with no qid. ALL goes to the all-questions endpoint, answered in
     * `getHomeworkAllQuestionAnalyzeCallback`. ERROR goes to the error endpoint, answered in
     * `getHomeworkErrorQuestionAnalyzeCallback`.
     */
    private void analysisHomework() {
        HomeworkErrorAnalysisRequest homeworkErrorAnalysisRequest = new HomeworkErrorAnalysisRequest();
        if (comeInType == 3) {
            homeworkErrorAnalysisRequest.ctype = 1;
        } else if (comeInType == 4) {
            homeworkErrorAnalysisRequest.ctype = 2;
        }
        homeworkErrorAnalysisRequest.type = currentAnalysisType;
        homeworkErrorAnalysisRequest.student_id = StringUtils.parseInt(student_id);
        if (StringUtils.isEmpty(state)) {
            homeworkErrorAnalysisRequest.record_id = StringUtils.parseInt(practiceId);
        } else {
            homeworkErrorAnalysisRequest.homework_id = StringUtils.parseInt(practiceId);
        }
        if (currentAnalysisType == ALL) {
            iHomeworkAnalysisPresenter.getHomeworkAllQuestionAnalyze(homeworkErrorAnalysisRequest);
        } else {
            iHomeworkAnalysisPresenter.getHomeworkErrorQuestionAnalyze(homeworkErrorAnalysisRequest);
        }
    }

    /**
     * A `HomeworkAnalysisResponse` is accepted by `analysisCallback`, so it renders exactly like a
     * practice result.
     */
    @Override
    public void homeworkResultAnalyzeCallback(HomeworkAnalysisResponse homeworkAnalysisResponse) {
        analysisCallback(homeworkAnalysisResponse);
    }

    /**
     * Does nothing; a weekly homework result leaves this screen unchanged.
     */
    @Override
    public void weekHomeworkResultAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAnalysisResponse, WeekHomeWorkAnalysisResponse.Data data) {

    }

    /**
     * Same flow as the practice question callbacks: grouping, a filtered `scantro` copy, then
     * `TestingActivity`.
     */
    @Override
    public void getHomeworkErrorQuestionAnalyzeCallback(HomeworkErrorAnalysisResponse homeworkErrorAnalysisResponse) {
        errorCallback(homeworkErrorAnalysisResponse);
    }

    /**
     * The all-questions homework answer is already grouped, so it goes to `practiceAllCallback`. A
     * null or empty map shows a fixed toast instead.
     */
    @Override
    public void getHomeworkAllQuestionAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAllAnalysisResponse) {
        if (homeworkAllAnalysisResponse.code == 0) {
            if (homeworkAllAnalysisResponse.data == null || homeworkAllAnalysisResponse.data.size() <= 0) {
                showToast("没有题目可以解析");
            } else {
                practiceAllCallback(homeworkAllAnalysisResponse.data);
            }
        } else {
            showToast(homeworkAllAnalysisResponse.msg);
        }
    }

    /**
     * Does nothing; a homework presenter failure leaves the screen as it is.
     */
    @Override
    public void getHomeworkAnalyzeError() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Both stay -1 until set: `comeInType` by `initData`, `currentAnalysisType` by the first
     * click. At -1, no analysis case in the launch switches matches.
     */
    private int currentAnalysisType = -1;
    private int comeInType = -1;
    private String practiceId;
    /**
     * Set on each grid tap. It is read by `generateSingleAnalysis` and, for SINGLE, given an
     * `stype` by the callbacks before that call.
     */
    private PracticeAnalysisBean clickedPracticeAnalysisBean;


    /**
     * Copies a review question into the practice bean shape; `id` is parsed to int and `review_id`
     * becomes `practice_id`. `stype` is not copied; the SINGLE review path sets it from the
     * response before `generateSingleAnalysis` reads it.
     */
    private PracticeAnalysisBean mapper(ReviewAnanlysisBean src) {
        PracticeAnalysisBean pb = new PracticeAnalysisBean();
        pb.accuracy = src.accuracy;
        pb.answer = src.answer;
        pb.id = StringUtils.parseInt(src.id);
        pb.practice_id = src.review_id;
        pb.qid = src.qid;
        pb.question_type = src.question_type;
        pb.used_time = src.used_time;
        return pb;
    }

    /**
     * Places every group under one outer key, taken from the `stype` of the first item in the
     * first group. For example, {3: [r(stype 1)], 5: [s(stype 2)]} gives {1: {3: [...], 5:
     * [...]}}. An empty source gives {-1: {}}.
     */
    private LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> mapper2Practice(LinkedHashMap<Integer, ArrayList<ReviewAnanlysisBean>> src) {
        LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> outMap = new LinkedHashMap<>();
        LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> innerMap = new LinkedHashMap<>();
        Set<Integer> keys = src.keySet();
        int outKey = -1;
        for (Integer key : keys) {
            if (outKey == -1) outKey = src.get(key).get(0).stype;
            ArrayList<ReviewAnanlysisBean> list = src.get(key);
            innerMap.put(key, mapperList(list));
        }
        outMap.put(outKey, innerMap);
        return outMap;
    }

    /**
     * Converts each item in order with `mapper`, so the result has the same length and order as
     * `src`.
     */
    private ArrayList<PracticeAnalysisBean> mapperList(ArrayList<ReviewAnanlysisBean> src) {
        ArrayList<PracticeAnalysisBean> arr = new ArrayList<>();
        for (ReviewAnanlysisBean bean : src) {
            arr.add(mapper(bean));
        }
        return arr;
    }

    /**
     * Does nothing for this overload; review results reach this screen through the bundle in
     * `initData`.
     */
    @Override
    public void getReviewResultCallback(GetReviewResultResponse getReviewResultResponse) {

    }

    /**
     * Handles review question answers for type 1008. `data` is read without a null check, so it
     * must be present. The flat list is converted, grouped and launched with a filtered `scantro`
     * copy. Unlike the other launch paths, it does not put `comeInType` into the bundle.
     */
    @Override
    public void getReviewResultCallback(ReviewErrorAnalysisResponse reviewErrorAnalysisResponse) {
        if (reviewErrorAnalysisResponse.code == 0) {
            if (reviewErrorAnalysisResponse.data.size() == 0) {
                showToast("没有错题可以解析");
            } else {
                Bundle bundle = new Bundle();
                LoadPracticesResponse.Data d = new LoadPracticesResponse.Data();
                d.practice_id = practiceId;
                d.questions = grouping(mapper2PracticeBeanList(reviewErrorAnalysisResponse.data));
                bundle.putInt("type", ComeInType.PERFORMANCE.getValue());
                bundle.putParcelable("questions", d);
                PerformanceAnalysisResponse.Data scantroCopy = new PerformanceAnalysisResponse.Data();
                scantroCopy.analytical = scantro.analytical;
                scantroCopy.paper_score = scantro.paper_score;
                scantroCopy.practice_accuracy = scantro.practice_accuracy;
                scantroCopy.used_time = scantro.used_time;
                scantroCopy.test_score = scantro.test_score;
                scantroCopy.questions = null;
                switch (currentAnalysisType) {
                    case SINGLE:
                        clickedPracticeAnalysisBean.stype = reviewErrorAnalysisResponse.data.get(0).stype;
                        scantroCopy.questions = generateSingleAnalysis();
                        break;
                    case ERROR:
                        scantroCopy.questions = analysisError(scantro.questions);
                        break;
                    case ALL:
                        scantroCopy.questions = scantro.questions;
                        break;
                }
                bundle.putParcelable("scantro", scantroCopy);
                if (StringUtils.isEmpty(student_id)) {
                    bundle.putBoolean("workExamPre", true);
                }
                toActivity(TestingActivity.class, bundle);
            }
        } else {
            showToast(reviewErrorAnalysisResponse.msg);
        }
    }

    /**
     * Does nothing; a review presenter failure leaves the screen unchanged.
     */
    @Override
    public void getReviewAnalysisError() {

    }

    /**
     * Converts review questions to `PracticeBean`s so `grouping` can handle them. `question_type`
     * and `review_id` are parsed to int, and `stype` is carried over because `grouping` keys on
     * it.
     */
    private ArrayList<PracticeBean> mapper2PracticeBeanList(ArrayList<ReviewErrorAnalysisResponse.ReviewAnalysis> data) {
        ArrayList<PracticeBean> arr = new ArrayList<>();
        for (ReviewErrorAnalysisResponse.ReviewAnalysis review : data) {
            PracticeBean p = new PracticeBean();
            p.accuracy = review.accuracy;
            p.answer = review.answer;
            p.answer_parse = review.answer_parse;
            p.answer_range = review.answer_range;
            p.content = review.content;
            p.correct = review.correct;
            p.knowledge_article = review.knowledge_article;
            p.question_type = StringUtils.parseInt(review.question_type);
            p.is_favorite = review.is_favorite;
            p.practice_id = StringUtils.parseInt(review.review_id);
            p.upload_answer = review.upload_answer;
            p.qid = review.qid;
            p.used_time = review.used_time;
            p.id = review.id;
            p.question_answer = review.question_answer;
            p.stype = review.stype;
            p.detail = review.detail;
            p.making_explain = review.making_explain;
            p.sub_id = review.sub_id;
            p.custom_select = review.custom_select;
            arr.add(p);
        }
        return arr;
    }
}
