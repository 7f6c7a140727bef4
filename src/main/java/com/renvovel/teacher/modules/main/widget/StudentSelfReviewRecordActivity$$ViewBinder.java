/*
 * ButterKnife view binder for StudentSelfReviewRecordActivity: bind finds the view with id
 * recyclerView in the source, fails if it is absent, and casts it into the activity's recyclerView
 * field, while unbind sets that field back to null.
 */
package com.renvovel.teacher.modules.main.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlelix.EasyRecyclerView;
import com.renvovel.teacher.R;

public class StudentSelfReviewRecordActivity$$ViewBinder<T extends com.renvovel.teacher.modules.main.widget.StudentSelfReviewRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
