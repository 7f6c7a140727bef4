/*
 * Binds the reward text, rule list, close text and close icon into the bind-rule fragment, and
 * clears all four on unbind. Each id goes through findRequiredView, so binding fails with the
 * quoted field description if any of them is missing from the layout.
 */
package com.renvovel.teacher.common.views;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class DialogTipBindRuleFragment$$ViewBinder<T extends DialogTipBindRuleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_point_can_get, "field 'tv_point_can_get'");
    target.tv_point_can_get = finder.castView(view, R.id.tv_point_can_get, "field 'tv_point_can_get'");
    view = finder.findRequiredView(source, R.id.mv_rule, "field 'mv_rule'");
    target.mv_rule = finder.castView(view, R.id.mv_rule, "field 'mv_rule'");
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tv_close'");
    target.tv_close = finder.castView(view, R.id.tv_close, "field 'tv_close'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
  }

  /**
   * Nulls all four bound views so nothing holds the destroyed layout.
   */
  @Override public void unbind(T target) {
    target.tv_point_can_get = null;
    target.mv_rule = null;
    target.tv_close = null;
    target.iv_close = null;
  }
}
