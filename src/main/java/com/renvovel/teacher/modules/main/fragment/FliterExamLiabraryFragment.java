/*
 * Shows a top-anchored dialog that filters the exam library by term, grade, paper source, category
 * and textbook edition, then posts the choice on the event bus. initData builds the label lists
 * and their adapters, and when the arguments carry an ExamLibaryDataEvent under "dataEvent" it
 * preselects the labels matching that event. initView needs those adapters, sizes the dialog
 * window and attaches them. Each grid's click handler keeps one label selected and copies its
 * numeric id into a selected* field. The confirm button packs these fields into a new
 * ExamLibaryDataEvent, posts it and dismisses the dialog.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.common.views.MyGridView;
import com.renvovel.teacher.common.views.MyToolBar;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.ExamLibaryDataEvent;
import com.renvovel.teacher.modules.main.adapter.FilterLocaAdapter;
import com.renvovel.teacher.modules.main.bean.LabelBean;
import com.zdj.utils.MyLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选试卷库
 */
public class FliterExamLiabraryFragment extends BaseFragment  {

    @Bind(R.id.toolbar)
    MyToolBar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout relToolBar;
    @Bind(R.id.al_main)
    AppBarLayout alMain;


    /************
     * 年份学期
     */
    @Bind(R.id.gv_exam_seme)
    MyGridView gv_exam_seme;
    /************
     * 年级
     */
    @Bind(R.id.gv_exam_grade)
    MyGridView gv_exam_grade;
    /************
     * 卷子类型
     */
    @Bind(R.id.gv_exam_reel)
    MyGridView gv_exam_reel;
    /************
     * 卷子分类
     */
    @Bind(R.id.gv_exam_cate)
    MyGridView gv_exam_cate;
    /****************
     * 课程版本
     */
    @Bind(R.id.gv_exam_textbook)
    MyGridView gv_exam_textbook;
    /*****************
     * 美术版本
     */
    @Bind(R.id.gv_exam_textbook_art)
    MyGridView gv_exam_textbook_art;
    @Bind(R.id.ll_music)
    LinearLayout ll_music;
    @Bind(R.id.ll_art)
    LinearLayout ll_art;

    /**
     * Each selected* field holds the parsed id of the chosen label, not its grid position. 0
     * matches every list's "全部" entry.
     */
    private int selectedBook;
    private int selectedArtBook;

    private int selectedSeme;
    /**
     * Defaults to 2 because that is the id of "系统卷库", the reel label preselected in initData. The
     * field and the grid therefore agree when no event is passed in.
     */
    private int selectedReel=2;
    private int selectedCate;
    private int selectGrade;


    /**
     * Created in initData and attached in initView. The click handlers edit each adapter's list in
     * place and then call notifyDataSetChanged.
     */
    private FilterLocaAdapter gradeAdapter;
    private FilterLocaAdapter semeAdapter;
    private FilterLocaAdapter reelAdapter;


    FilterLocaAdapter textBookAdapter;
    FilterLocaAdapter textBookArtAdapter;
    FilterLocaAdapter cateAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog frame and applies a fullscreen, no-title theme. initDialog later
        // shrinks the window to two thirds of the screen height.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    /****************
     * 初始化视图
     */
    @Override
    public void initView() {
        // initDialog reads getDialog(), so the dialog must already exist when initView runs.
        initDialog();
        // These adapters are assigned in initData; if it has not run yet, setAdapter receives
        // null.
        gv_exam_seme.setAdapter(semeAdapter);
        gv_exam_grade.setAdapter(gradeAdapter);
        gv_exam_cate.setAdapter(cateAdapter);

        gv_exam_textbook.setAdapter(textBookAdapter);
        gv_exam_textbook_art.setAdapter(textBookArtAdapter);
        gv_exam_reel.setAdapter(reelAdapter);
        // Reopens with only the version grids that fit the previously confirmed category. For
        // example, selectedCate 2 hides the music grid and its container.
        Bundle bundle = getArguments();
        if (bundle != null) {
            ExamLibaryDataEvent event = (ExamLibaryDataEvent) bundle.getSerializable("dataEvent");
            configsType(event.selectedCate);
        }
    }

