/*
 * Binds the activity's recyclerView field to the view with id recyclerView when bind runs, and
 * unbind sets that field back to null so the activity stops holding the list view.
 */
package com.renvovel.teacher.modules.main.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlelix.EasyRecyclerView;
import com.renvovel.teacher.R;

public class AttendanceFilterResultActivity$$ViewBinder<T extends AttendanceFilterResultActivity> implements ButterKnife.ViewBinder<T> {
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
