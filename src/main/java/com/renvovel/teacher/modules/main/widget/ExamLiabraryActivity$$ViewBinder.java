/*
 * Finds each view of the exam library screen by resource id in the given source, casts it where
 * needed and stores it in the matching field of the target activity. The unbind method sets those
 * same seven fields back to null.
 */
package com.renvovel.teacher.modules.main.widget;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlelix.EasyRecyclerView;
import com.renvovel.teacher.R;

public class ExamLiabraryActivity$$ViewBinder<T extends com.renvovel.teacher.modules.main.widget.ExamLiabraryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when a required id is not found in the
    // source. The parent field is declared as a plain View, so this one is stored without a cast.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    // castView converts the found view to the field's declared type, such as AppBarLayout here,
    // and reports the same field name if the types do not match.
    target.al_main = finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    target.rel_tool_bar = finder.castView(view, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    view = finder.findRequiredView(source, R.id.search, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.img_filter, "field 'img_filter'");
    target.img_filter = finder.castView(view, R.id.img_filter, "field 'img_filter'");
    view = finder.findRequiredView(source, R.id.tv_creat_exam, "field 'tv_creat_exam'");
    target.tv_creat_exam = finder.castView(view, R.id.tv_creat_exam, "field 'tv_creat_exam'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the activity drop its view references once its layout is torn down.
    target.parent = null;
    target.al_main = null;
    target.rel_tool_bar = null;
    target.mSearchView = null;
    target.recyclerView = null;
    target.img_filter = null;
    target.tv_creat_exam = null;
  }
}
