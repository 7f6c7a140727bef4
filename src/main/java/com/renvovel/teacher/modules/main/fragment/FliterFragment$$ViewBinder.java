/*
 * Binds every view field of a FliterFragment to the view with the matching id under the given
 * source, and clears them all again on unbind. Each field goes through the same two steps.
 * findRequiredView looks the id up and fails with an error naming the field if it is absent, then
 * castView casts the view to the field's declared type. bind can therefore run only once the
 * fragment's layout exists, and unbind drops the references so the views are not held after
 * teardown.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

/**
 * The type parameter T lets one binder serve FliterFragment and any subclass, since it only
 * touches fields declared on FliterFragment.
 */
public class FliterFragment$$ViewBinder<T extends FliterFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root the finder searches; the quoted field name in each call is used only in
     * the error message when a lookup or cast fails.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.rel_tool_bar, "field 'relToolBar'");
        target.relToolBar = finder.castView(view, R.id.rel_tool_bar, "field 'relToolBar'");
        view = finder.findRequiredView(source, R.id.al_main, "field 'alMain'");
        target.alMain = finder.castView(view, R.id.al_main, "field 'alMain'");
        // The category buttons are bound before their RadioGroup, but the order does not matter
        // because each lookup is independent.
        view = finder.findRequiredView(source, R.id.rb_category_all, "field 'rbCategoryAll'");
        target.rbCategoryAll = finder.castView(view, R.id.rb_category_all, "field 'rbCategoryAll'");
        view = finder.findRequiredView(source, R.id.rb_category_music, "field 'rbCategoryMusic'");
        target.rbCategoryMusic = finder.castView(view, R.id.rb_category_music, "field 'rbCategoryMusic'");
        view = finder.findRequiredView(source, R.id.rb_category_art, "field 'rbCategoryArt'");
        target.rbCategoryArt = finder.castView(view, R.id.rb_category_art, "field 'rbCategoryArt'");
        view = finder.findRequiredView(source, R.id.rg_category, "field 'rgCategory'");
        target.rgCategory = finder.castView(view, R.id.rg_category, "field 'rgCategory'");
        view = finder.findRequiredView(source, R.id.rb_hdstate_unpublish, "field 'rbHdstateUnpublish'");
        target.rbHdstateUnpublish = finder.castView(view, R.id.rb_hdstate_unpublish, "field 'rbHdstateUnpublish'");
        view = finder.findRequiredView(source, R.id.rb_hdstate_unstart, "field 'rbHdstateUnstart'");
        target.rbHdstateUnstart = finder.castView(view, R.id.rb_hdstate_unstart, "field 'rbHdstateUnstart'");
        view = finder.findRequiredView(source, R.id.rb_hdstate_going, "field 'rbHdstateGoing'");
        target.rbHdstateGoing = finder.castView(view, R.id.rb_hdstate_going, "field 'rbHdstateGoing'");
        view = finder.findRequiredView(source, R.id.rb_hdstate_over, "field 'rbHdstateOver'");
        target.rbHdstateOver = finder.castView(view, R.id.rb_hdstate_over, "field 'rbHdstateOver'");
        view = finder.findRequiredView(source, R.id.rg_hdstate, "field 'rgHdstate'");
        target.rgHdstate = finder.castView(view, R.id.rg_hdstate, "field 'rgHdstate'");
        // parent is the fragment's field name, not the view's parent; it is bound like any other
        // id.
        view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
        target.parent = finder.castView(view, R.id.parent, "field 'parent'");
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm'");
        target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
        view = finder.findRequiredView(source, R.id.tv_reset, "field 'tv_reset'");
        target.tv_reset = finder.castView(view, R.id.tv_reset, "field 'tv_reset'");
    }

    /**
     * Nulls the same sixteen fields that bind set, so after this call the fragment must not touch
     * any of them.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.toolbarTitle = null;
        target.relToolBar = null;
        target.alMain = null;
        target.rbCategoryAll = null;
        target.rbCategoryMusic = null;
        target.rbCategoryArt = null;
        target.rgCategory = null;
        target.rbHdstateUnpublish = null;
        target.rbHdstateUnstart = null;
        target.rbHdstateGoing = null;
        target.rbHdstateOver = null;
        target.rgHdstate = null;
        target.parent = null;
        target.tv_confirm = null;
        target.tv_reset = null;
    }
}
