/*
 * Binds the preview TextView and its container into the fragment's fields, and clears both on
 * unbind. Both ids are required, so a layout missing either one fails to bind.
 */
package com.renvovel.teacher.common.views;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class DialogTextViewPreviewFragment$$ViewBinder<T extends DialogTextViewPreviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tv_preview'");
    target.tv_preview = finder.castView(view, R.id.tv_preview, "field 'tv_preview'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
  }

  /**
   * Drops both view references once the view is torn down.
   */
  @Override public void unbind(T target) {
    target.tv_preview = null;
    target.ll_content = null;
  }
}
