/*
 * Wires BindPhoneActivity's five package-private view fields to the views in its layout, and
 * clears them again on unbind. bind looks each id up in source through the ButterKnife finder,
 * casts the view to the field's type and stores it. unbind nulls the same five fields.
 */
package com.renvovel.teacher.modules.personal.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.TimeButton;

public class BindPhoneActivity$$ViewBinder<T extends com.renvovel.teacher.modules.personal.widget.BindPhoneActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent, so the
    // layout must contain every one of these ids.
    view = finder.findRequiredView(source, R.id.tv_bind, "field 'tv_bind'");
    target.tv_bind = (TextView) finder.castView(view, R.id.tv_bind, "field 'tv_bind'");
    view = finder.findRequiredView(source, R.id.btn_getyzm, "field 'btn_getyzm'");
    target.btn_getyzm = (TimeButton) finder.castView(view, R.id.btn_getyzm, "field 'btn_getyzm'");
    view = finder.findRequiredView(source, R.id.et_tel_number, "field 'et_tel_number'");
    target.et_tel_number = (EditText) finder.castView(view, R.id.et_tel_number, "field 'et_tel_number'");
    view = finder.findRequiredView(source, R.id.et_yzm, "field 'et_yzm'");
    target.et_yzm = (EditText) finder.castView(view, R.id.et_yzm, "field 'et_yzm'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
  }

  @Override public void unbind(T target) {
    target.tv_bind = null;
    target.btn_getyzm = null;
    target.et_tel_number = null;
    target.et_yzm = null;
    target.toolbar_title = null;
  }
}
