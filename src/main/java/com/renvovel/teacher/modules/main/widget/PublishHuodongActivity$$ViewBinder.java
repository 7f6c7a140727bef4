/*
 * Binds the views of the publish-activity layout into PublishHuodongActivity's fields and wires
 * its click handlers. bind looks each view up by resource ID, casts it to the field's type and
 * assigns it, and attaches forwarding click listeners to the publish button and the two time rows.
 * unbind sets every field bind assigned back to null. The activity's fields are usable only
 * between these two calls.
 */
package com.renvovel.teacher.modules.main.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvovel.teacher.R;

public class PublishHuodongActivity$$ViewBinder<T extends PublishHuodongActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks the view up in source by resource ID and castView
   * converts it to the field's declared type. The quoted text only names the field in the error
   * ButterKnife raises when the ID is absent from the layout. One local view variable is reused
   * for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // The publish button also gets a click listener. The debouncing base class drops rapid repeat
    // taps and passes each accepted click to onViewClicked with the tapped view, so the activity
    // tells the sources apart by view ID.
    view = finder.findRequiredView(source, R.id.bt_publish, "field 'btPublish' and method 'onViewClicked'");
    target.btPublish = finder.castView(view, R.id.bt_publish, "field 'btPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rel_tool_bar, "field 'relToolBar'");
    target.relToolBar = finder.castView(view, R.id.rel_tool_bar, "field 'relToolBar'");
    view = finder.findRequiredView(source, R.id.al_main, "field 'alMain'");
    target.alMain = finder.castView(view, R.id.al_main, "field 'alMain'");
    view = finder.findRequiredView(source, R.id.et_publish_title, "field 'etPublishTitle'");
    target.etPublishTitle = finder.castView(view, R.id.et_publish_title, "field 'etPublishTitle'");
    view = finder.findRequiredView(source, R.id.et_publish_content, "field 'etPublishContent'");
    target.etPublishContent = finder.castView(view, R.id.et_publish_content, "field 'etPublishContent'");
    view = finder.findRequiredView(source, R.id.et_publish_organizer, "field 'etPublishOrganizer'");
    target.etPublishOrganizer = finder.castView(view, R.id.et_publish_organizer, "field 'etPublishOrganizer'");
    view = finder.findRequiredView(source, R.id.et_publish_address, "field 'etPublishAddress'");
    target.etPublishAddress = finder.castView(view, R.id.et_publish_address, "field 'etPublishAddress'");
    view = finder.findRequiredView(source, R.id.tv_select_start_time, "field 'tvSelectStartTime'");
    target.tvSelectStartTime = finder.castView(view, R.id.tv_select_start_time, "field 'tvSelectStartTime'");
    view = finder.findRequiredView(source, R.id.iv_select_start_time, "field 'ivSelectStartTime'");
    target.ivSelectStartTime = finder.castView(view, R.id.iv_select_start_time, "field 'ivSelectStartTime'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    // The start-time row uses the same forwarding, so the single onViewClicked switch receives
    // bt_publish, ll_select_start_time or ll_select_end_time.
    view = finder.findRequiredView(source, R.id.ll_select_start_time, "field 'llSelectStartTime' and method 'onViewClicked'");
    target.llSelectStartTime = finder.castView(view, R.id.ll_select_start_time, "field 'llSelectStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_end_time, "field 'tvSelectEndTime'");
    target.tvSelectEndTime = finder.castView(view, R.id.tv_select_end_time, "field 'tvSelectEndTime'");
    view = finder.findRequiredView(source, R.id.iv_select_end_time, "field 'ivSelectEndTime'");
    target.ivSelectEndTime = finder.castView(view, R.id.iv_select_end_time, "field 'ivSelectEndTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_select_end_time, "field 'llSelectEndTime' and method 'onViewClicked'");
    target.llSelectEndTime = finder.castView(view, R.id.ll_select_end_time, "field 'llSelectEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Grade boxes bind to cb_grade_1 through cb_grade_12, except the third, whose layout ID is
    // cb_grade3_. The ID used here has to match the activity's annotation and the layout.
    view = finder.findRequiredView(source, R.id.cb_grade_1, "field 'cbGrade1'");
    target.cbGrade1 = finder.castView(view, R.id.cb_grade_1, "field 'cbGrade1'");
    view = finder.findRequiredView(source, R.id.cb_grade_2, "field 'cbGrade2'");
    target.cbGrade2 = finder.castView(view, R.id.cb_grade_2, "field 'cbGrade2'");
    view = finder.findRequiredView(source, R.id.cb_grade3_, "field 'cbGrade3'");
    target.cbGrade3 = finder.castView(view, R.id.cb_grade3_, "field 'cbGrade3'");
    view = finder.findRequiredView(source, R.id.cb_grade_4, "field 'cbGrade4'");
    target.cbGrade4 = finder.castView(view, R.id.cb_grade_4, "field 'cbGrade4'");
    view = finder.findRequiredView(source, R.id.cb_grade_5, "field 'cbGrade5'");
    target.cbGrade5 = finder.castView(view, R.id.cb_grade_5, "field 'cbGrade5'");
    view = finder.findRequiredView(source, R.id.cb_grade_6, "field 'cbGrade6'");
    target.cbGrade6 = finder.castView(view, R.id.cb_grade_6, "field 'cbGrade6'");
    view = finder.findRequiredView(source, R.id.cb_grade_7, "field 'cbGrade7'");
    target.cbGrade7 = finder.castView(view, R.id.cb_grade_7, "field 'cbGrade7'");
    view = finder.findRequiredView(source, R.id.cb_grade_8, "field 'cbGrade8'");
    target.cbGrade8 = finder.castView(view, R.id.cb_grade_8, "field 'cbGrade8'");
    view = finder.findRequiredView(source, R.id.cb_grade_9, "field 'cbGrade9'");
    target.cbGrade9 = finder.castView(view, R.id.cb_grade_9, "field 'cbGrade9'");
    view = finder.findRequiredView(source, R.id.cb_grade_10, "field 'cbGrade10'");
    target.cbGrade10 = finder.castView(view, R.id.cb_grade_10, "field 'cbGrade10'");
    view = finder.findRequiredView(source, R.id.cb_grade_11, "field 'cbGrade11'");
    target.cbGrade11 = finder.castView(view, R.id.cb_grade_11, "field 'cbGrade11'");
    view = finder.findRequiredView(source, R.id.cb_grade_12, "field 'cbGrade12'");
    target.cbGrade12 = finder.castView(view, R.id.cb_grade_12, "field 'cbGrade12'");
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
    view = finder.findRequiredView(source, R.id.rb_music, "field 'rb_music'");
    target.rb_music = finder.castView(view, R.id.rb_music, "field 'rb_music'");
    view = finder.findRequiredView(source, R.id.rb_art, "field 'rb_art'");
    target.rb_art = finder.castView(view, R.id.rb_art, "field 'rb_art'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // parent is declared as a plain View, so it is assigned without castView. The date pickers use
    // it as the anchor for showAtLocation.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
  }

  /**
   * Nulls every field that bind assigned, which drops the activity's references into the view
   * tree. Click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.btPublish = null;
    target.toolbar = null;
    target.relToolBar = null;
    target.alMain = null;
    target.etPublishTitle = null;
    target.etPublishContent = null;
    target.etPublishOrganizer = null;
    target.etPublishAddress = null;
    target.tvSelectStartTime = null;
    target.ivSelectStartTime = null;
    target.tvStartTime = null;
    target.llSelectStartTime = null;
    target.tvSelectEndTime = null;
    target.ivSelectEndTime = null;
    target.tvEndTime = null;
    target.llSelectEndTime = null;
    target.cbGrade1 = null;
    target.cbGrade2 = null;
    target.cbGrade3 = null;
    target.cbGrade4 = null;
    target.cbGrade5 = null;
    target.cbGrade6 = null;
    target.cbGrade7 = null;
    target.cbGrade8 = null;
    target.cbGrade9 = null;
    target.cbGrade10 = null;
    target.cbGrade11 = null;
    target.cbGrade12 = null;
    target.rg = null;
    target.rb_music = null;
    target.rb_art = null;
    target.recyclerView = null;
    target.parent = null;
  }
}
