/*
 * Binds BookFilterResultActivity's single list field to the erv_filter_book view found in source,
 * failing if that id is missing and casting the view to the field's type, and clears the field
 * again in unbind.
 */
package com.renvovel.teacher.modules.eBook.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class BookFilterResultActivity$$ViewBinder<T extends com.renvovel.teacher.modules.eBook.widget.BookFilterResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.erv_filter_book, "field 'erv_filter_book'");
    target.erv_filter_book = finder.castView(view, R.id.erv_filter_book, "field 'erv_filter_book'");
  }

  @Override public void unbind(T target) {
    target.erv_filter_book = null;
  }
}
