/*
 * Wires the fragment's ten view fields to views in its inflated layout. bind looks up each
 * resource id in the source, requires the view to exist, casts it to the field's type and assigns
 * it. unbind sets every one of those fields back to null. Both methods must stay in step with the
 * fragment's @Bind fields, so adding a view means adding a find-and-cast pair here and a matching
 * null assignment in unbind.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.MyGridView;
import com.renvovel.teacher.common.views.MyToolBar;

/**
 * The binder lives in the fragment's package because it writes the fragment's package-private
 * fields directly, and the type bound lets it do so for subclasses too.
 */
public class FliterExamFragment$$ViewBinder<T extends FliterExamFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so a renamed or removed id shows up at bind time instead of as a later null field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    view = finder.findRequiredView(source, R.id.rel_tool_bar, "field 'relToolBar'");
    target.relToolBar = finder.castView(view, R.id.rel_tool_bar, "field 'relToolBar'");
    view = finder.findRequiredView(source, R.id.al_main, "field 'alMain'");
    target.alMain = finder.castView(view, R.id.al_main, "field 'alMain'");
    view = finder.findRequiredView(source, R.id.gv_exam_textbook, "field 'gv_exam_textbook'");
    target.gv_exam_textbook = finder.castView(view, R.id.gv_exam_textbook, "field 'gv_exam_textbook'");
    view = finder.findRequiredView(source, R.id.gv_exam_level, "field 'gv_exam_level'");
    target.gv_exam_level = finder.castView(view, R.id.gv_exam_level, "field 'gv_exam_level'");
    view = finder.findRequiredView(source, R.id.gv_exam_cate, "field 'gv_exam_cate'");
    target.gv_exam_cate = finder.castView(view, R.id.gv_exam_cate, "field 'gv_exam_cate'");
    view = finder.findRequiredView(source, R.id.gv_exam_time, "field 'gv_exam_time'");
    target.gv_exam_time = finder.castView(view, R.id.gv_exam_time, "field 'gv_exam_time'");
    view = finder.findRequiredView(source, R.id.gv_exam_grade, "field 'gv_exam_grade'");
    target.gv_exam_grade = finder.castView(view, R.id.gv_exam_grade, "field 'gv_exam_grade'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be collected once the fragment's view is destroyed,
    // even while the fragment object itself stays alive.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tv_confirm = null;
    target.relToolBar = null;
    target.alMain = null;
    target.gv_exam_textbook = null;
    target.gv_exam_level = null;
    target.gv_exam_cate = null;
    target.gv_exam_time = null;
    target.gv_exam_grade = null;
  }
}
