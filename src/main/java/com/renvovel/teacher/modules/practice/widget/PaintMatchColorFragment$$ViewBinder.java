/*
 * Copies views out of an inflated layout into the seven view fields of a PaintMatchColorFragment,
 * and clears them again. bind looks up each view by resource id as a required view, casts it to
 * the field's declared type and assigns it. unbind sets the same fields back to null, so bind must
 * run before the fragment touches any of them.
 */
package com.renvovel.teacher.modules.practice.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.MyListView;

public class PaintMatchColorFragment$$ViewBinder<T extends PaintMatchColorFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the target field, and ButterKnife uses it in its error
   * message when the id is absent from source or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_match_color_score, "field 'tv_match_color_score'");
    target.tv_match_color_score = finder.castView(view, R.id.tv_match_color_score, "field 'tv_match_color_score'");
    view = finder.findRequiredView(source, R.id.fl_fill, "field 'fl_fill'");
    target.fl_fill = finder.castView(view, R.id.fl_fill, "field 'fl_fill'");
    view = finder.findRequiredView(source, R.id.image_p, "field 'image_p'");
    target.image_p = finder.castView(view, R.id.image_p, "field 'image_p'");
    view = finder.findRequiredView(source, R.id.image_fill, "field 'image_fill'");
    target.image_fill = finder.castView(view, R.id.image_fill, "field 'image_fill'");
    view = finder.findRequiredView(source, R.id.list_fill, "field 'list_fill'");
    target.list_fill = finder.castView(view, R.id.list_fill, "field 'list_fill'");
    view = finder.findRequiredView(source, R.id.list_match_color_analysis, "field 'list_match_color_analysis'");
    target.list_match_color_analysis = finder.castView(view, R.id.list_match_color_analysis, "field 'list_match_color_analysis'");
    view = finder.findRequiredView(source, R.id.ll_analysis_match_color, "field 'll_analysis_match_color'");
    target.ll_analysis_match_color = finder.castView(view, R.id.ll_analysis_match_color, "field 'll_analysis_match_color'");
  }

  /**
   * Drops the references so the fragment no longer holds the views after unbinding; any later
   * access to these fields sees null.
   */
  @Override public void unbind(T target) {
    target.tv_match_color_score = null;
    target.fl_fill = null;
    target.image_p = null;
    target.image_fill = null;
    target.list_fill = null;
    target.list_match_color_analysis = null;
    target.ll_analysis_match_color = null;
  }
}
