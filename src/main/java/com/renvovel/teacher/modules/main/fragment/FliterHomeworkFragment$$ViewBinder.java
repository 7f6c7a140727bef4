/*
 * Connects the filter fragment's fields to views in its inflated layout. bind looks up each of
 * thirteen view ids in source through the Finder, casts the view to the field's declared type and
 * stores it on the target. unbind sets the same thirteen fields back to null. The two methods must
 * stay in step, so a field added to one needs matching lines in the other. The string passed with
 * each id names the field and is used in the Finder's error messages.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.MyGridView;
import com.renvovel.teacher.common.views.MyToolBar;

public class FliterHomeworkFragment$$ViewBinder<T extends FliterHomeworkFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: findRequiredView throws when the id is absent from source. A layout
   * missing any of these ids therefore stops binding before the fragment can use its fields, and
   * castView fails the same way if a view has another type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    view = finder.findRequiredView(source, R.id.rel_tool_bar, "field 'relToolBar'");
    target.relToolBar = finder.castView(view, R.id.rel_tool_bar, "field 'relToolBar'");
    view = finder.findRequiredView(source, R.id.al_main, "field 'alMain'");
    target.alMain = finder.castView(view, R.id.al_main, "field 'alMain'");
    view = finder.findRequiredView(source, R.id.gv_exam_textbook, "field 'gv_exam_textbook'");
    target.gv_exam_textbook = finder.castView(view, R.id.gv_exam_textbook, "field 'gv_exam_textbook'");
    view = finder.findRequiredView(source, R.id.gv_homework_art_textbook, "field 'gv_homework_art_textbook'");
    target.gv_homework_art_textbook = finder.castView(view, R.id.gv_homework_art_textbook, "field 'gv_homework_art_textbook'");
    view = finder.findRequiredView(source, R.id.ll_art, "field 'll_art'");
    target.ll_art = finder.castView(view, R.id.ll_art, "field 'll_art'");
    view = finder.findRequiredView(source, R.id.ll_music, "field 'll_music'");
    target.ll_music = finder.castView(view, R.id.ll_music, "field 'll_music'");
    // The field named gv_exam_state takes the view with id gv_exam_level, as the @Bind annotation
    // on that field in the fragment says. The description string still uses the field name.
    view = finder.findRequiredView(source, R.id.gv_exam_level, "field 'gv_exam_state'");
    target.gv_exam_state = finder.castView(view, R.id.gv_exam_level, "field 'gv_exam_state'");
    view = finder.findRequiredView(source, R.id.gv_exam_cate, "field 'gv_exam_cate'");
    target.gv_exam_cate = finder.castView(view, R.id.gv_exam_cate, "field 'gv_exam_cate'");
    view = finder.findRequiredView(source, R.id.gv_exam_time, "field 'gv_exam_time'");
    target.gv_exam_time = finder.castView(view, R.id.gv_exam_time, "field 'gv_exam_time'");
    view = finder.findRequiredView(source, R.id.gv_exam_grade, "field 'gv_exam_grade'");
    target.gv_exam_grade = finder.castView(view, R.id.gv_exam_grade, "field 'gv_exam_grade'");
  }

  /**
   * Clearing each reference lets the views be collected once the layout is gone while the fragment
   * object lives on. Until the next bind, every one of these fields reads null.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tv_confirm = null;
    target.relToolBar = null;
    target.alMain = null;
    target.gv_exam_textbook = null;
    target.gv_homework_art_textbook = null;
    target.ll_art = null;
    target.ll_music = null;
    target.gv_exam_state = null;
    target.gv_exam_cate = null;
    target.gv_exam_time = null;
    target.gv_exam_grade = null;
  }
}
