/*
 * Wires the views of ClassStudentUseDetailActivity's layout into its fields and releases them
 * again. bind looks up each id in the given source, casts the typed fields to TextView,
 * LinearLayout or EasyRecyclerView, and assigns them to the target; unbind nulls the same seven
 * fields so the activity no longer holds its views.
 */
package com.renvovel.teacher.modules.personal.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlelix.EasyRecyclerView;
import com.renvovel.teacher.R;

public class ClassStudentUseDetailActivity$$ViewBinder<T extends ClassStudentUseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.ll_chose_start_time, "field 'll_chose_start_time'");
    target.ll_chose_start_time = (LinearLayout) finder.castView(view, R.id.ll_chose_start_time, "field 'll_chose_start_time'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tv_start_date'");
    target.tv_start_date = (TextView) finder.castView(view, R.id.tv_start_date, "field 'tv_start_date'");
    view = finder.findRequiredView(source, R.id.ll_chose_end_time, "field 'll_chose_end_time'");
    target.ll_chose_end_time = (LinearLayout) finder.castView(view, R.id.ll_chose_end_time, "field 'll_chose_end_time'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date'");
    target.tv_end_date = (TextView) finder.castView(view, R.id.tv_end_date, "field 'tv_end_date'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.parent = null;
    target.toolbar_title = null;
    target.ll_chose_start_time = null;
    target.tv_start_date = null;
    target.ll_chose_end_time = null;
    target.tv_end_date = null;
    target.recyclerView = null;
  }
}
