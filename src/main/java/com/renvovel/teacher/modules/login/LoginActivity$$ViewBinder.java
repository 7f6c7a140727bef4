/*
 * Wires the login screen's widgets into a LoginActivity instance and releases them again. bind
 * looks up each view by resource id in the given source through the Butter Knife Finder, casts it
 * to the declared widget type and stores it in the matching package-visible field of the target.
 * unbind sets those same eleven fields back to null. bind must run before any code reads the
 * fields, and after unbind the activity must not touch them.
 */
package com.renvovel.teacher.modules.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.CustomeEditText;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView treats every id as mandatory, so a layout missing one of them makes bind fail
   * instead of leaving a null field. The string argument names the field in that failure message,
   * and castView checks the widget type the same way.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view local is reused for every lookup: each pair of lines finds one view, then casts and
    // assigns one field.
    view = (View) finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'");
    target.tv_login = (TextView) finder.castView(view, R.id.tv_login, "field 'tv_login'");
    view = (View) finder.findRequiredView(source, R.id.tv_forget, "field 'tv_forget'");
    target.tv_forget = (TextView) finder.castView(view, R.id.tv_forget, "field 'tv_forget'");
    view = (View) finder.findRequiredView(source, R.id.tv_pass_visiable, "field 'tv_pass_visiable'");
    target.tv_pass_visiable = (TextView) finder.castView(view, R.id.tv_pass_visiable, "field 'tv_pass_visiable'");
    view = (View) finder.findRequiredView(source, R.id.rl_pass_visiable, "field 'rl_pass_visiable'");
    target.rl_pass_visiable = (RelativeLayout) finder.castView(view, R.id.rl_pass_visiable, "field 'rl_pass_visiable'");
    view = (View) finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = (CustomeEditText) finder.castView(view, R.id.et_name, "field 'et_name'");
    view = (View) finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = (CustomeEditText) finder.castView(view, R.id.et_password, "field 'et_password'");
    view = (View) finder.findRequiredView(source, R.id.iv_login_bg, "field 'iv_login_bg'");
    target.iv_login_bg = (ImageView) finder.castView(view, R.id.iv_login_bg, "field 'iv_login_bg'");
    view = (View) finder.findRequiredView(source, R.id.tv_initial, "field 'tv_initial'");
    target.tv_initial = (TextView) finder.castView(view, R.id.tv_initial, "field 'tv_initial'");
    view = (View) finder.findRequiredView(source, R.id.tv_yinsi, "field 'tv_yinsi'");
    target.tv_yinsi = (TextView) finder.castView(view, R.id.tv_yinsi, "field 'tv_yinsi'");
    view = (View) finder.findRequiredView(source, R.id.tv_yhxy, "field 'tv_yhxy'");
    target.tv_yhxy = (TextView) finder.castView(view, R.id.tv_yhxy, "field 'tv_yhxy'");
    view = (View) finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.iv_logo = (ImageView) finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
  }

  /**
   * Nulling each field drops the activity's references to the inflated views once they are torn
   * down. The fields are cleared in the same order bind assigned them.
   */
  @Override public void unbind(T target) {
    target.tv_login = null;
    target.tv_forget = null;
    target.tv_pass_visiable = null;
    target.rl_pass_visiable = null;
    target.et_name = null;
    target.et_password = null;
    target.iv_login_bg = null;
    target.tv_initial = null;
    target.tv_yinsi = null;
    target.tv_yhxy = null;
    target.iv_logo = null;
  }
}
