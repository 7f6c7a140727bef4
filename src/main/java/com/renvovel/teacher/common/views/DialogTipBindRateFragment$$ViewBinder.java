/*
 * Binds the close TextView into the rate tip fragment and nulls it on unbind; the id is required,
 * so the layout must contain tv_close.
 */
package com.renvovel.teacher.common.views;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class DialogTipBindRateFragment$$ViewBinder<T extends DialogTipBindRateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tv_close'");
    target.tv_close = finder.castView(view, R.id.tv_close, "field 'tv_close'");
  }

  /**
   * Releases the close view reference when the view is unbound.
   */
  @Override public void unbind(T target) {
    target.tv_close = null;
  }
}
