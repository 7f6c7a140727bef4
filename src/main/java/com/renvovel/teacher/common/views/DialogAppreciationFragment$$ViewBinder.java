/*
 * Fills DialogAppreciationFragment's song list and go button fields from its layout through
 * required lookups with casts, and nulls both fields in unbind.
 */
package com.renvovel.teacher.common.views;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class DialogAppreciationFragment$$ViewBinder<T extends com.renvovel.teacher.common.views.DialogAppreciationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_music, "field 'list_music'");
    target.list_music = finder.castView(view, R.id.list_music, "field 'list_music'");
    view = finder.findRequiredView(source, R.id.tv_goto, "field 'tv_goto'");
    target.tv_goto = finder.castView(view, R.id.tv_goto, "field 'tv_goto'");
  }

  @Override
  public void unbind(T target) {
    // Releases the view references once the layout is gone.
    target.list_music = null;
    target.tv_goto = null;
  }
}
