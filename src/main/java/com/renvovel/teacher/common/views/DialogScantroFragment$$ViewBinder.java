/*
 * Binds the scantron dialog's two recycler lists and two section containers from the inflated
 * layout into the fragment's fields, and clears them on unbind. findRequiredView fails with the
 * quoted field description if an id is missing, so all four ids must exist in the layout.
 */
package com.renvovel.teacher.common.views;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class DialogScantroFragment$$ViewBinder<T extends DialogScantroFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recyclerView_painting, "field 'recyclerView_painting'");
    target.recyclerView_painting = finder.castView(view, R.id.recyclerView_painting, "field 'recyclerView_painting'");
    view = finder.findRequiredView(source, R.id.fl_music, "field 'fl_music'");
    target.fl_music = view;
    view = finder.findRequiredView(source, R.id.fl_painting, "field 'fl_painting'");
    target.fl_painting = view;
  }

  /**
   * Nulls every bound view so the fragment keeps no references to a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.recyclerView_painting = null;
    target.fl_music = null;
    target.fl_painting = null;
  }
}
