/*
 * Binds the fragment's single recyclerView field to the view with id recyclerView, failing with
 * the field description if that view is missing, and sets the field back to null on unbind.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class HomeworkMissStudentFragment$$ViewBinder<T extends com.renvovel.teacher.modules.main.fragment.HomeworkMissStudentFragment>
implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
