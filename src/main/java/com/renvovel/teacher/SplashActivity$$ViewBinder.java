/*
 * Binds the splash screen's background image and skip button to the activity's fields, and clears
 * both fields on unbind.
 */
package com.renvovel.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sp_bg, "field 'sp_bg'");
    target.sp_bg = finder.castView(view, R.id.sp_bg, "field 'sp_bg'");
    view = finder.findRequiredView(source, R.id.sp_jump_btn, "field 'sp_jump_btn'");
    target.sp_jump_btn = finder.castView(view, R.id.sp_jump_btn, "field 'sp_jump_btn'");
  }

  @Override public void unbind(T target) {
    target.sp_bg = null;
    target.sp_jump_btn = null;
  }
}
