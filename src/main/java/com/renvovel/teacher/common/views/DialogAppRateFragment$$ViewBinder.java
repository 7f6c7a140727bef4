/*
 * Fills the three view fields of DialogAppRateFragment from an inflated layout and clears them
 * again. bind looks up each id as a required view and casts it into the matching field; unbind
 * nulls the same fields.
 */
package com.renvovel.teacher.common.views;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class DialogAppRateFragment$$ViewBinder<T extends com.renvovel.teacher.common.views.DialogAppRateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_app_rate_ed, "field 'tv_app_rate_ed'");
    target.tv_app_rate_ed = finder.castView(view, R.id.tv_app_rate_ed, "field 'tv_app_rate_ed'");
    view = finder.findRequiredView(source, R.id.tv_app_rate_un, "field 'tv_app_rate_un'");
    target.tv_app_rate_un = finder.castView(view, R.id.tv_app_rate_un, "field 'tv_app_rate_un'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the fragment from holding views after its layout is gone.
    target.tv_app_rate_ed = null;
    target.tv_app_rate_un = null;
    target.gridview = null;
  }
}
