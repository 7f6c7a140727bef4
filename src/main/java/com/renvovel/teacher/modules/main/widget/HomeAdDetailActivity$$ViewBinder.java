/*
 * Binds the three annotated HomeAdDetailActivity views by resource id. bind looks up each view in
 * the source and casts it into its target field, and unbind clears the same fields.
 */
package com.renvovel.teacher.modules.main.widget;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class HomeAdDetailActivity$$ViewBinder<T extends HomeAdDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the inflated
    // layout, so a renamed id is caught at bind time.
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.wv_homeAdsDetail, "field 'wv_adDetail'");
    target.wv_adDetail = finder.castView(view, R.id.wv_homeAdsDetail, "field 'wv_adDetail'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
  }

  @Override public void unbind(T target) {
    target.al_main = null;
    target.wv_adDetail = null;
    target.reload = null;
  }
}
