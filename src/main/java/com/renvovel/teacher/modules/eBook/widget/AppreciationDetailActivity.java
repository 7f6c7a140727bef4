/*
 * Shows one appreciation task in three tabs, each backed by its own fragment built from the same
 * task bean read from the launching intent. initData reads the bean and builds the fragment list,
 * initView adds the tabs and shows the first fragment, and each tab selection then calls
 * changeFragment, which swaps fragments through switchContent and sets the share button's
 * visibility. currentFragment records which fragment is on screen, and switchContent updates it
 * before committing. The share button builds a link from the task's record and school ids.
 */
package com.renvovel.teacher.modules.eBook.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.modules.eBook.bean.AppreciationTaskBean;
import com.renvovel.teacher.modules.eBook.fragment.AppreciationDetailFragment;
import com.renvovel.teacher.modules.eBook.fragment.AppreciationMissFragment;
import com.renvovel.teacher.modules.eBook.fragment.AppreciationPandectFragment;
import com.renvovel.teacher.utils.ShareUtil;

import java.util.ArrayList;

/**
 * 赏析任务详情
 */

public class AppreciationDetailActivity extends BaseActivity {

    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @Bind(R.id.image_share)
    ImageView image_share;
    /**
     * Holds the pandect, detail and miss fragments in tab order, so a tab's position is also its
     * index here.
     */
    private ArrayList<BaseFragment> fragments;
    @Bind(R.id.tab_layout)
    TabLayout mTablayout;
    /**
     * Fragment now on screen; starts as the first fragment and is compared with the target so that
     * switching to the fragment already shown is skipped.
     */
    private BaseFragment currentFragment;
    private int item_id;
    private String room_id;
    private int school_id;
    private int record_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off system-window inset padding on the inherited toolbar for this screen.
        mToolbar.setFitsSystemWindows(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Expects an intent extra named "bundle" holding a serializable AppreciationTaskBean under
        // "data"; a missing extra or key ends in a NullPointerException here or on the next line.
        AppreciationTaskBean data = (AppreciationTaskBean) getIntent().getBundleExtra("bundle").getSerializable("data");
        record_id = data.id;
        item_id = data.item_id;
        school_id = data.school_id;
        room_id = data.room_id;

        // Builds the list only once, so a later initData call keeps the fragments already created.
        if (fragments == null) {
            fragments = new ArrayList<BaseFragment>();
            fragments.add(AppreciationPandectFragment.newInstance(data));
            fragments.add(AppreciationDetailFragment.newInstance(data));
            fragments.add(AppreciationMissFragment.newInstance(data));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mTablayout.addTab(mTablayout.newTab().setText(getString(R.string.appreciation_pandect)));
        mTablayout.addTab(mTablayout.newTab().setText(getString(R.string.appreciation_detail)));
        mTablayout.addTab(mTablayout.newTab().setText(getString(R.string.appreciation_miss)));
        // Relies on initData having filled fragments first. Only the first fragment is added (or
        // shown, when restored) here; the others are added on their first selection.
        showFirstTab(fragments, R.id.fl_content);
        currentFragment = fragments.get(0);
    }

    @Override
    protected void initEvent() {
        image_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareAppreciation();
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
    protected void initContentView() {
        setContentView(R.layout.activity_appreciation_detail);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Positions 0 to 2 map to the three fragments; the share button is hidden on the first tab and
     * shown on the other two, and any other position changes nothing.
     */
    public void changeFragment(int position) {
        switch (position) {
            case 0:
                switchContent(currentFragment, fragments.get(0));
                image_share.setVisibility(View.GONE);
                break;
            case 1:
                switchContent(currentFragment, fragments.get(1));
                image_share.setVisibility(View.VISIBLE);
                break;
            case 2:
                switchContent(currentFragment, fragments.get(2));
                image_share.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void switchContent(BaseFragment from, BaseFragment to) {
        // Switching from fragment 0 to fragment 1 for the first time takes the add branch; going
        // back to fragment 0 later takes the show branch because it is already added.
        if (currentFragment != to) {
            currentFragment = to;
            if (!to.isAdded()) { // 先判断是否被add过
                fragmentManager.beginTransaction().remove(to).commitAllowingStateLoss();
                // The tag is the target's index in fragments, e.g. "1" for the detail fragment,
                // and commitAllowingStateLoss lets the commit go through even after the activity's
                // state has been saved.
                fragmentManager.beginTransaction().hide(from).add(R.id.fl_content, to, String.valueOf(fragments.indexOf(to))).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                fragmentManager.beginTransaction().hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    /**
     * 赏析任务详情分享
     */
    public void shareAppreciation() {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        String homeworkTitle = "星辰学苑赏析详情";
        String homeworkContent = "你的老师发布了赏析任务~";
        String homeworkShareUrl = "http://mobile.example/share?type=9";
        // With record_id 12 and school_id 3 the link ends in "&record_id=12&school_id=3"; both ids
        // come from the task bean read in initData.
        String workShareUrl = homeworkShareUrl + "&record_id=" + record_id + "&school_id=" + school_id;
        ShareUtil.shareHomewrok(this, homeworkContent, homeworkTitle, icon, workShareUrl);
    }
}
