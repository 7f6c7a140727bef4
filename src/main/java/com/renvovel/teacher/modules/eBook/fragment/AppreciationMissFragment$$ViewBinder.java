/*
 * Connects AppreciationMissFragment's recyclerView field to the view with that id in source on
 * bind, casting it to the field's type, and sets it back to null on unbind.
 */
package com.renvovel.teacher.modules.eBook.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class AppreciationMissFragment$$ViewBinder<T extends AppreciationMissFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
