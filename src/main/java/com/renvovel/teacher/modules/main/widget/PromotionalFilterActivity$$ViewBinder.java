/*
 * Connects PromotionalFilterActivity's three grids, the stage container and the filter button to
 * the layout through ButterKnife. bind resolves each id against source and casts the view to the
 * field's type, and unbind sets the same five fields back to null.
 */
package com.renvovel.teacher.modules.main.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class PromotionalFilterActivity$$ViewBinder<T extends com.renvovel.teacher.modules.main.widget.PromotionalFilterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * All five lookups are required, so a missing id fails binding with an error that quotes the
   * field description; each cast relies on the layout's view matching the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_activity_type, "field 'gv_activity_type'");
    target.gv_activity_type = finder.castView(view, R.id.gv_activity_type, "field 'gv_activity_type'");
    view = finder.findRequiredView(source, R.id.gv_activity_state, "field 'gv_activity_state'");
    target.gv_activity_state = finder.castView(view, R.id.gv_activity_state, "field 'gv_activity_state'");
    view = finder.findRequiredView(source, R.id.gv_activity_stage, "field 'gv_activity_stage'");
    target.gv_activity_stage = finder.castView(view, R.id.gv_activity_stage, "field 'gv_activity_stage'");
    view = finder.findRequiredView(source, R.id.ll_stage, "field 'll_stage'");
    target.ll_stage = finder.castView(view, R.id.ll_stage, "field 'll_stage'");
    view = finder.findRequiredView(source, R.id.tv_activity_filter, "field 'tv_activity_filter'");
    target.tv_activity_filter = finder.castView(view, R.id.tv_activity_filter, "field 'tv_activity_filter'");
  }

  /**
   * Must clear exactly the fields that bind assigns, so a new binding needs its matching null
   * here.
   */
  @Override public void unbind(T target) {
    target.gv_activity_type = null;
    target.gv_activity_state = null;
    target.gv_activity_stage = null;
    target.ll_stage = null;
    target.tv_activity_filter = null;
  }
}
