/*
 * Connects the fragment's seven view fields to the views of an inflated layout and releases them
 * again. bind looks up each view by resource id through the ButterKnife Finder and casts it to the
 * field's declared type; unbind nulls the same seven fields. bind has to run before any fragment
 * code reads these fields, and after unbind every one of them is null until bind runs again.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.MyGridView;

public class PersonalHistoryFragment$$ViewBinder<T extends PersonalHistoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // parent is declared as a plain View, so it needs no castView step. The quoted field
        // description names the field in the failure ButterKnife raises when the id is absent from
        // the source.
        view =(View)finder.findRequiredView(source,R.id.parent,"field 'parent'");
        target.parent = view;
        view= (View)finder.findRequiredView(source, R.id.rl_track_record_choose_stage, "field 'rl_track_record_choose_stage'");
        // castView checks that the found view fits the declared RelativeLayout type and reports
        // the same field description if it does not; each later pair of lookups follows this
        // pattern.
        target.rl_track_record_choose_stage = (RelativeLayout) finder.castView(view,R.id.rl_track_record_choose_stage,"field 'rl_track_record_choose_stage'");

        view= (View)finder.findRequiredView(source, R.id.tv_track_record_choose_stage, "field 'tv_track_record_choose_stage'");
        target.tv_track_record_choose_stage = (TextView) finder.castView(view,R.id.tv_track_record_choose_stage,"field 'tv_track_record_choose_stage'");

        view= (View)finder.findRequiredView(source, R.id.rl_track_record_choose_grade, "field 'rl_track_record_choose_grade'");
        target.rl_track_record_choose_grade = (RelativeLayout) finder.castView(view,R.id.rl_track_record_choose_grade,"field 'rl_track_record_choose_grade'");

        view= (View)finder.findRequiredView(source, R.id.tv_track_record_choose_grade, "field 'tv_track_record_choose_grade'");
        target.tv_track_record_choose_grade = (TextView) finder.castView(view,R.id.tv_track_record_choose_grade,"field 'tv_track_record_choose_grade'");
        view= (View)finder.findRequiredView(source, R.id.ll_student_info, "field 'll_student_info'");
        target.ll_student_info = (LinearLayout) finder.castView(view,R.id.ll_student_info,"field 'll_student_info'");
        view= (View)finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
        target.gridview = (MyGridView) finder.castView(view,R.id.gridview,"field 'gridview'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so the fragment no longer refers to the old
        // view tree; any use of these fields after unbind throws a NullPointerException.
        target.parent =null;
        target.rl_track_record_choose_stage=null;
        target.tv_track_record_choose_stage=null;
        target.rl_track_record_choose_grade=null;
        target.tv_track_record_choose_grade=null;
        target.ll_student_info=null;
        target.gridview=null;
    }
}
