/*
 * Binds the three views SingFragment uses to its fields. bind looks each id up in the source
 * through the Finder, requiring it to be present, then casts it to the field's type and assigns
 * it. unbind nulls the same three fields, so the fragment keeps no view references afterwards.
 */
package com.renvovel.teacher.modules.practice.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.FlowLayout;
import com.renvovel.teacher.common.views.HorizontalListView;

public class SingFragment$$ViewBinder<T extends SingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup and cast is given the field's description, so a missing view or a wrong type is
    // reported by field name.
    view = finder.findRequiredView(source, R.id.ll_hlv_music, "field 'll_hlv_music'");
    target.ll_hlv_music = (LinearLayout) finder.castView(view, R.id.ll_hlv_music, "field 'll_hlv_music'");
    view = finder.findRequiredView(source, R.id.multiple_music_content, "field 'multiple_music_content'");
    target.multiple_music_content = (FlowLayout) finder.castView(view, R.id.multiple_music_content, "field 'multiple_music_content'");
    view = finder.findRequiredView(source, R.id.hlv_music, "field 'hlv_music'");
    target.hlv_music = (HorizontalListView) finder.castView(view, R.id.hlv_music, "field 'hlv_music'");
  }

  /**
   * This must clear the same fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.ll_hlv_music = null;
    target.multiple_music_content = null;
    target.hlv_music = null;
  }
}
