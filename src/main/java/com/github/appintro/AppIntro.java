package com.github.appintro;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Intro screen: the slides added in {@link #init(Bundle)} are paged in a ViewPager (crossfading),
 * with a skip button, a dot indicator, and a next button that turns into done on the last slide.
 * Swiping left on the last slide calls the {@link LastPageSwipeLeftCallback}, if one is set.
 */
public abstract class AppIntro extends BaseActivity {

    private final List<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter mPagerAdapter;
    protected ViewPager pager;
    protected IndicatorController mController;
    private View skipButton;
    private View nextButton;
    private View doneButton;
    private LastPageSwipeLeftCallback mSwipeLeftCallback;
    /** set when a drag starts on the last slide, cleared if the pager moves back */
    private boolean mDraggingOnLastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.appintro_layout);

        skipButton = findViewById(R.id.skip);
        nextButton = findViewById(R.id.next);
        doneButton = findViewById(R.id.done);
        pager = (ViewPager) findViewById(R.id.view_pager);
        mPagerAdapter = new PagerAdapter();
        pager.setAdapter(mPagerAdapter);
        pager.setPageTransformer(false, new FadePageTransformer());

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipPressed();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextPressed();
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDonePressed();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position < mFragments.size() - 1) {
                    mDraggingOnLastPage = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                mController.selectPosition(position);
                updateButtons();
                onSlideChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                boolean onLast = pager.getCurrentItem() == mFragments.size() - 1;
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mDraggingOnLastPage = onLast;
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // The pager could not move on: the drag went left, past the last slide.
                    if (mDraggingOnLastPage && onLast && mSwipeLeftCallback != null) {
                        mSwipeLeftCallback.swipeLeftCallback();
                    }
                    mDraggingOnLastPage = false;
                }
            }
        });

        mController = new DefaultIndicatorController();
        ((ViewGroup) findViewById(R.id.indicator_container)).addView(mController.newInstance(this));

        init(savedInstanceState);

        mController.initialize(mFragments.size());
        mController.selectPosition(pager.getCurrentItem());
        updateButtons();
    }

    private void updateButtons() {
        boolean last = pager.getCurrentItem() >= mFragments.size() - 1;
        skipButton.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds the slides (with {@link #addSlide(Fragment)}); called from onCreate.
     */
    public abstract void init(@Nullable Bundle savedInstanceState);

    public abstract void onSkipPressed();

    /**
     * Called when next is tapped, before the pager moves on.
     */
    public abstract void onNextPressed();

    public abstract void onDonePressed();

    /**
     * Called after the pager shows another slide.
     */
    public abstract void onSlideChanged();

    public void addSlide(Fragment fragment) {
        mFragments.add(fragment);
        mPagerAdapter.notifyDataSetChanged();
    }

    public void setLastPageSwipeLeftCallback(LastPageSwipeLeftCallback callback) {
        mSwipeLeftCallback = callback;
    }

    private class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
