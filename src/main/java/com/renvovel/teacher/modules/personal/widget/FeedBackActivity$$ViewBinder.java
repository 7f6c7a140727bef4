/*
 * Binds the four views of the feedback screen by resource id into the target activity's fields and
 * clears them again on unbind. Each field is looked up as a required view and then cast to its
 * declared widget type. The quoted field name is the label the finder puts in its error when a
 * lookup or cast fails.
 */
package com.renvovel.teacher.modules.personal.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every step uses the same pattern: find the view under source by id, then cast it with the same
   * id and label so any error names the field that failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = (TextView) finder.castView(view, R.id.tv_version, "field 'tv_version'");
    view = (View) finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = (EditText) finder.castView(view, R.id.et_content, "field 'et_content'");
    view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = (TextView) finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = (View) finder.findRequiredView(source, R.id.tv_done, "field 'tv_done'");
    target.tv_done = (TextView) finder.castView(view, R.id.tv_done, "field 'tv_done'");
  }

  /**
   * Nulling the fields drops the activity's references to its views once the binding is released.
   */
  @Override public void unbind(T target) {
    target.tv_version = null;
    target.et_content = null;
    target.tv_count = null;
    target.tv_done = null;
  }
}
