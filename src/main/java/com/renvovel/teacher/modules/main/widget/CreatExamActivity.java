/*
 * Builds and submits an exam paper form: a type of music, art or combined, a textbook, grade,
 * semester, units, difficulty and, per subject, a list of question types with a count and a
 * per-question score. Each picker opens a SelectPopupWindow wheel and writes two fields: a wheel
 * index, where -2 means never chosen and shows position 0, and the real value sent to the server.
 * Row adapters post Otto events back into updateSelectQuestion and delSelectedQuestion to edit or
 * remove rows, and lastQuestionBean carries the row being edited until setBackgroundAlpha clears
 * it after a popup closes. OrganizeData validates the form, fills the shared CreateExamRequest,
 * serializes the rows to JSON and hands them to the presenter, whose creatSuccess and creatFailure
 * callbacks re-enable the submit button. In edit mode initView relies on initData having loaded
 * the bean and arrays and on initPresenter having created mRequest.
 */
package com.renvovel.teacher.modules.main.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.squareup.otto.Subscribe;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.NoDoubleClickListener;
import com.renvovel.teacher.common.views.MyListView;
import com.renvovel.teacher.common.views.SelectPopupWindow;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.DelSelectQuestionEvent;
import com.renvovel.teacher.event.FinishCreatHomeEvent;
import com.renvovel.teacher.event.RefExamLiabraryEvent;
import com.renvovel.teacher.event.UpdateSelectQuestionEvent;
import com.renvovel.teacher.modules.main.adapter.SelectedQuestionAdapter;
import com.renvovel.teacher.modules.main.bean.ExamLibraryBean;
import com.renvovel.teacher.modules.main.bean.SelectQuestionBean;
import com.renvovel.teacher.modules.main.presenter.CreatExamPresenterImpl;
import com.renvovel.teacher.modules.main.view.CreatExamView;
import com.renvovel.teacher.modules.main.vo.CreatHomeworkOrExamResponse;
import com.renvovel.teacher.modules.main.vo.CreateExamRequest;
import com.renvovel.teacher.modules.performance.widget.PreviewWorkActicity;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CreatExamView so the presenter can report the create or edit outcome back through
 * creatSuccess and creatFailure.
 */
