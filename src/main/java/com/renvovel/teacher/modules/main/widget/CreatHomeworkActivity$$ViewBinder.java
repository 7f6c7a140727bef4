/*
 * Connects each layout view of CreatHomeworkActivity to the matching field of the activity, and
 * later releases those fields. ButterKnife finds this binder by the activity's class name plus the
 * $$ViewBinder suffix. It calls bind once the layout is set and unbind when the activity is
 * unbound. bind looks each id up in source through the finder and casts the view to the field's
 * declared type. unbind nulls the same thirty fields, so the activity keeps no view references
 * afterwards.
 */
package com.renvovel.teacher.modules.main.widget;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.MyListView;

/**
 * T is bounded to the activity so every assignment below can reach its fields directly, which is
 * why those fields cannot be private in the activity.
 */
public class CreatHomeworkActivity$$ViewBinder<T extends com.renvovel.teacher.modules.main.widget.CreatHomeworkActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // parent is declared as a plain View, so the found view is stored without a castView step.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    // castView casts to the field's declared type, AppBarLayout here. It throws with the same
    // description when the view in the layout has a different class.
    target.al_main = finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    target.rel_tool_bar = finder.castView(view, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    view = finder.findRequiredView(source, R.id.et_homework_name, "field 'et_homework_name'");
    // et_homework_name must resolve to an EditText; the activity reads its text both to validate
    // the form and to name the submitted homework.
    target.et_homework_name = finder.castView(view, R.id.et_homework_name, "field 'et_homework_name'");
    view = finder.findRequiredView(source, R.id.rl_homework_type, "field 'rl_homework_type'");
    target.rl_homework_type = finder.castView(view, R.id.rl_homework_type, "field 'rl_homework_type'");
    view = finder.findRequiredView(source, R.id.tv_homework_type, "field 'tv_homework_type'");
    target.tv_homework_type = finder.castView(view, R.id.tv_homework_type, "field 'tv_homework_type'");
    view = finder.findRequiredView(source, R.id.rl_homework_book, "field 'rl_homework_book'");
    target.rl_homework_book = finder.castView(view, R.id.rl_homework_book, "field 'rl_homework_book'");
    view = finder.findRequiredView(source, R.id.tv_homework_book, "field 'tv_homework_book'");
    target.tv_homework_book = finder.castView(view, R.id.tv_homework_book, "field 'tv_homework_book'");
    view = finder.findRequiredView(source, R.id.rl_homework_grade, "field 'rl_homework_grade'");
    target.rl_homework_grade = finder.castView(view, R.id.rl_homework_grade, "field 'rl_homework_grade'");
    view = finder.findRequiredView(source, R.id.tv_homework_grade, "field 'tv_homework_grade'");
    target.tv_homework_grade = finder.castView(view, R.id.tv_homework_grade, "field 'tv_homework_grade'");
    view = finder.findRequiredView(source, R.id.rl_homework_seme, "field 'rl_homework_seme'");
    target.rl_homework_seme = finder.castView(view, R.id.rl_homework_seme, "field 'rl_homework_seme'");
    view = finder.findRequiredView(source, R.id.tv_homework_seme, "field 'tv_homework_seme'");
    target.tv_homework_seme = finder.castView(view, R.id.tv_homework_seme, "field 'tv_homework_seme'");
    view = finder.findRequiredView(source, R.id.ll_homework_music, "field 'll_homework_music'");
    target.ll_homework_music = finder.castView(view, R.id.ll_homework_music, "field 'll_homework_music'");
    view = finder.findRequiredView(source, R.id.tv_total_music_scroce, "field 'tv_total_music_scroce'");
    target.tv_total_music_scroce = finder.castView(view, R.id.tv_total_music_scroce, "field 'tv_total_music_scroce'");
    view = finder.findRequiredView(source, R.id.ll_add_musci_question, "field 'll_add_musci_question'");
    target.ll_add_musci_question = finder.castView(view, R.id.ll_add_musci_question, "field 'll_add_musci_question'");
    view = finder.findRequiredView(source, R.id.ll_homework_art, "field 'll_homework_art'");
    target.ll_homework_art = finder.castView(view, R.id.ll_homework_art, "field 'll_homework_art'");
    view = finder.findRequiredView(source, R.id.tv_total_art_scroce, "field 'tv_total_art_scroce'");
    target.tv_total_art_scroce = finder.castView(view, R.id.tv_total_art_scroce, "field 'tv_total_art_scroce'");
    view = finder.findRequiredView(source, R.id.ll_add_art_question, "field 'll_add_art_question'");
    target.ll_add_art_question = finder.castView(view, R.id.ll_add_art_question, "field 'll_add_art_question'");
    view = finder.findRequiredView(source, R.id.ll_chose_music_unit, "field 'll_chose_music_unit'");
    target.ll_chose_music_unit = finder.castView(view, R.id.ll_chose_music_unit, "field 'll_chose_music_unit'");
    view = finder.findRequiredView(source, R.id.rl_homework_music_unit, "field 'rl_homework_music_unit'");
    target.rl_homework_music_unit = finder.castView(view, R.id.rl_homework_music_unit, "field 'rl_homework_music_unit'");
    view = finder.findRequiredView(source, R.id.tv_homework_music_unit, "field 'tv_homework_music_unit'");
    target.tv_homework_music_unit = finder.castView(view, R.id.tv_homework_music_unit, "field 'tv_homework_music_unit'");
    view = finder.findRequiredView(source, R.id.ll_chose_art_unit, "field 'll_chose_art_unit'");
    target.ll_chose_art_unit = finder.castView(view, R.id.ll_chose_art_unit, "field 'll_chose_art_unit'");
    view = finder.findRequiredView(source, R.id.rl_homework_art_unit, "field 'rl_homework_art_unit'");
    target.rl_homework_art_unit = finder.castView(view, R.id.rl_homework_art_unit, "field 'rl_homework_art_unit'");
    view = finder.findRequiredView(source, R.id.tv_homework_art_unit, "field 'tv_homework_art_unit'");
    target.tv_homework_art_unit = finder.castView(view, R.id.tv_homework_art_unit, "field 'tv_homework_art_unit'");
    view = finder.findRequiredView(source, R.id.lv_music_question, "field 'lv_music_question'");
    // lv_music_question and lv_art_question are MyListView instances; the activity assigns
    // SelectedQuestionAdapter instances to them after questions are added or loaded.
    target.lv_music_question = finder.castView(view, R.id.lv_music_question, "field 'lv_music_question'");
    view = finder.findRequiredView(source, R.id.lv_art_question, "field 'lv_art_question'");
    target.lv_art_question = finder.castView(view, R.id.lv_art_question, "field 'lv_art_question'");
    view = finder.findRequiredView(source, R.id.tv_creat_homework, "field 'tv_creat_homework'");
    // tv_creat_homework is the submit control; the activity toggles its enabled state around each
    // request and renames it after a successful create.
    target.tv_creat_homework = finder.castView(view, R.id.tv_creat_homework, "field 'tv_creat_homework'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.tv_homework_book_art, "field 'tv_homework_book_art'");
    // The two art-book views are bound last; this order has no effect, since each lookup is by id
    // alone.
    target.tv_homework_book_art = finder.castView(view, R.id.tv_homework_book_art, "field 'tv_homework_book_art'");
    view = finder.findRequiredView(source, R.id.rl_homework_book_art, "field 'rl_homework_book_art'");
    target.rl_homework_book_art = finder.castView(view, R.id.rl_homework_book_art, "field 'rl_homework_book_art'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity no longer references the
   * view hierarchy. Any later access to these fields from the activity sees null.
   */
  @Override
  public void unbind(T target) {
    target.parent = null;
    target.al_main = null;
    target.rel_tool_bar = null;
    target.et_homework_name = null;
    target.rl_homework_type = null;
    target.tv_homework_type = null;
    target.rl_homework_book = null;
    target.tv_homework_book = null;
    target.rl_homework_grade = null;
    target.tv_homework_grade = null;
    target.rl_homework_seme = null;
    target.tv_homework_seme = null;
    target.ll_homework_music = null;
    target.tv_total_music_scroce = null;
    target.ll_add_musci_question = null;
    target.ll_homework_art = null;
    target.tv_total_art_scroce = null;
    target.ll_add_art_question = null;
    target.ll_chose_music_unit = null;
    target.rl_homework_music_unit = null;
    target.tv_homework_music_unit = null;
    target.ll_chose_art_unit = null;
    target.rl_homework_art_unit = null;
    target.tv_homework_art_unit = null;
    target.lv_music_question = null;
    target.lv_art_question = null;
    target.tv_creat_homework = null;
    target.toolbar_title = null;
    target.tv_homework_book_art = null;
    target.rl_homework_book_art = null;
  }
}
