/*
 * Looks up the activity's app bar, tab indicator and pager by layout id and stores them in its
 * fields; unbind sets the same three fields back to null.
 */
package com.renvovel.teacher.modules.main.widget;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

import magicindicator.MagicIndicator;

public class AcademicRecordsViewPagerActivity$$ViewBinder<T extends AcademicRecordsViewPagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up in the given source and then cast to the type of the field it is
    // assigned to.
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTablayout'");
    target.mTablayout = finder.castView(view, R.id.tab_layout, "field 'mTablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these references means the target stops holding the views it received in bind.
    target.al_main = null;
    target.mTablayout = null;
    target.mViewPager = null;
  }
}
