/*
 * Looks up five views by ID in the source and assigns them to the target activity's fields,
 * casting each to the field's type, then clears those same fields on unbind. findRequiredView
 * fails when an ID is absent, so the layout must contain all five views.
 */
package com.renvovel.teacher;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SplashAdDetailActivity$$ViewBinder<T extends SplashAdDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only describes the field in the error raised when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    // The layout ID wv_homeAdsDetail differs from the field name, so the message names the field
    // wv_adDetail rather than the ID.
    view = finder.findRequiredView(source, R.id.wv_homeAdsDetail, "field 'wv_adDetail'");
    target.wv_adDetail = finder.castView(view, R.id.wv_homeAdsDetail, "field 'wv_adDetail'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view = finder.findRequiredView(source, R.id.image_forward, "field 'image_forward'");
    target.image_forward = finder.castView(view, R.id.image_forward, "field 'image_forward'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the target's references to the views so they are not reached
    // after unbinding.
    target.al_main = null;
    target.toolbar_title = null;
    target.wv_adDetail = null;
    target.reload = null;
    target.image_forward = null;
  }
}
