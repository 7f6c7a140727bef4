/*
 * Binds the six views of the password-change screen into the target activity's fields: the old,
 * new and confirm password inputs, the submit button and two visibility toggles. It clears them
 * all on unbind. Each view is looked up as required and cast to its field's type, and the quoted
 * field name labels any failure.
 */
package com.renvovel.teacher.modules.personal.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class ModPswActivity$$ViewBinder<T extends ModPswActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of the lookups does not matter. Each pair of calls finds one view by id under source
   * and then casts it to the field's widget type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_old_psw, "field 'et_old_psw'");
    target.et_old_psw = (EditText) finder.castView(view, R.id.et_old_psw, "field 'et_old_psw'");
    view = (View) finder.findRequiredView(source, R.id.et_psw, "field 'et_psw'");
    target.et_psw = (EditText) finder.castView(view, R.id.et_psw, "field 'et_psw'");
    view = (View) finder.findRequiredView(source, R.id.et_psw2, "field 'et_psw2'");
    target.et_psw2 = (EditText) finder.castView(view, R.id.et_psw2, "field 'et_psw2'");
    view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view = (View) finder.findRequiredView(source, R.id.tv_pass_visiable, "field 'tv_pass_visiable'");
    target.tv_pass_visiable = (TextView) finder.castView(view, R.id.tv_pass_visiable, "field 'tv_pass_visiable'");
    view = (View) finder.findRequiredView(source, R.id.tv_pass_visiable2, "field 'tv_pass_visiable2'");
    target.tv_pass_visiable2 = (TextView) finder.castView(view, R.id.tv_pass_visiable2, "field 'tv_pass_visiable2'");
  }

  /**
   * Releases every view reference set in bind, so the activity keeps none after unbinding.
   */
  @Override public void unbind(T target) {
    target.et_old_psw = null;
    target.et_psw = null;
    target.et_psw2 = null;
    target.tv_submit = null;
    target.tv_pass_visiable = null;
    target.tv_pass_visiable2 = null;
  }
}
