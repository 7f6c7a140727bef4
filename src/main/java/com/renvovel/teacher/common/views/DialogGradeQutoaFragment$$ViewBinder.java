/*
 * Fills and clears the seven view fields of a DialogGradeQutoaFragment for ButterKnife. bind looks
 * up each view by resource id and casts it into the matching field. unbind sets those same seven
 * fields back to null.
 */
package com.renvovel.teacher.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.TagFlow.TagFlowLayout;

public class DialogGradeQutoaFragment$$ViewBinder<T extends DialogGradeQutoaFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView takes the id plus a description that ButterKnife puts in its error when
        // the view is absent. castView then converts the View to the field's declared type, so the
        // tf_ fields become TagFlowLayout and the tv_ fields TextView.
        view = finder.findRequiredView(source, R.id.tf_archive_type1, "field 'tf_archive_type1'");
        target.tf_archive_type1 = finder.castView(view, R.id.tf_archive_type1, "field 'tf_archive_type1'");
        view = finder.findRequiredView(source, R.id.tf_archive_type2, "field 'tf_archive_type2'");
        target.tf_archive_type2 = finder.castView(view, R.id.tf_archive_type2, "field 'tf_archive_type2'");
        view = finder.findRequiredView(source, R.id.tf_archive_type3, "field 'tf_archive_type3'");
        target.tf_archive_type3 = finder.castView(view, R.id.tf_archive_type3, "field 'tf_archive_type3'");
        view = finder.findRequiredView(source, R.id.tv_title1, "field 'tv_title1'");
        target.tv_title1 = finder.castView(view, R.id.tv_title1, "field 'tv_title1'");
        view = finder.findRequiredView(source, R.id.tv_title2, "field 'tv_title2'");
        target.tv_title2 = finder.castView(view, R.id.tv_title2, "field 'tv_title2'");
        view = finder.findRequiredView(source, R.id.tv_title3, "field 'tv_title3'");
        target.tv_title3 = finder.castView(view, R.id.tv_title3, "field 'tv_title3'");
        view = finder.findRequiredView(source, R.id.tv_qutoa_sure, "field 'tv_qutoa_sure'");
        target.tv_qutoa_sure = finder.castView(view, R.id.tv_qutoa_sure, "field 'tv_qutoa_sure'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set, so the target stops holding references to the views
        // once it is unbound.
        target.tf_archive_type1 = null;
        target.tf_archive_type2 = null;
        target.tf_archive_type3 = null;
        target.tv_title1 = null;
        target.tv_title2 = null;
        target.tv_title3 = null;
        target.tv_qutoa_sure = null;
    }
}
