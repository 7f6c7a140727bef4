/*
 * Wires ClassBindDetailActivity's seven package-private view fields, from the toolbar title to the
 * student list, to the views in its layout, and clears them on unbind. bind finds each id in
 * source through the ButterKnife finder, casts it to the field type (such as SwipeRefreshLayout,
 * ChartView or MyListView) and assigns it. findRequiredView fails with an error naming the quoted
 * field when an id is missing from the layout.
 */
package com.renvovel.teacher.modules.personal.widget;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.MyListView;
import com.renvovel.teacher.common.views.chartView.view.ChartView;

public class ClassBindDetailActivity$$ViewBinder<T extends com.renvovel.teacher.modules.personal.widget.ClassBindDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order, so a missing or wrongly typed view stops binding at that field
    // and leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    target.refresh_layout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    view = finder.findRequiredView(source, R.id.tv_total_bind_class, "field 'tv_total_bind_class'");
    target.tv_total_bind_class = (TextView) finder.castView(view, R.id.tv_total_bind_class, "field 'tv_total_bind_class'");
    view = finder.findRequiredView(source, R.id.tv_class_bind_detail, "field 'tv_class_bind_detail'");
    target.tv_class_bind_detail = (TextView) finder.castView(view, R.id.tv_class_bind_detail, "field 'tv_class_bind_detail'");
    view = finder.findRequiredView(source, R.id.chartView, "field 'chartView'");
    target.chartView = (ChartView) finder.castView(view, R.id.chartView, "field 'chartView'");
    view = finder.findRequiredView(source, R.id.tv_class_use_detail, "field 'tv_class_use_detail'");
    target.tv_class_use_detail = (TextView) finder.castView(view, R.id.tv_class_use_detail, "field 'tv_class_use_detail'");
    view = finder.findRequiredView(source, R.id.mlv_class_student, "field 'mlv_class_student'");
    target.mlv_class_student = (MyListView) finder.castView(view, R.id.mlv_class_student, "field 'mlv_class_student'");
  }

  /**
   * Nulls the same seven fields that bind set, so the target no longer holds the views; they must
   * be bound again before use.
   */
  @Override public void unbind(T target) {
    target.toolbar_title = null;
    target.refresh_layout = null;
    target.tv_total_bind_class = null;
    target.tv_class_bind_detail = null;
    target.chartView = null;
    target.tv_class_use_detail = null;
    target.mlv_class_student = null;
  }
}
