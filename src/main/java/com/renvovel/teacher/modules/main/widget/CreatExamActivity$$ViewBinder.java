/*
 * Binds the widgets of the exam-creation screen's layout to fields of its activity, and later
 * releases them. ButterKnife calls bind with a finder and a source, which is the activity or a
 * view to search. Each id is looked up and cast to the field's type, and the result is stored on
 * the target. unbind clears the same fields, so bind must have run first for those fields to hold
 * views.
 */
package com.renvovel.teacher.modules.main.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;

/**
 * The generic bound T extends CreatExamActivity, so every target.x assignment below compiles
 * against that activity's fields. A subclass of the activity is accepted as well.
 */
public class CreatExamActivity$$ViewBinder<T extends CreatExamActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused for every lookup. It holds only the raw View between its find
    // call and its cast.
    View view;
    // parent is the one field stored without castView. Its field must therefore accept a plain
    // View, and no type check is made for it.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    // Every pair from here on follows one pattern. castView receives the same id and description
    // only to build the error message if the cast fails.
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    target.rel_tool_bar = finder.castView(view, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    // The exam name input is bound here. Its text is read later by the activity's own code, not by
    // this binder.
    view = finder.findRequiredView(source, R.id.et_exam_name, "field 'et_exam_name'");
    target.et_exam_name = finder.castView(view, R.id.et_exam_name, "field 'et_exam_name'");
    // Each selectable setting is bound as a container, the rl_ prefix, plus its text view, the tv_
    // prefix. The same layout holds for type, book, grade and seme below.
    view = finder.findRequiredView(source, R.id.rl_exam_type, "field 'rl_exam_type'");
    target.rl_exam_type = finder.castView(view, R.id.rl_exam_type, "field 'rl_exam_type'");
    view = finder.findRequiredView(source, R.id.tv_exam_type, "field 'tv_exam_type'");
    target.tv_exam_type = finder.castView(view, R.id.tv_exam_type, "field 'tv_exam_type'");
    view = finder.findRequiredView(source, R.id.rl_exam_book, "field 'rl_exam_book'");
    target.rl_exam_book = finder.castView(view, R.id.rl_exam_book, "field 'rl_exam_book'");
    view = finder.findRequiredView(source, R.id.tv_exam_book, "field 'tv_exam_book'");
    target.tv_exam_book = finder.castView(view, R.id.tv_exam_book, "field 'tv_exam_book'");
    view = finder.findRequiredView(source, R.id.rl_exam_grade, "field 'rl_exam_grade'");
    target.rl_exam_grade = finder.castView(view, R.id.rl_exam_grade, "field 'rl_exam_grade'");
    view = finder.findRequiredView(source, R.id.tv_exam_grade, "field 'tv_exam_grade'");
    target.tv_exam_grade = finder.castView(view, R.id.tv_exam_grade, "field 'tv_exam_grade'");
    view = finder.findRequiredView(source, R.id.rl_exam_seme, "field 'rl_exam_seme'");
    target.rl_exam_seme = finder.castView(view, R.id.rl_exam_seme, "field 'rl_exam_seme'");
    view = finder.findRequiredView(source, R.id.tv_exam_seme, "field 'tv_exam_seme'");
    target.tv_exam_seme = finder.castView(view, R.id.tv_exam_seme, "field 'tv_exam_seme'");
    view = finder.findRequiredView(source, R.id.ll_exam_music, "field 'll_exam_music'");
    target.ll_exam_music = finder.castView(view, R.id.ll_exam_music, "field 'll_exam_music'");
    view = finder.findRequiredView(source, R.id.tv_total_music_scroce, "field 'tv_total_music_scroce'");
    target.tv_total_music_scroce = finder.castView(view, R.id.tv_total_music_scroce, "field 'tv_total_music_scroce'");
    view = finder.findRequiredView(source, R.id.ll_add_musci_question, "field 'll_add_musci_question'");
    target.ll_add_musci_question = finder.castView(view, R.id.ll_add_musci_question, "field 'll_add_musci_question'");
    view = finder.findRequiredView(source, R.id.ll_exam_art, "field 'll_exam_art'");
    target.ll_exam_art = finder.castView(view, R.id.ll_exam_art, "field 'll_exam_art'");
    view = finder.findRequiredView(source, R.id.tv_total_art_scroce, "field 'tv_total_art_scroce'");
    target.tv_total_art_scroce = finder.castView(view, R.id.tv_total_art_scroce, "field 'tv_total_art_scroce'");
    view = finder.findRequiredView(source, R.id.ll_add_art_question, "field 'll_add_art_question'");
    target.ll_add_art_question = finder.castView(view, R.id.ll_add_art_question, "field 'll_add_art_question'");
    // The music and art unit pickers each bind an outer ll_ container, a clickable rl_ row and a
    // tv_ label. Both use the same three ids in parallel.
    view = finder.findRequiredView(source, R.id.ll_chose_music_unit, "field 'll_chose_music_unit'");
    target.ll_chose_music_unit = finder.castView(view, R.id.ll_chose_music_unit, "field 'll_chose_music_unit'");
    view = finder.findRequiredView(source, R.id.rl_exam_music_unit, "field 'rl_exam_music_unit'");
    target.rl_exam_music_unit = finder.castView(view, R.id.rl_exam_music_unit, "field 'rl_exam_music_unit'");
    view = finder.findRequiredView(source, R.id.tv_exam_music_unit, "field 'tv_exam_music_unit'");
    target.tv_exam_music_unit = finder.castView(view, R.id.tv_exam_music_unit, "field 'tv_exam_music_unit'");
    view = finder.findRequiredView(source, R.id.ll_chose_art_unit, "field 'll_chose_art_unit'");
    target.ll_chose_art_unit = finder.castView(view, R.id.ll_chose_art_unit, "field 'll_chose_art_unit'");
    view = finder.findRequiredView(source, R.id.rl_exam_art_unit, "field 'rl_exam_art_unit'");
    target.rl_exam_art_unit = finder.castView(view, R.id.rl_exam_art_unit, "field 'rl_exam_art_unit'");
    view = finder.findRequiredView(source, R.id.tv_exam_art_unit, "field 'tv_exam_art_unit'");
    target.tv_exam_art_unit = finder.castView(view, R.id.tv_exam_art_unit, "field 'tv_exam_art_unit'");
    // The dif setting uses the same row-plus-label pair as the other settings.
    view = finder.findRequiredView(source, R.id.rl_exam_dif, "field 'rl_exam_dif'");
    target.rl_exam_dif = finder.castView(view, R.id.rl_exam_dif, "field 'rl_exam_dif'");
    view = finder.findRequiredView(source, R.id.tv_exam_dif, "field 'tv_exam_dif'");
    target.tv_exam_dif = finder.castView(view, R.id.tv_exam_dif, "field 'tv_exam_dif'");
    // These are the list widgets for the music and art questions. Their adapters are set by the
    // activity, not by this binder.
    view = finder.findRequiredView(source, R.id.lv_music_question, "field 'lv_music_question'");
    target.lv_music_question = finder.castView(view, R.id.lv_music_question, "field 'lv_music_question'");
    view = finder.findRequiredView(source, R.id.lv_art_question, "field 'lv_art_question'");
    target.lv_art_question = finder.castView(view, R.id.lv_art_question, "field 'lv_art_question'");
    // tv_creat_exam is bound like any other text view here. Any click handling for it is set up
    // outside this binder.
    view = finder.findRequiredView(source, R.id.tv_creat_exam, "field 'tv_creat_exam'");
    target.tv_creat_exam = finder.castView(view, R.id.tv_creat_exam, "field 'tv_creat_exam'");
    // The ll_music_small_yueqi group binds a container, a total-score text, a list and an add row.
    // Its shape matches the music section above.
    view = finder.findRequiredView(source, R.id.ll_music_small_yueqi, "field 'll_music_small_yueqi'");
    target.ll_music_small_yueqi = finder.castView(view, R.id.ll_music_small_yueqi, "field 'll_music_small_yueqi'");
    view = finder.findRequiredView(source, R.id.tv_total_music_small_yueqi_scroce, "field 'tv_total_music_small_yueqi_scroce'");
    target.tv_total_music_small_yueqi_scroce = finder.castView(view, R.id.tv_total_music_small_yueqi_scroce, "field 'tv_total_music_small_yueqi_scroce'");
    view = finder.findRequiredView(source, R.id.lv_music_small_yueqi, "field 'lv_music_small_yueqi'");
    target.lv_music_small_yueqi = finder.castView(view, R.id.lv_music_small_yueqi, "field 'lv_music_small_yueqi'");
    view = finder.findRequiredView(source, R.id.ll_add_musci_small_yueqi, "field 'll_add_musci_small_yueqi'");
    target.ll_add_musci_small_yueqi = finder.castView(view, R.id.ll_add_musci_small_yueqi, "field 'll_add_musci_small_yueqi'");
    // This art offline group binds its total, list and add row, but no outer container. Its
    // visibility therefore has to be controlled through other views.
    view = finder.findRequiredView(source, R.id.tv_total_art_offline_scroce, "field 'tv_total_art_offline_scroce'");
    target.tv_total_art_offline_scroce = finder.castView(view, R.id.tv_total_art_offline_scroce, "field 'tv_total_art_offline_scroce'");
    view = finder.findRequiredView(source, R.id.lv_art_offline_question, "field 'lv_art_offline_question'");
    target.lv_art_offline_question = finder.castView(view, R.id.lv_art_offline_question, "field 'lv_art_offline_question'");
    view = finder.findRequiredView(source, R.id.ll_add_art_offline_question, "field 'll_add_art_offline_question'");
    target.ll_add_art_offline_question = finder.castView(view, R.id.ll_add_art_offline_question, "field 'll_add_art_offline_question'");
    // toolbar_title is bound separately from rel_tool_bar, so the title text can be changed
    // without touching the bar itself.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    // The art book label is bound before its row, the reverse of the other pairs. The order is
    // harmless because each lookup is independent and only reads the source.
    view = finder.findRequiredView(source, R.id.tv_exam_book_art, "field 'tv_exam_book_art'");
    target.tv_exam_book_art = finder.castView(view, R.id.tv_exam_book_art, "field 'tv_exam_book_art'");
    view = finder.findRequiredView(source, R.id.rl_exam_book_art, "field 'rl_exam_book_art'");
    target.rl_exam_book_art = finder.castView(view, R.id.rl_exam_book_art, "field 'rl_exam_book_art'");
    view = finder.findRequiredView(source, R.id.tv_art, "field 'tv_art'");
    target.tv_art = finder.castView(view, R.id.tv_art, "field 'tv_art'");
  }

  /**
   * Clearing each reference lets the activity drop its views once ButterKnife.unbind is called.
   * The list mirrors bind field for field, so a field added to one method must be added to the
   * other.
   */
  @Override
  public void unbind(T target) {
    // unbind only assigns null and never looks anything up. It is therefore harmless to call after
    // a bind that threw partway, and fields that were never set simply stay null.
    target.parent = null;
    target.al_main = null;
    target.rel_tool_bar = null;
    target.et_exam_name = null;
    target.rl_exam_type = null;
    target.tv_exam_type = null;
    target.rl_exam_book = null;
    target.tv_exam_book = null;
    target.rl_exam_grade = null;
    target.tv_exam_grade = null;
    target.rl_exam_seme = null;
    target.tv_exam_seme = null;
    target.ll_exam_music = null;
    target.tv_total_music_scroce = null;
    target.ll_add_musci_question = null;
    target.ll_exam_art = null;
    target.tv_total_art_scroce = null;
    target.ll_add_art_question = null;
    target.ll_chose_music_unit = null;
    target.rl_exam_music_unit = null;
    target.tv_exam_music_unit = null;
    target.ll_chose_art_unit = null;
    target.rl_exam_art_unit = null;
    target.tv_exam_art_unit = null;
    target.rl_exam_dif = null;
    target.tv_exam_dif = null;
    target.lv_music_question = null;
    target.lv_art_question = null;
    target.tv_creat_exam = null;
    target.ll_music_small_yueqi = null;
    target.tv_total_music_small_yueqi_scroce = null;
    target.lv_music_small_yueqi = null;
    target.ll_add_musci_small_yueqi = null;
    target.tv_total_art_offline_scroce = null;
    target.lv_art_offline_question = null;
    target.ll_add_art_offline_question = null;
    target.toolbar_title = null;
    target.tv_exam_book_art = null;
    target.rl_exam_book_art = null;
    target.tv_art = null;
  }
}
