/*
 * Connects PromotionalActivity's fields and row clicks to the inflated layout. bind looks up each
 * id in source through the Finder, casts the view to the field's type and stores it on the target.
 * It then gives four rows debounced click listeners that all call target.rlClick with the tapped
 * view. unbind sets every bound field back to null and leaves the listeners in place. bind must
 * run after the layout exists, and the fields can be used only between bind and unbind.
 */
package com.renvovel.teacher.modules.main.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvovel.teacher.R;

/**
 * Generic in T so the same binder serves PromotionalActivity and any subclass of it; ButterKnife
 * finds this class by the target class name followed by $$ViewBinder.
 */
public class PromotionalActivity$$ViewBinder<T extends PromotionalActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from source,
        // so every id here must exist in the layout. parent is stored without castView because its
        // field type is plain View.
        view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
        target.parent = view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        // castView converts the found view to the declared field type and reports the same
        // description if the view is of another type.
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_pro_title_show, "field 'tv_pro_title_show'");
        target.tv_pro_title_show = finder.castView(view, R.id.tv_pro_title_show, "field 'tv_pro_title_show'");
        view = finder.findRequiredView(source, R.id.text_music, "field 'text_music'");
        target.text_music = finder.castView(view, R.id.text_music, "field 'text_music'");
        view = finder.findRequiredView(source, R.id.text_paint, "field 'text_paint'");
        target.text_paint = finder.castView(view, R.id.text_paint, "field 'text_paint'");
        view = finder.findRequiredView(source, R.id.tv_pro_content_show, "field 'tv_pro_content_show'");
        target.tv_pro_content_show = finder.castView(view, R.id.tv_pro_content_show, "field 'tv_pro_content_show'");
        view = finder.findRequiredView(source, R.id.tv_pro_unit_show, "field 'tv_pro_unit_show'");
        target.tv_pro_unit_show = finder.castView(view, R.id.tv_pro_unit_show, "field 'tv_pro_unit_show'");
        view = finder.findRequiredView(source, R.id.tv_pro_ads_show, "field 'tv_pro_ads_show'");
        target.tv_pro_ads_show = finder.castView(view, R.id.tv_pro_ads_show, "field 'tv_pro_ads_show'");
        view = finder.findRequiredView(source, R.id.rl_pro_start, "field 'rl_pro_start'");
        target.rl_pro_start = finder.castView(view, R.id.rl_pro_start, "field 'rl_pro_start'");
        view = finder.findRequiredView(source, R.id.tv_pro_start_show, "field 'tv_pro_start_show'");
        target.tv_pro_start_show = finder.castView(view, R.id.tv_pro_start_show, "field 'tv_pro_start_show'");
        view = finder.findRequiredView(source, R.id.rl_pro_end, "field 'rl_pro_end'");
        target.rl_pro_end = finder.castView(view, R.id.rl_pro_end, "field 'rl_pro_end'");
        view = finder.findRequiredView(source, R.id.tv_pro_end_show, "field 'tv_pro_end_show'");
        target.tv_pro_end_show = finder.castView(view, R.id.tv_pro_end_show, "field 'tv_pro_end_show'");
        view = finder.findRequiredView(source, R.id.rl_pro_recordend, "field 'rl_pro_recordend'");
        target.rl_pro_recordend = finder.castView(view, R.id.rl_pro_recordend, "field 'rl_pro_recordend'");
        view = finder.findRequiredView(source, R.id.tv_pro_recordend_show, "field 'tv_pro_recordend_show'");
        target.tv_pro_recordend_show = finder.castView(view, R.id.tv_pro_recordend_show, "field 'tv_pro_recordend_show'");
        view = finder.findRequiredView(source, R.id.rl_pro_classin, "field 'rl_pro_classin'");
        target.rl_pro_classin = finder.castView(view, R.id.rl_pro_classin, "field 'rl_pro_classin'");
        view = finder.findRequiredView(source, R.id.tv_pro_classin_show, "field 'tv_pro_classin_show'");
        target.tv_pro_classin_show = finder.castView(view, R.id.tv_pro_classin_show, "field 'tv_pro_classin_show'");
        view = finder.findRequiredView(source, R.id.tv_promotional_sure, "field 'tv_promotional_sure'");
        target.tv_promotional_sure = finder.castView(view, R.id.tv_promotional_sure, "field 'tv_promotional_sure'");
        // The description names the method because these four rows are looked up only to get click
        // handlers. DebouncingOnClickListener ignores rapid repeat clicks, and each listener
        // passes the clicked view so rlClick can switch on its id.
        view = finder.findRequiredView(source, R.id.rl_pro_title, "method 'rlClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.rlClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_pro_content, "method 'rlClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.rlClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_pro_unit, "method 'rlClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.rlClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_pro_ads, "method 'rlClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.rlClick(p0);
            }
        });
    }

    /**
     * Clears only the field references; the four click listeners set in bind stay on their views
     * and still reference target.
     */
    @Override public void unbind(T target) {
        target.parent = null;
        target.recyclerView = null;
        target.tv_pro_title_show = null;
        target.text_music = null;
        target.text_paint = null;
        target.tv_pro_content_show = null;
        target.tv_pro_unit_show = null;
        target.tv_pro_ads_show = null;
        target.rl_pro_start = null;
        target.tv_pro_start_show = null;
        target.rl_pro_end = null;
        target.tv_pro_end_show = null;
        target.rl_pro_recordend = null;
        target.tv_pro_recordend_show = null;
        target.rl_pro_classin = null;
        target.tv_pro_classin_show = null;
        target.tv_promotional_sure = null;
    }
}
