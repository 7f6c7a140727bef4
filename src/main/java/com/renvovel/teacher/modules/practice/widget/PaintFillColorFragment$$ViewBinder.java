/*
 * Connects the fragment's seven layout views to its fields and later clears them. bind looks up
 * each view by resource id, casts it to the field's type and assigns it. unbind sets the same
 * seven fields back to null so the fragment stops holding the views.
 */
package com.renvovel.teacher.modules.practice.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.MyListView;

/**
 * The type parameter lets one binder serve PaintFillColorFragment and any subclass of it, because
 * the fields it writes are package-visible members of that class.
 */
public class PaintFillColorFragment$$ViewBinder<T extends PaintFillColorFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that names the field if the id is absent from the
        // source, so a layout without any one of these ids cannot bind.
        view = finder.findRequiredView(source, R.id.image_fill, "field 'image_fill'");
        target.image_fill = (ImageView) finder.castView(view, R.id.image_fill, "field 'image_fill'");
        view = finder.findRequiredView(source, R.id.image_p, "field 'image_p'");
        target.image_p = (ImageView) finder.castView(view, R.id.image_p, "field 'image_p'");
        view = finder.findRequiredView(source, R.id.list_fill, "field 'list_fill'");
        target.list_fill = (MyListView) finder.castView(view, R.id.list_fill, "field 'list_fill'");
        view = finder.findRequiredView(source, R.id.fl_fill, "field 'fl_fill'");
        target.fl_fill = (FrameLayout) finder.castView(view, R.id.fl_fill, "field 'fl_fill'");
        view = finder.findRequiredView(source, R.id.analysis_fl_fill, "field 'analysis_fl_fill'");
        target.analysis_fl_fill = (FrameLayout) finder.castView(view, R.id.analysis_fl_fill, "field 'analysis_fl_fill'");
        view = finder.findRequiredView(source, R.id.analysis_image_p, "field 'analysis_image_p'");
        target.analysis_image_p = (ImageView) finder.castView(view, R.id.analysis_image_p, "field 'analysis_image_p'");
        view = finder.findRequiredView(source, R.id.analysis_image_fill, "field 'analysis_image_fill'");
        target.analysis_image_fill = (ImageView) finder.castView(view, R.id.analysis_image_fill, "field 'analysis_image_fill'");
    }

    /**
     * This must list exactly the fields assigned in bind.
     */
    @Override
    public void unbind(T target) {
        target.image_fill = null;
        target.image_p = null;
        target.list_fill = null;
        target.fl_fill = null;
        target.analysis_fl_fill = null;
        target.analysis_image_p = null;
        target.analysis_image_fill = null;
    }
}
