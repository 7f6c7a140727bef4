/*
 * Shows one exam under three tabs (overview, contract and score), each backed by a fragment built
 * once from the exam id in the intent's "bundle" extra. Tabs are added in the same order as the
 * fragments list, so a tab's position is the index of the fragment it shows. currentFragment
 * tracks the visible fragment. Selecting a tab goes through changeFragment to switchContent, which
 * hides the current fragment and shows or adds the target in R.id.fl_content. The missing-students
 * text opens another screen for the same exam.
 */
package com.renvovel.teacher.modules.main.widget;

import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.modules.main.fragment.ExamContractFragment;
import com.renvovel.teacher.modules.main.fragment.ExamPandectFragment;
import com.renvovel.teacher.modules.main.fragment.ExamScoreFragment;

import java.util.ArrayList;

/**
 * 考试管理查看页面
 */
public class CheckExamActivity extends BaseActivity {

    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @Bind(R.id.tab_layout)
    TabLayout mTablayout;

    private ArrayList<BaseFragment> fragments;
    private BaseFragment currentFragment;

    @Bind(R.id.tv_check_exam_miss)
    TextView tv_check_exam_miss;
    private int mExamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off system-window insets on the toolbar, so it gets no padding for the status bar.
        mToolbar.setFitsSystemWindows(false);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_check_exam);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mExamId = bundle.getInt("id");
        // The list is built only while it is null, so a second call keeps the existing fragment
        // instances.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(ExamPandectFragment.newInstance(mExamId));
            fragments.add(ExamContractFragment.newInstance(mExamId));
            fragments.add(ExamScoreFragment.newInstance(mExamId));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设置tab的圆角形状
            mTablayout.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The corner radius is half the height, which gives fully round ends: a strip
                    // 40 px tall gets radius 20.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getHeight() / 2.0F);
                }
            });
            mTablayout.setClipToOutline(true);
        }
        mTablayout.addTab(mTablayout.newTab().setText(getString(R.string.exam_pandect)));
        mTablayout.addTab(mTablayout.newTab().setText(getString(R.string.exam_contract)));
        mTablayout.addTab(mTablayout.newTab().setText(getString(R.string.exam_score)));
        // The first tab starts selected, so fragment 0 is added (or shown, when restored) directly
        // rather than through switchContent.
        showFirstTab(fragments, R.id.fl_content);
        // Must be the fragment that showFirstTab displays, because switchContent hides
        // currentFragment on the next tab change.
        currentFragment = fragments.get(0);
    }

    @Override
    protected void initEvent() {
        tv_check_exam_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", mExamId);//考试id
                toActivity(MissExamStudentActivity.class, bundle);
            }
        });
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initPresenter() {
    }

    public void changeFragment(int index) {
        // Positions outside 0 to 2 do nothing.
        switch (index) {
            case 0://考试总览
                switchContent(currentFragment, fragments.get(0));
                break;
            case 1://考编管理
                switchContent(currentFragment, fragments.get(1));
                break;
            case 2://成绩管理
                switchContent(currentFragment, fragments.get(2));
                break;
        }
    }

    /**
     * Fragment 切换方法
     *
     * @param from
     * @param to
     */
    public void switchContent(BaseFragment from, BaseFragment to) {
        // Selecting the fragment already shown does nothing; the test uses currentFragment rather
        // than from, and callers pass currentFragment as from.
        if (currentFragment != to) {
            currentFragment = to;
            if (!to.isAdded()) {
                // A fragment not yet attached gets a remove commit first, then a second
                // transaction hides from and adds it under a tag equal to its list index, e.g. tag
                // "2" for the score fragment.
                fragmentManager.beginTransaction().remove(to).commitAllowingStateLoss();
                // 隐藏当前的fragment.add下一个到Activity中
                fragmentManager.beginTransaction().hide(from).add(R.id.fl_content, to, String.valueOf(fragments.indexOf(to))).commitAllowingStateLoss();
            } else {
                // commitAllowingStateLoss lets the switch go through even after the activity state
                // is saved, at the cost of the change not being kept if that state is restored.
                fragmentManager.beginTransaction().hide(from).show(to).commitAllowingStateLoss();
            }
        }
    }
}
