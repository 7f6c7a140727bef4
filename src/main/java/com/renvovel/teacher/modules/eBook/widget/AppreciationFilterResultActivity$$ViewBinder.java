/*
 * Binds the result screen's one list view field by id as a required view, cast to its field type,
 * and nulls it again in unbind.
 */
package com.renvovel.teacher.modules.eBook.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class AppreciationFilterResultActivity$$ViewBinder<T extends AppreciationFilterResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
