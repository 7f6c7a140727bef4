/*
 * Shows a filter screen with single-choice grids for activity type, publish state and stage, then
 * opens PromotionalFilterResultActivity with the choices. initData builds fixed LabelBean lists
 * whose first entry starts selected, and initView attaches them to the grids and hides the stage
 * area. initEvent adds click handlers that keep one entry selected per list and copy its numeric
 * id into a selected* field. The stage area appears only while state id 2 is chosen. The filter
 * button packs the four fields into a Bundle.
 */
package com.renvovel.teacher.modules.main.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.views.MyGridView;
import com.renvovel.teacher.modules.main.adapter.FilterLocaAdapter;
import com.renvovel.teacher.modules.main.bean.LabelBean;

import java.util.ArrayList;
import java.util.List;

public class PromotionalFilterActivity extends BaseActivity {
    @Bind(R.id.gv_activity_type)
    MyGridView gv_activity_type;
    @Bind(R.id.gv_activity_state)
    MyGridView gv_activity_state;
    @Bind(R.id.gv_activity_stage)
    MyGridView gv_activity_stage;
    @Bind(R.id.ll_stage)
    LinearLayout ll_stage;
    @Bind(R.id.tv_activity_filter)
    TextView tv_activity_filter;


    FilterLocaAdapter typeAdapter;
    FilterLocaAdapter labelAdapter;
    FilterLocaAdapter stateAdapter;
    FilterLocaAdapter stageAdapter;

    /**
     * Start values match the entries pre-selected in initData, so tapping filter at once sends
     * type 1 and state 1.
     */
    private int selectedType = 1;// 1、音乐，  2、美术
    /**
     * Nothing here changes this field, so "tag_id" is always sent as 0.
     */
    private int selectedLabel = 0;
    private int selectedState = 1;// 1、未发布，  2、已发布
    /**
     * Starts at 0, outside the stage ids 1–3, while the stage grid is hidden, even though its
     * first entry is marked selected.
     */
    private int selectedStage = 0;// 1、未开始，  2、进行中， 3、已结束

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_promotional_filter);

    }

    @Override
    protected void initData() {
        super.initData();

        // 活动类型
        List<LabelBean> typeList = new ArrayList<>();
        // The id strings go through Integer.parseInt when tapped, so they must stay numeric.
        typeList.add(new LabelBean("音乐", "1", true));
        typeList.add(new LabelBean("美术", "2", false));
        typeAdapter = new FilterLocaAdapter(this, typeList);

        // 活动状态
        List<LabelBean> stateList = new ArrayList<>();
        stateList.add(new LabelBean("未发布", "1", true));
        stateList.add(new LabelBean("已发布", "2", false));
        stateAdapter = new FilterLocaAdapter(this, stateList);

        List<LabelBean> stageList = new ArrayList<>();
        stageList.add(new LabelBean("未开始", "1", true));
        stageList.add(new LabelBean("进行中", "2", false));
        stageList.add(new LabelBean("已结束", "3", false));
        stageAdapter = new FilterLocaAdapter(this, stageList);
    }

    @Override
    protected void initView() {
        super.initView();
        gv_activity_type.setAdapter(typeAdapter);
        gv_activity_state.setAdapter(stateAdapter);
        gv_activity_stage.setAdapter(stageAdapter);

        // The grid and its container start hidden and become visible only when the state with id 2
        // is picked.
        gv_activity_stage.setVisibility(View.GONE);

        ll_stage.setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {
        gv_activity_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LabelBean typeBean = (LabelBean) typeAdapter.getItem(i);
                // Tapping the entry already selected does nothing; otherwise the loop marks only
                // position i selected and stores its id. Example: tapping index 1 ("美术", id "2")
                // sets selectedType to 2 and clears index 0.
                if (!typeBean.isSelected) {
                    List<LabelBean> typeList = typeAdapter.getList();
                    if ((typeList != null) && (typeList.size() > 0)) {
                        for (int j = 0; j < typeList.size(); j++) {
                            if (i == j) {
                                typeList.get(j).setSelected(true);
                                selectedType = Integer.parseInt(typeList.get(j).getId());
                            } else {
                                typeList.get(j).setSelected(false);
                            }
                        }
                    }
                    typeAdapter.notifyDataSetChanged();
                }
            }
        });

        gv_activity_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LabelBean labelBean = (LabelBean) stateAdapter.getItem(i);
                if (!labelBean.isSelected) {
                    List<LabelBean> labelList = stateAdapter.getList();
                    if ((labelList != null) && (labelList.size() > 0)) {
                        for (int j = 0; j < labelList.size(); j++) {
                            if (i == j) {
                                labelList.get(j).setSelected(true);
                                selectedState = Integer.parseInt(labelList.get(j).getId());
                                // Choosing state 2 shows the stage area and resets the stage list
                                // to its first entry, so selectedStage becomes 1 each time. Any
                                // other state sets it back to 0 and hides the area.
                                if (selectedState == 2) {
                                    ll_stage.setVisibility(View.VISIBLE);
                                    gv_activity_stage.setVisibility(View.VISIBLE);

                                    List<LabelBean> stageList = stageAdapter.getList();
                                    for (int k = 0; k < stageList.size(); k++) {
                                        if (k == 0) {
                                            stageList.get(k).setSelected(true);
                                            selectedStage = Integer.parseInt(stageList.get(k).getId());
                                        } else {
                                            stageList.get(k).setSelected(false);
                                        }
                                    }
                                    // Redraws the stage grid so it reflects the reset flags.
                                    stageAdapter.notifyDataSetChanged();
                                } else {
                                    selectedStage = 0;
                                    ll_stage.setVisibility(View.GONE);
                                    gv_activity_stage.setVisibility(View.GONE);
                                }
                            } else {
                                labelList.get(j).setSelected(false);
                            }
                        }
                    }
                    stateAdapter.notifyDataSetChanged();
                }
            }
        });

        gv_activity_stage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LabelBean labelBean = (LabelBean) stageAdapter.getItem(i);
                // Same single-choice rule as the type grid: a repeat tap is ignored, and a new tap
                // stores the tapped entry's id (1 to 3).
                if (!labelBean.isSelected) {
                    List<LabelBean> labelList = stageAdapter.getList();
                    if ((labelList != null) && (labelList.size() > 0)) {
                        for (int j = 0; j < labelList.size(); j++) {
                            if (i == j) {
                                labelList.get(j).setSelected(true);
                                selectedStage = Integer.parseInt(labelList.get(j).getId());
                            } else {
                                labelList.get(j).setSelected(false);
                            }
                        }
                    }
                    stageAdapter.notifyDataSetChanged();
                }
            }
        });

        tv_activity_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keys sent are type, tag_id, state and stage; stage is 0 whenever state id 2 is
                // not chosen.
                Bundle b = new Bundle();
                b.putInt("type", selectedType);
                b.putInt("tag_id", selectedLabel);
                b.putInt("state", selectedState);
                b.putInt("stage", selectedStage);
                toActivity(PromotionalFilterResultActivity.class, b);
            }
        });
    }

    @Override
    public void initPresenter() {

    }

}
