/*
 * Finds the homework type, name and grade labels and the student list of
 * WrongAnswerStudentsActivity by id and assigns them to its fields. A missing id or a view of the
 * wrong type stops binding with an error that names the field.
 */
package com.renvovel.teacher.modules.practice.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class WrongAnswerStudentsActivity$$ViewBinder<T extends WrongAnswerStudentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_homework_type, "field 'tv_homework_type'");
    target.tv_homework_type = finder.castView(view, R.id.tv_homework_type, "field 'tv_homework_type'");
    view = finder.findRequiredView(source, R.id.tv_homework_name, "field 'tv_homework_name'");
    target.tv_homework_name = finder.castView(view, R.id.tv_homework_name, "field 'tv_homework_name'");
    view = finder.findRequiredView(source, R.id.tv_homework_grade, "field 'tv_homework_grade'");
    target.tv_homework_grade = finder.castView(view, R.id.tv_homework_grade, "field 'tv_homework_grade'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Nulls the same four fields that bind sets, so the activity keeps no references to those views.
   */
  @Override public void unbind(T target) {
    target.tv_homework_type = null;
    target.tv_homework_name = null;
    target.tv_homework_grade = null;
    target.recyclerView = null;
  }
}