    /**
     * Sizes and positions the dialog window: full width, two thirds of the display height,
     * anchored to the top, with a transparent background and the dialogAnim animation.
     */
    private void initDialog() {
        //设置dialog的宽和高
        WindowManager wm = (WindowManager)mActivity.getSystemService(Context.WINDOW_SERVICE);
        // Example: a display 1920 pixels tall gives lp.height = 1920*2/3 = 1280. The
        // multiplication happens first, so integer division loses no precision.
        int height = wm.getDefaultDisplay().getHeight();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //动画效果
        getDialog().getWindow().getAttributes().windowAnimations =R.style.dialogAnim;

         Window win = getDialog().getWindow();
        // Zero decor padding lets the MATCH_PARENT width reach the screen edges.
        win.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = height*2/3;
        win.setAttributes(lp);
        win.setGravity(Gravity.TOP);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fliter_exam_liabary;
    }

    /******************
     * 加载数据
     */
    @Override
    public void initData() {

        // Stays null when there are no arguments, and then every list keeps its built-in default
        // selection.
        ExamLibaryDataEvent dataEvent = null;
        Bundle bundle = getArguments();
        if (bundle!=null){
            dataEvent = (ExamLibaryDataEvent) bundle.getSerializable("dataEvent");
        }


        // Each list starts with one preselected label. Ids are parsed with Integer.parseInt both
        // below and in the click handlers, so every id must stay a numeric string.
        List<LabelBean>  time=new ArrayList<>();
        time.add(new LabelBean("全部","0",true));
        time.add(new LabelBean("全学年","-1",false));
        time.add(new LabelBean("上学期","1",false));
        time.add(new LabelBean("下学期","2",false));
        semeAdapter = new FilterLocaAdapter(getContext(), time);


        List<LabelBean>  grade=new ArrayList<>();
        grade.add(new LabelBean("全部","0",true));
        // Grade ids do not follow display order ("一年级" is "4", "七年级" is "1"). The posted value is
        // the id, never the position.
        grade.add(new LabelBean("一年级","4",false));
        grade.add(new LabelBean("二年级","5",false));
        grade.add(new LabelBean("三年级","6",false));
        grade.add(new LabelBean("四年级","7",false));
        grade.add(new LabelBean("五年级","8",false));
        grade.add(new LabelBean("六年级","9",false));
        grade.add(new LabelBean("七年级","1",false));
        grade.add(new LabelBean("八年级","2",false));
        grade.add(new LabelBean("九年级","3",false));
        gradeAdapter = new FilterLocaAdapter(getContext(), grade);

        List<LabelBean>  textBookLabels=new ArrayList<>();
        textBookLabels.add(new LabelBean("全部","0",true));
        textBookLabels.add(new LabelBean("苏少版","1",false));
        textBookLabels.add(new LabelBean("人教版","2",false));
        textBookLabels.add(new LabelBean("人音版","3",false));
        textBookLabels.add(new LabelBean("湘艺版","6",false));
        textBookLabels.add(new LabelBean("鲁教版","8",false));
        textBookLabels.add(new LabelBean("上教版","10",false));
        textBookAdapter = new FilterLocaAdapter(getContext(), textBookLabels);

        List<LabelBean>  textBookArtLabels=new ArrayList<>();
        textBookArtLabels.add(new LabelBean("全部","0",true));
        textBookArtLabels.add(new LabelBean("苏少版","1",false));
        textBookArtLabels.add(new LabelBean("人教版","2",false));
        textBookArtLabels.add(new LabelBean("人美版","4",false));
        textBookArtLabels.add(new LabelBean("岭南版","5",false));
        textBookArtLabels.add(new LabelBean("鲁教版","8",false));
        textBookArtLabels.add(new LabelBean("湘美版","9",false));
        textBookArtLabels.add(new LabelBean("上教版","10",false));
        textBookArtAdapter = new FilterLocaAdapter(getContext(), textBookArtLabels);


        List<LabelBean>  cateLabels=new ArrayList<>();
        cateLabels.add(new LabelBean("全部","0",true));
        cateLabels.add(new LabelBean("音乐","1",false));
        cateLabels.add(new LabelBean("美术","2",false));
        cateLabels.add(new LabelBean("综合","3",false));
        cateAdapter = new FilterLocaAdapter(getContext(), cateLabels);


        List<LabelBean>  reelLabels=new ArrayList<>();
        // The reel list opens on "系统卷库" (id "2"), not on an id of 0 like the other lists.
        reelLabels.add(new LabelBean("系统卷库","2",true));
        reelLabels.add(new LabelBean("我的试卷","0",false));
        reelLabels.add(new LabelBean("校本卷库","1",false));
        reelAdapter = new FilterLocaAdapter(getContext(), reelLabels);


        // For each list, marks only the label whose id equals the event's value and copies that
        // value into the field. If no id matches, nothing in that grid is highlighted, but the
        // field still takes the event's value. Example: selectedSeme 1 highlights "上学期" and clears
        // "全部".
        if (dataEvent!=null)
        {

            for (LabelBean labelBean:time){
                int id=Integer.parseInt(labelBean.getId());
                labelBean.setSelected(id==dataEvent.selectedSeme);
            }
            selectedSeme=dataEvent.selectedSeme;

            for (LabelBean labelBean:grade){
                int id=Integer.valueOf(labelBean.getId());
                labelBean.setSelected(id==dataEvent.selectGrade);
            }
            selectGrade=dataEvent.selectGrade;


            for (LabelBean labelBean:reelLabels){
                int id=Integer.valueOf(labelBean.getId());
                labelBean.setSelected(id==dataEvent.selectedReel);

            }
            selectedReel=dataEvent.selectedReel;



            for (LabelBean labelBean:cateLabels){
                int id=Integer.valueOf(labelBean.getId());
                labelBean.setSelected(id==dataEvent.selectedCate);
            }
            selectedCate=dataEvent.selectedCate;


            for (LabelBean labelBean:textBookLabels){
                int id=Integer.valueOf(labelBean.getId());
                labelBean.setSelected(id==dataEvent.selectedBook);
            }
            selectedBook=dataEvent.selectedBook;


            for (LabelBean labelBean:textBookArtLabels){
                int id=Integer.valueOf(labelBean.getId());
                labelBean.setSelected(id==dataEvent.selectedArtBook);
            }
            selectedArtBook=dataEvent.selectedArtBook;

        }


    }


