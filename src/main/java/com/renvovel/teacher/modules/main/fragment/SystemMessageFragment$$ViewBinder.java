/*
 * Connects the fragment's annotated view fields to the views in its inflated layout, and clears
 * them again when the layout is released. bind runs one find-and-cast step per field, keyed by
 * resource id. unbind sets the same six fields back to null.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlelix.EasyRecyclerView;
import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.CircleImageView;

public class SystemMessageFragment$$ViewBinder<T extends com.renvovel.teacher.modules.main.fragment.SystemMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup, because each view is assigned to its
    // field straight after it is found.
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so a layout
    // missing any of these ids cannot bind.
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.tv_del, "field 'tv_del'");
    target.tv_del = (TextView) finder.castView(view, R.id.tv_del, "field 'tv_del'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = (View) finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = (CircleImageView) finder.castView(view, R.id.photo, "field 'photo'");
    view = (View) finder.findRequiredView(source, R.id.ll_title, "field 'll_title'");
    target.ll_title = (FrameLayout) finder.castView(view, R.id.ll_title, "field 'll_title'");
    view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    target.refresh_layout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the fragment's references to the old view hierarchy once it is
    // released.
    target.recyclerView = null;
    target.tv_del = null;
    target.tv_name = null;
    target.photo = null;
    target.ll_title = null;
    target.refresh_layout = null;
  }
}
