/*
 * Binds the views of the analysis screen for ButterKnife. `bind` looks up each of the 24 view
 * fields of the activity by resource id in `source` and stores it on the target, casting it to the
 * field's declared type. `unbind` sets the same 24 fields back to null. The order of lookups
 * follows the activity's field declarations. Each lookup is independent of the others.
 */
package com.renvovel.teacher.modules.performance.widget;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress3;
import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.MyEasyRecycleView;

public class AnalysisActicity$$ViewBinder<T extends AnalysisActicity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It only carries the found view from `findRequiredView`
    // to `castView` or the field.
    View view;
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.ll_evaluate, "field 'll_evaluate'");
    target.ll_evaluate = finder.castView(view, R.id.ll_evaluate, "field 'll_evaluate'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recyclerView_painting, "field 'recyclerView_painting'");
    target.recyclerView_painting = finder.castView(view, R.id.recyclerView_painting, "field 'recyclerView_painting'");
    view = finder.findRequiredView(source, R.id.sdv_analysis_music, "field 'sdv_analysis_music'");
    target.sdv_analysis_music = finder.castView(view, R.id.sdv_analysis_music, "field 'sdv_analysis_music'");
    view = finder.findRequiredView(source, R.id.sdv_analysis_painting, "field 'sdv_analysis_painting'");
    target.sdv_analysis_painting = finder.castView(view, R.id.sdv_analysis_painting, "field 'sdv_analysis_painting'");
    // `v_divide` is declared as a plain `View`, so the found view is assigned directly with no
    // cast step.
    view = finder.findRequiredView(source, R.id.v_divide, "field 'v_divide'");
    target.v_divide = view;
    view = finder.findRequiredView(source, R.id.fl_use_time, "field 'fl_use_time'");
    target.fl_use_time = finder.castView(view, R.id.fl_use_time, "field 'fl_use_time'");
    view = finder.findRequiredView(source, R.id.tv_review, "field 'tv_review'");
    target.tv_review = finder.castView(view, R.id.tv_review, "field 'tv_review'");
    view = finder.findRequiredView(source, R.id.tv_review_limit, "field 'tv_review_limit'");
    target.tv_review_limit = finder.castView(view, R.id.tv_review_limit, "field 'tv_review_limit'");
    view = finder.findRequiredView(source, R.id.text_type, "field 'text_type'");
    target.text_type = finder.castView(view, R.id.text_type, "field 'text_type'");
    // `castView` checks the found view against the field's type, here `DonutProgress3`. A layout
    // that uses a different widget for this id fails with the field named in the message.
    view = finder.findRequiredView(source, R.id.dp_progress, "field 'dp_progress'");
    target.dp_progress = finder.castView(view, R.id.dp_progress, "field 'dp_progress'");
    view = finder.findRequiredView(source, R.id.tv_time_used, "field 'tv_time_used'");
    target.tv_time_used = finder.castView(view, R.id.tv_time_used, "field 'tv_time_used'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate'");
    target.tv_evaluate = finder.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'");
    view = finder.findRequiredView(source, R.id.ll_footer, "field 'll_footer'");
    target.ll_footer = finder.castView(view, R.id.ll_footer, "field 'll_footer'");
    view = finder.findRequiredView(source, R.id.tv_music_score, "field 'tv_music_score'");
    target.tv_music_score = finder.castView(view, R.id.tv_music_score, "field 'tv_music_score'");
    view = finder.findRequiredView(source, R.id.tv_paint_score, "field 'tv_paint_score'");
    target.tv_paint_score = finder.castView(view, R.id.tv_paint_score, "field 'tv_paint_score'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'head_view'");
    target.head_view = finder.castView(view, R.id.head_view, "field 'head_view'");
    view = finder.findRequiredView(source, R.id.ll_nodata, "field 'll_nodata'");
    target.ll_nodata = finder.castView(view, R.id.ll_nodata, "field 'll_nodata'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
  }

  @Override
  public void unbind(T target) {
    target.al_main = null;
    target.ll_evaluate = null;
    target.recyclerView = null;
    target.recyclerView_painting = null;
    target.sdv_analysis_music = null;
    target.sdv_analysis_painting = null;
    target.v_divide = null;
    target.fl_use_time = null;
    target.tv_review = null;
    target.tv_review_limit = null;
    target.text_type = null;
    target.dp_progress = null;
    target.tv_time_used = null;
    target.tv_score = null;
    target.tv_evaluate = null;
    target.ll_footer = null;
    target.tv_music_score = null;
    target.tv_paint_score = null;
    target.tv_error = null;
    target.tv_all = null;
    target.toolbar_title = null;
    target.head_view = null;
    target.ll_nodata = null;
    target.ll_bottom = null;
  }
}
