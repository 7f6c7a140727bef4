/*
 * Shows a full-width, top-anchored dialog where the user picks one homework status and one grade
 * from two grids, then broadcasts the pair. initData builds the two fixed label lists and their
 * adapters, initView styles the dialog window and attaches the adapters, and initEvent wires the
 * taps, so initView depends on initData having run first. Each grid keeps a single selected label,
 * and its id is parsed into selectedState or selectedGrade. The confirm button posts both numbers
 * on the bus in a FilterLayoutedHomeworkEvent, then dismisses the dialog.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.DialogFragment;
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
import com.renvovel.teacher.event.FilterLayoutedHomeworkEvent;
import com.renvovel.teacher.modules.main.adapter.FilterLocaAdapter;
import com.renvovel.teacher.modules.main.bean.LabelBean;

import java.util.ArrayList;
import java.util.List;

public class FliterLayoutedHomeworkFragment  extends BaseFragment {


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
    @Bind(R.id.parent)
    LinearLayout parent;
    @Bind(R.id.gv_homeworked_state)
    MyGridView gv_homeworked_state;
    @Bind(R.id.gv_homeworked_grade)
    MyGridView gv_homeworked_grade;

    /**
     * Both adapters are created in initData and read by the click listeners, which flip the
     * selection flags in each adapter's own list.
     */
    private FilterLocaAdapter stateAdapter;
    private FilterLocaAdapter gradeAdapter;

    /**
     * Hold the parsed id of the chosen status and grade. They start at 0, which matches the id of
     * the first label in each list, and initData marks that label selected, so confirming without
     * any tap sends 0 and 0.
     */
    private int selectedState;
    private int selectedGrade;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame and a fullscreen theme without title bar; DialogFragment reads this style when
        // it creates its dialog, so it is set here in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public int getLayoutId() { return R.layout.fragment_fliter_layouted_homework; }

    @Override
    public void initEvent() {
        toolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                // Dismisses only a dialog that exists and is showing; the same check guards the
                // dismiss after confirm.
                if (getDialog() != null && getDialog().isShowing()) {
                    getDialog().dismiss();
                }
            }
        });
        gv_homeworked_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LabelBean item = (LabelBean) stateAdapter.getItem(position);
                // A tap on the label that is already selected changes nothing. Otherwise the loop
                // marks the tapped position and clears all others, so tapping position 2 selects
                // the label with id "2" and sets selectedState to 2.
                if(!item.isSelected){
                    List<LabelBean> list = stateAdapter.getList();
                    if(list!=null&&list.size()>0){
                        for(int i=0;i<list.size();i++){
                            if(position==i){
                                list.get(i).setSelected(true);
                                selectedState = Integer.parseInt(list.get(i).getId());
                            }else{
                                list.get(i).setSelected(false);
                            }
                        }
                    }
                    stateAdapter.notifyDataSetChanged();
                }
            }
        });
        gv_homeworked_grade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LabelBean item = (LabelBean) gradeAdapter.getItem(position);
                // Same single-choice logic as the status grid: tapping position 5 selects the
                // label with id "5" and sets selectedGrade to 5.
                if(!item.isSelected){
                    List<LabelBean> list = gradeAdapter.getList();
                    if(list!=null&&list.size()>0){
                        for(int i=0;i<list.size();i++){
                            if(position==i){
                                list.get(i).setSelected(true);
                                selectedGrade = Integer.parseInt(list.get(i).getId());
                            }else{
                                list.get(i).setSelected(false);
                            }
                        }
                    }
                    gradeAdapter.notifyDataSetChanged();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever was last selected in each grid, or 0 for a grid never tapped,
                // then closes the dialog.
                BusProvider.getBusInstance().post(new FilterLayoutedHomeworkEvent(selectedState,selectedGrade));
                if (getDialog() != null && getDialog().isShowing()) {
                    getDialog().dismiss();
                }
            }
        });
    }

    @Override
    public void initData() {
        List<LabelBean> stateList = new ArrayList<>();
        // Ids are numeric strings because the click listeners pass them to Integer.parseInt; a
        // non-numeric id would throw there.
        stateList.add(new LabelBean("全部","0",true));
        stateList.add(new LabelBean("进行中","1",false));
        stateList.add(new LabelBean("已完成","2",false));
        stateList.add(new LabelBean("已结束","3",false));
        stateAdapter = new FilterLocaAdapter(getContext(),stateList);

        List<LabelBean> gradeList = new ArrayList<>();
        // Ten grade labels with ids 0 to 9, with the first preselected; the listener reads the id,
        // not the grid position.
        gradeList.add(new LabelBean("全部","0",true));
        gradeList.add(new LabelBean("一年级","1",false));
        gradeList.add(new LabelBean("二年级","2",false));
        gradeList.add(new LabelBean("三年级","3",false));
        gradeList.add(new LabelBean("四年级","4",false));
        gradeList.add(new LabelBean("五年级","5",false));
        gradeList.add(new LabelBean("六年级","6",false));
        gradeList.add(new LabelBean("七年级","7",false));
        gradeList.add(new LabelBean("八年级","8",false));
        gradeList.add(new LabelBean("九年级","9",false));
        gradeAdapter = new FilterLocaAdapter(getContext(),gradeList);


    }

    @Override
    public void initView() {
        initDialog();
        gv_homeworked_state.setAdapter(stateAdapter);
        gv_homeworked_grade.setAdapter(gradeAdapter);
    }


    private void initDialog(){
        // Relies on getDialog() being non-null here. A transparent background and zero decor
        // padding let the MATCH_PARENT width span the screen edge to edge, while WRAP_CONTENT
        // height and top gravity make the panel sit at the top.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim; // 添加动画
        Window win = getDialog().getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        win.setGravity(Gravity.TOP);
    }
}
