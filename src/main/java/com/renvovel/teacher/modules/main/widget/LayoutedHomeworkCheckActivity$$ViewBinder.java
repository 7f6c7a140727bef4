/*
 * Sets and clears the single recyclerView field of a LayoutedHomeworkCheckActivity through
 * ButterKnife, failing at bind when the layout has no R.id.recyclerView view or that view is not
 * an EasyRecyclerView.
 */
package com.renvovel.teacher.modules.main.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlelix.EasyRecyclerView;
import com.renvovel.teacher.R;

public class LayoutedHomeworkCheckActivity$$ViewBinder<T extends com.renvovel.teacher.modules.main.widget.LayoutedHomeworkCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
