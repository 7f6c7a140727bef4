/*
 * Binds PaintPuzzleFragment's four views from the inflated layout by id into the fragment's
 * fields, and clears the same four fields on unbind.
 */
package com.renvovel.teacher.modules.practice.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.ArtPuzzleLayout;

public class PaintPuzzleFragment$$ViewBinder<T extends PaintPuzzleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error that names the quoted field when the id is not in the
    // layout, and castView casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tv_answer'");
    target.tv_answer = finder.castView(view, R.id.tv_answer, "field 'tv_answer'");
    view = finder.findRequiredView(source, R.id.puzzleLayout, "field 'puzzleLayout'");
    target.puzzleLayout = finder.castView(view, R.id.puzzleLayout, "field 'puzzleLayout'");
    view = finder.findRequiredView(source, R.id.iv_puzzle_right_anwer, "field 'iv_puzzle_right_anwer'");
    target.iv_puzzle_right_anwer = finder.castView(view, R.id.iv_puzzle_right_anwer, "field 'iv_puzzle_right_anwer'");
    view = finder.findRequiredView(source, R.id.image_load, "field 'image_load'");
    target.image_load = finder.castView(view, R.id.image_load, "field 'image_load'");
  }

  @Override public void unbind(T target) {
    // Nulling every bound field drops the fragment's references to the old views, so the fragment
    // must not use them after unbind.
    target.tv_answer = null;
    target.puzzleLayout = null;
    target.iv_puzzle_right_anwer = null;
    target.image_load = null;
  }
}
