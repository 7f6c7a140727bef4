/*
 * Copies views from an inflated layout into the matching fields of a StudyInfoFragment, and clears
 * them again. bind looks up each of fifteen view ids in source through the ButterKnife Finder,
 * casts each view to its field's declared type and assigns it. unbind sets those same fifteen
 * fields back to null. The fragment's own methods read these fields, so bind must run before them,
 * and nothing may touch the views after unbind.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.CircleImageView;
import com.renvovel.teacher.common.views.MyGridView;
import com.renvovel.teacher.common.views.MyListView;

public class StudyInfoFragment$$ViewBinder<T extends com.renvovel.teacher.modules.main.fragment.StudyInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids stops binding with
   * an exception naming the field from the quoted description. castView fails the same way if the
   * view is not of the field's type. Because the assignments run in sequence, fields assigned
   * before a failing lookup stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels error messages, so it must name the field for a failure
    // to point at the right member.
    view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    target.refresh_layout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    view = (View) finder.findRequiredView(source, R.id.myscrollview, "field 'scrollView'");
    target.scrollView = (NestedScrollView) finder.castView(view, R.id.myscrollview, "field 'scrollView'");
    view = (View) finder.findRequiredView(source, R.id.grid_view, "field 'gridview'");
    target.gridview = (MyGridView) finder.castView(view, R.id.grid_view, "field 'gridview'");
    view = (View) finder.findRequiredView(source, R.id.list_pro, "field 'list_pro'");
    target.list_pro = (MyListView) finder.castView(view, R.id.list_pro, "field 'list_pro'");
    view = (View) finder.findRequiredView(source, R.id.ll_hot_zixun, "field 'll_hot_zixun'");
    target.ll_hot_zixun = (LinearLayout) finder.castView(view, R.id.ll_hot_zixun, "field 'll_hot_zixun'");
    view = (View) finder.findRequiredView(source, R.id.ll_artist_say, "field 'll_artist_say'");
    target.ll_artist_say = (LinearLayout) finder.castView(view, R.id.ll_artist_say, "field 'll_artist_say'");
    view = (View) finder.findRequiredView(source, R.id.ll_artist_say_content, "field 'll_artist_say_content'");
    target.ll_artist_say_content = (RelativeLayout) finder.castView(view, R.id.ll_artist_say_content, "field 'll_artist_say_content'");
    view = (View) finder.findRequiredView(source, R.id.tv_artist_say_more, "field 'tv_artist_say_more'");
    // The field is a RelativeLayout, so the view under this id must be a RelativeLayout or a
    // subclass of it despite the tv_ prefix.
    target.tv_artist_say_more = (RelativeLayout) finder.castView(view, R.id.tv_artist_say_more, "field 'tv_artist_say_more'");
    view = (View) finder.findRequiredView(source, R.id.iv_artist_say_img, "field 'iv_artist_say_img'");
    target.iv_artist_say_img = (ImageView) finder.castView(view, R.id.iv_artist_say_img, "field 'iv_artist_say_img'");
    view = (View) finder.findRequiredView(source, R.id.tv_artist_say_title, "field 'tv_artist_say_title'");
    target.tv_artist_say_title = (TextView) finder.castView(view, R.id.tv_artist_say_title, "field 'tv_artist_say_title'");
    view = (View) finder.findRequiredView(source, R.id.tv_artist_say_time, "field 'tv_artist_say_time'");
    target.tv_artist_say_time = (TextView) finder.castView(view, R.id.tv_artist_say_time, "field 'tv_artist_say_time'");
    view = (View) finder.findRequiredView(source, R.id.tv_information_more, "field 'tv_information_more'");
    target.tv_information_more = (RelativeLayout) finder.castView(view, R.id.tv_information_more, "field 'tv_information_more'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = (View) finder.findRequiredView(source, R.id.ll_title, "field 'll_title'");
    target.ll_title = (FrameLayout) finder.castView(view, R.id.ll_title, "field 'll_title'");
    view = (View) finder.findRequiredView(source, R.id.photo, "field 'photo'");
    // CircleImageView is a project view, and the photo id in the layout must use that class or a
    // subclass for the cast to succeed.
    target.photo = (CircleImageView) finder.castView(view, R.id.photo, "field 'photo'");
  }

  /**
   * Drops every reference that bind set, in the same order, so the fragment no longer holds the
   * views once its layout is released. After this call the fields read null, and any listener or
   * callback that dereferences them throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.refresh_layout = null;
    target.scrollView = null;
    target.gridview = null;
    target.list_pro = null;
    target.ll_hot_zixun = null;
    target.ll_artist_say = null;
    target.ll_artist_say_content = null;
    target.tv_artist_say_more = null;
    target.iv_artist_say_img = null;
    target.tv_artist_say_title = null;
    target.tv_artist_say_time = null;
    target.tv_information_more = null;
    target.tv_name = null;
    target.ll_title = null;
    target.photo = null;
  }
}
