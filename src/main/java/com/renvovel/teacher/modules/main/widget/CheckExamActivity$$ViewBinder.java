/*
 * Looks up the four views CheckExamActivity uses (app bar, toolbar container, missing-students
 * text and tab strip) by id and assigns them to its fields; unbind sets the same four fields back
 * to null.
 */
package com.renvovel.teacher.modules.main.widget;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class CheckExamActivity$$ViewBinder<T extends CheckExamActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given field text when the id is absent from
    // the source, so every one of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = (AppBarLayout) finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    target.rel_tool_bar = (RelativeLayout) finder.castView(view, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    view = finder.findRequiredView(source, R.id.tv_check_exam_miss, "field 'tv_check_exam_miss'");
    target.tv_check_exam_miss = (TextView) finder.castView(view, R.id.tv_check_exam_miss, "field 'tv_check_exam_miss'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTablayout'");
    target.mTablayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'mTablayout'");
  }

  @Override
  public void unbind(T target) {
    target.al_main = null;
    target.rel_tool_bar = null;
    target.tv_check_exam_miss = null;
    target.mTablayout = null;
  }
}
