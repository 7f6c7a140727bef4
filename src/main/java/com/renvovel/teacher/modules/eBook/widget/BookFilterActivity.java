/*
 * Presents a book filter screen of four single-choice grids: material type, subject category,
 * textbook edition and grade, each backed by an adapter of labels built in initData. Tapping an
 * unselected label marks only that label as selected in its grid and stores its numeric id in the
 * matching selected field, while tapping the already-selected one does nothing. Changing the
 * category rebuilds the edition grid, because the offered editions depend on it, and resets the
 * edition choice. The filter button packs the four current ids into a Bundle and opens
 * BookFilterResultActivity.
 */
package com.renvovel.teacher.modules.eBook.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.views.MyGridView;
import com.renvovel.teacher.modules.main.adapter.FilterLocaAdapter;
import com.renvovel.teacher.modules.main.bean.LabelBean;

import java.util.ArrayList;
import java.util.List;

public class BookFilterActivity extends BaseActivity {
    @Bind(R.id.gv_book_type)
    MyGridView gv_book_type;
    @Bind(R.id.gv_book_cate)
    MyGridView gv_book_cate;
    @Bind(R.id.gv_book_textbook)
    MyGridView gv_book_textbook;
    @Bind(R.id.gv_book_grade)
    MyGridView gv_book_grade;
    @Bind(R.id.tv_book_filter)
    TextView tv_book_filter;
    FilterLocaAdapter typeAdapter;
    FilterLocaAdapter cateAdapter;
    FilterLocaAdapter textBookAdapter;
    FilterLocaAdapter gradeAdapter;
    /**
     * The four defaults equal the ids of the labels initData marks as selected, so tapping filter
     * without touching any grid still sends ids that match what is highlighted.
     */
    private int selectedType = 1;//1:课程教材 2:辅助教材
    private int selectedCate = 1;//1:音乐 2:美术
    private int selectedBook = 0;//0:不限
    private int selectedGrade = 0;//0:全部 1-9:一年级到九年级

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_book_filter);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        super.initData();
        // Each label carries a display text, a numeric id as a string and a selected flag, and
        // exactly one label per list starts selected. Ids are later parsed with Integer.parseInt,
        // so they must stay numeric strings.
        List<LabelBean> typeLabels = new ArrayList<>();
        typeLabels.add(new LabelBean("课程教材", "1", true));
        typeLabels.add(new LabelBean("辅助教材", "2", false));
        typeAdapter = new FilterLocaAdapter(this, typeLabels);
        List<LabelBean> cateLabels = new ArrayList<>();
        cateLabels.add(new LabelBean("音乐", "1", true));
        cateLabels.add(new LabelBean("美术", "2", false));
        cateAdapter = new FilterLocaAdapter(this, cateLabels);
        List<LabelBean> textBookLabels = new ArrayList<>();
        textBookLabels.add(new LabelBean("不限", "0", true));
        textBookLabels.add(new LabelBean("苏少版", "1", false));
        textBookLabels.add(new LabelBean("人教版", "2", false));
        textBookLabels.add(new LabelBean("人音版", "3", false));
        // Edition ids are not consecutive here: id 6 follows id 3, matching the category-1 list
        // that the category handler builds later.
        textBookLabels.add(new LabelBean("湘艺版", "6", false));
        textBookAdapter = new FilterLocaAdapter(this, textBookLabels);
        List<LabelBean> gradeLabels = new ArrayList<>();
        gradeLabels.add(new LabelBean("全部", "0", true));
        gradeLabels.add(new LabelBean("一年级", "1", false));
        gradeLabels.add(new LabelBean("二年级", "2", false));
        gradeLabels.add(new LabelBean("三年级", "3", false));
        gradeLabels.add(new LabelBean("四年级", "4", false));
        gradeLabels.add(new LabelBean("五年级", "5", false));
        gradeLabels.add(new LabelBean("六年级", "6", false));
        gradeLabels.add(new LabelBean("七年级", "7", false));
        gradeLabels.add(new LabelBean("八年级", "8", false));
        gradeLabels.add(new LabelBean("九年级", "9", false));
        gradeAdapter = new FilterLocaAdapter(this, gradeLabels);
    }

    @Override
    protected void initView() {
        super.initView();
        // Relies on initData having already created the four adapters; otherwise each setAdapter
        // call would receive null.
        gv_book_type.setAdapter(typeAdapter);
        gv_book_cate.setAdapter(cateAdapter);
        gv_book_textbook.setAdapter(textBookAdapter);
        gv_book_grade.setAdapter(gradeAdapter);
    }

    @Override
    protected void initEvent() {
        gv_book_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LabelBean bean = (LabelBean) typeAdapter.getItem(position);
                // The guard skips re-selecting the current label, so a repeat tap causes no redraw
                // and no change of state.
                if (!bean.isSelected) {
                    //赋值
                    List<LabelBean> list = typeAdapter.getList();
                    if (list != null && list.size() > 0) {
                        // Walks the whole list so that exactly one label ends up selected: the
                        // tapped position gets true and its id is stored, and every other label
                        // gets false. For example, tapping position 1 in the type grid sets
                        // selectedType to 2.
                        for (int j = 0; j < list.size(); j++) {
                            if (position == j) {
                                list.get(j).setSelected(true);
                                selectedType = Integer.parseInt(list.get(j).getId());
                            } else {
                                list.get(j).setSelected(false);
                            }
                        }
                    }
                    // A redraw is needed because only the labels' flags changed in place, not the
                    // list itself.
                    typeAdapter.notifyDataSetChanged();
                }
            }
        });
        gv_book_cate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LabelBean bean = (LabelBean) cateAdapter.getItem(position);
                // The guard matters more here, because without it re-tapping the current category
                // would also rebuild the edition grid and drop the user's edition choice.
                if (!bean.isSelected) {
                    //赋值
                    List<LabelBean> list = cateAdapter.getList();
                    if (list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            if (position == j) {
                                list.get(j).setSelected(true);
                                selectedCate = Integer.parseInt(list.get(j).getId());
                            } else {
                                list.get(j).setSelected(false);
                            }
                        }
                    }
                    // The rebuilt edition list starts with id 0 selected, so selectedBook is reset
                    // to 0 to stay in step with what the grid highlights.
                    selectedBook = 0;
                    List<LabelBean> textBookLabels = new ArrayList<>();
                    //0:不限  1:苏少版  2:人教版  3:人音版  4:人美版  5:岭南版  6:湘艺版
                    LabelBean reYin = new LabelBean("人音版", "3", false);
                    LabelBean reMei = new LabelBean("人美版", "4", false);
                    LabelBean linLan = new LabelBean("岭南版", "5", false);
                    LabelBean xYi = new LabelBean("湘艺版", "6", false);
                    textBookLabels.add(new LabelBean("不限", "0", true));
                    textBookLabels.add(new LabelBean("苏少版", "1", false));
                    textBookLabels.add(new LabelBean("人教版", "2", false));
                    // Switches on the tapped label's id, which equals the new selectedCate.
                    // Category 1 appends editions 3 and 6, and category 2 appends editions 4 and
                    // 5. Any other id leaves only ids 0, 1 and 2. For example, choosing category 2
                    // yields editions 0, 1, 2, 4 and 5.
                    switch (Integer.parseInt(bean.getId())) {
                        case 1:
                            textBookLabels.add(reYin);
                            textBookLabels.add(xYi);
                            break;
                        case 2:
                            textBookLabels.add(reMei);
                            textBookLabels.add(linLan);

                            break;
                        default:
                            break;
                    }
                    // Hands the new edition list to the edition adapter; the category adapter is
                    // then redrawn separately for its changed flags.
                    textBookAdapter.updataLabel(textBookLabels);
                    cateAdapter.notifyDataSetChanged();
                }
            }
        });
        gv_book_textbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LabelBean bean = (LabelBean) textBookAdapter.getItem(position);
                if (!bean.isSelected) {
                    //赋值
                    List<LabelBean> list = textBookAdapter.getList();
                    if (list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            if (position == j) {
                                list.get(j).setSelected(true);
                                // Edition ids are not positions: after choosing category 1,
                                // position 4 holds id 6, so selectedBook becomes 6, not 4.
                                selectedBook = Integer.parseInt(list.get(j).getId());
                            } else {
                                list.get(j).setSelected(false);
                            }
                        }
                    }
                    textBookAdapter.notifyDataSetChanged();
                }
            }
        });
        gv_book_grade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LabelBean bean = (LabelBean) gradeAdapter.getItem(position);
                if (!bean.isSelected) {
                    //赋值
                    List<LabelBean> list = gradeAdapter.getList();
                    if (list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            if (position == j) {
                                list.get(j).setSelected(true);
                                // Grade ids equal positions here: position 0 is id 0 (all grades),
                                // and positions 1 to 9 are grades one to nine.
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
        tv_book_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keys differ from the field names: the edition goes under "paper" and the
                // category under "stype". BookFilterResultActivity reads these same four keys, so
                // renaming a key on one side alone breaks the filter.
                Bundle bundle = new Bundle();
                bundle.putInt("type", selectedType);
                bundle.putInt("paper", selectedBook);
                bundle.putInt("stype", selectedCate);
                bundle.putInt("grade", selectedGrade);
                toActivity(BookFilterResultActivity.class, bundle);
            }
        });
    }
}
