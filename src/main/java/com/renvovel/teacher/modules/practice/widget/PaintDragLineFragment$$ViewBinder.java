/*
 * Binds the nine view fields of PaintDragLineFragment to views in an inflated layout and releases
 * them again. bind finds each view by resource id through the ButterKnife Finder from the given
 * source and casts it to the field's declared type. unbind sets the same nine fields back to null.
 * bind must run after the layout exists and before the fragment touches any of these fields, and
 * the fields must not be used after unbind.
 */
package com.renvovel.teacher.modules.practice.widget;

import android.view.View;

import com.renvovel.teacher.R;

public class PaintDragLineFragment$$ViewBinder<T extends com.renvovel.teacher.modules.practice.widget.PaintDragLineFragment> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name in its message if the layout lacks the
        // id. So every id listed here must exist in the layout the source holds, and the first
        // missing one stops binding of all later fields.
        view = finder.findRequiredView(source, R.id.image_drag_line, "field 'image_drag_line'");
        target.image_drag_line = finder.castView(view, R.id.image_drag_line, "field 'image_drag_line'");
        view = finder.findRequiredView(source, R.id.tv_answer, "field 'tv_answer'");
        target.tv_answer = finder.castView(view, R.id.tv_answer, "field 'tv_answer'");
        view = finder.findRequiredView(source, R.id.image_p, "field 'image_p'");
        target.image_p = finder.castView(view, R.id.image_p, "field 'image_p'");
        view = finder.findRequiredView(source, R.id.click_line_view, "field 'click_line_view'");
        target.click_line_view = finder.castView(view, R.id.click_line_view, "field 'click_line_view'");
        view = finder.findRequiredView(source, R.id.fl_drag_line, "field 'fl_drag_line'");
        target.fl_drag_line = finder.castView(view, R.id.fl_drag_line, "field 'fl_drag_line'");
        view = finder.findRequiredView(source, R.id.fl_drag_line1, "field 'fl_drag_line1'");
        target.fl_drag_line1 = finder.castView(view, R.id.fl_drag_line1, "field 'fl_drag_line1'");
        view = finder.findRequiredView(source, R.id.analusis_image_p, "field 'analusis_image_p'");
        target.analusis_image_p = finder.castView(view, R.id.analusis_image_p, "field 'analusis_image_p'");
        view = finder.findRequiredView(source, R.id.analusis_image_drag_line, "field 'analusis_image_drag_line'");
        target.analusis_image_drag_line = finder.castView(view, R.id.analusis_image_drag_line, "field 'analusis_image_drag_line'");
        view = finder.findRequiredView(source, R.id.analusis_click_line_view, "field 'analusis_click_line_view'");
        target.analusis_click_line_view = finder.castView(view, R.id.analusis_click_line_view, "field 'analusis_click_line_view'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the fragment's references to the old view tree once its
        // views are gone.
        target.image_drag_line = null;
        target.tv_answer = null;
        target.image_p = null;
        target.click_line_view = null;
        target.fl_drag_line = null;
        target.fl_drag_line1 = null;
        target.analusis_image_p = null;
        target.analusis_image_drag_line = null;
        target.analusis_click_line_view = null;
    }
}
