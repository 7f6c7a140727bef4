/*
 * Looks up four views by id in the source and assigns them to the matching fields of the activity.
 * Unbind clears those same fields.
 */
package com.renvovel.teacher.modules.main.widget;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlelix.EasyRecyclerView;
import com.renvovel.teacher.R;

public class FriendsGrowUpActivity$$ViewBinder<T extends com.renvovel.teacher.modules.main.widget.FriendsGrowUpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView resolves the id against source and castView casts it to the
   * field's declared type. The quoted description names the field in the error ButterKnife raises
   * if the view is missing or of the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = (AppBarLayout) finder.castView(view, R.id.al_main, "field 'al_main'");
    view = (View) finder.findRequiredView(source, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    target.rel_tool_bar = (RelativeLayout) finder.castView(view, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Nulls exactly the four fields that bind set, so the activity stops holding these views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.al_main = null;
    target.rel_tool_bar = null;
    target.toolbar_title = null;
    target.recyclerView = null;
  }
}
