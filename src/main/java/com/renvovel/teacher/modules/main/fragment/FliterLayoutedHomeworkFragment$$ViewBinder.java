/*
 * Binds the eight view fields of FliterLayoutedHomeworkFragment to views in its layout by resource
 * id, and clears them again. bind looks up each id in source through the ButterKnife finder. The
 * finder fails with the quoted field description when a view is absent, then casts the view to the
 * field's declared type. unbind nulls the same eight fields so the fragment holds no views once
 * its layout is gone.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class FliterLayoutedHomeworkFragment$$ViewBinder<T extends com.renvovel.teacher.modules.main.fragment.FliterLayoutedHomeworkFragment>
implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes the same two steps: findRequiredView rejects a missing id, and castView
    // converts the view to the field's type, using the same description in any error.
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
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.gv_homeworked_state, "field 'gv_homeworked_state'");
    target.gv_homeworked_state = finder.castView(view, R.id.gv_homeworked_state, "field 'gv_homeworked_state'");
    view = finder.findRequiredView(source, R.id.gv_homeworked_grade, "field 'gv_homeworked_grade'");
    target.gv_homeworked_grade = finder.castView(view, R.id.gv_homeworked_grade, "field 'gv_homeworked_grade'");
  }

  @Override public void unbind(T target) {
    // Must null exactly the fields set in bind; a field added there but not here would keep its
    // view reachable after unbind.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tv_confirm = null;
    target.relToolBar = null;
    target.alMain = null;
    target.parent = null;
    target.gv_homeworked_state = null;
    target.gv_homeworked_grade = null;
  }
}
