/*
 * Fills the four view fields of a PromotionalClassSelectActivity from its inflated layout and
 * clears them again. bind looks up each id with findRequiredView, and castView converts it to the
 * field's declared type, so a missing id fails with a message naming the field.
 */
package com.renvovel.teacher.modules.main.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.MyListView;

public class PromotionalClassSelectActivity$$ViewBinder<T extends PromotionalClassSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
        target.parent = view;
        view = finder.findRequiredView(source, R.id.mylistView, "field 'mylistView'");
        target.mylistView = finder.castView(view, R.id.mylistView, "field 'mylistView'");
        view = finder.findRequiredView(source, R.id.ll_pro_class_addgrade, "field 'll_pro_class_addgrade'");
        target.ll_pro_class_addgrade = finder.castView(view, R.id.ll_pro_class_addgrade, "field 'll_pro_class_addgrade'");
        view = finder.findRequiredView(source, R.id.tv_pro_class_sure, "field 'tv_pro_class_sure'");
        target.tv_pro_class_sure = finder.castView(view, R.id.tv_pro_class_sure, "field 'tv_pro_class_sure'");
    }

    @Override
    public void unbind(T target) {

        // unbind nulls the same four fields so the target no longer holds views from the released
        // layout.
        target.parent = null;
        target.mylistView = null;
        target.ll_pro_class_addgrade = null;
        target.tv_pro_class_sure = null;
    }
}
