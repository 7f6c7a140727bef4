/*
 * Shows a full-width, top-anchored filter panel with five single-choice grids (time, grade,
 * textbook, level, category) and reports the chosen ids on confirm. initData builds one label list
 * and adapter per grid, with the id "0" entry preselected. initView sizes the dialog window and
 * attaches those adapters, and initEvent installs the click handlers. Each grid click marks only
 * the tapped label as selected and stores its parsed id in a matching int field, and a category
 * click also replaces the textbook list. Confirm posts all five ints on the shared bus and
 * dismisses, while the back icon only dismisses.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.common.views.MyGridView;
import com.renvovel.teacher.common.views.MyToolBar;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.FilterExamEvent;
import com.renvovel.teacher.modules.main.adapter.FilterLocaAdapter;
import com.renvovel.teacher.modules.main.bean.LabelBean;

import java.util.ArrayList;
import java.util.List;

public class FliterExamFragment extends BaseFragment {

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

    @Bind(R.id.gv_exam_textbook)
    MyGridView gv_exam_textbook;

    @Bind(R.id.gv_exam_level)
    MyGridView gv_exam_level;

    @Bind(R.id.gv_exam_cate)
    MyGridView gv_exam_cate;

    @Bind(R.id.gv_exam_time)
    MyGridView gv_exam_time;

    @Bind(R.id.gv_exam_grade)
    MyGridView gv_exam_grade;

    /**
     * These adapters are created in initData and attached in initView. The click handlers look
     * labels up through them at click time, so they must exist before the first tap.
     */
    FilterLocaAdapter textBookAdapter;
    FilterLocaAdapter levelAdapter;
    FilterLocaAdapter cateAdapter;
    private FilterLocaAdapter timeAdapter;
    private FilterLocaAdapter gradeAdapter;

    /**
     * Each int holds the parsed id of the currently selected label in one grid. The 0 defaults,
     * including the implicit default of selectedBook, match the id "0" entry that initData
     * preselects in every list, and confirm sends these values as they stand.
     */
    private int selectedBook;
    private int selectedLevel = 0;
    private int selectedCate = 0;
    private int time = 0;
    private int grade = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, which is why it
        // sits in onCreate. The no-frame fullscreen theme leaves window size and placement to
        // initDialog.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fliter_exam;
    }

    @Override
    public void initEvent() {

        // The back icon closes the dialog without posting an event. The selection fields keep
        // their values for a later confirm while this fragment instance lives.
        toolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                if (getDialog() != null && getDialog().isShowing()) {
                    getDialog().dismiss();
                }
            }
        });


        gv_exam_time.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the label that is already selected returns early, so the list is not
                // redrawn and the stored time stays unchanged.
                LabelBean labelBean = (LabelBean) timeAdapter.getItem(position);
                if (labelBean.isSelected){
                    return;
                }
                List<LabelBean> timeLabels = timeAdapter.getList();
                if (timeLabels != null && timeLabels.size() > 0) {
                    // The loop walks the whole list so exactly one label ends up selected. For
                    // example, tapping position 2 selects the label with id "2", clears the others
                    // and stores time = 2. parseInt requires every id to be a numeric string.
                    for (int i = 0; i < timeLabels.size(); i++) {
                        if (position == i) {
                            timeLabels.get(i).setSelected(true);
                            time = Integer.parseInt(timeLabels.get(i).getId());
                        } else {
                            timeLabels.get(i).setSelected(false);
                        }

                    }
                }
                timeAdapter.notifyDataSetChanged();
            }
        });

        gv_exam_grade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-choice pattern as the time grid, storing the tapped label's id in
                // grade; tapping position 5 yields grade = 5.
                LabelBean labelBean = (LabelBean) gradeAdapter.getItem(position);
                if (labelBean.isSelected){
                    return;
                }
                List<LabelBean> gradeLabels = gradeAdapter.getList();
                if (gradeLabels != null && gradeLabels.size() > 0) {
                    for (int i = 0; i < gradeLabels.size(); i++) {
                        if (position == i) {
                            gradeLabels.get(i).setSelected(true);
                            grade = Integer.parseInt(gradeLabels.get(i).getId());
                        } else {
                            gradeLabels.get(i).setSelected(false);
                        }

                    }
                }
                gradeAdapter.notifyDataSetChanged();
            }
        });


        gv_exam_cate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning early on the current category also skips the textbook rebuild below.
                // Tapping the same category again therefore leaves the textbook grid and
                // selectedBook as they are.
                LabelBean labelBean = (LabelBean) cateAdapter.getItem(position);
                if (labelBean.isSelected){
                    return;
                }
                List<LabelBean> cateLabels = cateAdapter.getList();
                if (cateLabels != null && cateLabels.size() > 0) {
                    for (int i = 0; i < cateLabels.size(); i++) {
                        if (position == i) {
                            cateLabels.get(i).setSelected(true);
                            selectedCate = Integer.parseInt(cateLabels.get(i).getId());
                        } else {
                            cateLabels.get(i).setSelected(false);
                        }

                    }
                }

                // A category change always resets the textbook choice to id 1. This matches
                // labelBean6 below, the only label built with selected set to true.
                selectedBook = 1;
                //1、苏少版，2、人教版，3、人音版，4、人美版，5、岭南版，6、湘艺版，8、鲁教版，9、湘美版
                //1、音乐，2、美术，3、综合、
                List<LabelBean> textBookLabels = new ArrayList<>();
                // New LabelBean objects are built on every category click, so any textbook
                // selection flags set earlier are discarded.
                LabelBean labelBean0 = new LabelBean("人音版", "3", false);
                LabelBean labelBean1 = new LabelBean("人美版", "4", false);
                LabelBean labelBean2 = new LabelBean("岭南版", "5", false);
                LabelBean labelBean3 = new LabelBean("湘艺版", "6", false);
                LabelBean labelBean4 = new LabelBean("鲁教版", "8", false);
                LabelBean labelBean5 = new LabelBean("湘美版", "9", false);
                LabelBean labelBean6 = new LabelBean("苏少版", "1", true);
                LabelBean labelBean7 = new LabelBean("人教版", "2", false);
                // Ids 1 and 2 head every rebuilt list. None of the branches adds back the id "0"
                // entry from the initial textbook list.
                textBookLabels.add(labelBean6);
                textBookLabels.add(labelBean7);

                // The switch reads the tapped category's own id. Traced: id 0 gives textbook ids
                // 1, 2, 3, 4, 5, 6, 8, 9; id 1 gives 1, 2, 3, 6, 8; id 2 gives 1, 2, 4, 5, 8, 9;
                // id 3 gives 1, 2, 8. An id outside 0–3 matches no branch and there is no default,
                // so the list keeps just 1 and 2.
                switch (Integer.parseInt(labelBean.getId())){
                    case 0://全部
                        textBookLabels.add(labelBean0);
                        textBookLabels.add(labelBean1);
                        textBookLabels.add(labelBean2);
                        textBookLabels.add(labelBean3);
                        textBookLabels.add(labelBean4);
                        textBookLabels.add(labelBean5);
                        break;
                    case 1://音乐
                        textBookLabels.add(labelBean0);
                        textBookLabels.add(labelBean3);
                        textBookLabels.add(labelBean4);
                        break;
                    case 2://美术
                        textBookLabels.add(labelBean1);
                        textBookLabels.add(labelBean2);
                        textBookLabels.add(labelBean4);
                        textBookLabels.add(labelBean5);
                        break;
                    case 3://综合
                        textBookLabels.add(labelBean4);
                        break;
                }
                // The rebuilt list is handed to the textbook adapter. The category grid's own
                // highlight change is redrawn through its separate notify call.
                textBookAdapter.updataLabel(textBookLabels);
                cateAdapter.notifyDataSetChanged();
            }
        });

        gv_exam_textbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index the adapter's current list, which may be a rebuilt one after a
                // category click, so the same position can map to different ids. The id is always
                // read from the label itself: after category 3, position 2 gives selectedBook = 8.
                LabelBean labelBean = (LabelBean) textBookAdapter.getItem(position);
                if (labelBean.isSelected){
                    return;
                }
                List<LabelBean> textBookLabels = textBookAdapter.getList();

                if (textBookLabels != null && textBookLabels.size() > 0) {
                    for (int i = 0; i < textBookLabels.size(); i++) {
                        if (position == i) {
                            textBookLabels.get(i).setSelected(true);
                            selectedBook = Integer.parseInt(textBookLabels.get(i).getId());
                        } else {
                            textBookLabels.get(i).setSelected(false);
                        }

                    }
                }
                textBookAdapter.notifyDataSetChanged();
            }
        });

        gv_exam_level.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same pattern for the level grid; tapping position 1 stores selectedLevel = 1.
                LabelBean  labelBean = (LabelBean) levelAdapter.getItem(position);
                if (labelBean.isSelected){
                    return;
                }
                List<LabelBean> levelLabels = levelAdapter.getList();
                if (levelLabels != null && levelLabels.size() > 0) {
                    for (int i = 0; i < levelLabels.size(); i++) {
                        if (position == i) {
                            levelLabels.get(i).setSelected(true);
                            selectedLevel = Integer.parseInt(levelLabels.get(i).getId());
                        } else {
                            levelLabels.get(i).setSelected(false);
                        }

                    }
                }
                levelAdapter.notifyDataSetChanged();
            }
        });

        //确定
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument order follows the event constructor: time, grade, book, level,
                // category. The event is posted before dismissal, and the dismiss is guarded
                // because getDialog can return null.
                BusProvider.getBusInstance().post(new FilterExamEvent(time,grade,selectedBook,selectedLevel,selectedCate));
                if (getDialog() != null && getDialog().isShowing()) {
                    getDialog().dismiss();
                }
            }
        });

    }

    @Override
    public void initData() {
        //1、苏少版，2、人教版，3、人音版，4、人美版，5、岭南版，6、湘艺版，8、鲁教版，9、湘美版
        //1、音乐，2、美术，3、综合、


        List<LabelBean> times = new ArrayList<>();
        // The first entry of each list has id "0" and starts selected, matching the 0 defaults of
        // the fields. The time, grade, level and category ids then run consecutively from 1.
        times.add(new LabelBean("全部","0",true));
        times.add(new LabelBean("近一个月","1",false));
        times.add(new LabelBean("三个月内","2",false));
        times.add(new LabelBean("半年内","3",false));
        times.add(new LabelBean("一年内","4",false));
        timeAdapter = new FilterLocaAdapter(getContext(),times);

        List<LabelBean> grades = new ArrayList<>();
        grades.add(new LabelBean("全部","0",true));
        grades.add(new LabelBean("一年级","1",false));
        grades.add(new LabelBean("二年级","2",false));
        grades.add(new LabelBean("三年级","3",false));
        grades.add(new LabelBean("四年级","4",false));
        grades.add(new LabelBean("五年级","5",false));
        grades.add(new LabelBean("六年级","6",false));
        grades.add(new LabelBean("七年级","7",false));
        grades.add(new LabelBean("八年级","8",false));
        grades.add(new LabelBean("九年级","9",false));
        gradeAdapter = new FilterLocaAdapter(getContext(),grades);


        // The initial textbook list holds all nine entries, including id "0". The category handler
        // later replaces it with lists that lack that entry.
        List<LabelBean> textBookLabels = new ArrayList<>();
        textBookLabels.add(new LabelBean("全部","0",true));
        textBookLabels.add(new LabelBean("苏少版","1",false));
        textBookLabels.add(new LabelBean("人教版","2",false));
        textBookLabels.add(new LabelBean("人音版","3",false));
        textBookLabels.add(new LabelBean("人美版","4",false));
        textBookLabels.add(new LabelBean("岭南版","5",false));
        textBookLabels.add(new LabelBean("湘艺版","6",false));
        textBookLabels.add(new LabelBean("鲁教版","8",false));
        textBookLabels.add(new LabelBean("湘美版","9",false));
        textBookAdapter = new FilterLocaAdapter(getContext(),textBookLabels);

        List<LabelBean> levelLabels = new ArrayList<>();
        levelLabels.add(new LabelBean("全部","0",true));
        levelLabels.add(new LabelBean("普通","1",false));
        levelLabels.add(new LabelBean("统考","2",false));
        levelLabels.add(new LabelBean("抽考","3",false));
        levelAdapter = new FilterLocaAdapter(getContext(),levelLabels);

        List<LabelBean> cateLabels = new ArrayList<>();
        cateLabels.add(new LabelBean("全部","0",true));
        cateLabels.add(new LabelBean("音乐","1",false));
        cateLabels.add(new LabelBean("美术","2",false));
        cateLabels.add(new LabelBean("综合","3",false));
        cateAdapter = new FilterLocaAdapter(getContext(),cateLabels);

    }

    @Override
    public void initView() {
        // initDialog needs getDialog to be non-null, so initView must run once the dialog exists.
        // The adapters attached next come from initData, which therefore has to run first.
        initDialog();
        gv_exam_textbook.setAdapter(textBookAdapter);
        gv_exam_level.setAdapter(levelAdapter);
        gv_exam_cate.setAdapter(cateAdapter);
        gv_exam_time.setAdapter(timeAdapter);
        gv_exam_grade.setAdapter(gradeAdapter);

    }

    private void initDialog() {
        WindowManager wm = (WindowManager) mActivity.getSystemService(android.content.Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        // A ColorDrawable with color 0 is fully transparent, so only the layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        Window win = this.getDialog().getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Integer math multiplies before it divides: a 1920-pixel screen gives 1280, and a
        // 1000-pixel screen gives 666. With MATCH_PARENT width and TOP gravity, the panel covers
        // the upper two-thirds of the screen.
        lp.height = height*2/3;

        // The edited width and height only reach the window once the attributes are handed back
        // through setAttributes.
        win.setAttributes(lp);
        win.setGravity(Gravity.TOP);

    }
}
