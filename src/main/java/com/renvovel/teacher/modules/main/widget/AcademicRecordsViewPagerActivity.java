/*
 * Shows one student's scores on two tabbed pages, one per subject, each an
 * AcademicRecordsFragment. initData reads the score response, the numeric grade and the grade text
 * from the intent's "bundle" extra. initView then builds the pager adapter from those fields and
 * attaches a tab strip to the pager. setupViewPager relies on initData having filled those fields
 * first. The selected page index is saved with the instance state and reapplied to the pager when
 * the activity is restored.
 */
package com.renvovel.teacher.modules.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.Bind;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.base.BaseViewPagerFragmentAdapter;
import com.renvovel.teacher.modules.main.fragment.AcademicRecordsFragment;
import com.renvovel.teacher.modules.main.vo.StudentArchivesScoreResponse;
import com.renvovel.teacher.utils.DisplayUtil;

import java.util.Arrays;
import java.util.List;

import magicindicator.ColorFlipPagerTitleView;
import magicindicator.MagicIndicator;
import magicindicator.ViewPagerHelper;
import magicindicator.buildins.commonnavigator.CommonNavigator;
import magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class AcademicRecordsViewPagerActivity extends BaseActivity {
    /**
     * These are the tab titles. Title i switches the pager to page i, so this order must match the
     * order of the fragments added in setupViewPager.
     */
    private static final String[] CHANNELS = new String[]{"音乐", "美术"};
    private List<String> mChannelsList = Arrays.asList(CHANNELS);
    /**
     * Holds the per-subject score lists and records handed to the two fragments.
     */
    StudentArchivesScoreResponse.DataBean response;
    /**
     * Bundle key under which the current page index is saved.
     */
    private static final String POSITION = "position";
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.tab_layout)
    MagicIndicator mTablayout;

    public static final String A = "A";
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    private BaseViewPagerFragmentAdapter mAdapter;
    int curGrade;
    String curGrades;

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry a Bundle under "bundle" holding "response", "curGrade"
        // and "curGrades". If "curGrade" is absent, getInt gives 0.
        response = (StudentArchivesScoreResponse.DataBean) getIntent().getBundleExtra("bundle").getSerializable("response");
        curGrade = getIntent().getBundleExtra("bundle").getInt("curGrade");
        curGrades = getIntent().getBundleExtra("bundle").getString("curGrades");
    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        // The adapter is set on the pager before the indicator is bound to it.
        setupViewPager(mViewPager);
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        mTablayout.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title switches between the normal and selected colors set below as its tab
                // is selected.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mChannelsList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#505050"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                // Because index is final, each listener captures its own tab position. Tapping the
                // second title calls setCurrentItem(1).
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Sizes are given in dp and converted to pixels for the current display: a
                // 4dp-tall, 20dp-wide line with a 3dp corner radius.
                indicator.setLineHeight(DisplayUtil.dp2px(context, 4));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 20));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                // The line's leading and trailing edges move at different rates while it slides
                // between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#80d1c6"));
                return indicator;
            }
        });
        mTablayout.setNavigator(commonNavigator);
        // Links the indicator to the pager so that swiping pages also moves the selected title.
        ViewPagerHelper.bind(mTablayout, mViewPager);

    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_academic_record_viewpage);
    }

    @Override
    public void initPresenter() {


    }

    /**
     * Page 0 is built with subject index 1 and the get_$1 score list and record, and page 1 with
     * index 2 and get_$2. Both pages share the same semester, grade text and grade number.
     */
    private void setupViewPager(ViewPager mViewPager) {
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        mAdapter.addFragment(AcademicRecordsFragment.newInstance(1, response.getSemester(), curGrades,
                response.getScore_list().get_$1().getScore_list(), response.getScore_record().get_$1().getScore_record(), curGrade), "音乐");
        mAdapter.addFragment(AcademicRecordsFragment.newInstance(2, response.getSemester(), curGrades,
                response.getScore_list().get_$2().getScore_list(), response.getScore_record().get_$2().getScore_record(), curGrade), "美术");
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current page index is stored so that a recreated activity reopens on the same tab.
        outState.putInt(POSITION, mViewPager.getCurrentItem());

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after initView has set the adapter, so the restored index selects an existing page.
        // If the key is absent, getInt gives 0, which is the first tab.
        mViewPager.setCurrentItem(savedInstanceState.getInt(POSITION));
    }

}
