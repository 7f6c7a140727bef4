/*
 * Copies the views of an inflated homework-list screen into the matching fields of a
 * LayoutedHomeworkActivity through ButterKnife's Finder, and clears them again. bind looks up each
 * view by resource id in the given source and casts it to the field's type. unbind nulls the same
 * seven fields. Each id here must match a @Bind field in the activity, so renaming or retyping one
 * side means changing the other.
 */
package com.renvovel.teacher.modules.main.widget;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlelix.EasyRecyclerView;
import com.renvovel.teacher.R;

public class LayoutedHomeworkActivity$$ViewBinder<T extends com.renvovel.teacher.modules.main.widget.LayoutedHomeworkActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the quoted field, when the id is missing from the layout.
   * castView fails the same way when the view has another type. A layout that lacks any of these
   * seven views therefore stops binding at that field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = (AppBarLayout) finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    target.rel_tool_bar = (RelativeLayout) finder.castView(view, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    view = finder.findRequiredView(source, R.id.iv_layouted_homework_layout, "field 'iv_layouted_homework_layout'");
    target.iv_layouted_homework_layout = (TextView) finder.castView(view, R.id.iv_layouted_homework_layout, "field 'iv_layouted_homework_layout'");
    view = finder.findRequiredView(source, R.id.search, "field 'mSearchView'");
    target.mSearchView = (SearchView) finder.castView(view, R.id.search, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rel_homework_filter, "field 'rel_homework_filter'");
    target.rel_homework_filter = (RelativeLayout) finder.castView(view, R.id.rel_homework_filter, "field 'rel_homework_filter'");
  }

  /**
   * Dropping the references lets the view tree be collected once the screen is gone. The fields
   * must not be used again until bind runs.
   */
  @Override
  public void unbind(T target) {
    target.parent = null;
    target.al_main = null;
    target.rel_tool_bar = null;
    target.iv_layouted_homework_layout = null;
    target.mSearchView = null;
    target.recyclerView = null;
    target.rel_homework_filter = null;
  }
}
