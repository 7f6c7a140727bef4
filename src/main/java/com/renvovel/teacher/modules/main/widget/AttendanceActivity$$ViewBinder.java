/*
 * Wires the views of the attendance layout into the activity's fields and later clears them. bind
 * looks up each view by its resource id inside the given source and casts it to the field's
 * declared type. unbind sets the same ten fields back to null, so the fields hold views only
 * between the two calls.
 */
package com.renvovel.teacher.modules.main.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

/**
 * Generic over the activity type so that subclasses of AttendanceActivity get their inherited
 * fields filled by this same binder.
 */
public class AttendanceActivity$$ViewBinder<T extends AttendanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the layout has no view with this
    // id, so a missing id fails at bind time and not later as a null field. parent is stored as a
    // plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.img_creat, "field 'img_creat'");
    // castView adapts the found view to the field's declared type; a view of another class fails
    // at this step, with the field named in the error.
    target.img_creat = finder.castView(view, R.id.img_creat, "field 'img_creat'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_attend_filter_time, "field 'tvAttendFilterTime'");
    target.tvAttendFilterTime = finder.castView(view, R.id.tv_attend_filter_time, "field 'tvAttendFilterTime'");
    view = finder.findRequiredView(source, R.id.rl_attend_filter_time, "field 'rlAttendFilterTime'");
    target.rlAttendFilterTime = finder.castView(view, R.id.rl_attend_filter_time, "field 'rlAttendFilterTime'");
    view = finder.findRequiredView(source, R.id.tv_filter_category, "field 'tvFilterCategory'");
    target.tvFilterCategory = finder.castView(view, R.id.tv_filter_category, "field 'tvFilterCategory'");
    view = finder.findRequiredView(source, R.id.rl_attend_filter_category, "field 'rlAttendFilterCategory'");
    target.rlAttendFilterCategory = finder.castView(view, R.id.rl_attend_filter_category, "field 'rlAttendFilterCategory'");
    view = finder.findRequiredView(source, R.id.tv_attend_filter_grade, "field 'tvAttendFilterGrade'");
    target.tvAttendFilterGrade = finder.castView(view, R.id.tv_attend_filter_grade, "field 'tvAttendFilterGrade'");
    view = finder.findRequiredView(source, R.id.rl_attend_filter_grade, "field 'rlAttendFilterGrade'");
    target.rlAttendFilterGrade = finder.castView(view, R.id.rl_attend_filter_grade, "field 'rlAttendFilterGrade'");
  }

  @Override
  public void unbind(T target) {
    // Dropping each reference lets the views be released while the activity object itself lives
    // on.
    target.parent = null;
    target.img_creat = null;
    target.recyclerView = null;
    target.toolbarTitle = null;
    target.tvAttendFilterTime = null;
    target.rlAttendFilterTime = null;
    target.tvFilterCategory = null;
    target.rlAttendFilterCategory = null;
    target.tvAttendFilterGrade = null;
    target.rlAttendFilterGrade = null;
  }
}