    /*****************
     * 初始化点击事件
     */
    @Override
    public void initEvent() {
        toolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {

            @Override
            public void onBackNavigationIconClick() {
                // Closes without posting anything, so selections made since opening are discarded.
                if (getDialog() != null && getDialog().isShowing()) {
                    getDialog().dismiss();
                }
            }
        });

        //卷子类型
        gv_exam_reel.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the label that is already selected changes nothing. Otherwise the loop
                // selects only the tapped position, deselects all others and stores the tapped id.
                // Example: position 2, "校本卷库", sets selectedReel to 1.
                LabelBean data = (LabelBean) reelAdapter.getItem(position);
                if (data.isSelected) {
                    return;
                } else {
                    List<LabelBean> list = reelAdapter.getList();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (position == i) {
                                list.get(i).setSelected(true);
                                selectedReel = Integer.parseInt(list.get(i).getId());
                            } else {
                                list.get(i).setSelected(false);
                            }
                        }
                    }
                    // The list was changed in place, so the adapter must be told to redraw the
                    // highlight.
                    reelAdapter.notifyDataSetChanged();
                }
            }
        });

        //年级上下学期
        gv_exam_seme.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: position 1, "全学年", sets selectedSeme to -1.
                LabelBean data = (LabelBean) semeAdapter.getItem(position);
                if (data.isSelected) {
                    return;
                } else {
                    List<LabelBean> list = semeAdapter.getList();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (position == i) {
                                list.get(i).setSelected(true);
                                selectedSeme = Integer.parseInt(list.get(i).getId());
                            } else {
                                list.get(i).setSelected(false);
                            }
                        }
                    }
                    semeAdapter.notifyDataSetChanged();
                }
            }
        });



        //年级
        gv_exam_grade.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: position 7, "七年级", sets selectGrade to 1 because of the id order above.
                LabelBean data = (LabelBean) gradeAdapter.getItem(position);
                if (data.isSelected) {
                    return;
                } else {
                    List<LabelBean> list = gradeAdapter.getList();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (position == i) {
                                list.get(i).setSelected(true);
                                selectGrade = Integer.parseInt(list.get(i).getId());
                            } else {
                                list.get(i).setSelected(false);
                            }
                        }
                    }
                    gradeAdapter.notifyDataSetChanged();
                }
            }
        });


        //卷子分类
        gv_exam_cate.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Besides updating selectedCate, this handler also switches which version grids
                // are visible. For example, tapping "音乐" (id 1) leaves only the music edition grid
                // visible.
                LabelBean data = (LabelBean) cateAdapter.getItem(position);
                if (data.isSelected) {
                    return;
                } else {
                    List<LabelBean> list = cateAdapter.getList();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (position == i) {
                                list.get(i).setSelected(true);
                                selectedCate =Integer.parseInt(list.get(i).getId());
                            } else {
                                list.get(i).setSelected(false);
                            }
                        }
                    }
                    configsType(Integer.parseInt(data.getId()));
                    cateAdapter.notifyDataSetChanged();
                }
            }
        });

        //课程版本
        gv_exam_textbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: position 4, "湘艺版", sets selectedBook to 6.
                LabelBean data = (LabelBean) textBookAdapter.getItem(position);
                if (data.isSelected) {
                    return;
                } else {
                    List<LabelBean> list = textBookAdapter.getList();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (position == i) {
                                list.get(i).setSelected(true);
                                selectedBook = Integer.parseInt(list.get(i).getId());
                            } else {
                                list.get(i).setSelected(false);
                            }
                        }
                    }
                    textBookAdapter.notifyDataSetChanged();
                }
            }
        });


        //美术版本
        gv_exam_textbook_art.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: position 3, "人美版", sets selectedArtBook to 4.
                LabelBean data = (LabelBean) textBookArtAdapter.getItem(position);
                if (data.isSelected) {
                    return;
                } else {
                    List<LabelBean> list = textBookArtAdapter.getList();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (position == i) {
                                list.get(i).setSelected(true);
                                selectedArtBook = Integer.parseInt(list.get(i).getId());
                            } else {
                                list.get(i).setSelected(false);
                            }
                        }
                    }
                    textBookArtAdapter.notifyDataSetChanged();
                }
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears the edition of whichever grid the category hides: category 1 ("音乐")
                // zeroes the art edition and category 2 ("美术") zeroes the music edition.
                // Categories 0 and 3 keep both. Example: selectedCate 2 with selectedBook 3 posts
                // selectedBook 0.
                switch(selectedCate){
                    case 1:
                        selectedArtBook=0;
                        break;
                    case 2:
                        selectedBook=0;
                        break;
                }




                // Argument order is book, art book, term, reel, category, grade. A mix-up would
                // compile, since all six are ints.
                ExamLibaryDataEvent dataEvent=new ExamLibaryDataEvent(selectedBook,selectedArtBook,selectedSeme,selectedReel,selectedCate,selectGrade);
                // Delivers the filter to whatever subscribers are registered on the shared bus,
                // before the dialog closes.
                BusProvider.getBusInstance().post(dataEvent);
                MyLogUtil.d("=selectedBook,,,"+selectedBook+"=selectedSeme,,,"+selectedSeme+"=selectedReel,,,"+selectedReel+"=selectedCate,,,"+selectedCate+"=selectGrade,,,"+selectGrade);

                if (getDialog() != null && getDialog().isShowing()) {
                    getDialog().dismiss();
                }

            }
        });


    }

    /*************
     * 根据类型配置版本
     * @param sType
     */

    private void configsType(int sType) {
        // Only 0, 1, 2 and 3 are handled; any other value leaves the current visibility unchanged.
        // 0 and 3 show both edition grids with their containers, 1 shows only music, and 2 shows
        // only art.
        switch (sType){
            case 0:
            case 3:
                gv_exam_textbook.setVisibility(View.VISIBLE);
                gv_exam_textbook_art.setVisibility(View.VISIBLE);
                ll_music.setVisibility(View.VISIBLE);
                ll_art.setVisibility(View.VISIBLE);
                break;
            case 1:
                gv_exam_textbook.setVisibility(View.VISIBLE);
                gv_exam_textbook_art.setVisibility(View.GONE);
                ll_music.setVisibility(View.VISIBLE);
                ll_art.setVisibility(View.GONE);
                break;
            case 2:
                gv_exam_textbook.setVisibility(View.GONE);
                gv_exam_textbook_art.setVisibility(View.VISIBLE);
                ll_music.setVisibility(View.GONE);
                ll_art.setVisibility(View.VISIBLE);
                break;
        }
    }
}
