/*
 * Connects the filter screen's six view fields to views in the given source and clears them again
 * in unbind. bind finds each view by id as a required view, so a missing id stops binding with an
 * error naming the quoted field. parent is stored as a plain View with no cast, while the other
 * five are cast to their declared field types. unbind must mirror bind, so a field added to one
 * needs the same entry in the other.
 */
package com.renvovel.teacher.modules.eBook.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class AppreciationFilterActivity$$ViewBinder<T extends AppreciationFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.rl_appreication_filter_time, "field 'rl_appreication_filter_time'");
    target.rl_appreication_filter_time = finder.castView(view, R.id.rl_appreication_filter_time, "field 'rl_appreication_filter_time'");
    view = finder.findRequiredView(source, R.id.tv_appreication_filter_time, "field 'tv_appreication_filter_time'");
    target.tv_appreication_filter_time = finder.castView(view, R.id.tv_appreication_filter_time, "field 'tv_appreication_filter_time'");
    view = finder.findRequiredView(source, R.id.gv_state, "field 'gv_state'");
    target.gv_state = finder.castView(view, R.id.gv_state, "field 'gv_state'");
    view = finder.findRequiredView(source, R.id.gv_grade, "field 'gv_grade'");
    target.gv_grade = finder.castView(view, R.id.gv_grade, "field 'gv_grade'");
    view = finder.findRequiredView(source, R.id.tv_appreciation_filter, "field 'tv_appreciation_filter'");
    target.tv_appreciation_filter = finder.castView(view, R.id.tv_appreciation_filter, "field 'tv_appreciation_filter'");
  }

  @Override public void unbind(T target) {
    target.parent = null;
    target.rl_appreication_filter_time = null;
    target.tv_appreication_filter_time = null;
    target.gv_state = null;
    target.gv_grade = null;
    target.tv_appreciation_filter = null;
  }
}
