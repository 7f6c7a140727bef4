/*
 * Connects the seven view fields of HuodongActivity to their views in the layout by id, and clears
 * them again on unbind. bind looks up each view with findRequiredView and then casts it to the
 * field's type with castView. The field-name text passed along is used to describe the failure if
 * a view cannot be found or cast.
 */
package com.renvovel.teacher.modules.main.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlelix.EasyRecyclerView;
import com.renvovel.teacher.R;

public class HuodongActivity$$ViewBinder<T extends HuodongActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here rather than
   * leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.iv_exam_layout, "field 'iv_exam_layout'");
    target.iv_exam_layout = finder.castView(view, R.id.iv_exam_layout, "field 'iv_exam_layout'");
    view = finder.findRequiredView(source, R.id.tv_fliter, "field 'tv_fliter'");
    target.tv_fliter = finder.castView(view, R.id.tv_fliter, "field 'tv_fliter'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.tv_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.ll_fliter, "field 'll_fliter'");
    target.ll_fliter = finder.castView(view, R.id.ll_fliter, "field 'll_fliter'");
  }

  /**
   * Only the activity's references are dropped and the views themselves are not touched, so bind
   * must run again before these fields are used.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.toolbar_title = null;
    target.iv_exam_layout = null;
    target.tv_fliter = null;
    target.tv_left = null;
    target.tv_right = null;
    target.ll_fliter = null;
  }
}
