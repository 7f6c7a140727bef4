/*
 * Binds the activity's two view fields to views in its layout by ID, and clears both fields again
 * on unbind.
 */
package com.renvovel.teacher.modules.personal.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlelix.EasyRecyclerView;
import com.renvovel.teacher.R;

public class ClassStudentActivity$$ViewBinder<T extends ClassStudentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView reports the quoted field name when the ID is missing, so both views must
   * exist in the inflated layout. castView converts each view to its field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tv_class_name'");
    target.tv_class_name = finder.castView(view, R.id.tv_class_name, "field 'tv_class_name'");
  }

  /**
   * Nulling the fields stops the activity from holding the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tv_class_name = null;
  }
}
