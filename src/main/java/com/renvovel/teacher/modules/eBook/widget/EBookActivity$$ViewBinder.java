/*
 * Connects EBookActivity's view fields to the widgets of its inflated layout. bind looks up each
 * of seven required views by resource id in source, casts it to the field's declared type and
 * stores it on target. unbind clears the same seven fields. The fields are package-private in
 * EBookActivity, which lets this class in the same package assign them directly.
 */
package com.renvovel.teacher.modules.eBook.widget;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.MyGridView;
import com.renvovel.teacher.common.views.MyListView;

public class EBookActivity$$ViewBinder<T extends EBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so every listed id must exist in the layout that initContentView sets.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    target.refresh_layout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = (NestedScrollView) finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.tv_appreciation_more, "field 'tv_appreciation_more'");
    target.tv_appreciation_more = (TextView) finder.castView(view, R.id.tv_appreciation_more, "field 'tv_appreciation_more'");
    view = finder.findRequiredView(source, R.id.list_appreciation, "field 'list_appreciation'");
    target.list_appreciation = (MyListView) finder.castView(view, R.id.list_appreciation, "field 'list_appreciation'");
    view = finder.findRequiredView(source, R.id.tv_no_appreciation, "field 'tv_no_appreciation'");
    target.tv_no_appreciation = (TextView) finder.castView(view, R.id.tv_no_appreciation, "field 'tv_no_appreciation'");
    view = finder.findRequiredView(source, R.id.tv_ebook_more, "field 'tv_ebook_more'");
    target.tv_ebook_more = (TextView) finder.castView(view, R.id.tv_ebook_more, "field 'tv_ebook_more'");
    view = finder.findRequiredView(source, R.id.gv_ebook_other, "field 'gv_ebook_other'");
    target.gv_ebook_other = (MyGridView) finder.castView(view, R.id.gv_ebook_other, "field 'gv_ebook_other'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each field set in bind so the activity no longer references its views after unbinding;
    // a field added to bind needs a matching line here.
    target.refresh_layout = null;
    target.scrollview = null;
    target.tv_appreciation_more = null;
    target.list_appreciation = null;
    target.tv_no_appreciation = null;
    target.tv_ebook_more = null;
    target.gv_ebook_other = null;
  }
}
