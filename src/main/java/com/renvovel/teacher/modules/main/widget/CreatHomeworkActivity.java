/*
 * Screen that builds a homework request from a form, either blank or prefilled from a HomeworkBean
 * passed in the intent for editing. initData loads the picker label arrays and the optional bean.
 * initView copies the bean into the view, the index* fields (wheel rows) and the selected* fields
 * (submitted values). initEvent wires each row to a SelectPopupWindow wheel picker, whose OK
 * handler updates that pair of fields and recalculates which unit and book rows are visible.
 * OrganizeData validates the form, fills the shared mRequest, including a homeworks_conf JSON
 * string built from the selected question lists, and hands it to the presenter. The presenter
 * answers through creatSuccess or creatFailure, and Otto events edit or delete question rows or
 * close the screen.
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
import com.renvovel.teacher.event.LayoutSuccessEevnt;
import com.renvovel.teacher.event.UpdateSelectQuestionEvent;
import com.renvovel.teacher.modules.main.adapter.SelectedQuestionAdapter;
import com.renvovel.teacher.modules.main.bean.HomeworkBean;
import com.renvovel.teacher.modules.main.bean.SelectQuestionBean;
import com.renvovel.teacher.modules.main.presenter.CreateHomeworkPresenterImpl;
import com.renvovel.teacher.modules.main.view.CreatHomeworkView;
import com.renvovel.teacher.modules.main.vo.CreatHomeworkOrExamResponse;
import com.renvovel.teacher.modules.main.vo.CreateHomeworkRequest;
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
 * 新建 编辑作业/考试
 */
public class CreatHomeworkActivity extends BaseActivity implements CreatHomeworkView {

	/**
	 * Anchor view for every popup: all pickers are shown at the bottom of this view's window.
	 */
	@Bind(R.id.parent)
	View parent;
	@Bind(R.id.al_main)
	AppBarLayout al_main;


	@Bind(R.id.rel_tool_bar)
	RelativeLayout rel_tool_bar;

	@Bind(R.id.et_homework_name)
	EditText et_homework_name;


	@Bind(R.id.rl_homework_type)
	RelativeLayout rl_homework_type;
	@Bind(R.id.tv_homework_type)
	TextView tv_homework_type;

	@Bind(R.id.rl_homework_book)
	RelativeLayout rl_homework_book;
	@Bind(R.id.tv_homework_book)
	TextView tv_homework_book;

	@Bind(R.id.rl_homework_book_art)
	RelativeLayout rl_homework_book_art;
	@Bind(R.id.tv_homework_book_art)
	TextView tv_homework_book_art;

	@Bind(R.id.rl_homework_grade)
	RelativeLayout rl_homework_grade;
	@Bind(R.id.tv_homework_grade)
	TextView tv_homework_grade;


	@Bind(R.id.rl_homework_seme)
	RelativeLayout rl_homework_seme;
	@Bind(R.id.tv_homework_seme)
	TextView tv_homework_seme;

	//音乐题
	@Bind(R.id.ll_homework_music)
	LinearLayout ll_homework_music;
	@Bind(R.id.tv_total_music_scroce)
	TextView tv_total_music_scroce;
	@Bind(R.id.ll_add_musci_question)
	LinearLayout ll_add_musci_question;
	@Bind(R.id.lv_music_question)
	MyListView lv_music_question;

	//美术题
	@Bind(R.id.ll_homework_art)
	LinearLayout ll_homework_art;
	@Bind(R.id.tv_total_art_scroce)
	TextView tv_total_art_scroce;
	@Bind(R.id.ll_add_art_question)
	LinearLayout ll_add_art_question;
	@Bind(R.id.lv_art_question)
	MyListView lv_art_question;

	//选单元
	@Bind(R.id.ll_chose_music_unit)
	LinearLayout ll_chose_music_unit;
	@Bind(R.id.rl_homework_music_unit)
	RelativeLayout rl_homework_music_unit;
	@Bind(R.id.tv_homework_music_unit)
	TextView tv_homework_music_unit;


	@Bind(R.id.ll_chose_art_unit)
	LinearLayout ll_chose_art_unit;
	@Bind(R.id.rl_homework_art_unit)
	RelativeLayout rl_homework_art_unit;
	@Bind(R.id.tv_homework_art_unit)
	TextView tv_homework_art_unit;

	@Bind(R.id.tv_creat_homework)
	TextView tv_creat_homework;

	@Bind(R.id.toolbar_title)
	TextView toolbar_title;

	/**
	 * Label arrays loaded from resources in initData; each picker returns a row index into one of
	 * these arrays, and that index is what the index* fields store.
	 */
	private String[] typeDatas;
	private String[] gradeDatas;
	private String[] semeDatas;
	private String[] musicUintDatas;
	private String[] artUintDatas;
	private String[] musicQuestionDatas;
	private String[] artQuestionDatas;
	/**
	 * Question count and per-question score pickers use these arrays; the code treats row i as the
	 * value i+1, so row 0 means 1.
	 */
	private String[] questionNumDatas;
	private String[] questionScoreDatas;

