/*
 * Binds one scoring category into a list row that shows its header (category name, score and full
 * score) and a rebuilt list of sub-category progress rows. A sub-category with deeper children
 * also gets a toggle and a nested block of rows. The expanded or collapsed state lives on each
 * child bean, so it is restored whenever the row is bound again. The click handler changes that
 * flag and runs the CommonUtils animations.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.AlignTextView;
import com.renvovel.teacher.modules.main.bean.ClassTrackRecordBean;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.StringUtils;

import java.util.List;

/**
 * The row's data is one ScoreDetail; its children become the progress rows built in setData.
 */
public class AcademicDetailViewHolder extends BaseViewHolder<ClassTrackRecordBean.TrackRecordBean.ScoreDetail> {
    TextView tv_fa_name;
    TextView text_sum_socre;
    TextView text_my_score;
    LinearLayout ll_root;

    /**
     * Looks up the header views and the container once per holder; setData only fills them in.
     */
    public AcademicDetailViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        tv_fa_name = $(R.id.tv_fa_name);
        text_sum_socre = $(R.id.text_sum_socre);
        text_my_score = $(R.id.text_my_score);
        ll_root = $(R.id.ll_root);
    }

    @Override
    public void setData(ClassTrackRecordBean.TrackRecordBean.ScoreDetail data) {
        super.setData(data);
        text_my_score.setText(data.getMy_score());
        text_sum_socre.setText("/"+data.getFull_score());
        tv_fa_name.setText(data.getCat_name());
        // The holder can be bound again with other data, so old progress rows are cleared before
        // new ones are added; without this, the rows of earlier bindings would pile up.
        ll_root.removeAllViews();

        for (final ClassTrackRecordBean.TrackRecordBean.ScoreDetail.ChildDetail childrenBean : data.getChildren()) {
            // Each sub-category gets its own inflated row, with no parent passed; it is attached
            // to ll_root at the end of the loop.
            View item_progress = LayoutInflater.from(getContext()).inflate(R.layout.item_academic_progress, null);
            FrameLayout fl_open = item_progress.findViewById(R.id.fl_open);
            LinearLayout ll_two = item_progress.findViewById(R.id.ll_two);
            final LinearLayout ll_animation = item_progress.findViewById(R.id.ll_animation);
            AlignTextView tv_name = item_progress.findViewById(R.id.tv_name);
            TextView tv_score = item_progress.findViewById(R.id.tv_score);
            ProgressBar progress = item_progress.findViewById(R.id.progress);

            // A name longer than four characters goes through plain setText, and a shorter one
            // goes through setAlingText. Both get a trailing colon.
            if (childrenBean.getCat_name() != null && childrenBean.getCat_name().length() > 4) {
                tv_name.setText(childrenBean.getCat_name() + ":");
            } else {
                tv_name.setAlingText(childrenBean.getCat_name() + ":");
            }

            // An empty score shows 未打分 and a bar at 0 of 100, so it appears empty. Otherwise the
            // bar runs from the parsed full score: "8" of "10" gives the text 8/10 and a bar at 8
            // of max 10.
            if (StringUtils.isEmpty(childrenBean.getMy_score())) {
                tv_score.setText("未打分");
                progress.setMax(100);
                progress.setProgress(0);
            }else {
                tv_score.setText(childrenBean.getMy_score() + "/" + childrenBean.getFull_score());
                progress.setMax(StringUtils.parseInt(childrenBean.getFull_score()));
                progress.setProgress(StringUtils.parseInt(childrenBean.getMy_score()));
            }
            List<ClassTrackRecordBean.TrackRecordBean.ScoreDetail.ChildDetail.DownChild> downChildren = childrenBean.children;
            // With no deeper children there is nothing to expand, so the toggle is removed from
            // the layout entirely.
            if(downChildren == null || downChildren.size() == 0){
                fl_open.setVisibility(View.GONE);
            }else{
                fl_open.setVisibility(View.VISIBLE);
                // Restores the last state from the bean's show flag, with no animation. Rotation
                // 180 flips the arrow, and 360 is the same as the resting angle.
                if (childrenBean.isShow()) {
                    ll_animation.setVisibility(View.VISIBLE);
                    fl_open.setRotation(180);
                } else {
                    ll_animation.setVisibility(View.GONE);
                    fl_open.setRotation(360);
                }
                // The deeper children are rendered with the second-level layout, using the same
                // rules for names and scores, and are placed in ll_two inside the animated block.
                for(int i = 0; i < downChildren.size(); i++){
                    View item_progress_two = LayoutInflater.from(getContext()).inflate(R.layout.item_academic_two_progress, null);
                    AlignTextView tv_name2 = item_progress_two.findViewById(R.id.tv_name);
                    TextView tv_score2 = item_progress_two.findViewById(R.id.tv_score);
                    ProgressBar progress2 = item_progress_two.findViewById(R.id.progress);

                    if (downChildren.get(i).getCat_name() != null && downChildren.get(i).getCat_name().length() > 4) {
                        tv_name2.setText(downChildren.get(i).getCat_name() + ":");
                    } else {
                        tv_name2.setAlingText(downChildren.get(i).getCat_name() + ":");
                    }

                    if (StringUtils.isEmpty(downChildren.get(i).getMy_score())) {
                        tv_score2.setText("未打分");
                        progress2.setMax(100);
                        progress2.setProgress(0);
                    }else {
                        tv_score2.setText(downChildren.get(i).getMy_score() + "/" + downChildren.get(i).getFull_score());
                        progress2.setMax(StringUtils.parseInt(downChildren.get(i).getFull_score()));
                        progress2.setProgress(StringUtils.parseInt(downChildren.get(i).getMy_score()));
                    }
                    ll_two.addView(item_progress_two);
                }

                // The listener captures this child's bean and views. It flips the show flag before
                // animating, so a rebind during or after the animation shows the new state.
                fl_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (childrenBean.isShow()) {
                            childrenBean.setShow(false);
                            CommonUtils.animateNoExpanding(ll_animation);
                            CommonUtils.rotateDownImageAnimation(fl_open);
                        } else {
                            // The block is made visible before the expand animation starts;
                            // otherwise it would animate while still GONE.
                            ll_animation.setVisibility(View.VISIBLE);
                            childrenBean.setShow(true);
                            CommonUtils.animateExpanding(ll_animation);
                            CommonUtils.rotateUpImageAnimation(fl_open);
                        }
                    }
                });
            }
            // The sub-category row is attached only after its nested rows and listener are set up.
            ll_root.addView(item_progress);
        }
    }
}
