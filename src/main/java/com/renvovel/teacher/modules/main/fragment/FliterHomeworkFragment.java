/*
 * Shows a dialog that filters homework by semester, grade, category, music and art textbook
 * edition, and publish state, then posts the chosen filter on the event bus. initData builds six
 * fixed label lists, each with an id-0 entry selected first. When the arguments carry a
 * HomeworkDataEvent under "dataEvent", it marks the entries whose ids match that event and copies
 * its values into the selection fields. initView sizes the dialog and attaches the adapters, so
 * initData must already have run. initEvent gives each grid single-select clicks, with the
 * category grid also switching which textbook sections show, and confirm posts a new
 * HomeworkDataEvent and dismisses.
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
import com.renvovel.teacher.event.HomeworkDataEvent;
import com.renvovel.teacher.modules.main.adapter.FilterLocaAdapter;
import com.renvovel.teacher.modules.main.bean.LabelBean;

import java.util.ArrayList;
import java.util.List;

public class FliterHomeworkFragment extends BaseFragment {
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
    @Bind(R.id.gv_homework_art_textbook)
    MyGridView gv_homework_art_textbook;
    @Bind(R.id.ll_art)
    LinearLayout ll_art;
    @Bind(R.id.ll_music)
    LinearLayout ll_music;
    @Bind(R.id.gv_exam_level)
    MyGridView gv_exam_state;
    @Bind(R.id.gv_exam_cate)
    MyGridView gv_exam_cate;
    @Bind(R.id.gv_exam_time)
    MyGridView gv_exam_time;
    @Bind(R.id.gv_exam_grade)
    MyGridView gv_exam_grade;
    /**
     * One adapter per grid, each holding the LabelBean list whose isSelected flags initData and
     * the click handlers rewrite.
     */
    FilterLocaAdapter textArtBookAdapter;
    FilterLocaAdapter textBookAdapter;
    FilterLocaAdapter cateAdapter;

    private FilterLocaAdapter gradeAdapter;
    private FilterLocaAdapter timeAdapter;
    private FilterLocaAdapter stateAdapter;
    /**
     * These hold the id of the current choice in each grid, parsed from the chosen LabelBean id,
     * and are the values confirm posts. They start at 0, which matches the id-0 entry preselected
     * in every list. selectedSeme follows the time grid and selectGrade the grade grid.
     */
    private int selectedSeme;
    private int selectedArtBook;
    private int selectedBook;
    private int selectedState;
    private int selectedCate;
    private int selectGrade;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is created, hence onCreate. STYLE_NO_FRAME
        // with the fullscreen theme removes the dialog frame and title, so initDialog's window
        // settings decide the look.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fliter_homework;
    }

    @Override
    public void initEvent() {

        // The back icon only dismisses. No event is posted, so choices made in this dialog are not
        // delivered.
        toolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                if (getDialog() != null && getDialog().isShowing()) {
                    getDialog().dismiss();
                }
            }
        });
        // All six grids use the same steps. A click on the item that is already selected returns
        // at once. Otherwise the loop marks only the item at position, stores that item's parsed
        // id, and notifyDataSetChanged redraws the grid. Here, a click at position 2 selects the
        // id "1" entry and sets selectedSeme to 1, while position 1 gives -1.
        gv_exam_time.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LabelBean labelBean = (LabelBean) timeAdapter.getItem(position);
                // Clicks can only move the selection, never clear it, and clicking the current
                // choice does no work.
                if (labelBean.isSelected) {
                    return;
                }
                List<LabelBean> list = timeAdapter.getList();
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
                timeAdapter.notifyDataSetChanged();
            }
        });
        // Grade ids do not follow display order. Position 7 holds id 1 and position 9 holds id 3,
        // so a click at position 7 sets selectGrade to 1, not 7.
        gv_exam_grade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LabelBean labelBean = (LabelBean) gradeAdapter.getItem(position);
                if (labelBean.isSelected) {
                    return;
                }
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
        });
        gv_exam_cate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LabelBean labelBean = (LabelBean) cateAdapter.getItem(position);
                if (labelBean.isSelected) {
                    return;
                }
                List<LabelBean> list = cateAdapter.getList();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (position == i) {
                            list.get(i).setSelected(true);
                            selectedCate = Integer.parseInt(list.get(i).getId());
                        } else {
                            list.get(i).setSelected(false);
                        }
                    }
                }
                // configsType runs only when the category actually changes, since a repeat click
                // returns above. The id of the clicked item picks which textbook sections show.
                configsType(Integer.parseInt(labelBean.getId()));
                cateAdapter.notifyDataSetChanged();
            }
        });
        // Music edition ids skip values (0, 1, 2, 3, 6, 8, 10), so selectedBook holds the id, not
        // the position: position 4 sets it to 6.
        gv_exam_textbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LabelBean labelBean = (LabelBean) textBookAdapter.getItem(position);
                if (labelBean.isSelected) {
                    return;
                }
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
        });
        // The art list shares ids 1, 2, 8 and 10 with the music list but writes its own field, so
        // the two edition choices stay apart. Position 3 sets selectedArtBook to 4.
        gv_homework_art_textbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LabelBean labelBean = (LabelBean) textArtBookAdapter.getItem(position);
                if (labelBean.isSelected) {
                    return;
                }
                List<LabelBean> list = textArtBookAdapter.getList();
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
                textArtBookAdapter.notifyDataSetChanged();
            }
        });
        // This grid is the view with id gv_exam_level. Its ids 0, 1 and 2 go into selectedState.
        gv_exam_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LabelBean labelBean = (LabelBean) stateAdapter.getItem(position);
                if (labelBean.isSelected) {
                    return;
                }
                List<LabelBean> list = stateAdapter.getList();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (position == i) {
                            list.get(i).setSelected(true);
                            selectedState = Integer.parseInt(list.get(i).getId());
                        } else {
                            list.get(i).setSelected(false);
                        }
                    }
                }
                stateAdapter.notifyDataSetChanged();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The other subject's edition is zeroed before posting. Category 1 clears
               // selectedArtBook, category 2 clears selectedBook, and 0, 3 or any other value
               // sends both. For example, category 1 with art edition 4 and music edition 3 posts
               // art 0 and music 3. The fields change, but the art grid's flags do not.
               switch (selectedCate){
                   case 1://音乐不带美术教材
                       selectedArtBook = 0;
                       break;
                   case 2://美术不带音乐教材
                       selectedBook = 0;
                       break;
               }
                // The arguments go in the order selectedBook, selectedArtBook, selectedSeme,
                // selectedState, selectedCate, selectGrade. All six are ints, so a swapped pair
                // would still compile; initData reads them back by field name.
                BusProvider.getBusInstance().post(new HomeworkDataEvent(selectedBook, selectedArtBook, selectedSeme, selectedState, selectedCate, selectGrade));
                // getDialog returns null when the fragment is not shown as a dialog, hence the
                // check before dismissing.
                if (getDialog() != null && getDialog().isShowing()) {
                    getDialog().dismiss();
                }
            }
        });
    }


    //按类别显示音乐、美术教材筛选
    private void configsType(int sType) {
        // Each subject's grid and its linear layout are switched together. Id 1 shows only music,
        // 2 only art, and 0 or 3 show both. Any other id matches no case and leaves visibility as
        // it was.
        switch (sType) {
            case 1:
                gv_exam_textbook.setVisibility(View.VISIBLE);
                gv_homework_art_textbook.setVisibility(View.GONE);
                ll_music.setVisibility(View.VISIBLE);
                ll_art.setVisibility(View.GONE);

                break;
            case 2:
                gv_exam_textbook.setVisibility(View.GONE);
                gv_homework_art_textbook.setVisibility(View.VISIBLE);
                ll_music.setVisibility(View.GONE);
                ll_art.setVisibility(View.VISIBLE);

                break;
            case 0:
            case 3://全部和综合显示音美双类型
                gv_exam_textbook.setVisibility(View.VISIBLE);
                gv_homework_art_textbook.setVisibility(View.VISIBLE);
                ll_music.setVisibility(View.VISIBLE);
                ll_art.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    public void initData() {


        // The arguments are optional. Without a "dataEvent" entry, filterDataBean stays null and
        // every list keeps its id-0 entry selected, which agrees with the selection fields'
        // default of 0.
        Bundle bundle = getArguments();
        HomeworkDataEvent filterDataBean = null;
        if (bundle != null) {
            filterDataBean = (HomeworkDataEvent) bundle.getSerializable("dataEvent");
        }

        // Every id here later goes through Integer.parseInt or Integer.valueOf, so each must be a
        // decimal integer string, negative allowed as in "-1".
        List<LabelBean> dataBean = new ArrayList<LabelBean>();
        dataBean.add(new LabelBean("全部", "0", true));
        dataBean.add(new LabelBean("全学年", "-1", false));
        dataBean.add(new LabelBean("上学期", "1", false));
        dataBean.add(new LabelBean("下学期", "2", false));
        timeAdapter = new FilterLocaAdapter(getContext(), dataBean);

        List<LabelBean> dataBean1 = new ArrayList<LabelBean>();
        dataBean1.add(new LabelBean("全部", "0", true));
        dataBean1.add(new LabelBean("一年级", "4", false));
        dataBean1.add(new LabelBean("二年级", "5", false));
        dataBean1.add(new LabelBean("三年级", "6", false));
        dataBean1.add(new LabelBean("四年级", "7", false));
        dataBean1.add(new LabelBean("五年级", "8", false));
        dataBean1.add(new LabelBean("六年级", "9", false));
        // Grades seven to nine take ids 1 to 3 after grades one to six took 4 to 9, so ids do not
        // follow list order.
        dataBean1.add(new LabelBean("七年级", "1", false));
        dataBean1.add(new LabelBean("八年级", "2", false));
        dataBean1.add(new LabelBean("九年级", "3", false));
        gradeAdapter = new FilterLocaAdapter(getContext(), dataBean1);

        List<LabelBean> curriculumBeen = new ArrayList<LabelBean>();
        curriculumBeen.add(new LabelBean("全部", "0", true));
        curriculumBeen.add(new LabelBean("苏少版", "1", false));
        curriculumBeen.add(new LabelBean("人教版", "2", false));
        curriculumBeen.add(new LabelBean("人音版", "3", false));
        curriculumBeen.add(new LabelBean("湘艺版", "6", false));
        curriculumBeen.add(new LabelBean("鲁教版", "8", false));
        curriculumBeen.add(new LabelBean("上教版", "10", false));
        textBookAdapter = new FilterLocaAdapter(getContext(), curriculumBeen);

        List<LabelBean> curriculumBeens = new ArrayList<LabelBean>();
        curriculumBeens.add(new LabelBean("全部", "0", true));
        curriculumBeens.add(new LabelBean("苏少版", "1", false));
        curriculumBeens.add(new LabelBean("人教版", "2", false));
        curriculumBeens.add(new LabelBean("人美版", "4", false));
        curriculumBeens.add(new LabelBean("岭南版", "5", false));
        curriculumBeens.add(new LabelBean("鲁教版", "8", false));
        curriculumBeens.add(new LabelBean("湘美版", "9", false));
        curriculumBeens.add(new LabelBean("上教版", "10", false));
        textArtBookAdapter = new FilterLocaAdapter(getContext(), curriculumBeens);

        List<LabelBean> categoryBean = new ArrayList<LabelBean>();
        categoryBean.add(new LabelBean("全部", "0", true));
        categoryBean.add(new LabelBean("音乐", "1", false));
        categoryBean.add(new LabelBean("美术", "2", false));
        categoryBean.add(new LabelBean("综合", "3", false));
        // The category ids are the values configsType and the confirm switch test.
        cateAdapter = new FilterLocaAdapter(getContext(), categoryBean);
        List<LabelBean> stateData = new ArrayList<LabelBean>();
        stateData.add(new LabelBean("全部", "0", true));
        stateData.add(new LabelBean("已发布", "1", false));
        stateData.add(new LabelBean("未发布", "2", false));
        stateAdapter = new FilterLocaAdapter(getContext(), stateData);


        // For each list, every entry's flag becomes whether its id equals the stored value. Ids
        // are unique within each list, so exactly one entry is marked, or none if the value
        // matches no id. For example, selectGrade 2 marks position 8 and clears the id-0 entry.
        // Copying each value into its field means a confirm without clicks posts the same values
        // back.
        if (filterDataBean != null) {
            for (LabelBean dataBeans : dataBean) {
                int id = Integer.parseInt(dataBeans.getId());
                dataBeans.setSelected(id == filterDataBean.selectedSeme);
            }
            selectedSeme = filterDataBean.selectedSeme;
            for (LabelBean dataBeans : dataBean1) {
                int id = Integer.valueOf(dataBeans.getId());
                dataBeans.setSelected(id == filterDataBean.selectGrade);
            }
            selectGrade = filterDataBean.selectGrade;
            for (LabelBean categoryBeans : categoryBean) {
                int id = Integer.valueOf(categoryBeans.getId());
                categoryBeans.setSelected(id == filterDataBean.selectedCate);
            }
            selectedCate = filterDataBean.selectedCate;
            for (LabelBean curriculumBean : curriculumBeen) {
                int id = Integer.valueOf(curriculumBean.getId());
                curriculumBean.setSelected(id == filterDataBean.selectedBook);
            }
            selectedBook = filterDataBean.selectedBook;

            for (LabelBean curriculumBean : curriculumBeens) {
                int id = Integer.valueOf(curriculumBean.getId());
                curriculumBean.setSelected(id == filterDataBean.selectedArtBook);
            }
            selectedArtBook = filterDataBean.selectedArtBook;

            for (LabelBean stateBean : stateData) {
                int id = Integer.valueOf(stateBean.getId());
                stateBean.setSelected(id == filterDataBean.selectedState);
            }
            selectedState = filterDataBean.selectedState;
        }

    }

    /**
     * This reads the display height through mActivity and changes the dialog window, so it can run
     * only once getDialog returns a dialog; initView calls it first.
     */
    private void initDialog() {
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        Window win = this.getDialog().getWindow();
        // Zero decor padding together with the MATCH_PARENT width lets the content span the full
        // screen width.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is two thirds of the display, multiplied before dividing in integer math. A
        // 1920-pixel display gives 1280, and a 1000-pixel one gives 666.
        lp.height = height * 2 / 3;
        win.setAttributes(lp);
        // Gravity.TOP pins the dialog to the top, leaving the lower third of the screen uncovered.
        win.setGravity(Gravity.TOP);
    }

    @Override
    public void initView() {
        initDialog();
        // The adapters are created in initData; if it has not run yet, each grid gets null.
        gv_exam_time.setAdapter(timeAdapter);
        gv_exam_grade.setAdapter(gradeAdapter);
        gv_exam_cate.setAdapter(cateAdapter);
        gv_exam_textbook.setAdapter(textBookAdapter);
        gv_homework_art_textbook.setAdapter(textArtBookAdapter);
        gv_exam_state.setAdapter(stateAdapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            HomeworkDataEvent filterEventBean = (HomeworkDataEvent) bundle.getSerializable("dataEvent");
            // Applies the restored category's visibility at start, since configsType otherwise
            // runs only on a category click.
            configsType(filterEventBean.selectedCate);
        }
    }
}
