/*
 * Fills the four view fields of DialogEBookFragment (unit grid, song list, go button and no-data
 * label) through required lookups with casts. unbind nulls the same fields.
 */
package com.renvovel.teacher.common.views;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class DialogEBookFragment$$ViewBinder<T extends com.renvovel.teacher.common.views.DialogEBookFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_unit, "field 'grid_unit'");
    target.grid_unit = finder.castView(view, R.id.grid_unit, "field 'grid_unit'");
    view = finder.findRequiredView(source, R.id.list_music, "field 'list_music'");
    target.list_music = finder.castView(view, R.id.list_music, "field 'list_music'");
    view = finder.findRequiredView(source, R.id.tv_goto, "field 'tv_goto'");
    target.tv_goto = finder.castView(view, R.id.tv_goto, "field 'tv_goto'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tv_no_data'");
    target.tv_no_data = finder.castView(view, R.id.tv_no_data, "field 'tv_no_data'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the old views be released after the layout is destroyed.
    target.grid_unit = null;
    target.list_music = null;
    target.tv_goto = null;
    target.tv_no_data = null;
  }
}
