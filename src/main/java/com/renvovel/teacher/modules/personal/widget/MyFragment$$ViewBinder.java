/*
 * Connects the fragment's layout views to its fields. bind looks up each resource id in source and
 * stores the view, cast to the field's type, in the matching field of target. unbind sets those
 * same sixteen fields back to null. The two methods must cover the same fields in step, so a new
 * bound field in the fragment needs a lookup in bind and a null assignment in unbind.
 */
package com.renvovel.teacher.modules.personal.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.CircleImageView1;

/**
 * The type parameter lets one binder fill MyFragment or any subclass of it, because it only
 * touches fields declared in MyFragment.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are looked up in, as given by the caller. Each lookup goes
   * through findRequiredView, so an id that is not found stops binding with an error quoting the
   * text passed as the last argument.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // parent is declared as a plain View, so it needs no cast. The other fifteen lookups go
    // through castView, which reports the quoted field text if the found view is of another type.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.rl_setting, "field 'rl_setting'");
    target.rl_setting = (RelativeLayout) finder.castView(view, R.id.rl_setting, "field 'rl_setting'");
    view = finder.findRequiredView(source, R.id.rl_feedback, "field 'rl_feedback'");
    target.rl_feedback = (RelativeLayout) finder.castView(view, R.id.rl_feedback, "field 'rl_feedback'");
    view = finder.findRequiredView(source, R.id.rl_teach_subject, "field 'rl_teach_subject'");
    target.rl_teach_subject = (RelativeLayout) finder.castView(view, R.id.rl_teach_subject, "field 'rl_teach_subject'");
    view = finder.findRequiredView(source, R.id.rl_my_class, "field 'rl_my_class'");
    target.rl_my_class = (RelativeLayout) finder.castView(view, R.id.rl_my_class, "field 'rl_my_class'");
    view = finder.findRequiredView(source, R.id.rl_about, "field 'rl_about'");
    target.rl_about = (RelativeLayout) finder.castView(view, R.id.rl_about, "field 'rl_about'");
    view = finder.findRequiredView(source, R.id.rl_bind_phone, "field 'rl_bind_phone'");
    target.rl_bind_phone = (RelativeLayout) finder.castView(view, R.id.rl_bind_phone, "field 'rl_bind_phone'");
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = (CircleImageView1) finder.castView(view, R.id.photo, "field 'photo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tv_account'");
    target.tv_account = (TextView) finder.castView(view, R.id.tv_account, "field 'tv_account'");
    view = finder.findRequiredView(source, R.id.tv_my_class, "field 'tv_my_class'");
    target.tv_my_class = (TextView) finder.castView(view, R.id.tv_my_class, "field 'tv_my_class'");
    view = finder.findRequiredView(source, R.id.tv_bind_phone, "field 'tv_bind_phone'");
    target.tv_bind_phone = (TextView) finder.castView(view, R.id.tv_bind_phone, "field 'tv_bind_phone'");
    view = finder.findRequiredView(source, R.id.tv_class_num, "field 'tv_class_num'");
    target.tv_class_num = (TextView) finder.castView(view, R.id.tv_class_num, "field 'tv_class_num'");
    view = finder.findRequiredView(source, R.id.tv_student_num, "field 'tv_student_num'");
    target.tv_student_num = (TextView) finder.castView(view, R.id.tv_student_num, "field 'tv_student_num'");
    view = finder.findRequiredView(source, R.id.rl_store, "field 'rl_store'");
    target.rl_store = (RelativeLayout) finder.castView(view, R.id.rl_store, "field 'rl_store'");
    view = finder.findRequiredView(source, R.id.ll_photo, "field 'll_photo'");
    target.ll_photo = (LinearLayout) finder.castView(view, R.id.ll_photo, "field 'll_photo'");
  }

  /**
   * Drops every view reference that bind set, so the fragment keeps no views once this runs. The
   * list has to match bind one for one.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.rl_setting = null;
    target.rl_feedback = null;
    target.rl_teach_subject = null;
    target.rl_my_class = null;
    target.rl_about = null;
    target.rl_bind_phone = null;
    target.photo = null;
    target.tv_name = null;
    target.tv_account = null;
    target.tv_my_class = null;
    target.tv_bind_phone = null;
    target.tv_class_num = null;
    target.tv_student_num = null;
    target.rl_store = null;
    target.ll_photo = null;
  }
}
