/*
 * Copies the activity's three layout views into its fields and clears them again. bind looks up
 * each id under source, casts the view to the field's type and stores it on target; unbind sets
 * the same three fields back to null.
 */
package com.renvovel.teacher.modules.personal.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlelix.EasyRecyclerView;
import com.renvovel.teacher.R;

public class StudentBindDetailActivity$$ViewBinder<T extends StudentBindDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent under source, and the
    // quoted field name is used in that failure message.
    view = finder.findRequiredView(source, R.id.tv_total_bind, "field 'tv_total_bind'");
    target.tv_total_bind = finder.castView(view, R.id.tv_total_bind, "field 'tv_total_bind'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_point_tip, "field 'tv_point_tip'");
    target.tv_point_tip = finder.castView(view, R.id.tv_point_tip, "field 'tv_point_tip'");
  }

  @Override
  public void unbind(T target) {
    target.tv_total_bind = null;
    target.recyclerView = null;
    target.tv_point_tip = null;
  }
}
