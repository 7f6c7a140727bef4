/*
 * Binds the single fl_main frame of TutorialFragment by id and fails with an error naming the
 * field if the id is missing or holds an incompatible view. unbind clears the field so the
 * fragment drops its reference.
 */
package com.renvovel.teacher.modules.practice.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class TutorialFragment$$ViewBinder<T extends TutorialFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_main, "field 'fl_main'");
    target.fl_main = finder.castView(view, R.id.fl_main, "field 'fl_main'");
  }

  @Override public void unbind(T target) {
    target.fl_main = null;
  }
}
