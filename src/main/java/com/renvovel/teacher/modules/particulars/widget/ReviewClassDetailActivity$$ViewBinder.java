/*
 * ButterKnife binder for ReviewClassDetailActivity. bind finds each annotated view in the layout
 * by id, casts it to its field's type and stores it on the activity. unbind sets the same fields
 * back to null. bind can only succeed after the activity's layout is in place, because every
 * lookup is a required one.
 */
package com.renvovel.teacher.modules.particulars.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlelix.EasyRecyclerView;
import com.renvovel.teacher.R;

/**
 * T is bound to the activity type, so the package-visible view fields can be assigned directly.
 */
public class ReviewClassDetailActivity$$ViewBinder<T extends com.renvovel.teacher.modules.particulars.widget.ReviewClassDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is missing from the
    // layout. parent needs no cast because its field is a plain View.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.rl_date, "field 'rl_date'");
    // castView checks that the found view fits the field type and reports the field name if it
    // does not.
    target.rl_date = (RelativeLayout) finder.castView(view, R.id.rl_date, "field 'rl_date'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'");
    target.tv_1 = (TextView) finder.castView(view, R.id.tv_1, "field 'tv_1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
    target.tv_2 = (TextView) finder.castView(view, R.id.tv_2, "field 'tv_2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'");
    target.tv_3 = (TextView) finder.castView(view, R.id.tv_3, "field 'tv_3'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the activity's references to its views.
    target.parent = null;
    target.rl_date = null;
    target.recyclerView = null;
    target.tv_date = null;
    target.toolbar_title = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
  }
}
