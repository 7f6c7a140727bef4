/*
 * Connects CreatAttendanceActivity to its inflated layout. bind looks up nine views by resource
 * id, casts eight of them to their widget types and stores all nine in the activity's
 * package-visible fields. It then attaches debounced listeners to four rows, and all four forward
 * to the activity's single onClick, which tells them apart by view id. unbind clears the same nine
 * fields, so they read null once it has run.
 */
package com.renvovel.teacher.modules.main.widget;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvovel.teacher.R;

/**
 * The type bound is the activity itself, which lets the generated code write its fields and call
 * its onClick directly.
 */
public class CreatAttendanceActivity$$ViewBinder<T extends com.renvovel.teacher.modules.main.widget.CreatAttendanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is not in the inflated
    // layout, so a layout without one of these ids fails here instead of later on a null field.
    // parent is kept as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.tv_creat_atten_sure, "field 'tv_creat_atten_sure'");
    // castView checks the found view against the declared widget type and reports a mismatch using
    // the same description text.
    target.tv_creat_atten_sure = (TextView) finder.castView(view, R.id.tv_creat_atten_sure, "field 'tv_creat_atten_sure'");
    view = finder.findRequiredView(source, R.id.tv_creat_atten_date, "field 'tv_creat_atten_date'");
    target.tv_creat_atten_date = (TextView) finder.castView(view, R.id.tv_creat_atten_date, "field 'tv_creat_atten_date'");
    view = finder.findRequiredView(source, R.id.tv_creat_atten_type, "field 'tv_creat_atten_type'");
    target.tv_creat_atten_type = (TextView) finder.castView(view, R.id.tv_creat_atten_type, "field 'tv_creat_atten_type'");
    view = finder.findRequiredView(source, R.id.tv_creat_atten_class, "field 'tv_creat_atten_class'");
    target.tv_creat_atten_class = (TextView) finder.castView(view, R.id.tv_creat_atten_class, "field 'tv_creat_atten_class'");
    view = finder.findRequiredView(source, R.id.tv_creat_atten_hour, "field 'tv_creat_atten_hour'");
    target.tv_creat_atten_hour = (TextView) finder.castView(view, R.id.tv_creat_atten_hour, "field 'tv_creat_atten_hour'");
    view = finder.findRequiredView(source, R.id.tv_creat_atten_all, "field 'tv_creat_atten_all'");
    target.tv_creat_atten_all = (ImageView) finder.castView(view, R.id.tv_creat_atten_all, "field 'tv_creat_atten_all'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = (GridView) finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.ll_creat_atten_all, "field 'll_creat_atten_all'");
    target.ll_creat_atten_all = (LinearLayout) finder.castView(view, R.id.ll_creat_atten_all, "field 'll_creat_atten_all'");
    // The four condition rows are not stored in fields, only wired to onClick, so a missing row is
    // reported against the method rather than a field.
    view = finder.findRequiredView(source, R.id.rl_change_date, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_change_type, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_change_class, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_change_hour, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the anonymous listeners stay on the views and still hold
    // the target they captured.
    target.parent = null;
    target.tv_creat_atten_sure = null;
    target.tv_creat_atten_date = null;
    target.tv_creat_atten_type = null;
    target.tv_creat_atten_class = null;
    target.tv_creat_atten_hour = null;
    target.tv_creat_atten_all = null;
    target.gridview = null;
    target.ll_creat_atten_all = null;
  }
}
