/*
 * Looks up each view of a HomeFragment layout by resource id and stores it in the matching field
 * of the fragment, and later clears those same fields. bind has to run before the fragment's setup
 * code reads any of these fields, because HomeFragment dereferences them without null checks.
 * unbind nulls all 22 fields that bind assigns, so the fragment no longer holds references to the
 * views. Fields are written directly on target, so they cannot be private in HomeFragment.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

/**
 * The type parameter lets the binder fill any HomeFragment subtype while still writing the fields
 * that HomeFragment declares.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    // The cast target comes from the field's type, so a layout element of a different class fails
    // here at bind time rather than at first use.
    target.refresh_layout = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    // The field name here differs from the id (myscrollview into scrollView), as it also does for
    // grid_view into gridview and banner_ad into adBanner. Renaming either the id or the field
    // means changing this pair.
    view = finder.findRequiredView(source, R.id.myscrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.myscrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.grid_view, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.banner_ad, "field 'adBanner'");
    target.adBanner = finder.castView(view, R.id.banner_ad, "field 'adBanner'");
    view = finder.findRequiredView(source, R.id.list_homework, "field 'list_homework'");
    target.list_homework = finder.castView(view, R.id.list_homework, "field 'list_homework'");
    view = finder.findRequiredView(source, R.id.list_appreciation, "field 'list_appreciation'");
    target.list_appreciation = finder.castView(view, R.id.list_appreciation, "field 'list_appreciation'");
    view = finder.findRequiredView(source, R.id.rel_have_version_tip, "field 'rel_have_version_tip'");
    target.rel_have_version_tip = finder.castView(view, R.id.rel_have_version_tip, "field 'rel_have_version_tip'");
    view = finder.findRequiredView(source, R.id.tv_popup_content, "field 'tv_popup_content'");
    target.tv_popup_content = finder.castView(view, R.id.tv_popup_content, "field 'tv_popup_content'");
    view = finder.findRequiredView(source, R.id.iv_colse_home_tip, "field 'iv_colse_home_tip'");
    target.iv_colse_home_tip = finder.castView(view, R.id.iv_colse_home_tip, "field 'iv_colse_home_tip'");
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'll_title'");
    target.ll_title = finder.castView(view, R.id.ll_title, "field 'll_title'");
    view = finder.findRequiredView(source, R.id.tv_homework_more, "field 'tv_homework_more'");
    target.tv_homework_more = finder.castView(view, R.id.tv_homework_more, "field 'tv_homework_more'");
    view = finder.findRequiredView(source, R.id.tv_exam_more, "field 'tv_exam_more'");
    target.tv_exam_more = finder.castView(view, R.id.tv_exam_more, "field 'tv_exam_more'");
    view = finder.findRequiredView(source, R.id.tv_appreciation_more, "field 'tv_appreciation_more'");
    target.tv_appreciation_more = finder.castView(view, R.id.tv_appreciation_more, "field 'tv_appreciation_more'");
    view = finder.findRequiredView(source, R.id.tv_no_homework, "field 'tv_no_homework'");
    target.tv_no_homework = finder.castView(view, R.id.tv_no_homework, "field 'tv_no_homework'");
    view = finder.findRequiredView(source, R.id.tv_no_appreciation, "field 'tv_no_appreciation'");
    target.tv_no_appreciation = finder.castView(view, R.id.tv_no_appreciation, "field 'tv_no_appreciation'");
    // These five bindings feed the latest-exam card, which getHomeInfoCallback fills from the
    // first recent exam.
    view = finder.findRequiredView(source, R.id.rl_exam_last, "field 'rl_exam_last'");
    target.rl_exam_last = finder.castView(view, R.id.rl_exam_last, "field 'rl_exam_last'");
    view = finder.findRequiredView(source, R.id.tv_exam_last_name, "field 'tv_exam_last_name'");
    target.tv_exam_last_name = finder.castView(view, R.id.tv_exam_last_name, "field 'tv_exam_last_name'");
    view = finder.findRequiredView(source, R.id.ll_exam_last_info, "field 'll_exam_last_info'");
    target.ll_exam_last_info = finder.castView(view, R.id.ll_exam_last_info, "field 'll_exam_last_info'");
    view = finder.findRequiredView(source, R.id.tv_exam_last_done_num, "field 'tv_exam_last_done_num'");
    target.tv_exam_last_done_num = finder.castView(view, R.id.tv_exam_last_done_num, "field 'tv_exam_last_done_num'");
    view = finder.findRequiredView(source, R.id.tv_exam_last_totle_num, "field 'tv_exam_last_totle_num'");
    target.tv_exam_last_totle_num = finder.castView(view, R.id.tv_exam_last_totle_num, "field 'tv_exam_last_totle_num'");
  }

  @Override
  public void unbind(T target) {
    target.refresh_layout = null;
    target.scrollView = null;
    target.gridview = null;
    target.adBanner = null;
    target.list_homework = null;
    target.list_appreciation = null;
    target.rel_have_version_tip = null;
    target.tv_popup_content = null;
    target.iv_colse_home_tip = null;
    target.photo = null;
    target.tv_name = null;
    target.ll_title = null;
    target.tv_homework_more = null;
    target.tv_exam_more = null;
    target.tv_appreciation_more = null;
    target.tv_no_homework = null;
    target.tv_no_appreciation = null;
    target.rl_exam_last = null;
    target.tv_exam_last_name = null;
    target.ll_exam_last_info = null;
    target.tv_exam_last_done_num = null;
    target.tv_exam_last_totle_num = null;
  }
}
