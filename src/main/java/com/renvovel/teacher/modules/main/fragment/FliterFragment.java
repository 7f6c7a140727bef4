/*
 * Shows a full-width panel hung from the top of the screen where the user picks a category and an
 * activity state, then reports the choice on the event bus. initData pulls the previous
 * FilterEvent from the arguments. initView copies its two numbers into state and s_type and checks
 * the matching radio buttons. The group listeners keep those fields in step with later taps.
 * Confirm posts the current pair, reset posts (0, 0), and both then close the dialog.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.common.views.MyToolBar;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.FilterEvent;

public class FliterFragment extends BaseFragment {
    @Bind(R.id.toolbar)
    MyToolBar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout relToolBar;
    @Bind(R.id.al_main)
    AppBarLayout alMain;
    @Bind(R.id.rb_category_all)
    RadioButton rbCategoryAll;
    @Bind(R.id.rb_category_music)
    RadioButton rbCategoryMusic;
    @Bind(R.id.rb_category_art)
    RadioButton rbCategoryArt;
    @Bind(R.id.rg_category)
    RadioGroup rgCategory;
    @Bind(R.id.rb_hdstate_unpublish)
    RadioButton rbHdstateUnpublish;
    @Bind(R.id.rb_hdstate_unstart)
    RadioButton rbHdstateUnstart;
    @Bind(R.id.rb_hdstate_going)
    RadioButton rbHdstateGoing;
    @Bind(R.id.rb_hdstate_over)
    RadioButton rbHdstateOver;
    @Bind(R.id.rg_hdstate)
    RadioGroup rgHdstate;
    @Bind(R.id.parent)
    LinearLayout parent;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;
    @Bind(R.id.tv_reset)
    TextView tv_reset;
    /**
     * Codes: 1 unpublished, 2 in progress, 3 ended, 4 not started; 0 is the default and what reset
     * sends, and no button maps to it.
     */
    private int state;//状态
    /**
     * Codes: 0 all, 1 music, 2 art, as set by the rgCategory listener.
     */
    private int s_type;//分类
    private FilterEvent event;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame plus a full-screen theme drops the dialog chrome, so initDialog alone decides
        // size and position.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen); // 设置dialog的样式为NORMAL、NO_TITLE、FULLSCREEN等，
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fliter;
    }

    @Override
    public void initEvent() {
        toolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                if (getDialog() != null && getDialog().isShowing()) {
                    getDialog().dismiss();
                }

            }
        });
    }

    @Override
    public void initData() {
        // Cleared first so that missing arguments or a missing "dataEvent" entry leave event null,
        // and initView then skips restoring.
        event = null;
        Bundle bundle = getArguments();
        if (bundle != null)
            event = (FilterEvent) bundle.getSerializable("dataEvent");
    }

    @Override
    public void initView() {
        // initDialog dereferences getDialog() unchecked, so initView must run while the fragment
        // is shown as a dialog.
        initDialog();
        if (event != null) {
            state = event.state;
            s_type = event.s_type;
            //渲染界面
            if (event.s_type == 1)
                rbCategoryMusic.setChecked(true);
            else if (event.s_type == 2)
                rbCategoryArt.setChecked(true);
            else
                rbCategoryAll.setChecked(true);
            // Unlike the category, an unknown state such as 0 checks no button, while the state
            // field still keeps the event's value.
            switch (event.state) {
                case 1:
                    rbHdstateUnpublish.setChecked(true);
                    break;
                case 2:
                    rbHdstateGoing.setChecked(true);
                    break;
                case 3:
                    rbHdstateOver.setChecked(true);
                    break;
                case 4:
                    rbHdstateUnstart.setChecked(true);
                    break;
            }
        }
        // Listeners are attached only after the restored buttons are checked, so those setChecked
        // calls do not fire them; that is why state and s_type are copied by hand above. Example:
        // event (3, 2) checks art and ended, and confirming without taps posts (3, 2) again.
        rgCategory.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_category_all://全部
                        s_type = 0;
                        break;
                    case R.id.rb_category_music://音乐
                        s_type = 1;
                        break;
                    case R.id.rb_category_art://美术
                        s_type = 2;
                        break;
                }
            }
        });
        // The codes do not follow button order: not started is 4 while in progress is 2, matching
        // the restore switch above.
        rgHdstate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_hdstate_unpublish://未发布
                        state = 1;
                        break;
                    case R.id.rb_hdstate_unstart://未开始
                        state = 4;
                        break;
                    case R.id.rb_hdstate_going://进行中
                        state = 2;
                        break;
                    case R.id.rb_hdstate_over://已结束
                        state = 3;
                        break;
                }
            }
        });
        this.tv_confirm.setOnClickListener(new View.OnClickListener() {//筛选
            @Override
            public void onClick(View v) {
                //发送事件
                BusProvider.getBusInstance().post(new FilterEvent(state, s_type));
                if (getDialog() != null && getDialog().isShowing()) {
                    getDialog().dismiss();
                }
            }
        });
        // Reset leaves the buttons and both fields untouched; it only posts (0, 0) and closes the
        // dialog.
        this.tv_reset.setOnClickListener(new View.OnClickListener() {//重置
            @Override
            public void onClick(View v) {
                //发送事件
                BusProvider.getBusInstance().post(new FilterEvent(0, 0));
                if (getDialog() != null && getDialog().isShowing()) {
                    getDialog().dismiss();
                }
            }
        });

    }

    private void initDialog() {
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));// 透明背景
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim; // 设置动画
        Window win = getDialog().getWindow();
        // Removing the decor padding lets MATCH_PARENT reach both screen edges.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        // Top gravity with WRAP_CONTENT height hangs the panel from the top edge at its content
        // height.
        win.setGravity(Gravity.TOP);
    }
}
