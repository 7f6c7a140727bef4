/*
 * Binds the detail screen's views into the fields of an ActionDetailActivity, and later releases
 * them. bind looks up each view by its resource id in the given source, casts it to the field's
 * declared type and assigns it to the target. unbind nulls the same 23 fields, so the activity no
 * longer holds the views. Both methods cover the same field list, so a field added to one must be
 * added to the other.
 */
package com.renvovel.teacher.modules.main.widget;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.MyGridView;
import com.renvovel.teacher.common.views.MyToolBar;

/**
 * Binder typed on ActionDetailActivity or a subclass; it writes straight into the target's
 * package-visible fields, so those fields must not be private.
 */
public class ActionDetailActivity$$ViewBinder<T extends ActionDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * For each field, findRequiredView searches source for the id, and the quoted "field '...'"
     * text names the field in the error thrown when a required view is absent. castView then casts
     * the result to the field's type and reports a mismatch with the same text. Because each step
     * can throw, one missing or wrongly typed view stops binding, and every field after it stays
     * unassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every line below repeats one pattern: find the required view by id, cast it, then assign
        // it. Only the id, the cast type and the field name change.
        target.rel_tool_bar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rel_tool_bar, "field 'rel_tool_bar'"), R.id.rel_tool_bar, "field 'rel_tool_bar'");
        target.al_main = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.al_main, "field 'al_main'"), R.id.al_main, "field 'al_main'");
        target.tv_check_list = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_check_list, "field 'tv_check_list'"), R.id.tv_check_list, "field 'tv_check_list'");
        target.tv_action_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_action_title, "field 'tv_action_title'"), R.id.tv_action_title, "field 'tv_action_title'");
        target.tv_action_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_action_time, "field 'tv_action_time'"), R.id.tv_action_time, "field 'tv_action_time'");
        target.iv_action_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_action_img, "field 'iv_action_img'"), R.id.iv_action_img, "field 'iv_action_img'");
        target.image_place = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_place, "field 'image_place'"), R.id.image_place, "field 'image_place'");
        target.tv_action_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_action_content, "field 'tv_action_content'"), R.id.tv_action_content, "field 'tv_action_content'");
        target.tv_action_unit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_action_unit, "field 'tv_action_unit'"), R.id.tv_action_unit, "field 'tv_action_unit'");
        target.tv_action_address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_action_address, "field 'tv_action_address'"), R.id.tv_action_address, "field 'tv_action_address'");
        target.tv_action_date = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_action_date, "field 'tv_action_date'"), R.id.tv_action_date, "field 'tv_action_date'");
        target.tv_jion_type = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jion_type, "field 'tv_jion_type'"), R.id.tv_jion_type, "field 'tv_jion_type'");
        // MyGridView is the app's own view type, so the layout must declare this id with that
        // class or a subclass for the cast to succeed.
        target.gv_classes = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_classes, "field 'gv_classes'"), R.id.gv_classes, "field 'gv_classes'");
        target.gv_grade = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_grade, "field 'gv_grade'"), R.id.gv_grade, "field 'gv_grade'");
        target.tv_action_limit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_action_limit, "field 'tv_action_limit'"), R.id.tv_action_limit, "field 'tv_action_limit'");
        target.iv_action_type = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_action_type, "field 'iv_action_type'"), R.id.iv_action_type, "field 'iv_action_type'");
        target.ll_classes = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_classes, "field 'll_classes'"), R.id.ll_classes, "field 'll_classes'");
        target.ll_grade = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_grade, "field 'll_grade'"), R.id.ll_grade, "field 'll_grade'");
        target.ll_action_unit = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_action_unit, "field 'll_action_unit'"), R.id.ll_action_unit, "field 'll_action_unit'");
        target.ll_action_address = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_action_address, "field 'll_action_address'"), R.id.ll_action_address, "field 'll_action_address'");
        // Here the field name differs from the resource id: R.id.toolbar is bound into mToolbar,
        // and the message text uses the field name.
        target.mToolbar = (MyToolBar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.fl_img = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_img, "field 'fl_img'"), R.id.fl_img, "field 'fl_img'");
        target.toolbar_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'"), R.id.toolbar_title, "field 'toolbar_title'");
    }

    /**
     * Clears every field that bind set, in the same order, so the target keeps no references to
     * views. Any use of these fields after unbind sees null.
     */
    @Override
    public void unbind(T target) {
        target.rel_tool_bar = null;
        target.al_main = null;
        target.tv_check_list = null;
        target.tv_action_title = null;
        target.tv_action_time = null;
        target.iv_action_img = null;
        target.image_place = null;
        target.tv_action_content = null;
        target.tv_action_unit = null;
        target.tv_action_address = null;
        target.tv_action_date = null;
        target.tv_jion_type = null;
        target.gv_classes = null;
        target.gv_grade = null;
        target.tv_action_limit = null;
        target.iv_action_type = null;
        target.ll_classes = null;
        target.ll_grade = null;
        target.ll_action_unit = null;
        target.ll_action_address = null;
        target.mToolbar = null;
        target.fl_img = null;
        target.toolbar_title = null;
    }
}
