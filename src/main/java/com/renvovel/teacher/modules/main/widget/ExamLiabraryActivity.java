/*
 * Shows a paged, searchable list of exam papers and lets the teacher filter, preview, edit, delete
 * or assign them. Every list load goes through one shared GetExamLibraryRequest, which search,
 * filter, pull-to-refresh and load-more each change before calling getExamLibrary. The isRef flag,
 * set just before each of those calls, tells the shared success and error callbacks whether to
 * replace the list or append to it. Item actions arrive as Otto-subscribed events: a detail event
 * either opens the editor or fetches paper info for a preview, a delete event asks for
 * confirmation first, and an assign event checks existing homework before opening the layout
 * screen. initView issues the first load with the request and presenter that initPresenter
 * creates, so initPresenter must have run first.
 */
package com.renvovel.teacher.modules.main.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.constants.UMengType;
import com.renvovel.teacher.common.views.DialogHaveTitleWithTwoBtn;
import com.renvovel.teacher.common.views.SelectPopupWindow;
import com.renvovel.teacher.event.DelExamPaperEvent;
import com.renvovel.teacher.event.ExamLayoutHomeworkEevnt;
import com.renvovel.teacher.event.ExamLibaryDataEvent;
import com.renvovel.teacher.event.GotoExamDetailEvent;
import com.renvovel.teacher.event.RefExamLiabraryEvent;
import com.renvovel.teacher.modules.main.adapter.ExamLibraryAdapter;
import com.renvovel.teacher.modules.main.bean.ExamLibraryBean;
import com.renvovel.teacher.modules.main.fragment.FliterExamLiabraryFragment;
import com.renvovel.teacher.modules.main.presenter.GetExamLibraryPresenterImpl;
import com.renvovel.teacher.modules.main.presenter.GetHomeworkDataPresenterImpl;
import com.renvovel.teacher.modules.main.view.GetExamLibraryView;
import com.renvovel.teacher.modules.main.view.IGetHomeworkDataView;
import com.renvovel.teacher.modules.main.vo.CheckStartedHomeworkRequest;
import com.renvovel.teacher.modules.main.vo.CheckStartedHomeworkResponse;
import com.renvovel.teacher.modules.main.vo.CreatHomeworkOrExamResponse;
import com.renvovel.teacher.modules.main.vo.DelExamPaperRequest;
import com.renvovel.teacher.modules.main.vo.DelExamPaperResponse;
import com.renvovel.teacher.modules.main.vo.GetExamLibraryInfoRequest;
import com.renvovel.teacher.modules.main.vo.GetExamLibraryRequest;
import com.renvovel.teacher.modules.main.vo.GetExamLibraryResponse;
import com.renvovel.teacher.modules.main.vo.GetHomeworkResponse;
import com.renvovel.teacher.modules.main.vo.GetLayoutedHomeworkResponse;
import com.renvovel.teacher.modules.performance.widget.PreviewWorkActicity;
import com.renvovel.teacher.utils.ClickUtil;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.DialogHelp;
import com.renvovel.teacher.utils.NetUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;
import com.renvovel.teacher.utils.TopBarUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for two presenters: the exam library presenter for loading, fetching info and
 * deleting, and the homework presenter for the started-homework check.
 */
