/*
 * Binds one exam-paper library row inside a SwipeMenuLayout. It enables swiping by category, hides
 * the homework-layout row when an art offline configuration exists, picks the subject tag and
 * textbook text from stype, and formats the grade and semester. The delete button, the content
 * area and the layout-homework link each post a different event on the shared bus. Each event
 * carries the paper data and the type given to the constructor, and the event's subscriber acts on
 * it.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.common.NoDoubleClickListener;
import com.renvovel.teacher.common.views.SwipeMenuLayout;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.DelExamPaperEvent;
import com.renvovel.teacher.event.ExamLayoutHomeworkEevnt;
import com.renvovel.teacher.event.GotoExamDetailEvent;
import com.renvovel.teacher.modules.main.bean.ExamLibraryBean;
import com.renvovel.teacher.utils.StringUtils;

public class ExamLibraryViewHolder extends BaseViewHolder<ExamLibraryBean> {

    TextView tv_item_exam_reel_type;
    TextView tv_item_exam_reel_name;
    TextView tv_item_exam_reel_book;
    TextView tv_item_exam_reel_date;
    TextView tv_item_exam_reel_grade;
    LinearLayout rel_layout;
    SwipeMenuLayout sml_exam;
    Button btnDelete;
    LinearLayout ll_content;
    TextView tv_layout;
    /**
     * Set once in the constructor and passed unchanged into every event this row posts.
     */
    private int type;

    public ExamLibraryViewHolder(ViewGroup parent, @LayoutRes int res, int type) {
        super(parent, res);

        tv_item_exam_reel_type = $(R.id.tv_item_exam_reel_type);
        tv_item_exam_reel_name = $(R.id.tv_item_exam_reel_name);
        tv_item_exam_reel_book = $(R.id.tv_item_exam_reel_book);
        tv_item_exam_reel_date = $(R.id.tv_item_exam_reel_date);
        tv_item_exam_reel_grade = $(R.id.tv_item_exam_reel_grade);
        rel_layout = $(R.id.ll_item_layout_homework);
        sml_exam = $(R.id.sml_exam);
        btnDelete = $(R.id.btnDelete);
        ll_content = $(R.id.ll_content);
        tv_layout = $(R.id.tv_layout_work);
        this.type = type;
    }

    @Override
    public void setData(final ExamLibraryBean data) {
        super.setData(data);

        // Swiping is enabled only for cate 0. Every other category turns it off, which also resets
        // a recycled row that was previously swipeable.
        if (data.cate == 0) {
            sml_exam.setSwipeEnable(true);
        } else {
            sml_exam.setSwipeEnable(false);
        }

        // The homework-layout row is hidden only when question_conf exists and has a non-null art
        // offline configuration. A missing question_conf leaves the row visible.
        if (data.question_conf != null) {
            if (data.question_conf.getArt_offline_conf() != null) {
                rel_layout.setVisibility(View.GONE);
            } else {
                rel_layout.setVisibility(View.VISIBLE);
            }
        } else {
            rel_layout.setVisibility(View.VISIBLE);
        }

        // The art textbook text falls back to the music one when empty. So for stype 2 or 3 the
        // art part shows the music textbook whenever paper_range_art yields nothing.
        String music = StringUtils.getBookType(data.paper_range);
        String art = StringUtils.getBookType(data.paper_range_art);
        if (StringUtils.isEmpty(art)) {
            art = music;
        }

        // stype 1 shows the music textbook, 2 shows the art one, and 3 shows both joined by "/".
        // Any other stype sets neither the tag background nor the textbook text here, so those
        // views keep what was last set on them.
        switch (data.stype) {
            case 1:
                tv_item_exam_reel_type.setBackgroundResource(R.mipmap.iv_music);

                tv_item_exam_reel_book.setText("适用教材: " + music);

                break;
            case 2:
                tv_item_exam_reel_type.setBackgroundResource(R.mipmap.iv_art);

                tv_item_exam_reel_book.setText("适用教材: " + art);

                break;
            case 3:
                tv_item_exam_reel_type.setBackgroundResource(R.mipmap.iv_zonghe);

                tv_item_exam_reel_book.setText("适用教材: " + music + "/" + art);
                break;
        }

        tv_item_exam_reel_name.setText(data.name);
        tv_item_exam_reel_date.setText(data.create_time);
        tv_item_exam_reel_grade.setText("适用年级: "+ StringUtils.getGradeStr(data.grade) + " | " + StringUtils.getSemeType(data.semester));

        // All three listeners are reassigned on every bind so that they capture the current data.
        // They extend NoDoubleClickListener, so clicks go through onNoDoubleClick instead of
        // onClick.
        btnDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BusProvider.getBusInstance().post(new DelExamPaperEvent(data.id, type));
            }
        });

        ll_content.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BusProvider.getBusInstance().post(new GotoExamDetailEvent(data, type));
            }
        });

        tv_layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BusProvider.getBusInstance().post(new ExamLayoutHomeworkEevnt(data.id, data.name, type));
            }
        });
    }
}
