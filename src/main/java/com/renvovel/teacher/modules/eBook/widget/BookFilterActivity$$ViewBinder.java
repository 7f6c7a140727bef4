/*
 * Wires BookFilterActivity's five view fields to the views in its content layout. bind looks up
 * each id in source, casts the view to the field's type and assigns it, and unbind clears the same
 * fields so the activity no longer holds the views.
 */
package com.renvovel.teacher.modules.eBook.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

public class BookFilterActivity$$ViewBinder<T extends com.renvovel.teacher.modules.eBook.widget.BookFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent from the layout, so
    // every field assigned here is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.gv_book_type, "field 'gv_book_type'");
    target.gv_book_type = finder.castView(view, R.id.gv_book_type, "field 'gv_book_type'");
    view = finder.findRequiredView(source, R.id.gv_book_cate, "field 'gv_book_cate'");
    target.gv_book_cate = finder.castView(view, R.id.gv_book_cate, "field 'gv_book_cate'");
    view = finder.findRequiredView(source, R.id.gv_book_textbook, "field 'gv_book_textbook'");
    target.gv_book_textbook = finder.castView(view, R.id.gv_book_textbook, "field 'gv_book_textbook'");
    view = finder.findRequiredView(source, R.id.gv_book_grade, "field 'gv_book_grade'");
    target.gv_book_grade = finder.castView(view, R.id.gv_book_grade, "field 'gv_book_grade'");
    view = finder.findRequiredView(source, R.id.tv_book_filter, "field 'tv_book_filter'");
    target.tv_book_filter = finder.castView(view, R.id.tv_book_filter, "field 'tv_book_filter'");
  }

  @Override public void unbind(T target) {
    target.gv_book_type = null;
    target.gv_book_cate = null;
    target.gv_book_textbook = null;
    target.gv_book_grade = null;
    target.tv_book_filter = null;
  }
}
