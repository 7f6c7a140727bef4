/*
 * Connects PromotionalEditActivity's four view fields to its layout through ButterKnife: bind
 * looks up each view by resource id in source and casts it to the field's declared type, and
 * unbind clears those same fields.
 */
package com.renvovel.teacher.modules.main.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class PromotionalEditActivity$$ViewBinder<T extends com.renvovel.teacher.modules.main.widget.PromotionalEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking any of these ids makes ButterKnife fail with a
   * message built from the quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.tv_done, "field 'tv_done'");
    target.tv_done = finder.castView(view, R.id.tv_done, "field 'tv_done'");
    view = finder.findRequiredView(source, R.id.text_num, "field 'text_num'");
    target.text_num = finder.castView(view, R.id.text_num, "field 'text_num'");
  }

  /**
   * Nulls every field that bind set, so the activity keeps no references to the views.
   */
  @Override public void unbind(T target) {
    target.toolbar_title = null;
    target.et_content = null;
    target.tv_done = null;
    target.text_num = null;
  }
}