public class ExamLiabraryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, GetExamLibraryView, IGetHomeworkDataView {
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.img_filter)
    ImageView img_filter;
    @Bind(R.id.parent)
    View parent;
    /**
     * Picker popup for the paper source, rebuilt each time showReelTypePop runs while it is not
     * showing.
     */
    SelectPopupWindow examConditionSelect;
    private InputMethodManager inputMethodManager;
    /**
     * Row last picked in the source picker; a value of -2 is shown as the first row.
     */
    private int indexReel = 0;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @Bind(R.id.search)
    SearchView mSearchView;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @Bind(R.id.tv_creat_exam)
    TextView tv_creat_exam;
    private GetExamLibraryPresenterImpl mPresenter;
    private GetExamLibraryRequest mRequest;
    private String[] reelDatas;
    private ExamLibraryAdapter mAdapter;
    /**
     * True while the pending load is a first page that replaces the list, and false while it is a
     * next page that is appended.
     */
    private boolean isRef = false;
    /**
     * Paper source sent as the request type. Per the code's own notes, 0 is own library, 1 is
     * uploaded papers and 2 is the public library, so the screen starts on the public library.
     */
    private int selectedReel = 2;
    private DelExamPaperRequest mDelRequest;
    private GetExamLibraryInfoRequest mInfoRequest;
    /**
     * Holds the paper id between the delete confirmation dialog and delExamPaperSuccess, which
     * uses it to find the row to remove.
     */
    private int paper_id;
    /**
     * Last filter choice received; it is handed back to the filter dialog so that the dialog can
     * show it again.
     */
    private ExamLibaryDataEvent examLibaryDataEvent;
    /**
     * Question configuration JSON built by dataSet just before an info request, then passed on to
     * the preview screen.
     */
    private String mQuestionJsonConf;
    private GetHomeworkDataPresenterImpl mHomeworkPresenter;
    private CheckStartedHomeworkRequest mCheckRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setFitsSystemWindows(false);
        //设置状态栏颜色
        TopBarUtils.statusBarCompatColor(this, true, true, "#f6f6f6");
    }

    @Override
    protected void initData() {
        super.initData();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        reelDatas = getResources().getStringArray(R.array.reel_type);
        // The adapter is created here, before initView attaches it to the recycler view.
        mAdapter = new ExamLibraryAdapter(this, 1);

    }

    @Override
    protected void initView() {
        super.initView();
        // Reaches the private search plate view of the support SearchView through reflection. If
        // the field cannot be found, the exception is only printed and the default look stays.
        try {
            //修改SearchView下划线颜色
            Field ownField = mSearchView.getClass().getDeclaredField("mSearchPlate");
            ownField.setAccessible(true);
            View mView = (View) ownField.get(mSearchView);
            mView.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SearchView.SearchAutoComplete txtSearch = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        txtSearch.setTextSize(15);
        // Expands the SearchView at once, so the text field is visible without tapping the search
        // icon.
        mSearchView.onActionViewExpanded();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // The first load is a fresh page, using the default source from selectedReel.
        isRef = true;
        mRequest.type = selectedReel;
        mPresenter.getExamLibrary(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        // Returning true replaces the default close behaviour, so the close button no longer
        // clears and collapses the search field.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                return true;
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                hideSoftInput();
                isRef = true;
                mRequest.last_id = 0;
                mRequest.keyword = query;
                mPresenter.getExamLibrary(mRequest);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (StringUtils.isEmpty(newText)) {
                    isRef = true;
                    mRequest.last_id = 0;
                    mRequest.keyword = "";
                    mPresenter.getExamLibrary(mRequest);
                }
                return false;
            }
        });

        img_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ClickUtil.isNotFastClick guards against repeated quick taps opening several
                // filter dialogs.
                if (ClickUtil.isNotFastClick()) {
                    CommonUtils.getCountByUmeng(ExamLiabraryActivity.this, UMengType.GOTO_Homework_filter);
                    //显示对话框
                    FliterExamLiabraryFragment mFliterFragment = new FliterExamLiabraryFragment();
                    // Before any filter has been applied, the fragment is opened with no
                    // arguments.
                    if (examLibaryDataEvent != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("dataEvent", examLibaryDataEvent);
                        mFliterFragment.setArguments(bundle);
                    }

                    DialogHelp.showSpecifiedFragmentDialog(mFliterFragment);
                }
            }
        });

        tv_creat_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(CreatExamActivity.class);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exam_liabrary);
    }

    /**
     * Builds the request objects and both presenters that initView and the event handlers reuse
     * for every call.
     */
    @Override
    public void initPresenter() {

        mRequest = new GetExamLibraryRequest();
        mInfoRequest = new GetExamLibraryInfoRequest();
        mPresenter = new GetExamLibraryPresenterImpl(this);
        mDelRequest = new DelExamPaperRequest();
        mCheckRequest = new CheckStartedHomeworkRequest();
        mHomeworkPresenter = new GetHomeworkDataPresenterImpl(this);
    }


    /**
     * Hiding the keyboard needs the focused view's window token, so nothing happens when no view
     * has focus.
     */
    private void hideSoftInput() {
        if (inputMethodManager != null) {
            View v = getCurrentFocus();
            if (v == null) {
                return;
            }

            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            mSearchView.clearFocus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //初始化SearchView清空焦点
        mSearchView.clearFocus();
    }

    private void showReelTypePop() {
        // A popup that is already showing is left alone rather than opened a second time.
        if (examConditionSelect == null || !examConditionSelect.isShowing()) {
            examConditionSelect = new SelectPopupWindow(this);
            // The wheel lists reelDatas, read from the reel_type array resource, starting at the
            // row chosen last time.
            examConditionSelect.addWheelView("来源", reelDatas, false, indexReel == -2 ? 0 : indexReel);
            examConditionSelect.setType("选择来源");
            examConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            examConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    examConditionSelect.dismiss();
                    mSearchView.clearFocus();
                    // The picker row is not the request type. Row 0 maps to type 2, row 1 to type
                    // 0 and row 2 to type 1, so picking row 1 sends type 0 with last_id 0.
                    int reelIndex = (int) examConditionSelect.getValues().get("来源");
                    isRef = true;
                    indexReel = reelIndex;
                    switch (reelIndex) {
                        case 0:
                            selectedReel = 2;//公共题库
                            break;
                        case 1:
                            selectedReel = 0;//自有题库
                            break;
                        case 2:
                            selectedReel = 1;//上传试卷
                            break;
                    }
                    mRequest.type = selectedReel;
                    mRequest.last_id = 0;
                    mPresenter.getExamLibrary(mRequest);
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            });
            examConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    examConditionSelect.dismiss();
                }
            });

            // Dismissing the popup by any route restores full window opacity.
            examConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //设置背景透明度
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }

    /**
     * 设置弹出框背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, where 1.0f is fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    @Override
    public void onRefresh() {
        // When offline, the swipe spinner is stopped here without sending a request.
        if (!NetworkUtils.isConnected(this)) {
            recyclerView.setRefreshing(false);
            showToast("网络异常");
        } else {
            mSearchView.clearFocus();
            isRef = true;
            mRequest.last_id = 0;
            mPresenter.getExamLibrary(mRequest);
        }
    }

    /**
     * Next page: the id of the last row already shown becomes the cursor, so the server returns
     * papers after it.
     */
    @Override
    public void onLoadMore() {
        mSearchView.clearFocus();
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            List<ExamLibraryBean> list = mAdapter.getAllData();
            // For example, if the last row has id 57, the request is sent with last_id 57 and the
            // current filters and keyword.
            mRequest.last_id = list.get(list.size() - 1).id;
            mPresenter.getExamLibrary(mRequest);
        } else {
            // With no network, the load-more footer is stopped instead of sending a request.
            mAdapter.stopMore();
        }
    }

    @Override
    public void getExamLibrarySuccess(GetExamLibraryResponse response) {
        if (isRef)
            recyclerView.setRefreshing(false);
        if (response.code == 0) {
            List<ExamLibraryBean> list = response.data.list;

            if (isRef)
                mAdapter.clear();

            // Each returned paper is tagged with the current source, because gotoExamDetail later
            // branches on that cate value.
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).cate = selectedReel;
                }
                mAdapter.addAll(list);
            } else {
                // An empty page ends paging. After a refresh it also leaves the adapter empty, so
                // the empty view is shown below.
                mAdapter.stopMore();
            }
        } else {
            // When the server returns a non-zero code, only an append stops the footer, while a
            // refresh keeps whatever rows were cleared or left.
            Toast.makeText(this, response.msg, 0).show();
            if (!isRef)
                mAdapter.stopMore();
        }

        // Checked after both outcomes, so a first page with no rows always shows the empty state.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getExamLibraryInfoSuccess(CreatHomeworkOrExamResponse response) {
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", response.data);
            bundle.putString("type", "2");
            bundle.putString("examType", String.valueOf(selectedReel));//1是上传试卷、2是公共题库、0自有题库
            bundle.putString("json", mQuestionJsonConf);
            toActivity(PreviewWorkActicity.class, bundle);
        } else {
            Toast.makeText(this, response.msg, 0).show();
        }
    }

    @Override
    public void getExamLibraryError() {
        if (isRef)
            recyclerView.setRefreshing(false);
        else
            mAdapter.stopMore();
        if (mAdapter.getCount() == 0)
            recyclerView.showEmpty();
    }

    @Override
    public void getExamLibraryInfoError() {

    }

    @Override
    public void delExamPaperSuccess(DelExamPaperResponse response) {

        if (response.code == 0) {
            List<ExamLibraryBean> datas = mAdapter.getAllData();
            for (int i = 0; i < datas.size(); i++) {
                ExamLibraryBean bean = datas.get(i);
                if (bean.id == paper_id) {
                    datas.remove(bean);
                    break;
                }

            }

            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void delExamPaperError() {

    }

    /**
     * Builds a JSON object with music_conf and art_conf arrays from the paper's question
     * configuration; each entry copies question_type, number, score and total.
     */
    private void dataSet(ExamLibraryBean dataInfo) {
        JSONObject conf = new JSONObject();

        JSONArray musicArray = new JSONArray();
        JSONArray artArray = new JSONArray();

        ExamLibraryBean.Question_conf question_conf = dataInfo.question_conf;

        // A missing or empty music list leaves music_conf as an empty array.
        if (question_conf.getMusic_conf() != null && question_conf.getMusic_conf().size() > 0) {
            for (int i = 0; i < question_conf.getMusic_conf().size(); i++) {
                ExamLibraryBean.Question_conf.Qconf bean = question_conf.getMusic_conf().get(i);
                JSONObject itemObject = new JSONObject();
                try {
                    itemObject.put("question_type", bean.question_type);
                    itemObject.put("number", bean.number);
                    itemObject.put("score", bean.score);
                    itemObject.put("total", bean.total);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                musicArray.put(itemObject);
            }
        }

        // Art and offline art entries are merged into the single art_conf array, art entries
        // first. For example, 2 art entries and 1 offline entry give an art_conf of 3 items.
        if (question_conf.getArt_conf() != null && question_conf.getArt_conf().size() > 0) {
            for (int i = 0; i < question_conf.getArt_conf().size(); i++) {
                ExamLibraryBean.Question_conf.Qconf bean = question_conf.getArt_conf().get(i);
                JSONObject itemObject = new JSONObject();
                try {
                    itemObject.put("question_type", bean.question_type);
                    itemObject.put("number", bean.number);
                    itemObject.put("score", bean.score);
                    itemObject.put("total", bean.total);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                artArray.put(itemObject);
            }
        }


        if (question_conf.getArt_offline_conf() != null && question_conf.getArt_offline_conf().size() > 0) {
            for (int i = 0; i < question_conf.getArt_offline_conf().size(); i++) {
                ExamLibraryBean.Question_conf.Qconf bean = question_conf.getArt_offline_conf().get(i);
                JSONObject itemObject = new JSONObject();
                try {
                    itemObject.put("question_type", bean.question_type);
                    itemObject.put("number", bean.number);
                    itemObject.put("score", bean.score);
                    itemObject.put("total", bean.total);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                artArray.put(itemObject);
            }
        }
        // The result is stored in mQuestionJsonConf as a string, not returned.
        try {
            conf.put("music_conf", musicArray);
            conf.put("art_conf", artArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mQuestionJsonConf = conf.toString();
    }

    @Subscribe
    public void updateData(RefExamLiabraryEvent event) {
        // The refresh event is acted on only while the own-library source is selected.
        if (selectedReel == 0) {
            //当处于自有题库
            recyclerView.setRefreshing(false);
            // 请求数据刷新
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mSearchView.clearFocus();
                    recyclerView.startRefresh();
                    isRef = true;
                    mRequest.last_id = 0;
                    mPresenter.getExamLibrary(mRequest);
                }
            }, 800);
        }

    }

    @Subscribe
    public void gotoExamDetail(GotoExamDetailEvent event) {
        if (event.type == 1) {
            if (event.data.cate == 0) {
                if (event.data.has_instrument == 1) {
                    Toast.makeText(this, "试卷含有小乐器，请到PC端编辑", 0).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", event.data);
                    toActivity(CreatExamActivity.class, bundle);
                }
            } else {
                // dataSet must run before the info request, so that getExamLibraryInfoSuccess
                // finds the JSON ready.
                dataSet(event.data);
                mInfoRequest.paper_id = event.data.id;
                mInfoRequest.type = selectedReel;
                mPresenter.getExamLibraryInfo(mInfoRequest);
                showProgress(getResources().getString(R.string.wait_moment));
            }
        }
    }


    @Subscribe
    public void delExamPaper(DelExamPaperEvent event) {
        if (event.type == 1) {
            paper_id = event.paperId;
            final DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(this);
            builder.setMessage("确定删除当前试卷?");
            builder.setConfirm("确定");

            // The positive button only closes the dialog.
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // The negative button's handler is the one that sends the delete request.
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    mDelRequest.paper_id = paper_id;
                    mPresenter.delExamPaper(mDelRequest);
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            });


            builder.create().show();
        }
    }

    @Subscribe
    public void examLayoutHomework(ExamLayoutHomeworkEevnt event) {
        if (event.type == 1) {
            mCheckRequest.paper_id = event.exam_id;
            mCheckRequest.type = 1;
            mCheckRequest.name = event.name;
            mCheckRequest.system = mRequest.type;
            mHomeworkPresenter.checkStartedHomeworkData(mCheckRequest);
            showProgress(getResources().getString(R.string.wait_moment));
        }
    }


    @Override
    public void getHomeworkDataCallback(GetHomeworkResponse response) {

    }

    @Override
    public void getHomeworkDataError() {

    }

    @Override
    public void getLayoutedHomeworkDataCallback(GetLayoutedHomeworkResponse response) {

    }

    @Override
    public void getLayoutedHomeworkDataError() {

    }

    @Override
    public void checkStartedHomeworkDataCallback(CheckStartedHomeworkResponse response) {
        if (response.code == 0) {
            String started_room_ids = response.data.started_room_ids;
            int questionNum = response.data.question_num;
            ArrayList<String> idList = new ArrayList<>();
            for (String id : response.data.set_rooms_yet) {
                idList.add(id);
            }

            Bundle bundle = new Bundle();
            bundle.putInt("homeworkId", response.data.homeworks_id);
            bundle.putInt("questionNum", questionNum);
            bundle.putStringArrayList("roomIdList", idList);
            bundle.putInt("type", 1);//发试卷
            toActivity(HomeworkLayoutActivity.class, bundle);
        } else {
            Toast.makeText(this, response.msg, 0).show();
        }
    }

    @Override
    public void checkStartedHomeworkDataError() {

    }

    @Subscribe
    public void getExamLibraryEvent(ExamLibaryDataEvent event) {
        isRef = true;
        selectedReel = event.selectedReel;//试卷来源 0.自有题库 1.上传试卷 2.公共题库
        mRequest.semester = event.selectedSeme;
        mRequest.type = event.selectedReel;//试卷类型 0.自有题库 1.上传试卷 2.公共题库
        mRequest.grade = event.selectGrade;
        mRequest.paper_range = event.selectedBook;
        mRequest.paper_range_art = event.selectedArtBook;
        mRequest.stype = event.selectedCate;
        mRequest.last_id = 0;
        mPresenter.getExamLibrary(mRequest);
        // Stored so that the next click on the filter button reopens the dialog with these
        // choices.
        examLibaryDataEvent = event;
        showProgress(getResources().getString(R.string.wait_moment));
    }
}
