/*
 * Binds PaintSortFragment's two sort grids, answer text and frame from the inflated layout by id
 * into its fields, and clears those fields on unbind.
 */
package com.renvovel.teacher.modules.practice.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.MyGridView;

public class PaintSortFragment$$ViewBinder<T extends PaintSortFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error that names the quoted field when the id is not in the
    // layout, and castView casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.gridview_sort, "field 'gridview_sort'");
    target.gridview_sort = finder.castView(view, R.id.gridview_sort, "field 'gridview_sort'");
    view = finder.findRequiredView(source, R.id.analysis_gridview_sort, "field 'analysis_gridview_sort'");
    target.analysis_gridview_sort = finder.castView(view, R.id.analysis_gridview_sort, "field 'analysis_gridview_sort'");
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tv_answer'");
    target.tv_answer = finder.castView(view, R.id.tv_answer, "field 'tv_answer'");
    view = finder.findRequiredView(source, R.id.fl_sort, "field 'fl_sort'");
    target.fl_sort = finder.castView(view, R.id.fl_sort, "field 'fl_sort'");
  }

  @Override public void unbind(T target) {
    // All four fields are nulled so the fragment no longer holds the old views after unbind.
    target.gridview_sort = null;
    target.analysis_gridview_sort = null;
    target.tv_answer = null;
    target.fl_sort = null;
  }
}