public class CreatExamActivity extends BaseActivity implements CreatExamView {
    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.ll_exam_music)
    LinearLayout ll_exam_music;
    @Bind(R.id.ll_exam_art)
    LinearLayout ll_exam_art;
    @Bind(R.id.ll_chose_music_unit)
    LinearLayout ll_chose_music_unit;
    @Bind(R.id.ll_chose_art_unit)
    LinearLayout ll_chose_art_unit;
    @Bind(R.id.lv_music_question)
    MyListView lv_music_question;
    @Bind(R.id.lv_art_question)
    MyListView lv_art_question;
    @Bind(R.id.lv_music_small_yueqi)
    MyListView lv_music_small_yueqi;
    @Bind(R.id.ll_add_musci_question)
    LinearLayout ll_add_musci_question;
    @Bind(R.id.ll_add_art_question)
    LinearLayout ll_add_art_question;
    @Bind(R.id.ll_add_musci_small_yueqi)
    LinearLayout ll_add_musci_small_yueqi;
    @Bind(R.id.ll_add_art_offline_question)
    LinearLayout ll_add_art_offline_question;
    @Bind(R.id.ll_music_small_yueqi)
    LinearLayout ll_music_small_yueqi;
    @Bind(R.id.rl_exam_type)
    RelativeLayout rl_exam_type;
    @Bind(R.id.rl_exam_book)
    RelativeLayout rl_exam_book;
    @Bind(R.id.rl_exam_book_art)
    RelativeLayout rl_exam_book_art;
    @Bind(R.id.rl_exam_grade)
    RelativeLayout rl_exam_grade;
    @Bind(R.id.rl_exam_seme)
    RelativeLayout rl_exam_seme;
    @Bind(R.id.rl_exam_music_unit)
    RelativeLayout rl_exam_music_unit;
    @Bind(R.id.rl_exam_art_unit)
    RelativeLayout rl_exam_art_unit;
    @Bind(R.id.rl_exam_dif)
    RelativeLayout rl_exam_dif;
    @Bind(R.id.tv_exam_type)
    TextView tv_exam_type;
    @Bind(R.id.tv_exam_book)
    TextView tv_exam_book;
    @Bind(R.id.tv_exam_book_art)
    TextView tv_exam_book_art;
    @Bind(R.id.tv_exam_grade)
    TextView tv_exam_grade;
    @Bind(R.id.tv_exam_seme)
    TextView tv_exam_seme;
    @Bind(R.id.tv_exam_music_unit)
    TextView tv_exam_music_unit;
    @Bind(R.id.tv_exam_art_unit)
    TextView tv_exam_art_unit;
    @Bind(R.id.tv_exam_dif)
    TextView tv_exam_dif;
    @Bind(R.id.tv_total_art_scroce)
    TextView tv_total_art_scroce;
    @Bind(R.id.tv_total_music_scroce)
    TextView tv_total_music_scroce;
    @Bind(R.id.tv_total_music_small_yueqi_scroce)
    TextView tv_total_music_small_yueqi_scroce;
    @Bind(R.id.tv_total_art_offline_scroce)
    TextView tv_total_art_offline_scroce;
    @Bind(R.id.tv_creat_exam)
    TextView tv_creat_exam;
    @Bind(R.id.et_exam_name)
    EditText et_exam_name;
    @Bind(R.id.lv_art_offline_question)
    MyListView lv_art_offline_question;
    @Bind(R.id.tv_art)
    TextView tv_art;

    /**
     * One popup field is shared by every single-wheel picker, so the "not showing" guard in each
     * picker stops a second picker opening while any of them is up.
     */
    SelectPopupWindow attenConditionSelect;
    /**
     * Separate popup for the question-adding pickers, so it has its own "not showing" guard,
     * independent of attenConditionSelect.
     */
    SelectPopupWindow examConditionSelect;
    private String[] typeDatas;//类型
    private String[] gradeDatas;//年级
    private String[] semeDatas;//学期
    private String[] bookDatas;//书的版本
    private String[] musicUintDatas;//音乐单元
    private String[] artUintDatas;//美术单元
    private String[] musicQuestionDatas;//音乐题型
    private String[] artQuestionDatas;//美术题型
    private String[] questionNumDatas;//题量
    private String[] questionScoreDatas;//分值
    private String[] difDatas;//难度
    private String[] yueqiDatas;//小乐器
    private String[] offLineDatas;//线下作答

    /**
     * Every index field below uses -2 for "never chosen"; the pickers turn -2 into wheel position
     * 0 when they open.
     */
    private int indexType = -2;//类型对应的索引
    /**
     * 1 is music, 2 is art and 3 is combined, following the case comments in initView; showTypePop
     * derives it as wheel index + 1.
     */
    private int selectedType = 1;//选中的类型对应的值
    private int indexGrade = -2;//年级对应的索引
    /**
     * -1 stands for the "no grade" entry at wheel position 0; any other value comes from
     * CommonUtils.getRealGrade.
     */
    private int selectedGrade = -1;//选中的年级对应的实际值
    private int indexSeme = -2;//学期对应的索引
    private int selectedSeme = -1;//选中的学期对应的实际值

    /**
     * Wheel contents for the music book picker; showBookPop(1) uses this list.
     */
    private String[] musicBookDatas = {"苏少版", "人教版", "人音版", "湘艺版", "鲁教版"};
    private String[] artBookDatas = {"苏少版", "人教版", "人美版", "岭南版", "鲁教版", "湘美版"};
    private String[] complexBookDatas = {"苏少版", "人教版", "鲁教版"};
    /**
     * A single index serves both book pickers, so either one opens at the position last chosen in
     * the other.
     */
    private int indexBook = -2;//教材选择的索引
    private int selectedBook = 1;//教材的实际值
    private int indexMusicUint = -2;//音乐单元选中的索引
    /**
     * The comma list is what wheel position 0 stores, meaning every unit; a specific unit n is
     * stored as the single string "n".
     */
    private String selectedMusicUint = "1,2,3,4,5,6,7,8,9";//音乐单元选中的值
    private int indexArtUint = -2;//美术单元选中的索引
    private String selectedArtUint = "1,2,3,4,5";//美术单元选中的值
    private int indexDif = -2;//难度对应的索引
    private int selectedDif = 0;//选中难度的值

    /**
     * Running sums kept in step with the matching row lists: each add, replace or delete adjusts
     * them by the row's total.
     */
    private float musicTotalScore = 0;//音乐总分
    private float artTotalScore = 0;//美术总分
    private float offLineTotalScore = 0;//线下作答总分

    private int indexMusicQNum = -2;//音乐题量对应的索引
    /**
     * Float because it is derived from a row's float score; the picker rounds it back to an int
     * wheel position.
     */
    private float indexMusicQScore = -2;//音乐分值对应的索引
    private int indexArtQNum = -2;
    private float indexArtQScore = -2;
    private float indexOffArtQScore = -2;

    private SelectedQuestionAdapter musicSelectedQuestionAdapter;
    private SelectedQuestionAdapter artSelectedQuestionAdapter;

    /**
     * One bean per question type name; names stay unique because the add pickers leave out names
     * already in the list.
     */
    private ArrayList<SelectQuestionBean> selectedMusicQtype = new ArrayList<>();//被选中的音乐题型
    /**
     * Snapshot of the wheel items, kept so the OK callback can turn the chosen wheel position back
     * into a name.
     */
    String canAddMusicQtype[] = null;//可添加的题型

    private ArrayList<SelectQuestionBean> selectedArtQtype = new ArrayList<>();//被选中的美术题型
    String canAddArtQtype[] = null;

    private ArrayList<SelectQuestionBean> selectedYueQitype = new ArrayList<>();//被选中的小乐器
    String canAddYueQitype[] = null;

    private ArrayList<SelectQuestionBean> selectedOffLinetype = new ArrayList<>();//被选中的线下作答项
    String canAddOffLinetype[] = null;

    private InputMethodManager inputMethodManager;
    private ExamLibraryBean mExamLibraryBean;
    /**
     * Source of the count and score that every small-instrument row copies; addYueQiTypePop
     * refuses to open while it is null, and only showAddYueQiLayout sets it, from the row named
     * 演唱题.
     */
    private SelectQuestionBean yanchangBean;

    /**
     * Created once in initPresenter and reused for every submission, so a paper_id set by edit
     * mode or by a successful create stays on later submissions.
     */
    private CreateExamRequest mRequest;
    private CreatExamPresenterImpl mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mToolbar comes from BaseActivity; turning off fitsSystemWindows stops it padding itself
        // for the status bar.
        mToolbar.setFitsSystemWindows(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Kept for hideSoftInput, which runs on every onResume.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A bundle holding a serialized "data" bean switches the screen into edit mode; without it
        // mExamLibraryBean stays null and initView leaves the defaults.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            mExamLibraryBean = (ExamLibraryBean) bundle.getSerializable("data");
        }
        // Each picker maps wheel position i straight to element i of these resource arrays, so the
        // arrays' order must match the index arithmetic in the pickers.
        typeDatas = getResources().getStringArray(R.array.homework_type);
        gradeDatas = getResources().getStringArray(R.array.creat_homework_grade);
        semeDatas = getResources().getStringArray(R.array.creat_homework_seme);
        musicUintDatas = getResources().getStringArray(R.array.homework_music_unit);
        artUintDatas = getResources().getStringArray(R.array.homework_art_unit);
        musicQuestionDatas = getResources().getStringArray(R.array.creat_music_type);
        artQuestionDatas = getResources().getStringArray(R.array.creat_art_type);
        questionNumDatas = getResources().getStringArray(R.array.creat_question_num);
        questionScoreDatas = getResources().getStringArray(R.array.creat_question_score);
        difDatas = getResources().getStringArray(R.array.dif_data);
        yueqiDatas = getResources().getStringArray(R.array.yueqi_data);
        offLineDatas = getResources().getStringArray(R.array.off_art_type);
    }

    @Override
    protected void initView() {
        super.initView();
        // Edit mode mirrors the stored paper into both the index and value fields, so each picker
        // reopens at the saved position and OrganizeData resubmits the same values.
        if (mExamLibraryBean != null) {//说明是编辑，需要把数据回显
            toolbar_title.setText("编辑试卷");
            tv_creat_exam.setText("编辑试卷");
            et_exam_name.setText(mExamLibraryBean.name);
            selectedType = mExamLibraryBean.stype;
            // indexType is stype - 1, the inverse of showTypePop's selectedType = typeIndex + 1;
            // an stype outside 1 to 3 leaves indexType at -2 and the layout untouched.
            switch (mExamLibraryBean.stype) {
                case 1://音乐
                    tv_exam_type.setText("音乐");
                    indexType = 0;
                    ll_exam_music.setVisibility(View.VISIBLE);
                    ll_exam_art.setVisibility(View.GONE);
                    rl_exam_book.setVisibility(View.VISIBLE);
                    rl_exam_book_art.setVisibility(View.GONE);
                    break;
                case 2://美术
                    tv_exam_type.setText("美术");
                    indexType = 1;
                    ll_exam_music.setVisibility(View.GONE);
                    ll_exam_art.setVisibility(View.VISIBLE);
                    rl_exam_book.setVisibility(View.GONE);
                    rl_exam_book_art.setVisibility(View.VISIBLE);
                    break;
                case 3://综合
                    tv_exam_type.setText("综合");
                    indexType = 2;
                    ll_exam_music.setVisibility(View.VISIBLE);
                    ll_exam_art.setVisibility(View.VISIBLE);
                    rl_exam_book.setVisibility(View.VISIBLE);
                    rl_exam_book_art.setVisibility(View.VISIBLE);
                    break;
            }
            // An empty unit or "0" leaves the unit row hidden; a string longer than one character,
            // such as the full comma list, maps to the "all units" entry at 0, and a single digit
            // such as "3" becomes both wheel index 3 and its label.
            if (!StringUtils.isEmpty(mExamLibraryBean.unit) && !mExamLibraryBean.unit.equals("0")) {
                ll_chose_music_unit.setVisibility(View.VISIBLE);
                selectedMusicUint = mExamLibraryBean.unit;
                if (mExamLibraryBean.unit.length() > 1) {
                    tv_exam_music_unit.setText(musicUintDatas[0]);
                    indexMusicUint = 0;
                } else {
                    tv_exam_music_unit.setText(musicUintDatas[Integer.parseInt(mExamLibraryBean.unit)]);
                    indexMusicUint = Integer.parseInt(mExamLibraryBean.unit);
                }
            }
            if (!StringUtils.isEmpty(mExamLibraryBean.art_unit) && !mExamLibraryBean.art_unit.equals("0")) {
                ll_chose_art_unit.setVisibility(View.VISIBLE);
                selectedArtUint = mExamLibraryBean.art_unit;
                if (mExamLibraryBean.art_unit.length() > 1) {
                    tv_exam_art_unit.setText(artUintDatas[0]);
                    indexArtUint = 0;
                } else {
                    tv_exam_art_unit.setText(artUintDatas[Integer.parseInt(mExamLibraryBean.art_unit)]);
                    indexArtUint = Integer.parseInt(mExamLibraryBean.art_unit);
                }
            }
            tv_exam_book.setText(StringUtils.getBookType(mExamLibraryBean.paper_range));
            tv_exam_book_art.setText(StringUtils.getBookType(mExamLibraryBean.paper_range_art));
            selectedBook = mExamLibraryBean.paper_range;
            // Wheel positions differ by list. Positions 2 and 3 hold 人音版 and 湘艺版 for music, and
            // 人美版 and 岭南版 for art, so each pair shares an index. 鲁教版 sits at 4 in the music and
            // art lists, which both book pickers use. Unknown names fall back
            // to 0. Only paper_range, the music book, drives this index.
            switch (StringUtils.getBookType(mExamLibraryBean.paper_range)) {
                case "苏少版":
                    indexBook = 0;
                    break;
                case "人教版":
                    indexBook = 1;
                    break;
                case "人音版":
                case "人美版":
                    indexBook = 2;
                    break;
                case "湘艺版":
                case "岭南版":
                    indexBook = 3;
                    break;
                case "鲁教版":
                    indexBook = 4;
                    break;
                case "湘美版":
                    indexBook = 5;
                    break;
                default:
                    indexBook = 0;
                    break;
            }
            // Grade -1 is the "no grade" entry at wheel 0; any other grade is shifted by one past
            // that entry, mirroring showGradePop where index 0 yields -1.
            tv_exam_grade.setText(StringUtils.getGradeStr(mExamLibraryBean.grade));
            selectedGrade = mExamLibraryBean.grade;
            if (selectedGrade == -1) {
                indexGrade = 0;
            } else {
                indexGrade = StringUtils.getCreatGradeIndex(selectedGrade) + 1;
            }
            tv_exam_seme.setText(StringUtils.getSemeType(mExamLibraryBean.semester));
            selectedSeme = mExamLibraryBean.semester;
            // A semester other than -1 equals its wheel index, as in showSemePop where
            // selectedSeme is set to the index itself.
            if (mExamLibraryBean.semester == -1) {
                indexSeme = 0;
            } else {
                indexSeme = mExamLibraryBean.semester;
            }
            // The unit rows are only shown when both grade and semester are set, the same rule
            // showUnitLayout applies after later picks.
            if (selectedGrade == -1 || selectedSeme == -1) {
                ll_chose_music_unit.setVisibility(View.GONE);
                ll_chose_art_unit.setVisibility(View.GONE);
            }
            // The stored difficulty is used directly as an index into difDatas, so it must lie
            // within that array; showDifPop keeps index and value equal in the same way.
            selectedDif = mExamLibraryBean.difficult;
            tv_exam_dif.setText(difDatas[selectedDif]);
            indexDif = selectedDif;
            // Carrying the stored id makes the presenter's request refer to this paper rather than
            // create a new one.
            mRequest.paper_id = mExamLibraryBean.id;

            // question_conf is dereferenced without a null check, so edit data must always carry
            // it; each section rebuilds its row list, sums each row's total into the subject total
            // and binds an adapter whose tag matches the event types routed in
            // updateSelectQuestion.
            ExamLibraryBean.Question_conf conf = mExamLibraryBean.question_conf;
            if (conf.getMusic_conf() != null && conf.getMusic_conf().size() > 0) {
                for (int i = 0; i < conf.getMusic_conf().size(); i++) {
                    ExamLibraryBean.Question_conf.Qconf bean = conf.getMusic_conf().get(i);
                    musicTotalScore += StringUtils.parseFloat(bean.total);
                    selectedMusicQtype.add(new SelectQuestionBean(StringUtils.getMusicTestName(StringUtils.parseInt(bean.question_type)), bean.question_type, bean.number, StringUtils.parseFloat(bean.score), StringUtils.parseFloat(bean.total)));
                }
                tv_total_music_scroce.setText("总分值：" + StringUtils.formatr(musicTotalScore));
                musicSelectedQuestionAdapter = new SelectedQuestionAdapter(this, selectedMusicQtype, "1");
                lv_music_question.setAdapter(musicSelectedQuestionAdapter);
            }
            if (conf.getArt_conf() != null && conf.getArt_conf().size() > 0) {
                for (int i = 0; i < conf.getArt_conf().size(); i++) {
                    ExamLibraryBean.Question_conf.Qconf bean = conf.getArt_conf().get(i);
                    artTotalScore += StringUtils.parseFloat(bean.total);
                    selectedArtQtype.add(new SelectQuestionBean(StringUtils.getPaintingTestName(StringUtils.parseInt(bean.question_type)), bean.question_type, bean.number, StringUtils.parseFloat(bean.score), StringUtils.parseFloat(bean.total)));
                }
                tv_total_art_scroce.setText("总分值：" + StringUtils.formatr(artTotalScore));
                artSelectedQuestionAdapter = new SelectedQuestionAdapter(this, selectedArtQtype, "2");
                lv_art_question.setAdapter(artSelectedQuestionAdapter);
            }
            if (conf.getArt_offline_conf() != null && conf.getArt_offline_conf().size() > 0) {
                for (int i = 0; i < conf.getArt_offline_conf().size(); i++) {
                    ExamLibraryBean.Question_conf.Qconf bean = conf.getArt_offline_conf().get(i);
                    offLineTotalScore += StringUtils.parseFloat(bean.total);
                    // Offline rows take their display names from the same painting name lookup as
                    // art rows.
                    selectedOffLinetype.add(new SelectQuestionBean(StringUtils.getPaintingTestName(StringUtils.parseInt(bean.question_type)), bean.question_type, bean.number, StringUtils.parseFloat(bean.score), StringUtils.parseFloat(bean.total)));
                }
                tv_total_art_offline_scroce.setText("总分值：" + StringUtils.formatr(offLineTotalScore));
                offLineSelectedQuestionAdapter = new SelectedQuestionAdapter(this, selectedOffLinetype, "4");
                lv_art_offline_question.setAdapter(offLineSelectedQuestionAdapter);
            }
        }
    }


    @Override
    protected void initEvent() {
        // Each row opens its own picker; the pickers share attenConditionSelect or
        // examConditionSelect, so a tap while one is open does nothing.
        rl_exam_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypePop();
            }
        });
        rl_exam_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBookPop(1);
            }
        });
        rl_exam_book_art.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBookPop(2);
            }
        });
        rl_exam_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGradePop();
            }
        });
        rl_exam_seme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSemePop();
            }
        });
        rl_exam_music_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMusicUintPop();
            }
        });
        rl_exam_art_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showArtUintPop();
            }
        });
        rl_exam_dif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDifPop();
            }
        });
        ll_add_musci_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMusicQuestionTypePop();
            }
        });
        ll_add_art_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addArtQuestionTypePop();
            }
        });
        ll_add_musci_small_yueqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addYueQiTypePop();
            }
        });
        ll_add_art_offline_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addOffLineTypePop();
            }
        });
        // NoDoubleClickListener filters quick repeat taps, and OrganizeData also disables the
        // button until the request settles.
        tv_creat_exam.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                OrganizeData();
            }
        });
    }

    /**
     * Validates the form, fills mRequest and submits it; every early return re-enables the button
     * because no presenter callback will come to do it.
     */
    private void OrganizeData() {
        tv_creat_exam.setEnabled(false);
        if (StringUtils.isEmpty(et_exam_name.getText().toString().trim())) {
            Toast.makeText(this, "请输入试卷名称", 0).show();
            tv_creat_exam.setEnabled(true);
        } else {
            // Each type writes only its own subject's book and unit; the subject not in the exam
            // gets book number 0.
            if (selectedType == 1) {//音乐
                if (selectedMusicQtype == null || selectedMusicQtype.size() == 0) {
                    Toast.makeText(this, "请添加音乐题目", 0).show();
                    tv_creat_exam.setEnabled(true);
                    return;
                }
                // The book number is read back from the label text through dh_getBookType, not
                // from selectedBook; for example a label of 人音版 yields 3.
                String bookMusic = tv_exam_book.getText().toString();
                mRequest.paper_range = dh_getBookType(bookMusic);
                mRequest.paper_range_art = 0;
                mRequest.unit = String.valueOf(selectedMusicUint);
            }
            if (selectedType == 2) {//美术
                if (selectedArtQtype == null || selectedArtQtype.size() == 0) {
                    Toast.makeText(this, "请添加美术题目", 0).show();
                    tv_creat_exam.setEnabled(true);
                    return;
                }
                String bookArt = tv_exam_book_art.getText().toString();
                mRequest.paper_range = 0;
                mRequest.paper_range_art = dh_getBookType(bookArt);
                mRequest.art_unit = String.valueOf(selectedArtUint);
            }
            // Combined papers need at least one music row and one art row; offline rows are
            // optional for every type.
            if (selectedType == 3) {//综合
                if (selectedMusicQtype == null || selectedMusicQtype.size() == 0) {
                    Toast.makeText(this, "请添加音乐题目", 0).show();
                    tv_creat_exam.setEnabled(true);
                    return;
                }
                if (selectedArtQtype == null || selectedArtQtype.size() == 0) {
                    Toast.makeText(this, "请添加美术题目", 0).show();
                    tv_creat_exam.setEnabled(true);
                    return;
                }
                String bookMusic = tv_exam_book.getText().toString();
                String bookArt = tv_exam_book_art.getText().toString();
                mRequest.paper_range = dh_getBookType(bookMusic);
                mRequest.paper_range_art = dh_getBookType(bookArt);
                mRequest.unit = String.valueOf(selectedMusicUint);
                mRequest.art_unit = String.valueOf(selectedArtUint);
            }
            mRequest.name = et_exam_name.getText().toString();
            mRequest.grade = selectedGrade;
            mRequest.semester = selectedSeme;
            mRequest.stype = selectedType;
            mRequest.difficult = selectedDif;
            // Produces {"music_conf":[...],"art_conf":[...],"art_offline_conf":[...]}, each
            // element holding question_type, number, score and total; all three keys are written,
            // with empty arrays for empty lists. A music row of 5 questions at 2 points becomes
            // {"number":5,"score":2.0,"total":10.0}.
            JSONObject conf = new JSONObject();
            JSONArray musicArray = new JSONArray();
            JSONArray artArray = new JSONArray();
            JSONArray offLineArray = new JSONArray();
            if (selectedMusicQtype != null && selectedMusicQtype.size() > 0) {
                for (int i = 0; i < selectedMusicQtype.size(); i++) {
                    SelectQuestionBean musicData = selectedMusicQtype.get(i);
                    JSONObject itemObject = new JSONObject();
                    try {
                        itemObject.put("question_type", musicData.question_type);
                        itemObject.put("number", musicData.number);
                        itemObject.put("score", musicData.score);
                        itemObject.put("total", musicData.total);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    musicArray.put(itemObject);
                }
            }
            if (selectedArtQtype != null && selectedArtQtype.size() > 0) {
                for (int i = 0; i < selectedArtQtype.size(); i++) {
                    SelectQuestionBean artData = selectedArtQtype.get(i);
                    JSONObject itemObject = new JSONObject();
                    try {
                        itemObject.put("question_type", artData.question_type);
                        itemObject.put("number", artData.number);
                        itemObject.put("score", artData.score);
                        itemObject.put("total", artData.total);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    artArray.put(itemObject);
                }
            }
            if (selectedOffLinetype != null && selectedOffLinetype.size() > 0) {
                for (int i = 0; i < selectedOffLinetype.size(); i++) {
                    SelectQuestionBean offData = selectedOffLinetype.get(i);
                    JSONObject itemObject = new JSONObject();
                    try {
                        itemObject.put("question_type", offData.question_type);
                        itemObject.put("number", offData.number);
                        itemObject.put("score", offData.score);
                        itemObject.put("total", offData.total);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    offLineArray.put(itemObject);
                }
            }
            try {
                conf.put("music_conf", musicArray);
                conf.put("art_conf", artArray);
                conf.put("art_offline_conf", offLineArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The same JSON string is passed on to the preview screen by creatSuccess.
            mRequest.paper_conf = conf.toString();
            mPresenter.createExam(mRequest);
            // The progress dialog is closed by creatSuccess or creatFailure.
            showProgress(getResources().getString(R.string.wait_moment));
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_creat_exam);
    }

    @Override
    public void initPresenter() {
        // Must run before initView in edit mode, which writes mRequest.paper_id.
        mRequest = new CreateExamRequest();
        mPresenter = new CreatExamPresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drops the keyboard when returning to the screen, such as coming back from the preview.
        hideSoftInput();
    }

    /**
     * Opens the type wheel at the current type and, on OK, resets the music book label to the
     * first entry whenever the type changes, then reshapes the layout for the new type.
     */
    private void showTypePop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.addWheelView("类型", typeDatas, false, indexType == -2 ? 0 : indexType);
            attenConditionSelect.setType("选择类型");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    // The value is read back under the same title passed to addWheelView.
                    int typeIndex = attenConditionSelect.getValues().get("类型");
                    if (indexType != typeIndex) {
                        indexBook = -2;
                        tv_exam_book.setText("苏少版");
                        selectedBook = 1;
                    }
                    indexType = typeIndex;
                    // Wheel index 0, 1, 2 gives type 1, 2, 3; for example picking index 1 makes
                    // the paper art only.
                    selectedType = typeIndex + 1;
                    // Layout first, so the other subject's rows and totals are cleared before
                    // showUnitLayout resets its units.
                    showAddQuestionLayout(selectedType);
                    showUnitLayout();
                    tv_exam_type.setText(typeDatas[indexType]);
                }
            });
            attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                }
            });
            // Each picker restores full window alpha on close, and through setBackgroundAlpha also
            // schedules the clearing of lastQuestionBean.
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }

    /**
     * Hides the subject not in the new type and wipes its rows and total so they are not
     * submitted; combined keeps everything. Switching to music clears both the art and offline
     * rows, while switching to art clears the music rows.
     */
    private void showAddQuestionLayout(int type) {
        switch (type) {
            case 1://音乐
                ll_exam_music.setVisibility(View.VISIBLE);
                ll_exam_art.setVisibility(View.GONE);
                if (artSelectedQuestionAdapter != null) {
                    artSelectedQuestionAdapter.clearData();
                }
                artTotalScore = 0;
                tv_total_art_scroce.setText("总分值：" + StringUtils.formatr(artTotalScore));
                // The offline list is cleared directly and then its adapter is refreshed, unlike
                // the art rows, which are cleared through the adapter.
                selectedOffLinetype.clear();
                if (offLineSelectedQuestionAdapter != null) {
                    offLineSelectedQuestionAdapter.notifyDataSetChanged();
                }
                offLineTotalScore = 0;
                tv_total_art_offline_scroce.setText("总分值：" + StringUtils.formatr(offLineTotalScore));
                break;
            case 2://美术
                ll_exam_music.setVisibility(View.GONE);
                ll_exam_art.setVisibility(View.VISIBLE);
                if (musicSelectedQuestionAdapter != null) {
                    musicSelectedQuestionAdapter.clearData();
                }
                musicTotalScore = 0;
                tv_total_music_scroce.setText("总分值：" + StringUtils.formatr(musicTotalScore));
                break;
            case 3://综合
                ll_exam_music.setVisibility(View.VISIBLE);
                ll_exam_art.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows a subject's unit row only when that subject is in the exam and both grade and semester
     * are set; a hidden unit row is reset to index -2, the full unit list and the first label. For
     * example, type 2 with a grade but semester -1 hides the art units and stores "1,2,3,4,5".
     */
    private void showUnitLayout() {
        if (selectedType == 1) {
            indexArtUint = -2;
            selectedArtUint = "1,2,3,4,5";
            tv_exam_art_unit.setText(artUintDatas[0]);
            ll_chose_art_unit.setVisibility(View.GONE);
            rl_exam_book.setVisibility(View.VISIBLE);
            rl_exam_book_art.setVisibility(View.GONE);
            if (selectedGrade != -1 && selectedSeme != -1) {
                ll_chose_music_unit.setVisibility(View.VISIBLE);
            } else {
                indexMusicUint = -2;
                selectedMusicUint = "1,2,3,4,5,6,7,8,9";
                tv_exam_music_unit.setText(musicUintDatas[0]);
                ll_chose_music_unit.setVisibility(View.GONE);
            }
        } else if (selectedType == 2) {
            indexMusicUint = -2;
            selectedMusicUint = "1,2,3,4,5,6,7,8,9";
            tv_exam_music_unit.setText(musicUintDatas[0]);
            ll_chose_music_unit.setVisibility(View.GONE);
            rl_exam_book.setVisibility(View.GONE);
            rl_exam_book_art.setVisibility(View.VISIBLE);
            if (selectedGrade != -1 && selectedSeme != -1) {
                ll_chose_art_unit.setVisibility(View.VISIBLE);
            } else {
                indexArtUint = -2;
                selectedArtUint = "1,2,3,4,5";
                tv_exam_art_unit.setText(artUintDatas[0]);
                ll_chose_art_unit.setVisibility(View.GONE);
            }
        } else if (selectedType == 3) {
            rl_exam_book.setVisibility(View.VISIBLE);
            rl_exam_book_art.setVisibility(View.VISIBLE);
            if (selectedGrade != -1 && selectedSeme != -1) {
                ll_chose_music_unit.setVisibility(View.VISIBLE);
                ll_chose_art_unit.setVisibility(View.VISIBLE);
            } else {
                indexMusicUint = -2;
                selectedMusicUint = "1,2,3,4,5,6,7,8,9";
                tv_exam_music_unit.setText(musicUintDatas[0]);
                indexArtUint = -2;
                selectedArtUint = "1,2,3,4,5";
                tv_exam_art_unit.setText(artUintDatas[0]);
                ll_chose_music_unit.setVisibility(View.GONE);
                ll_chose_art_unit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * clickType picks the list: 1 is music, 2 is art and 3 is the combined list; a clickType of 1
     * writes the music label and any other value writes the art label.
     */
    private void showBookPop(final int clickType) {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            switch (clickType) {
                case 1:
                    bookDatas = musicBookDatas;
                    break;
                case 2:
                    bookDatas = artBookDatas;
                    break;
                case 3:
                    bookDatas = complexBookDatas;
                    break;
            }
            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.addWheelView("教材", bookDatas, false, indexBook == -2 ? 0 : indexBook);
            attenConditionSelect.setType("选择教材");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int bookIndex = attenConditionSelect.getValues().get("教材");
                    indexBook = bookIndex;
                    // Stores the book number in selectedBook; for example art index 2 gives 人美版,
                    // which is 4.
                    getBookType(bookDatas[bookIndex]);
                    if (clickType == 1) {
                        tv_exam_book.setText(bookDatas[bookIndex]);
                    } else {
                        tv_exam_book_art.setText(bookDatas[bookIndex]);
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
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }

    /**
     * Thin wrapper that stores dh_getBookType's result in selectedBook.
     */
    private void getBookType(String typeName) {
        selectedBook = dh_getBookType(typeName);
    }

    /**
     * Maps a book label to the server's book number; names not listed, including an empty label,
     * fall back to 1, the same value as the first book. No name maps to 7.
     */
    private int dh_getBookType(String typeName) {
        int value = 1;
        switch (typeName) {
            case "苏少版":
                value = 1;
                break;
            case "人教版":
                value = 2;
                break;
            case "人音版":
                value = 3;
                break;
            case "人美版":
                value = 4;
                break;
            case "岭南版":
                value = 5;
                break;
            case "湘艺版":
                value = 6;
                break;
            case "鲁教版":
                value = 8;
                break;
            case "湘美版":
                value = 9;
                break;
        }
        return value;
    }

    /**
     * Wheel index 0 stores -1 for "no semester"; any other index is stored as the semester itself.
     * showUnitLayout then re-evaluates whether the unit rows can be shown.
     */
    private void showSemePop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.addWheelView("学期", semeDatas, false, indexSeme == -2 ? 0 : indexSeme);
            attenConditionSelect.setType("选择学期");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int semeIndex = attenConditionSelect.getValues().get("学期");
                    indexSeme = semeIndex;
                    if (semeIndex == 0) {
                        selectedSeme = -1;
                    } else {
                        selectedSeme = semeIndex;
                    }
                    tv_exam_seme.setText(semeDatas[indexSeme]);
                    showUnitLayout();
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
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }

    /**
     * Wheel index 0 stores -1 for "no grade"; other indexes go through CommonUtils.getRealGrade,
     * the reverse of the getCreatGradeIndex + 1 step in initView.
     */
    private void showGradePop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.addWheelView("年级", gradeDatas, false, indexGrade == -2 ? 0 : indexGrade);
            attenConditionSelect.setType("选择年级");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int gradeIndex = attenConditionSelect.getValues().get("年级");
                    indexGrade = gradeIndex;
                    if (gradeIndex == 0) {
                        selectedGrade = -1;
                    } else {
                        selectedGrade = CommonUtils.getRealGrade(gradeIndex);
                    }
                    tv_exam_grade.setText(gradeDatas[indexGrade]);
                    showUnitLayout();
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
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }

    /**
     * Index 0 stores the full list "1,2,3,4,5,6,7,8,9" and index n stores "n"; for example index 3
     * stores "3" and shows musicUintDatas[3].
     */
    private void showMusicUintPop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.addWheelView("单元", musicUintDatas, false, indexMusicUint == -2 ? 0 : indexMusicUint);
            attenConditionSelect.setType("选择单元");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int musicIndex = attenConditionSelect.getValues().get("单元");
                    indexMusicUint = musicIndex;
                    if (musicIndex == 0) {
                        selectedMusicUint = "1,2,3,4,5,6,7,8,9";
                    } else {
                        selectedMusicUint = String.valueOf(musicIndex);
                    }
                    tv_exam_music_unit.setText(musicUintDatas[indexMusicUint]);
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
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }

    /**
     * Same scheme as the music units, with the full list "1,2,3,4,5" at index 0.
     */
    private void showArtUintPop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.addWheelView("单元", artUintDatas, false, indexArtUint == -2 ? 0 : indexArtUint);
            attenConditionSelect.setType("选择单元");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int artIndex = attenConditionSelect.getValues().get("单元");
                    indexArtUint = artIndex;
                    if (artIndex == 0) {
                        selectedArtUint = "1,2,3,4,5";
                    } else {
                        selectedArtUint = String.valueOf(artIndex);
                    }
                    tv_exam_art_unit.setText(artUintDatas[indexArtUint]);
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
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }

    /**
     * Difficulty index and value are the same number, which initView relies on when it indexes
     * difDatas with the stored value.
     */
    private void showDifPop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.addWheelView("难度", difDatas, false, indexDif == -2 ? 0 : indexDif);
            attenConditionSelect.setType("选择难度");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int difIndex = attenConditionSelect.getValues().get("难度");
                    indexDif = difIndex;
                    selectedDif = difIndex;
                    tv_exam_dif.setText(difDatas[indexDif]);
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
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }

    /**
     * Serves both adding and editing music rows: when lastQuestionBean is set by
     * updateSelectQuestion, that row's name is placed first so the default wheel position 0
     * selects it, followed by every name not already chosen.
     */
    private void addMusicQuestionTypePop() {
        if (musicQuestionDatas != null && musicQuestionDatas.length > 0) {
            List<String> canAddMusicQtypeList = new ArrayList<>();//可以添加的音乐题型
            if (selectedMusicQtype != null && selectedMusicQtype.size() > 0) {
                List<String> selectedMusicQuestion = new ArrayList<>();//已选的音乐题型
                for (int i = 0; i < selectedMusicQtype.size(); i++) {
                    selectedMusicQuestion.add(selectedMusicQtype.get(i).name);
                }
                if (lastQuestionBean != null) {
                    canAddMusicQtypeList.add(lastQuestionBean.name);
                    // Wheel position i stands for i + 1, so a row of 5 questions at 3 points
                    // reopens the wheels at 4 and 2.
                    indexMusicQNum = lastQuestionBean.number - 1;
                    indexMusicQScore = lastQuestionBean.score - 1;
                } else {
                    indexMusicQNum = -2;
                    indexMusicQScore = -2;
                }
                for (int i = 0; i < musicQuestionDatas.length; i++) {
                    if (!selectedMusicQuestion.contains(musicQuestionDatas[i])) {
                        canAddMusicQtypeList.add(musicQuestionDatas[i]);
                    }
                }
            } else {
                indexMusicQNum = -2;
                indexMusicQScore = -2;
                for (int i = 0; i < musicQuestionDatas.length; i++) {
                    canAddMusicQtypeList.add(musicQuestionDatas[i]);
                }
            }

            if (canAddMusicQtypeList != null && canAddMusicQtypeList.size() > 0) {
                canAddMusicQtype = canAddMusicQtypeList.toArray(new String[canAddMusicQtypeList.size()]);
                if (examConditionSelect == null || !examConditionSelect.isShowing()) {
                    examConditionSelect = new SelectPopupWindow(this);
                    examConditionSelect.addWheelView("题型", canAddMusicQtype, true, 0);
                    examConditionSelect.addWheelView("题量", questionNumDatas, true, indexMusicQNum == -2 ? 0 : indexMusicQNum);
                    examConditionSelect.addWheelView("单题分值", questionScoreDatas, true, indexMusicQScore == -2 ? 0 : Math.round(indexMusicQScore));
                    examConditionSelect.setType("选择题型");
                    examConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    examConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                        @Override
                        public void dismiss() {
                            examConditionSelect.dismiss();
                            int qtypeIndex = examConditionSelect.getValues().get("题型");
                            int qnumIndex = examConditionSelect.getValues().get("题量");
                            int qscoreIndex = examConditionSelect.getValues().get("单题分值");
                            // The index is resolved against canAddMusicQtype, the array shown in
                            // this popup, not against musicQuestionDatas.
                            String questionName = canAddMusicQtype[qtypeIndex];
                            SelectQuestionBean questionBean = new SelectQuestionBean();
                            questionBean.setName(questionName);
                            int qNum = qnumIndex + 1;
                            questionBean.setNumber(qNum);
                            int qScore = qscoreIndex + 1;
                            questionBean.setScore(qScore);
                            // Total is count times score; for example positions 4 and 1 give 5
                            // questions at 2 points, a total of 10.
                            questionBean.setTotal(qNum * qScore);
                            questionBean.setQuestion_type(StringUtils.getMusicQuestionId(questionName));
                            // Only a matching name replaces the edited row in place, after
                            // subtracting its old total; any other name is appended as a new row
                            // and the edited row stays.
                            if (lastQuestionBean != null && lastQuestionBean.name.equals(questionName)) {
                                musicTotalScore = musicTotalScore - lastQuestionBean.total;
                                for (int i = 0; i < selectedMusicQtype.size(); i++) {
                                    if (selectedMusicQtype.get(i).name.equals(lastQuestionBean.name)) {
                                        selectedMusicQtype.set(i, questionBean);
                                        break;
                                    }
                                }
                            } else {
                                selectedMusicQtype.add(questionBean);
                            }
                            // Added after any subtraction above, so replacing a row worth 6 with
                            // one worth 10 raises the music total by 4.
                            musicTotalScore += qNum * qScore;
                            tv_total_music_scroce.setText("总分值：" + StringUtils.formatr(musicTotalScore));
                            // A new adapter is bound on each change rather than refreshing the old
                            // one, so delSelectedQuestion later refreshes this latest instance.
                            musicSelectedQuestionAdapter = new SelectedQuestionAdapter(CreatExamActivity.this, selectedMusicQtype, "1");
                            lv_music_question.setAdapter(musicSelectedQuestionAdapter);
                        }
                    });
                    examConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                        @Override
                        public void dismiss() {
                            examConditionSelect.dismiss();
                        }
                    });
                    examConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setBackgroundAlpha(1.0f);
                        }
                    });
                }
            } else {
                Toast.makeText(this, "没有题型可选", 0).show();
            }
        } else {
            Toast.makeText(this, "没有题型", 0).show();
        }
    }

    /**
     * Same add-or-edit flow as the music picker, with art names, getArtQuestionId and the art
     * total.
     */
    private void addArtQuestionTypePop() {
        if (artQuestionDatas != null && artQuestionDatas.length > 0) {
            List<String> canAddArtQtypeList = new ArrayList<>();
            if (selectedArtQtype != null && selectedArtQtype.size() > 0) {
                List<String> selectedArtQuestion = new ArrayList<>();
                for (int i = 0; i < selectedArtQtype.size(); i++) {
                    selectedArtQuestion.add(selectedArtQtype.get(i).name);
                }
                if (lastQuestionBean != null) {
                    canAddArtQtypeList.add(lastQuestionBean.name);
                    indexArtQNum = lastQuestionBean.number - 1;
                    indexArtQScore = lastQuestionBean.score - 1;
                } else {
                    indexArtQNum = -2;
                    indexArtQScore = -2;
                }
                for (int i = 0; i < artQuestionDatas.length; i++) {
                    if (!selectedArtQuestion.contains(artQuestionDatas[i])) {
                        canAddArtQtypeList.add(artQuestionDatas[i]);
                    }
                }
            } else {
                indexArtQNum = -2;
                indexArtQScore = -2;
                for (int i = 0; i < artQuestionDatas.length; i++) {
                    canAddArtQtypeList.add(artQuestionDatas[i]);
                }
            }

            if (canAddArtQtypeList != null && canAddArtQtypeList.size() > 0) {
                canAddArtQtype = canAddArtQtypeList.toArray(new String[canAddArtQtypeList.size()]);
                if (examConditionSelect == null || !examConditionSelect.isShowing()) {
                    examConditionSelect = new SelectPopupWindow(this);
                    examConditionSelect.addWheelView("题型", canAddArtQtype, true, 0);
                    examConditionSelect.addWheelView("题量", questionNumDatas, true, indexArtQNum == -2 ? 0 : indexArtQNum);
                    examConditionSelect.addWheelView("单题分值", questionScoreDatas, true, indexArtQScore == -2 ? 0 : Math.round(indexArtQScore));
                    examConditionSelect.setType("选择题型");
                    examConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    examConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                        @Override
                        public void dismiss() {
                            examConditionSelect.dismiss();
                            int qtypeIndex = examConditionSelect.getValues().get("题型");
                            int qnumIndex = examConditionSelect.getValues().get("题量");
                            int qscoreIndex = examConditionSelect.getValues().get("单题分值");
                            String questionName = canAddArtQtype[qtypeIndex];
                            SelectQuestionBean questionBean = new SelectQuestionBean();
                            questionBean.setName(questionName);
                            int qNum = qnumIndex + 1;
                            questionBean.setNumber(qNum);
                            int qScore = qscoreIndex + 1;
                            questionBean.setScore(qScore);
                            questionBean.setTotal(qNum * qScore);
                            questionBean.setQuestion_type(StringUtils.getArtQuestionId(questionName));
                            if (lastQuestionBean != null && lastQuestionBean.name.equals(questionName)) {
                                artTotalScore = artTotalScore - lastQuestionBean.total;
                                for (int i = 0; i < selectedArtQtype.size(); i++) {
                                    if (selectedArtQtype.get(i).name.equals(lastQuestionBean.name)) {
                                        selectedArtQtype.set(i, questionBean);
                                        break;
                                    }
                                }
                            } else {
                                selectedArtQtype.add(questionBean);
                            }
                            artTotalScore += qNum * qScore;
                            tv_total_art_scroce.setText("总分值：" + StringUtils.formatr(artTotalScore));
                            artSelectedQuestionAdapter = new SelectedQuestionAdapter(CreatExamActivity.this, selectedArtQtype, "2");
                            lv_art_question.setAdapter(artSelectedQuestionAdapter);
                        }
                    });
                    examConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                        @Override
                        public void dismiss() {
                            examConditionSelect.dismiss();
                        }
                    });
                    examConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setBackgroundAlpha(1.0f);
                        }
                    });
                }
            } else {
                Toast.makeText(this, "没有题型可选", 0).show();
            }
        } else {
            Toast.makeText(this, "没有题型", 0).show();
        }
    }

    /**
     * Instrument rows have no count or score wheels: each copies number and score from
     * yanchangBean, so its total equals that row's total. The popup stays closed while
     * yanchangBean is null.
     */
    private void addYueQiTypePop() {
        if (yueqiDatas != null && yueqiDatas.length > 0 && yanchangBean != null) {
            List<String> canAddYueQitypeList = new ArrayList<>();
            if (selectedYueQitype != null && selectedYueQitype.size() > 0) {
                List<String> selectedArtQuestion = new ArrayList<>();
                for (int i = 0; i < selectedYueQitype.size(); i++) {
                    selectedArtQuestion.add(selectedYueQitype.get(i).name);
                }
                if (lastQuestionBean != null) {
                    canAddYueQitypeList.add(lastQuestionBean.name);
                }
                for (int i = 0; i < yueqiDatas.length; i++) {
                    if (!selectedArtQuestion.contains(yueqiDatas[i])) {
                        canAddYueQitypeList.add(yueqiDatas[i]);
                    }
                }
            } else {
                for (int i = 0; i < yueqiDatas.length; i++) {
                    canAddYueQitypeList.add(yueqiDatas[i]);
                }
            }

            if (canAddYueQitypeList != null && canAddYueQitypeList.size() > 0) {
                canAddYueQitype = canAddYueQitypeList.toArray(new String[canAddYueQitypeList.size()]);
                if (examConditionSelect == null || !examConditionSelect.isShowing()) {
                    examConditionSelect = new SelectPopupWindow(this);
                    examConditionSelect.addWheelView("类型", canAddYueQitype, false, 0);
                    examConditionSelect.setType("选择小乐器");
                    examConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    examConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                        @Override
                        public void dismiss() {
                            examConditionSelect.dismiss();
                            int typeIndex = examConditionSelect.getValues().get("类型");
                            String yueQiName = canAddYueQitype[typeIndex];
                            SelectQuestionBean questionBean = new SelectQuestionBean();
                            questionBean.setName(yueQiName);
                            int qNum = yanchangBean.getNumber();
                            questionBean.setNumber(qNum);
                            float qScore = yanchangBean.score;
                            questionBean.setScore(qScore);
                            questionBean.setTotal(qNum * qScore);
                            questionBean.setQuestion_type(StringUtils.getYueQiId(yueQiName));
                            // Replacing an instrument row changes no running total, since none is
                            // kept for instruments.
                            if (lastQuestionBean != null && lastQuestionBean.name.equals(yueQiName)) {
                                for (int i = 0; i < selectedYueQitype.size(); i++) {
                                    if (selectedYueQitype.get(i).name.equals(lastQuestionBean.name)) {
                                        selectedYueQitype.set(i, questionBean);
                                        break;
                                    }
                                }
                            } else {
                                selectedYueQitype.add(questionBean);
                            }
                            // The label shows yanchangBean's total rather than a sum over the
                            // instrument rows.
                            tv_total_music_small_yueqi_scroce.setText("总分值：" + StringUtils.formatr(yanchangBean.getTotal()));
                            yueQiSelectedQuestionAdapter = new SelectedQuestionAdapter(CreatExamActivity.this, selectedYueQitype, "3");
                            lv_music_small_yueqi.setAdapter(yueQiSelectedQuestionAdapter);
                        }
                    });
                    examConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                        @Override
                        public void dismiss() {
                            examConditionSelect.dismiss();
                        }
                    });
                    examConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setBackgroundAlpha(1.0f);
                        }
                    });
                }
            } else {
                Toast.makeText(this, "没有小乐器可选", 0).show();
            }
        } else {
            Toast.makeText(this, "没有题型", 0).show();
        }
    }

    /**
     * Offline rows have a fixed count of 1, so a row's total equals its score; score position s
     * means s + 1 points, and an edited row reopens at its score minus one.
     */
    private void addOffLineTypePop() {
        if (offLineDatas != null && offLineDatas.length > 0) {
            List<String> canAddOffLinetypeList = new ArrayList<>();//可以添加的线下作答
            if (selectedOffLinetype != null && selectedOffLinetype.size() > 0) {
                List<String> selectedArtQuestion = new ArrayList<>();//已选的
                for (int i = 0; i < selectedOffLinetype.size(); i++) {
                    selectedArtQuestion.add(selectedOffLinetype.get(i).name);
                }
                if (lastQuestionBean != null) {
                    canAddOffLinetypeList.add(lastQuestionBean.name);
                    indexOffArtQScore = lastQuestionBean.score - 1;
                } else {
                    indexOffArtQScore = -2;
                }
                for (int i = 0; i < offLineDatas.length; i++) {
                    if (!selectedArtQuestion.contains(offLineDatas[i])) {
                        canAddOffLinetypeList.add(offLineDatas[i]);
                    }
                }
            } else {
                indexOffArtQScore = -2;
                for (int i = 0; i < offLineDatas.length; i++) {
                    canAddOffLinetypeList.add(offLineDatas[i]);
                }
            }
            if (canAddOffLinetypeList != null && canAddOffLinetypeList.size() > 0) {
                canAddOffLinetype = canAddOffLinetypeList.toArray(new String[canAddOffLinetypeList.size()]);
                if (examConditionSelect == null || !examConditionSelect.isShowing()) {
                    examConditionSelect = new SelectPopupWindow(this);
                    examConditionSelect.addWheelView("题型", canAddOffLinetype, true, 0);
                    examConditionSelect.addWheelView("分值", questionScoreDatas, true, indexOffArtQScore == -2 ? 0 : Math.round(indexOffArtQScore));
                    examConditionSelect.setType("选择笔试题");
                    examConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    examConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                        @Override
                        public void dismiss() {
                            examConditionSelect.dismiss();
                            int typeIndex = examConditionSelect.getValues().get("题型");
                            int scoreIndex = examConditionSelect.getValues().get("分值");
                            String offLineName = canAddOffLinetype[typeIndex];
                            SelectQuestionBean questionBean = new SelectQuestionBean();
                            questionBean.setName(offLineName);
                            int qNum = 1;
                            questionBean.setNumber(qNum);
                            int qScore = scoreIndex + 1;
                            questionBean.setScore(qScore);
                            questionBean.setTotal(qNum * qScore);
                            // Offline names are turned into ids by the same art lookup as art
                            // rows.
                            questionBean.setQuestion_type(StringUtils.getArtQuestionId(offLineName));
                            if (lastQuestionBean != null && lastQuestionBean.name.equals(offLineName)) {
                                offLineTotalScore = offLineTotalScore - lastQuestionBean.total;
                                for (int i = 0; i < selectedOffLinetype.size(); i++) {
                                    if (selectedOffLinetype.get(i).name.equals(lastQuestionBean.name)) {
                                        selectedOffLinetype.set(i, questionBean);
                                        break;
                                    }
                                }
                            } else {
                                selectedOffLinetype.add(questionBean);
                            }
                            offLineTotalScore = offLineTotalScore + qNum * qScore;
                            tv_total_art_offline_scroce.setText("总分值：" + StringUtils.formatr(offLineTotalScore));
                            offLineSelectedQuestionAdapter = new SelectedQuestionAdapter(CreatExamActivity.this, selectedOffLinetype, "4");
                            lv_art_offline_question.setAdapter(offLineSelectedQuestionAdapter);
                        }
                    });
                    examConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                        @Override
                        public void dismiss() {
                            examConditionSelect.dismiss();
                        }
                    });
                    examConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setBackgroundAlpha(1.0f);
                        }
                    });
                }
            } else {
                Toast.makeText(this, "没有线下题可选", 0).show();
            }
        } else {
            Toast.makeText(this, "没有题型", 0).show();
        }
    }

    /**
     * 设置窗口透明度
     *
     * @param bgAlpha 透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Every popup's dismiss listener calls this with 1.0, so it runs on each close, whether by
        // OK or by cancel.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        // The OK callbacks call dismiss() first, which reaches here, and only then compare names
        // with lastQuestionBean; clearing it at once could null it before that check and turn an
        // edit into an append. The 100 ms delay on the current looper lets the callback finish
        // before the edit marker is dropped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lastQuestionBean = null;
            }
        }, 100);
    }


    /**
     * Row being edited; null means the next picker adds a new row.
     */
    private SelectQuestionBean lastQuestionBean;

    /**
     * 不同题型被选中
     *
     * @param event
     */
    @Subscribe
    public void updateSelectQuestion(UpdateSelectQuestionEvent event) {
        // Routes by the adapter tag: "1" music, "2" art, "3" small instrument, and any other tag
        // opens the offline picker.
        lastQuestionBean = event.data;
        if (event.type.equals("1")) {//音乐
            addMusicQuestionTypePop();
        } else if (event.type.equals("2")) {//美术
            addArtQuestionTypePop();
        } else if (event.type.equals("3")) {//小乐器
            addYueQiTypePop();
        } else {//线下作答
            addOffLineTypePop();
        }
    }

    /**
     * 选中题型移除
     *
     * @param event
     */
    @Subscribe
    public void delSelectedQuestion(DelSelectQuestionEvent event) {
        // Removes the row from the list named by the event tag and subtracts its total from that
        // subject's sum; the loop body runs at most once because of the break, and an empty list
        // skips it. The adapter for that tag must already exist, which holds once a row of that
        // kind was bound.
        SelectQuestionBean data = event.data;
        if (event.type.equals("1")) {
            for (int i = 0; i < selectedMusicQtype.size(); i++) {
                if (selectedMusicQtype.contains(data)) {
                    musicTotalScore -= data.total;
                    selectedMusicQtype.remove(data);
                    break;
                }
            }
            tv_total_music_scroce.setText("总分值：" + StringUtils.formatr(musicTotalScore));
            musicSelectedQuestionAdapter.notifyDataSetChanged();
        } else if (event.type.equals("2")) {
            for (int i = 0; i < selectedArtQtype.size(); i++) {
                if (selectedArtQtype.contains(data)) {
                    artTotalScore -= data.total;
                    selectedArtQtype.remove(data);
                    break;
                }
            }
            tv_total_art_scroce.setText("总分值：" + StringUtils.formatr(artTotalScore));
            artSelectedQuestionAdapter.notifyDataSetChanged();
        } else if (event.type.equals("3")) {
            for (int i = 0; i < selectedYueQitype.size(); i++) {
                if (selectedYueQitype.contains(data)) {
                    selectedYueQitype.remove(data);
                    break;
                }
            }
            // Instrument totals are not summed, so the label is only reset once the last
            // instrument row is gone.
            if (selectedYueQitype.size() == 0) {
                tv_total_music_small_yueqi_scroce.setText("总分值：0");
            }
            yueQiSelectedQuestionAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < selectedOffLinetype.size(); i++) {
                if (selectedOffLinetype.contains(data)) {
                    offLineTotalScore -= data.total;
                    selectedOffLinetype.remove(data);
                    break;
                }
            }
            tv_total_art_offline_scroce.setText("总分值：" + StringUtils.formatr(offLineTotalScore));
            offLineSelectedQuestionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks for a music row named 演唱题: when found it becomes yanchangBean and the instrument
     * section is shown; otherwise yanchangBean is cleared and the section hidden, which also
     * blocks addYueQiTypePop.
     */
    private void showAddYueQiLayout() {
        if (selectedMusicQtype != null && selectedMusicQtype.size() > 0) {
            boolean hasYanChang = false;
            for (int i = 0; i < selectedMusicQtype.size(); i++) {
                if (selectedMusicQtype.get(i).name.equals("演唱题")) {
                    hasYanChang = true;
                    yanchangBean = selectedMusicQtype.get(i);
                    break;
                }
            }
            if (hasYanChang) {
                ll_music_small_yueqi.setVisibility(View.VISIBLE);
            } else {
                yanchangBean = null;
                ll_music_small_yueqi.setVisibility(View.GONE);
            }
        } else {
            yanchangBean = null;
            ll_music_small_yueqi.setVisibility(View.GONE);
        }
    }

    private SelectedQuestionAdapter yueQiSelectedQuestionAdapter;
    private SelectedQuestionAdapter offLineSelectedQuestionAdapter;

    /**
     * code 0 with a positive count from CommonUtils.judgeTotleNum refreshes the exam library
     * through the bus and opens the preview. The returned paper_id is kept on mRequest, so later
     * taps resubmit with this id. A zero count keeps the user on the form to change the filters,
     * and a non-zero code shows the server's message.
     */
    @Override
    public void creatSuccess(CreatHomeworkOrExamResponse response) {
        tv_creat_exam.setEnabled(true);
        if (response.code == 0) {
            if (CommonUtils.judgeTotleNum(response.data) > 0) {
                BusProvider.getBusInstance().post(new RefExamLiabraryEvent());
                hideProgressSuccess("创建成功");
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", response.data);
                mRequest.paper_id = StringUtils.parseInt(response.data.paper_id);
                tv_creat_exam.setText("编辑试卷");
                // The preview receives the response data, type "2", examType "0" and the submitted
                // JSON conf.
                bundle.putString("type", "2");
                bundle.putString("examType", "0");
                bundle.putString("json", mRequest.paper_conf);
                toActivity(PreviewWorkActicity.class, bundle);
            } else {
                hideProgress();
                showToast("无匹配题目，请重新编辑筛选条件！");
            }
        } else {
            hideProgressFailure(response.msg);
        }
    }

    @Override
    public void creatFailure() {
        hideProgressFailure("创建失败");
        tv_creat_exam.setEnabled(true);
    }

    /**
     * Another screen can close this one by posting FinishCreatHomeEvent.
     */
    @Subscribe
    public void subFinishCreatHomeEvent(FinishCreatHomeEvent event) {
        finish();
    }

    /**
     * Acts only when a view holds focus, then clears focus from the name field so the keyboard
     * does not come back.
     */
    private void hideSoftInput() {
        if (inputMethodManager != null) {
            View v = getCurrentFocus();
            if (v != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                et_exam_name.clearFocus();
            }
        }
    }
}