	/**
	 * Single request object reused for every submission of this screen. homeworks_id is set when
	 * editing, or after a successful create, so a later submit refers to the same homework.
	 * mRequest must be created by initPresenter before initView runs in edit mode, because
	 * initView writes to it.
	 */
	private CreateHomeworkRequest mRequest;
	private CreateHomeworkPresenterImpl mPresenter;
	private InputMethodManager inputMethodManager;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Turns off system-window fitting on the toolbar that BaseActivity provides.
		mToolbar.setFitsSystemWindows(false);
	}

	@Override
	protected void initData() {
		super.initData();
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The homework to edit arrives as a Serializable under "data" inside a bundle extra named
		// "bundle"; when the bundle is absent, mHomeworkBean stays null and the screen works in
		// create mode.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if(bundle!=null) {
			mHomeworkBean = (HomeworkBean) bundle.getSerializable("data");
		}
		typeDatas = getResources().getStringArray(R.array.homework_type);
		gradeDatas = getResources().getStringArray(R.array.creat_homework_grade);
		semeDatas = getResources().getStringArray(R.array.creat_homework_seme);
		musicUintDatas = getResources().getStringArray(R.array.homework_music_unit);
		artUintDatas = getResources().getStringArray(R.array.homework_art_unit);
		musicQuestionDatas = getResources().getStringArray(R.array.creat_music_type);
		artQuestionDatas = getResources().getStringArray(R.array.creat_art_type);
		questionNumDatas = getResources().getStringArray(R.array.creat_question_num);
		questionScoreDatas = getResources().getStringArray(R.array.creat_question_score);
	}

	@Override
	protected void initView() {
		super.initView();
		// Edit mode only: copies the saved homework into both the labels and the picker state, so
		// reopening a picker starts at the saved row.
		if(mHomeworkBean!=null){
			toolbar_title.setText("编辑练习");
			tv_creat_homework.setText("编辑练习");

			et_homework_name.setText(mHomeworkBean.name);

			// stype is used as the subject code throughout: 1 is music only, 2 is art only and 3
			// is both, matching selectedType = wheel row + 1 in showTypePop.
			selectedType = mHomeworkBean.stype;

			// The art book label falls back first to the label derived from paper_range_art, then
			// to the music paper_range, and finally to the default first book label, so the art
			// row never shows empty.
			String art_expaper = StringUtils.getBookType(mHomeworkBean.paper_range_art);
			if(StringUtils.isEmpty(art_expaper)){
				art_expaper = mHomeworkBean.paper_range;
			}
			if(StringUtils.isEmpty(art_expaper)){
				art_expaper = "苏少版";
			}
			switch (mHomeworkBean.stype) {
				case 1:
					tv_homework_type.setText("音乐");
					tv_homework_book.setText(mHomeworkBean.paper_range);
					indexType = 0;
					ll_homework_music.setVisibility(View.VISIBLE);
					ll_homework_art.setVisibility(View.GONE);
					rl_homework_book.setVisibility(View.VISIBLE);
					rl_homework_book_art.setVisibility(View.GONE);
					break;
				case 2:
					tv_homework_type.setText("美术");
					indexType = 1;
					tv_homework_book_art.setText(art_expaper);
					ll_homework_music.setVisibility(View.GONE);
					ll_homework_art.setVisibility(View.VISIBLE);
					rl_homework_book.setVisibility(View.GONE);
					rl_homework_book_art.setVisibility(View.VISIBLE);
					break;
				case 3:
					tv_homework_type.setText("综合");
					indexType = 2;
					tv_homework_book.setText(mHomeworkBean.paper_range);
					tv_homework_book_art.setText(art_expaper);
					ll_homework_music.setVisibility(View.VISIBLE);
					ll_homework_art.setVisibility(View.VISIBLE);
					rl_homework_book.setVisibility(View.VISIBLE);
					rl_homework_book_art.setVisibility(View.VISIBLE);
					break;
			}

			// An empty unit or "0" leaves the music unit row hidden. A value longer than one
			// character is a comma list such as "1,2,3,4,5,6,7,8,9", meaning all units, and maps
			// to row 0. A single digit such as "4" shows musicUintDatas[4] and sets indexMusicUint
			// to 4, the same row that showMusicUintPop would turn back into "4".
			if(!StringUtils.isEmpty(mHomeworkBean.unit)&&!mHomeworkBean.unit.equals("0")){
				ll_chose_music_unit.setVisibility(View.VISIBLE);
				selectedMusicUint = mHomeworkBean.unit;
				//批量
				if(mHomeworkBean.unit.length()>1){
					//第一个单元
					tv_homework_music_unit.setText(musicUintDatas[0]);
					indexMusicUint = 0;
				}else{
					tv_homework_music_unit.setText(musicUintDatas[Integer.parseInt(mHomeworkBean.unit)]);
					indexMusicUint =Integer.parseInt(mHomeworkBean.unit);
				}
			}
			// Same rule as for the music unit: a comma list maps to row 0 (all units), and a
			// single digit d maps to artUintDatas[d] and row d.
			if(!StringUtils.isEmpty(mHomeworkBean.art_unit)&&!mHomeworkBean.art_unit.equals("0")){
				ll_chose_art_unit.setVisibility(View.VISIBLE);
				selectedArtUint = mHomeworkBean.art_unit;
				//批量
				if(mHomeworkBean.art_unit.length()>1){
					//第一个单元
					tv_homework_art_unit.setText(artUintDatas[0]);
					indexArtUint = 0;
				}else{
					tv_homework_art_unit.setText(artUintDatas[Integer.parseInt(mHomeworkBean.art_unit)]);
					indexArtUint =Integer.parseInt(mHomeworkBean.art_unit);
				}
			}

			// Overwrites the music book label with paper_range whatever the type; the art label
			// was set in the switch above.
			tv_homework_book.setText(mHomeworkBean.paper_range);
			selectedBook = mHomeworkBean.l_paper_range;
			// Maps the saved book label back to a wheel row. Each label gets its row in
			// musicBookDatas or artBookDatas, and labels unique to one subject share the row they
			// hold in their own list. The label that appears in both lists gets row 2 for the
			// combined type (its row in complexBookDatas) and row 4 otherwise. An unknown label
			// falls back to row 0.
			switch(mHomeworkBean.paper_range){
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
					if(indexType==2){//综合
						indexBook = 2;
					}else{
						indexBook = 4;
					}
					break;
				case "湘美版":
					indexBook = 5;
					break;
				default:
					indexBook = 0;
					break;
			}

			tv_homework_grade.setText(mHomeworkBean.year);
			// grade -1 (as returned by StringUtils.parseInt here) means no grade and maps to wheel
			// row 0. Other values get the index from getCreatGradeIndex plus 1, skipping row 0,
			// which showGradePop reserves for no grade.
			selectedGrade = StringUtils.parseInt(mHomeworkBean.grade);
			if(selectedGrade==-1){
				indexGrade = 0;
			}else{
				indexGrade = StringUtils.getCreatGradeIndex(selectedGrade)+1;
			}

			tv_homework_seme.setText(mHomeworkBean.semester);
			selectedSeme = mHomeworkBean.l_semester;
			if(mHomeworkBean.l_semester==-1){
				indexSeme = 0;
			}else{
				// Semester values equal their wheel rows: showSemePop stores row n (n>0) as
				// semester n, so the saved value can be used directly as the index.
				indexSeme = mHomeworkBean.l_semester;
			}

			// Unless both grade and semester are set, both unit rows are hidden even if the saved
			// homework had units.
			if(selectedGrade==-1||selectedSeme==-1){
				ll_chose_music_unit.setVisibility(View.GONE);
				ll_chose_art_unit.setVisibility(View.GONE);
			}
			// Marks the request as an edit of this homework id.
			mRequest.homeworks_id = mHomeworkBean.id;

			HomeworkBean.Question_conf question_conf = mHomeworkBean.question_conf;
			// Rebuilds the selected music question list and its running total from the saved
			// configuration. Each saved total is truncated to int before it is added, so for
			// example totals 10.0 and 6.0 give musicTotalScore 16.
			if(question_conf.getMusic_conf()!=null&&question_conf.getMusic_conf().size()>0){
				for(int i=0;i<question_conf.getMusic_conf().size();i++){
					HomeworkBean.Question_conf.Qconf bean = question_conf.getMusic_conf().get(i);
					musicTotalScore+=(int) bean.total;
					selectedMusicQtype.add(new SelectQuestionBean(StringUtils.getMusicTestName(StringUtils.parseInt(bean.question_type)), bean.question_type,
							bean.number, bean.score, bean.total));
				}
				tv_total_music_scroce.setText("总分值："+ StringUtils.formatr(musicTotalScore));
				// Type "1" tags the adapter as music; the same tag comes back in
				// UpdateSelectQuestionEvent and DelSelectQuestionEvent to pick the list.
				musicSelectedQuestionAdapter = new SelectedQuestionAdapter(CreatHomeworkActivity.this, selectedMusicQtype,"1");
				lv_music_question.setAdapter(musicSelectedQuestionAdapter);
			}

			if(question_conf.getArt_conf()!=null&&question_conf.getArt_conf().size()>0){
				for(int i=0;i<question_conf.getArt_conf().size();i++){
					HomeworkBean.Question_conf.Qconf bean = question_conf.getArt_conf().get(i);
					artTotalScore+=(int) bean.total;
					selectedArtQtype.add(new SelectQuestionBean(StringUtils.getPaintingTestName(StringUtils.parseInt(bean.question_type)), bean.question_type,
							bean.number, bean.score, bean.total));
				}
				tv_total_art_scroce.setText("总分值："+ StringUtils.formatr(artTotalScore));
				artSelectedQuestionAdapter = new SelectedQuestionAdapter(CreatHomeworkActivity.this, selectedArtQtype,"2");
				lv_art_question.setAdapter(artSelectedQuestionAdapter);
			}

		}
	}

	/**
	 * Each row opens its own picker. The two book rows share showBookPop and pass 1 for the music
	 * list or 2 for the art list.
	 */
	@Override
	protected void initEvent() {
		//选择类型
		rl_homework_type.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTypePop();
			}
		});
		//选教材
		rl_homework_book.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showBookPop(1);
			}
		});

		rl_homework_book_art.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showBookPop(2);
			}
		});

		//选年级
		rl_homework_grade.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showGradePop();
			}
		});

		//选学期
		rl_homework_seme.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSemePop();
			}
		});

		//选音乐单元
		rl_homework_music_unit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMusicUintPop();
			}
		});

		//选美术单元
		rl_homework_art_unit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showArtUintPop();
			}
		});

		//添加音乐题目
		ll_add_musci_question.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addMusicQuestionTypePop();
			}
		});

		//添加美术题目
		ll_add_art_question.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addArtQuestionTypePop();
			}
		});

		//生成作业
		tv_creat_homework.setOnClickListener(new NoDoubleClickListener() {

			@Override
			public void onNoDoubleClick(View v) {
				// NoDoubleClickListener filters rapid repeat taps, and OrganizeData also disables
				// the button until the request finishes.
				OrganizeData();
			}
		});
	}


	/**
	 * Validates the form, fills mRequest and submits it. The submit button is disabled first. Each
	 * validation failure shows a toast, re-enables the button and returns without sending. On the
	 * success path the button stays disabled until creatSuccess or creatFailure re-enables it.
	 */
	private void OrganizeData(){
		tv_creat_homework.setEnabled(false);

		// The name is checked after trimming, so a name made only of spaces is rejected.
		if(StringUtils.isEmpty(et_homework_name.getText().toString().trim())){
			Toast.makeText(this,"请输入练习名称",0).show();
			tv_creat_homework.setEnabled(true);
			return;
		}

		// Music only: needs at least one music question, sends the music unit and book, and zeroes
		// paper_range_art so no art book is sent.
		if(selectedType==1){
			if(selectedMusicQtype == null || selectedMusicQtype.size() == 0){
				Toast.makeText(this,"请添加音乐题目",0).show();
				tv_creat_homework.setEnabled(true);
				return;
			}
			mRequest.unit = String.valueOf(selectedMusicUint);
			String book = tv_homework_book.getText().toString();
			mRequest.paper_range = StringUtils.dh_getBookType(book);
			mRequest.paper_range_art = 0;
		}
		// Art only: mirror of the music case, sending the art unit and book and zeroing
		// paper_range.
		if(selectedType==2){
			if(selectedArtQtype == null || selectedArtQtype.size() == 0){
				Toast.makeText(this,"请添加美术题目",0).show();
				tv_creat_homework.setEnabled(true);
				return;
			}
			mRequest.art_unit = String.valueOf(selectedArtUint);
			String book = tv_homework_book_art.getText().toString();
			mRequest.paper_range_art = StringUtils.dh_getBookType(book);
			mRequest.paper_range = 0;
		}
		// Combined type: both lists must be non-empty, checked music first, and both units and
		// both books are sent.
		if(selectedType==3){
			if(selectedMusicQtype == null || selectedMusicQtype.size() == 0){
				Toast.makeText(this,"请添加音乐题目",0).show();
				tv_creat_homework.setEnabled(true);
				return;
			}
			if(selectedArtQtype == null || selectedArtQtype.size() == 0){
				Toast.makeText(this,"请添加美术题目",0).show();
				tv_creat_homework.setEnabled(true);
				return;
			}
			mRequest.unit = String.valueOf(selectedMusicUint);
			mRequest.art_unit = String.valueOf(selectedArtUint);
			String music_book = tv_homework_book.getText().toString();
			String art_book = tv_homework_book_art.getText().toString();
			mRequest.paper_range = StringUtils.dh_getBookType(music_book);
			mRequest.paper_range_art = StringUtils.dh_getBookType(art_book);
		}
		mRequest.name = et_homework_name.getText().toString();
		// Grade and semester are sent as -1 when the user chose the "none" row (row 0) in their
		// picker.
		mRequest.grade = selectedGrade;
		mRequest.semester = selectedSeme;
		mRequest.stype = selectedType;
		// homeworks_conf
		JSONObject jsonConf = new JSONObject();
		JSONArray music = new JSONArray();
		JSONArray art = new JSONArray();

		// Both arrays are always put into homeworks_conf, empty when a subject has no questions.
		// For one music entry of 5 questions at 2 points the result is
		// {"music_conf":[{"question_type":…,"number":5,"score":2,"total":10}],"art_conf":[]}.
		if (selectedMusicQtype != null && selectedMusicQtype.size() > 0) {
			for (int i = 0; i < selectedMusicQtype.size(); i++) {
				SelectQuestionBean bean = selectedMusicQtype.get(i);
				JSONObject obj = new JSONObject();
				try {
					obj.put("question_type", bean.question_type);
					obj.put("number", bean.number);
					obj.put("score", bean.score);
					obj.put("total", bean.total);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				music.put(obj);
			}
		}

		if (selectedArtQtype != null && selectedArtQtype.size() > 0) {
			for (int i = 0; i < selectedArtQtype.size(); i++) {
				SelectQuestionBean bean = selectedArtQtype.get(i);
				JSONObject obj = new JSONObject();
				try {
					obj.put("question_type", bean.question_type);
					obj.put("number", bean.number);
					obj.put("score", bean.score);
					obj.put("total", bean.total);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				art.put(obj);

			}
		}
		try {
			jsonConf.put("music_conf", music);
			jsonConf.put("art_conf", art);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The same string is later passed to the preview screen in creatSuccess, so it must
		// describe exactly what was submitted.
		mRequest.homeworks_conf = jsonConf.toString();
		mPresenter.createHomework(mRequest);
		// The progress dialog is closed by hideProgress, hideProgressSuccess or
		// hideProgressFailure in the presenter callbacks.
		showProgress(getResources().getString(R.string.wait_moment));
	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_creat_homework);
	}

	@Override
	public void initPresenter() {
		// Creates the shared request and the presenter that reports back through the
		// CreatHomeworkView callbacks of this activity.
		mRequest = new CreateHomeworkRequest();
		mPresenter = new CreateHomeworkPresenterImpl(this);
	}

	/**
	 * Shared by all single-wheel pickers (type, book, grade, semester and the two unit pickers).
	 * Each opener first checks that this window is not showing, so at most one of those pickers is
	 * open at a time. Each opener then replaces the reference with a new window.
	 */
	SelectPopupWindow attenConditionSelect;
	/**
	 * Window for the three-wheel question picker, kept separate from the other pickers and guarded
	 * the same way.
	 */
	SelectPopupWindow homeworkConditionSelect;

	/**
	 * 数据
	 */
	//类型
	private int indexType = -2;
	/**
	 * Defaults to music only (1), so a new form validates and submits as a music homework until
	 * the type is changed.
	 */
	private int selectedType = 1;
	//年级
	private int indexGrade = -2;
	/**
	 * -1 means no grade; grade and semester must both be set for the unit rows to be shown.
	 */
	private int selectedGrade = -1;
	//学期
	private int indexSeme = -2;
	private int selectedSeme = -1;
	//教材
	private String[] musicBookDatas = new String[]{"苏少版", "人教版", "人音版","湘艺版","鲁教版"};
	private String[] artBookDatas = new String[]{"苏少版", "人教版", "人美版","岭南版","鲁教版","湘美版"};
	private String[] complexBookDatas = new String[]{"苏少版", "人教版", "鲁教版"};
	/**
	 * Points at whichever book list the last book picker used, so the OK handler can read the
	 * chosen row from the same array.
	 */
	private String[] bookDatas ;
	private int indexBook = -2;
	/**
	 * Numeric book code produced by getBookType from the chosen label; 1 matches the default first
	 * label.
	 */
	private int selectedBook = 1;
	//音乐单元
	private int indexMusicUint = -2;
	/**
	 * The all-units value, used whenever unit row 0 is chosen or units are reset; a single chosen
	 * unit replaces it with one digit.
	 */
	private String selectedMusicUint = "1,2,3,4,5,6,7,8,9";
	//美术单元
	private int indexArtUint = -2;
	private String selectedArtUint = "1,2,3,4,5";
	//题目总分值
	private float musicTotalScore = 0;
	private float artTotalScore = 0;

	/**
	 * Rows for the count and score wheels when the question picker opens; set from
	 * lastQuestionBean when editing, else -2 for row 0.
	 */
	private int indexMusicQNum = -2;//题量
	private float indexMusicQScore = -2;//单题分数

	private int indexArtQNum = -2;//题量
	private float indexArtQScore = -2;//单题分数

	private  HomeworkBean mHomeworkBean;////内存中编辑的作业练习

	private ArrayList<SelectQuestionBean> selectedMusicQtype = new ArrayList<>();
	/**
	 * Labels shown in the question-type wheel at the last opening; the OK handler maps the chosen
	 * row back to a name through this array, not through musicQuestionDatas.
	 */
	String [] canAddMusicQtype = null;
	private ArrayList<SelectQuestionBean> selectedArtQtype = new ArrayList<>();
	String [] canAddArtQtype = null;



	/**
	 * adapter
	 */
	private SelectedQuestionAdapter musicSelectedQuestionAdapter;
	private SelectedQuestionAdapter artSelectedQuestionAdapter;

	/**
	 * 选择类型
	 */
	private void showTypePop() {
		// Opens only when no other single picker is showing.
		if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
			attenConditionSelect = new SelectPopupWindow(CreatHomeworkActivity.this);

			attenConditionSelect.addWheelView("类型", typeDatas,
					false, indexType == -2 ? 0 : indexType);

			attenConditionSelect.setType("选择类型");

			attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
				@Override
				public void dismiss() {
					attenConditionSelect.dismiss();
					// getValues is keyed by the wheel title passed to addWheelView, and the value
					// is the chosen row.
					int typeIndex = (int) attenConditionSelect.getValues().get("类型");
					// Changing the subject resets the music book to the default first label and
					// code 1. The art book label is not reset here.
					if(indexType!=typeIndex){//判断选择是否改变
						//如果改变了类型则需要重置教材
						indexBook = -2;
						tv_homework_book.setText("苏少版");
						selectedBook = 1;
					}
					indexType = typeIndex;
					// Row 0, 1 or 2 gives subject code 1, 2 or 3.
					selectedType = indexType+1;

					// showAddQuestionLayout runs first to clear the questions of the subject being
					// dropped; showUnitLayout then resets that subject's unit and hides or shows
					// the unit rows using the new selectedType.
					showAddQuestionLayout(selectedType);
					showUnitLayout();

					tv_homework_type.setText(typeDatas[indexType]);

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
	 * Shows the question sections for the subject code. Dropping to a single subject asks the
	 * other subject's adapter to clearData and zeroes that subject's total and label. Combined
	 * type (3) only shows both sections and keeps what is already there.
	 */
	private void showAddQuestionLayout(int type){

		switch (type){
			case 1:
				ll_homework_music.setVisibility(View.VISIBLE);
				ll_homework_art.setVisibility(View.GONE);
				if(artSelectedQuestionAdapter!=null){
					artSelectedQuestionAdapter.clearData();
				}
				artTotalScore = 0;
				tv_total_art_scroce.setText("总分值："+ StringUtils.formatr(artTotalScore));
				break;
			case 2:
				ll_homework_music.setVisibility(View.GONE);
				ll_homework_art.setVisibility(View.VISIBLE);
				if(musicSelectedQuestionAdapter!=null){
					musicSelectedQuestionAdapter.clearData();
				}
				musicTotalScore = 0;
				tv_total_music_scroce.setText("总分值："+ StringUtils.formatr(musicTotalScore));
				break;
			case 3:
				ll_homework_music.setVisibility(View.VISIBLE);
				ll_homework_art.setVisibility(View.VISIBLE);
				break;
		}
	}




	/**
	 * 根据条件显示或隐藏年级 学期 和单元
	 */

	private void showUnitLayout(){
		// Resets the unit state of the subject that is not in use, switches the book rows, and
		// shows a unit row only when both a grade and a semester are chosen. Otherwise it also
		// resets that unit to all units and row 0, so hidden unit rows always submit the all-units
		// value.
		if(selectedType==1){
			//如果是音乐选择 美术单元初始化
			indexArtUint = -2;
			selectedArtUint = "1,2,3,4,5";
			tv_homework_art_unit.setText(artUintDatas[0]);

			ll_chose_art_unit.setVisibility(View.GONE);
			rl_homework_book.setVisibility(View.VISIBLE);
			rl_homework_book_art.setVisibility(View.GONE);
			// Example: with grade set but semester still -1, the music unit goes back to all units
			// and its row is hidden.
			if(selectedGrade==-1||selectedSeme==-1){
				indexMusicUint = -2;
				selectedMusicUint = "1,2,3,4,5,6,7,8,9";
				tv_homework_music_unit.setText(musicUintDatas[0]);
				ll_chose_music_unit.setVisibility(View.GONE);
			}else{
				ll_chose_music_unit.setVisibility(View.VISIBLE);
			}
		}else if(selectedType==2){
			//如果是美术选择 音乐单元初始化
			indexMusicUint = -2;
			selectedMusicUint = "1,2,3,4,5,6,7,8,9";
			tv_homework_music_unit.setText(musicUintDatas[0]);

			ll_chose_music_unit.setVisibility(View.GONE);
			rl_homework_book.setVisibility(View.GONE);
			rl_homework_book_art.setVisibility(View.VISIBLE);
			if(selectedGrade==-1||selectedSeme==-1){
				indexArtUint = -2;
				selectedArtUint = "1,2,3,4,5";
				tv_homework_art_unit.setText(artUintDatas[0]);
				ll_chose_art_unit.setVisibility(View.GONE);
			}else{
				ll_chose_art_unit.setVisibility(View.VISIBLE);
			}
		}else if(selectedType==3){
			if(selectedGrade==-1||selectedSeme==-1){

				indexMusicUint = -2;
				selectedMusicUint = "1,2,3,4,5,6,7,8,9";
				tv_homework_music_unit.setText(musicUintDatas[0]);

				indexArtUint = -2;
				selectedArtUint = "1,2,3,4,5";
				tv_homework_art_unit.setText(artUintDatas[0]);

				ll_chose_music_unit.setVisibility(View.GONE);
				ll_chose_art_unit.setVisibility(View.GONE);
			}else{
				ll_chose_music_unit.setVisibility(View.VISIBLE);
				ll_chose_art_unit.setVisibility(View.VISIBLE);
			}
			rl_homework_book.setVisibility(View.VISIBLE);
			rl_homework_book_art.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 选择教材 clickType 1：音乐教材  2：美术教材
	 */
	private void showBookPop(final int clickType) {
		// Before opening, looks up the current label of the clicked book row in the matching list
		// so the wheel starts there; if the label is not in that list, indexBook stays -2 and the
		// wheel starts at row 0.
		if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
			indexBook = -2;
			String default_book = "苏少版";
			switch (clickType){
				case 1:
					bookDatas = musicBookDatas;
					default_book = tv_homework_book.getText().toString();
					break;
				case 2:
					bookDatas = artBookDatas;
					default_book = tv_homework_book_art.getText().toString();
					break;
			}
			 int index = 0;
			for(String book:bookDatas){
				if(book.equals(default_book)){
					indexBook = index;
					break;
				}
				index++;
			}
			attenConditionSelect = new SelectPopupWindow(CreatHomeworkActivity.this);

			attenConditionSelect.addWheelView("教材", bookDatas,
					false, indexBook == -2 ? 0 : indexBook);

			attenConditionSelect.setType("选择教材");

			attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
				@Override
				public void dismiss() {
					attenConditionSelect.dismiss();
					// The chosen row indexes bookDatas, which still points at the list used to
					// build this wheel.
					int typeIndex = (int) attenConditionSelect.getValues().get("教材");
					indexBook = typeIndex;
					// Updates selectedBook from the label; the label text written next is what
					// OrganizeData later sends.
					getBookType(bookDatas[typeIndex]);

					if(clickType==1){
						tv_homework_book.setText(bookDatas[typeIndex]);
					}else{
						tv_homework_book_art.setText(bookDatas[typeIndex]);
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
	 * Turns a book label into its numeric code. The music list maps in order to 1, 2, 3, 6, 8 and
	 * the art list to 1, 2, 4, 5, 8, 9; any other label falls back to 1.
	 */
	private void getBookType(String name) {
		switch (name) {
			case "苏少版":
				selectedBook = 1;
				break;
			case "人教版":
				selectedBook = 2;
				break;
			case "人音版":
				selectedBook = 3;
				break;
			case "人美版":
				selectedBook = 4;
				break;
			case "岭南版":
				selectedBook = 5;
				break;
			case "湘艺版":
				selectedBook = 6;
				break;
			case "鲁教版":
				selectedBook = 8;
				break;
			case "湘美版":
				selectedBook = 9;
				break;
			default:
				selectedBook = 1;
				break;
		}
	}

	/**
	 * 选择学期
	 */
	private void showSemePop() {
		if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
			attenConditionSelect = new SelectPopupWindow(CreatHomeworkActivity.this);

			attenConditionSelect.addWheelView("学期", semeDatas,
					false, indexSeme == -2 ? 0 : indexSeme);

			attenConditionSelect.setType("选择学期");

			attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
				@Override
				public void dismiss() {
					attenConditionSelect.dismiss();
					int semeIndex = (int) attenConditionSelect.getValues().get("学期");
					indexSeme = semeIndex;
					// Row 0 means no semester (-1). Row n>0 is stored as semester n, so row 2
					// submits 2.
					if(semeIndex==0){
						selectedSeme = -1;
					}else {
						selectedSeme = semeIndex;
					}
					tv_homework_seme.setText(semeDatas[indexSeme]);
					// Re-evaluates unit row visibility, since units need both grade and semester.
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
	 * 选择年级
	 */

	private void showGradePop() {
		if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
			attenConditionSelect = new SelectPopupWindow(CreatHomeworkActivity.this);

			attenConditionSelect.addWheelView("年级", gradeDatas,
					false, indexGrade == -2 ? 0 : indexGrade);

			attenConditionSelect.setType("选择年级");

			attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
				@Override
				public void dismiss() {
					attenConditionSelect.dismiss();

					int gradeIndex = (int) attenConditionSelect.getValues().get("年级");
					indexGrade = gradeIndex;
					// Row 0 means no grade (-1); other rows are converted by
					// CommonUtils.getRealGrade before being stored.
					if(gradeIndex==0){
						selectedGrade = -1;
					}else{
						selectedGrade = CommonUtils.getRealGrade(gradeIndex);
					}
					tv_homework_grade.setText(gradeDatas[indexGrade]);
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
	 * 音乐单元选择
	 */
	private void showMusicUintPop() {
		if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
			attenConditionSelect = new SelectPopupWindow(CreatHomeworkActivity.this);

			attenConditionSelect.addWheelView("单元", musicUintDatas,
					false, indexMusicUint == -2 ? 0 : indexMusicUint);

			attenConditionSelect.setType("选择单元");

			attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
				@Override
				public void dismiss() {
					attenConditionSelect.dismiss();

					int musicIndex = (int) attenConditionSelect.getValues().get("单元");
					indexMusicUint = musicIndex;
					// Row 0 means all units. Row n submits the single unit "n", for example row 3
					// gives "3".
					if(indexMusicUint==0){
						selectedMusicUint = "1,2,3,4,5,6,7,8,9";
					}else{
						selectedMusicUint = indexMusicUint+"";
					}
					tv_homework_music_unit.setText(musicUintDatas[musicIndex]);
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
	 * 美术单元选择
	 */
	private void showArtUintPop() {
		if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
			attenConditionSelect = new SelectPopupWindow(CreatHomeworkActivity.this);

			attenConditionSelect.addWheelView("单元", artUintDatas,
					false, indexArtUint == -2 ? 0 : indexArtUint);

			attenConditionSelect.setType("选择单元");

			attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
				@Override
				public void dismiss() {
					attenConditionSelect.dismiss();

					int artIndex = (int) attenConditionSelect.getValues().get("单元");
					indexArtUint = artIndex;
					// Same rule as for music units: row 0 gives all units, row n gives "n".
					if(indexArtUint==0){
						selectedArtUint = "1,2,3,4,5";
					}else{
						selectedArtUint = indexArtUint+"";
					}
					tv_homework_art_unit.setText(artUintDatas[artIndex]);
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
	 * Set by updateSelectQuestion just before a picker is reopened to edit an existing entry.
	 * setBackgroundAlpha clears it 100 ms after any popup is dismissed, so the next plain add
	 * starts with no preselection.
	 */
	private SelectQuestionBean lastQuestionBean;//之前选择的题目
	/**
	 * 音乐 添加题目
	 */
	private void addMusicQuestionTypePop() {
			// Builds the type list for the picker. When editing, the edited entry's name is placed
			// first, so wheel row 0 selects it, and the count and score wheels open at number-1
			// and score-1. After that come only the types not already chosen, so one type cannot
			// be added twice. With nothing chosen yet, every type is offered.
			if (musicQuestionDatas != null && musicQuestionDatas.length > 0) {
				List<String> list = new ArrayList<String>();
				if(selectedMusicQtype!=null&&selectedMusicQtype.size()>0){
					List<String> mList = new ArrayList<String>();
					for(int i=0;i<selectedMusicQtype.size();i++){
						mList.add(selectedMusicQtype.get(i).name);
					}
					if(lastQuestionBean!=null){
						list.add(lastQuestionBean.name);
						indexMusicQNum = lastQuestionBean.number-1;
						indexMusicQScore = lastQuestionBean.score-1;
					}else{
						indexMusicQNum = -2;
						indexMusicQScore = -2;
					}
					for(int i=0;i<musicQuestionDatas.length;i++){
						if(!mList.contains(musicQuestionDatas[i])){
							list.add(musicQuestionDatas[i]);
						}
					}
				}else{
					indexMusicQNum = -2;
					indexMusicQScore = -2;
					for(int i=0;i<musicQuestionDatas.length;i++){
						list.add(musicQuestionDatas[i]);
					}
				}

				// Reached when every music type is already in the list and no entry is being
				// edited.
				if(list==null||list.size()==0){
					Toast.makeText(CreatHomeworkActivity.this,"没有题型可选",0).show();
					return;
				}
				canAddMusicQtype = list.toArray(new String[list.size()]);//list转换为数组
				if (homeworkConditionSelect == null || !homeworkConditionSelect.isShowing()) {
					homeworkConditionSelect = new SelectPopupWindow(CreatHomeworkActivity.this);
					// The type wheel always opens at row 0, which is the edited type when
					// lastQuestionBean is set.
					homeworkConditionSelect.addWheelView("题型", canAddMusicQtype, true, 0);
					homeworkConditionSelect.addWheelView("题量", questionNumDatas,
							true, indexMusicQNum == -2 ? 0 : indexMusicQNum);

					homeworkConditionSelect.addWheelView("单题分值", questionScoreDatas,
							true, indexMusicQScore == -2 ? 0 : (int)indexMusicQScore);

					homeworkConditionSelect.setType("选择题型");

					homeworkConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
					homeworkConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
						@Override
						public void dismiss() {
							homeworkConditionSelect.dismiss();

							int qtypeIndex = (int) homeworkConditionSelect.getValues().get("题型");
							int qnumIndex = (int) homeworkConditionSelect.getValues().get("题量");
							int qscoreIndex = (int) homeworkConditionSelect.getValues().get("单题分值");
							String curName = canAddMusicQtype[qtypeIndex];
							SelectQuestionBean bean =  new SelectQuestionBean();
							bean.setName(curName);
							// Rows are zero-based: row 4 on the count wheel and row 1 on the score
							// wheel give 5 questions × 2 points = total 10.
							bean.setNumber(qnumIndex+1);
							bean.setScore(qscoreIndex+1);
							bean.setTotal((qnumIndex+1) * (qscoreIndex+1));
							bean.setQuestion_type(StringUtils.getMusicQuestionId(curName));

							// Editing an entry (same name as lastQuestionBean) replaces it in
							// place after removing its old total from the sum. Any other name is
							// appended. For example, replacing a total of 6 with 10 moves the sum
							// from S to S − 6 + 10.
							if(lastQuestionBean!=null&&lastQuestionBean.name.equals(curName)){
								//替换选定题目中之前的题目
								musicTotalScore = musicTotalScore - lastQuestionBean.total;
								for(int i=0;i<selectedMusicQtype.size();i++){
									if(selectedMusicQtype.get(i).name.equals(lastQuestionBean.name)){
										selectedMusicQtype.set(i,bean);
										break;
									}
								}
							}else{
								selectedMusicQtype.add(bean);
							}
							musicTotalScore = musicTotalScore + ((qnumIndex+1) * (qscoreIndex+1));
							tv_total_music_scroce.setText("总分值：" + StringUtils.formatr(musicTotalScore));

							// A new adapter over the same list is set each time so the list view
							// shows the added or replaced row.
							musicSelectedQuestionAdapter = new SelectedQuestionAdapter(CreatHomeworkActivity.this,selectedMusicQtype,"1");
							lv_music_question.setAdapter(musicSelectedQuestionAdapter);
						}
					});
					homeworkConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
						@Override
						public void dismiss() {
							homeworkConditionSelect.dismiss();
						}
					});
					homeworkConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {
							setBackgroundAlpha(1.0f);
						}
					});
				}
			} else {
				Toast.makeText(CreatHomeworkActivity.this,"没有班级",0).show();
			}

	}

	/**
	 * 美术 添加题目
	 */
	private void addArtQuestionTypePop() {
		// Mirror of addMusicQuestionTypePop for art: the same list building, preselection and
		// replace-or-append logic, using the art type names, StringUtils.getArtQuestionId,
		// artTotalScore and adapter tag "2".
		if (artQuestionDatas != null && artQuestionDatas.length > 0) {
			List<String> list = new ArrayList<String>();
			if(selectedArtQtype!=null&&selectedArtQtype.size()>0){
				List<String> mList = new ArrayList<String>();
				for(int i=0;i<selectedArtQtype.size();i++){
                    mList.add(selectedArtQtype.get(i).name);
				}
				if(lastQuestionBean!=null){
					list.add(lastQuestionBean.name);
					indexArtQNum = lastQuestionBean.number-1;
					indexArtQScore = lastQuestionBean.score-1;
				}else{
					indexArtQNum = -2;
					indexArtQScore = -2;
				}
				for(int i=0;i<artQuestionDatas.length;i++){
					if(!mList.contains(artQuestionDatas[i])){
						list.add(artQuestionDatas[i]);
					}
				}
			}else{
				indexArtQNum = -2;
				indexArtQScore = -2;
				for(int i=0;i<artQuestionDatas.length;i++){
					list.add(artQuestionDatas[i]);
				}
			}

			if(list==null||list.size()==0){
				Toast.makeText(CreatHomeworkActivity.this,"没有题型可选",0).show();
				return;
			}
			canAddArtQtype = list.toArray(new String[list.size()]);//list转换为数组
			if (homeworkConditionSelect == null || !homeworkConditionSelect.isShowing()) {
				homeworkConditionSelect = new SelectPopupWindow(CreatHomeworkActivity.this);
				homeworkConditionSelect.addWheelView("题型", canAddArtQtype, true, 0);
				homeworkConditionSelect.addWheelView("题量", questionNumDatas,
						true, indexArtQNum == -2 ? 0 :indexArtQNum);

				homeworkConditionSelect.addWheelView("单题分值", questionScoreDatas,
						true, indexArtQScore == -2? 0 : (int)indexArtQScore);

				homeworkConditionSelect.setType("选择题型");

				homeworkConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

				homeworkConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
					@Override
					public void dismiss() {
						homeworkConditionSelect.dismiss();
						int qtypeIndex = (int) homeworkConditionSelect.getValues().get("题型");
						int qnumIndex = (int) homeworkConditionSelect.getValues().get("题量");
						int qscoreIndex = (int) homeworkConditionSelect.getValues().get("单题分值");
						String curName = canAddArtQtype[qtypeIndex];

						SelectQuestionBean bean =  new SelectQuestionBean();
						bean.setName(curName);
						bean.setNumber(qnumIndex+1);
						bean.setScore(qscoreIndex+1);
						bean.setTotal((qnumIndex+1) * (qscoreIndex+1));
						bean.setQuestion_type(StringUtils.getArtQuestionId(curName));

						// An edited entry is replaced in place after its old total is subtracted;
						// otherwise the new entry is appended.
						if(lastQuestionBean!=null&&lastQuestionBean.name.equals(curName)){
							//替换选定题目中之前的题目
							artTotalScore = artTotalScore - lastQuestionBean.total;
							for(int i=0;i<selectedArtQtype.size();i++){
								if(selectedArtQtype.get(i).name.equals(lastQuestionBean.name)){
									selectedArtQtype.set(i,bean);
									break;
								}
							}
						}else{
							selectedArtQtype.add(bean);
						}
						artTotalScore = artTotalScore + ((qnumIndex+1) * (qscoreIndex+1));
						tv_total_art_scroce.setText("总分值：" + StringUtils.formatr(artTotalScore));

						artSelectedQuestionAdapter = new SelectedQuestionAdapter(CreatHomeworkActivity.this,selectedArtQtype,"2");
						lv_art_question.setAdapter(artSelectedQuestionAdapter);
					}
				});
				homeworkConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
					@Override
					public void dismiss() {
						homeworkConditionSelect.dismiss();
					}
				});
				homeworkConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						setBackgroundAlpha(1.0f);
					}
				});
			}
		} else {
			Toast.makeText(CreatHomeworkActivity.this,"没有班级",0).show();
		}
	}


	/**
	 * 修改 类型选择背景透明度
	 *
	 * @param bgAlpha
	 */
	public void setBackgroundAlpha(float bgAlpha) {
		// Every popup's dismiss listener calls this with 1.0 to restore full window opacity. The
		// delayed reset of lastQuestionBean is tied to it, so closing any popup, whether by OK or
		// cancel, ends an edit.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				lastQuestionBean = null;
			}
		},100);
	}

	/**
	 * 编辑单个题目
	 * @param event
	 */
	@Subscribe
	public void updateSelectQuestion(UpdateSelectQuestionEvent event){
		// Stores the entry to edit, then reopens the picker for its subject. Type "1" is music and
		// anything else is art, matching the tags given to the adapters.
		lastQuestionBean = event.data;
		if(event.type.equals("1")){
			addMusicQuestionTypePop();
		}else{
			addArtQuestionTypePop();
		}
	}

	@Subscribe
	public void delSelectedQuestion(DelSelectQuestionEvent event){
		// Removes the entry by List.remove(Object), which matches by equals, and subtracts its
		// total once; if the list does not contain it, nothing changes except the label refresh.
		SelectQuestionBean bean = event.data;
		if(event.type.equals("1")){
			for(int i=0;i<selectedMusicQtype.size();i++){
				if(selectedMusicQtype.contains(bean)){
					musicTotalScore -= bean.total;
					selectedMusicQtype.remove(bean);
					break;
				}
			}
			tv_total_music_scroce.setText("总分值："+ StringUtils.formatr(musicTotalScore));
			// Refreshes the adapter built for this list; this assumes the adapter was created,
			// which happens whenever the list was filled.
			musicSelectedQuestionAdapter.notifyDataSetChanged();
		}else{
			for(int i=0;i<selectedArtQtype.size();i++){
				if(selectedArtQtype.contains(bean)){
					artTotalScore -= bean.total;
					selectedArtQtype.remove(bean);
					break;
				}
			}
			tv_total_art_scroce.setText("总分值："+ StringUtils.formatr(artTotalScore));
			artSelectedQuestionAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * network
	 */
	@Override
	public void creatSuccess(CreatHomeworkOrExamResponse mResponse) {
		// Re-enables the submit button for every response code, so the user can submit again after
		// an error.
		tv_creat_homework.setEnabled(true);
		if (mResponse.code == 0) {
			// Only when CommonUtils.judgeTotleNum reports a count above zero for the returned data
			// does the flow go on to preview; otherwise the user is told no questions matched and
			// can change the filters.
			if(CommonUtils.judgeTotleNum(mResponse.data)>0){
				if (mHomeworkBean != null) {//编辑
					hideProgress();
				} else {
					hideProgressSuccess("创建成功");
				}
				BusProvider.getBusInstance().post(new LayoutSuccessEevnt());
				Bundle bundle = new Bundle();
				bundle.putParcelable("data", mResponse.data);
				// Keeps the returned id in mRequest, so the next submit from this screen edits
				// this homework instead of creating another, and the button is renamed to match.
				mRequest.homeworks_id = StringUtils.parseInt(mResponse.data.homeworks_id);
				tv_creat_homework.setText("编辑练习");
				bundle.putString("type", "1");
				// The preview receives the returned data plus the exact homeworks_conf JSON that
				// was sent.
				bundle.putString("json", mRequest.homeworks_conf);
				toActivity(PreviewWorkActicity.class, bundle);//创建成功，跳转至预览页面

			}else{
				hideProgress();
				showToast("无匹配题目，请重新编辑筛选条件！");
			}
		} else {
			hideProgressFailure(mResponse.msg);
		}
	}

	@Override
	public void creatFailure() {
		hideProgressFailure("创建失败");
		tv_creat_homework.setEnabled(true);
	}

	@Subscribe
	public void subFinishCreatHomeEvent(FinishCreatHomeEvent event){
		// Closes this screen when some other screen posts FinishCreatHomeEvent.
		finish();
	}

	/**
	 * 隐藏软键盘
	 */
	private void hideSoftInput() {
		// Does nothing if no view has focus. Otherwise it hides the keyboard for the focused
		// view's window and drops focus from the name field.
		if (inputMethodManager != null) {
			View v = getCurrentFocus();
			if (v != null) {
				inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				et_homework_name.clearFocus();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including a return from the preview screen, so the keyboard is not
		// left open over the form.
		hideSoftInput();
	}

}
