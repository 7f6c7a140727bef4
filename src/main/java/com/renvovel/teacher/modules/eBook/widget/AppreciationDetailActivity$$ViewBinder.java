/*
 * Connects the detail screen's four view fields to views in the given source: bind finds each
 * required view by id and casts it to the field's type, and unbind sets the same fields back to
 * null. Every lookup is required, so bind must run after the layout holding these ids is in place.
 */
package com.renvovel.teacher.modules.eBook.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class AppreciationDetailActivity$$ViewBinder<T extends AppreciationDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    target.rel_tool_bar = finder.castView(view, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    view = finder.findRequiredView(source, R.id.image_share, "field 'image_share'");
    target.image_share = finder.castView(view, R.id.image_share, "field 'image_share'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTablayout'");
    target.mTablayout = finder.castView(view, R.id.tab_layout, "field 'mTablayout'");
  }

  @Override public void unbind(T target) {
    target.al_main = null;
    target.rel_tool_bar = null;
    target.image_share = null;
    target.mTablayout = null;
  }
}
