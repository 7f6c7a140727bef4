/*
 * Connects AppreciationDetailFragment's bound fields to the views in its layout: bind looks each
 * one up by id in source and stores it, casting the search view and list to their field types.
 * unbind sets the same three fields back to null so the fragment stops holding the views.
 */
package com.renvovel.teacher.modules.eBook.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class AppreciationDetailFragment$$ViewBinder<T extends AppreciationDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.search, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.parent = null;
    target.mSearchView = null;
    target.recyclerView = null;
  }
}
