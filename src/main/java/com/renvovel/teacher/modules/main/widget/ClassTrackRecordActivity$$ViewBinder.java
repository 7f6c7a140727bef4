/*
 * ButterKnife binder for ClassTrackRecordActivity's six view fields. bind finds each required view
 * by id in the source, failing when one is missing, and casts it to the field's declared type;
 * parent is assigned as a plain View without a cast. The ids and field names must match both the
 * layout and the @Bind annotations in the activity, and the string argument of each lookup
 * describes the field in error messages.
 */
package com.renvovel.teacher.modules.main.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlelix.EasyRecyclerView;
import com.renvovel.teacher.R;

public class ClassTrackRecordActivity$$ViewBinder<T extends ClassTrackRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.rl_grade_record_list_seme, "field 'rl_grade_record_list_seme'");
    target.rl_grade_record_list_seme = finder.castView(view, R.id.rl_grade_record_list_seme, "field 'rl_grade_record_list_seme'");
    view = finder.findRequiredView(source, R.id.tv_grade_record_list_seme, "field 'tv_grade_record_list_seme'");
    target.tv_grade_record_list_seme = finder.castView(view, R.id.tv_grade_record_list_seme, "field 'tv_grade_record_list_seme'");
    view = finder.findRequiredView(source, R.id.rl_grade_record_list_grade, "field 'rl_grade_record_list_grade'");
    target.rl_grade_record_list_grade = finder.castView(view, R.id.rl_grade_record_list_grade, "field 'rl_grade_record_list_grade'");
    view = finder.findRequiredView(source, R.id.tv_grade_record_list_grade, "field 'tv_grade_record_list_grade'");
    target.tv_grade_record_list_grade = finder.castView(view, R.id.tv_grade_record_list_grade, "field 'tv_grade_record_list_grade'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same six fields that bind sets, so the activity holds no views after unbinding; a
    // field added to bind needs a matching line here.
    target.parent = null;
    target.rl_grade_record_list_seme = null;
    target.tv_grade_record_list_seme = null;
    target.rl_grade_record_list_grade = null;
    target.tv_grade_record_list_grade = null;
    target.recyclerView = null;
  }
}
