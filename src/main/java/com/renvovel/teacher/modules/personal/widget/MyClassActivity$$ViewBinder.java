/*
 * Binds the class list and the bind-detail link of the class screen into the target activity's
 * fields and clears both on unbind. Each view is found by id as required and cast to its field
 * type.
 */
package com.renvovel.teacher.modules.personal.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlelix.EasyRecyclerView;
import com.renvovel.teacher.R;

public class MyClassActivity$$ViewBinder<T extends MyClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.tv_bind_detail, "field 'tv_bind_detail'");
    target.tv_bind_detail = (TextView) finder.castView(view, R.id.tv_bind_detail, "field 'tv_bind_detail'");
  }

  /**
   * Releases both view references so the activity no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tv_bind_detail = null;
  }
}
