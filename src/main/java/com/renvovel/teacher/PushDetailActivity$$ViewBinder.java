/*
 * Binds the push detail screen's views to its fields. bind looks up each required id in the
 * source, casts it to the field's type and stores it on the activity; unbind clears the same five
 * fields.
 */
package com.renvovel.teacher;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvovel.teacher.common.views.MyToolBar;

public class PushDetailActivity$$ViewBinder<T extends PushDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and then cast, so a missing id or a view of the wrong type fails here
   * rather than later when the activity uses the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_information, "field 'wv_information'");
    target.wv_information = finder.castView(view, R.id.wv_information, "field 'wv_information'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view = finder.findRequiredView(source, R.id.image_share, "field 'image_share'");
    target.image_share = finder.castView(view, R.id.image_share, "field 'image_share'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Clears exactly the fields set in bind, so the activity no longer holds references to views
   * that have been torn down.
   */
  @Override public void unbind(T target) {
    target.wv_information = null;
    target.toolbar_title = null;
    target.reload = null;
    target.image_share = null;
    target.toolbar = null;
  }
}
