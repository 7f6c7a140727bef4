/*
 * Shows one homework record under three tabs (overview, scores and students who have not handed
 * in), each backed by a fragment built once from ids in the intent's "bundle" extra. Tab order
 * matches the fragments list, so a tab's position is the fragment index. changeFragment passes
 * that index to switchContent, which hides currentFragment and shows or adds the target in
 * R.id.fl_content. The share icon builds a link from the record and room ids and hands it to
 * ShareUtil.
 */
package com.renvovel.teacher.modules.main.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.modules.main.fragment.HomeworkMissStudentFragment;
import com.renvovel.teacher.modules.main.fragment.HomeworkPandectFragment;
import com.renvovel.teacher.modules.main.fragment.HomeworkScoreFragment;
import com.renvovel.teacher.utils.ShareUtil;

import java.util.ArrayList;

/**
 * 作业查看页面
 */
public class CheckHomeworkActivity extends BaseActivity {

    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @Bind(R.id.tab_layout)
    TabLayout mTablayout;

    private ArrayList<BaseFragment> fragments;
    private BaseFragment currentFragment;

    @Bind(R.id.image_share)
    ImageView image_share;//分享
    private int mHwId;
    /**
     * The homework record id keys all three fragments and the shared link.
     */
    private int mRecordId;
    /**
     * The class id is used only as the room_id parameter of the shared link.
     */
    private int mRoomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setFitsSystemWindows(false);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_check_homework);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mRecordId = bundle.getInt("id");//作业记录id
        mHwId = bundle.getInt("hwid");//作业id
        mRoomId = bundle.getInt("room_id");//班级id
        bundle.getInt("state");

        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(HomeworkPandectFragment.newInstance(mRecordId));
            fragments.add(HomeworkScoreFragment.newInstance(mRecordId));
            // Only the not-done fragment also needs the homework id; the other two are keyed by
            // the record id alone.
            fragments.add(HomeworkMissStudentFragment.newInstance(mRecordId, mHwId));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设置tab的圆角形状
            mTablayout.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // A radius of half the height rounds the strip's ends; e.g. a strip 36 px high
                    // gets radius 18.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getHeight() / 2.0F);
                }
            });
            mTablayout.setClipToOutline(true);
        }
        mTablayout.addTab(mTablayout.newTab().setText(getString(R.string.homework_pandect)));
        mTablayout.addTab(mTablayout.newTab().setText(getString(R.string.homework_score)));
        mTablayout.addTab(mTablayout.newTab().setText(getString(R.string.check_homework_un_done)));
        // The first tab starts selected, so fragment 0 is added (or shown, when restored) directly
        // rather than through switchContent.
        showFirstTab(fragments, R.id.fl_content);
        // Must be the fragment that showFirstTab displays, since the next switchContent hides
        // currentFragment.
        currentFragment = fragments.get(0);
    }

    @Override
    protected void initEvent() {
        image_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareHomework();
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
        switch (index) {
            case 0://作业总览
                switchContent(currentFragment, fragments.get(0));
                // Every case sets the share icon to GONE and nothing here shows it again, so after
                // any tab selection the icon stays hidden.
                image_share.setVisibility(View.GONE);
                break;
            case 1://作业成绩
                switchContent(currentFragment, fragments.get(1));
                image_share.setVisibility(View.GONE);
                break;
            case 2://未交作业
                switchContent(currentFragment, fragments.get(2));
                image_share.setVisibility(View.GONE);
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
        // Nothing happens if the target is already current; from is not part of this test, and
        // callers pass currentFragment as from.
        if (currentFragment != to) {
            currentFragment = to;
            if (!to.isAdded()) {
                // For a target that is not attached, a remove is committed first, then a separate
                // transaction hides from and adds to under its list index as tag, e.g. tag "1" for
                // the score fragment.
                fragmentManager.beginTransaction().remove(to).commitAllowingStateLoss();
                // 隐藏当前的fragment.add下一个到Activity中
                fragmentManager.beginTransaction().hide(from).add(R.id.fl_content, to, String.valueOf(fragments.indexOf(to))).commitAllowingStateLoss();
            } else {
                // An attached target is simply shown while from is hidden; commitAllowingStateLoss
                // lets this run after state is saved, but the change is lost on restore.
                fragmentManager.beginTransaction().hide(from).show(to).commitAllowingStateLoss();
            }
        }
    }

    /**
     * 作业分享
     */
    public void shareHomework() {
        // The app launcher icon is decoded to serve as the share thumbnail.
        Bitmap bitmapThumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        String shareTitle = "星辰学堂作业详情";
        String shareContent = "你的老师已经布置好作业了哦~";
        String shareUrl = "http://mobile.example/share?type=8&source=2";
        // Appends the record and room ids as query parameters: with record 12 and room 5 the link
        // ends in "&homeworks_record_id=12&room_id=5".
        String teacherShareUrl = shareUrl + "&homeworks_record_id=" + mRecordId + "&room_id=" + mRoomId;
        ShareUtil.shareHomewrok(this, shareContent, shareTitle, bitmapThumb, teacherShareUrl);
    }


}
