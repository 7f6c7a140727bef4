/*
 * Connects the fragment's thirteen view fields to the views in its inflated layout using
 * ButterKnife. ButterKnife calls bind after the layout exists, and each field then points at the
 * view with the matching resource id. It calls unbind when the views go away, which clears the
 * same fields. Both methods cover the same fields, so a new @Bind field needs a line in each.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.view.View;

import com.renvovel.teacher.R;

public class FliterExamLiabraryFragment$$ViewBinder<T extends com.renvovel.teacher.modules.main.fragment.FliterExamLiabraryFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines looks up one view by resource id and casts it to the field's declared
     * type. findRequiredView fails immediately when the id is missing from the layout, instead of
     * leaving a null field. The quoted field name appears only in the error message.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm'");
        target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
        view = finder.findRequiredView(source, R.id.rel_tool_bar, "field 'relToolBar'");
        target.relToolBar = finder.castView(view, R.id.rel_tool_bar, "field 'relToolBar'");
        view = finder.findRequiredView(source, R.id.al_main, "field 'alMain'");
        target.alMain = finder.castView(view, R.id.al_main, "field 'alMain'");
        view = finder.findRequiredView(source, R.id.gv_exam_seme, "field 'gv_exam_seme'");
        target.gv_exam_seme = finder.castView(view, R.id.gv_exam_seme, "field 'gv_exam_seme'");
        view = finder.findRequiredView(source, R.id.gv_exam_grade, "field 'gv_exam_grade'");
        target.gv_exam_grade = finder.castView(view, R.id.gv_exam_grade, "field 'gv_exam_grade'");
        view = finder.findRequiredView(source, R.id.gv_exam_reel, "field 'gv_exam_reel'");
        target.gv_exam_reel = finder.castView(view, R.id.gv_exam_reel, "field 'gv_exam_reel'");
        view = finder.findRequiredView(source, R.id.gv_exam_cate, "field 'gv_exam_cate'");
        target.gv_exam_cate = finder.castView(view, R.id.gv_exam_cate, "field 'gv_exam_cate'");
        view = finder.findRequiredView(source, R.id.gv_exam_textbook, "field 'gv_exam_textbook'");
        target.gv_exam_textbook = finder.castView(view, R.id.gv_exam_textbook, "field 'gv_exam_textbook'");
        view = finder.findRequiredView(source, R.id.gv_exam_textbook_art, "field 'gv_exam_textbook_art'");
        target.gv_exam_textbook_art = finder.castView(view, R.id.gv_exam_textbook_art, "field 'gv_exam_textbook_art'");
        view = finder.findRequiredView(source, R.id.ll_music, "field 'll_music'");
        target.ll_music = finder.castView(view, R.id.ll_music, "field 'll_music'");
        view = finder.findRequiredView(source, R.id.ll_art, "field 'll_art'");
        target.ll_art = finder.castView(view, R.id.ll_art, "field 'll_art'");
    }

    /**
     * Sets every field that bind assigned back to null, so the fragment holds no reference to a
     * destroyed view hierarchy.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.toolbarTitle = null;
        target.tv_confirm = null;
        target.relToolBar = null;
        target.alMain = null;
        target.gv_exam_seme = null;
        target.gv_exam_grade = null;
        target.gv_exam_reel = null;
        target.gv_exam_cate = null;
        target.gv_exam_textbook = null;
        target.gv_exam_textbook_art = null;
        target.ll_music = null;
        target.ll_art = null;
    }
}
