/*
 * Binds one score-archive category into a list row: the header shows the category's name and
 * scores, and each child becomes a progress row. A child with children of its own gets an enabled
 * toggle and nested progress rows inside an animated block. The child's show flag holds the
 * expanded state across bindings, and the click handler flips it. Children and grandchildren share
 * the DetailBean type, but only these two levels are drawn.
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
import com.renvovel.teacher.modules.main.vo.StudentArchivesScoreResponse;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.StringUtils;

/**
 * The bound item is a DetailBean whose children are again DetailBeans.
 */
public class AcademicDetailViewHolder2 extends BaseViewHolder<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean> {
    TextView tv_fa_name;
    TextView text_sum_socre;
    TextView text_my_score;
    LinearLayout ll_root;

    /**
     * Header views and the container are looked up once; each setData call refills them.
     */
    public AcademicDetailViewHolder2(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        tv_fa_name = $(R.id.tv_fa_name);
        text_sum_socre = $(R.id.text_sum_socre);
        text_my_score = $(R.id.text_my_score);
        ll_root = $(R.id.ll_root);
    }

    @Override
    public void setData(StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean data) {
        super.setData(data);
        // The empty-string prefix turns the score into text, whatever type the getter returns.
        text_my_score.setText("" + data.getMy_score());
        text_sum_socre.setText("/" + data.getFull_score());
        tv_fa_name.setText(data.getCat_name());
        // Clears the rows from any earlier binding before the null check, so a category without
        // children shows only its header.
        ll_root.removeAllViews();
        if (data.getChildren() == null) {
            return;
        }

        for (final StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean childrenBean : data.getChildren()) {
            // Each child row is inflated without a parent and added to ll_root at the end of the
            // loop.
            View item_progress = LayoutInflater.from(getContext()).inflate(R.layout.item_academic_progress, null);
            FrameLayout fl_open = item_progress.findViewById(R.id.fl_open);
            LinearLayout ll_two = item_progress.findViewById(R.id.ll_two);
            final LinearLayout ll_animation = item_progress.findViewById(R.id.ll_animation);
            AlignTextView tv_name = item_progress.findViewById(R.id.tv_name);
            TextView tv_score = item_progress.findViewById(R.id.tv_score);
            ProgressBar progress = item_progress.findViewById(R.id.progress);
            //判断是否超过四个字使用换行
            if (childrenBean.getCat_name() != null && childrenBean.getCat_name().length() > 4) {
                tv_name.setText(childrenBean.getCat_name() + ":");
            } else {
                tv_name.setAlingText(childrenBean.getCat_name() + ":");
            }

            // The text shows 未打分 when the score is empty. The bar below is set from the parsed
            // scores in both cases, so "7" of "10" gives a bar at 7 of max 10.
            if (StringUtils.isEmpty(childrenBean.getMy_score())) {
                tv_score.setText("未打分");
            } else {
                tv_score.setText(childrenBean.getMy_score() + "/" + childrenBean.getFull_score());
            }
            progress.setMax(StringUtils.parseInt(childrenBean.getFull_score()));
            progress.setProgress(StringUtils.parseInt(childrenBean.getMy_score()));
            //初始化展开状态
            if (childrenBean.isShow()) {
                ll_animation.setVisibility(View.VISIBLE);
                fl_open.setRotation(180);
            } else {
                ll_animation.setVisibility(View.GONE);
                fl_open.setRotation(360);
            }
            // The toggle is only usable when the child has children of its own; those
            // grandchildren fill ll_two with second-level progress rows.
            if (childrenBean.getChildren() != null && childrenBean.getChildren().size() > 0) {
                fl_open.setEnabled(true);
                fl_open.setVisibility(View.VISIBLE);
                for (StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean detailBean : childrenBean.getChildren()) {
                    View item_progress_two = LayoutInflater.from(getContext()).inflate(R.layout.item_academic_two_progress, null);
                    AlignTextView tv_name_two = item_progress_two.findViewById(R.id.tv_name);
                    ProgressBar progress_two = item_progress_two.findViewById(R.id.progress);
                    TextView tv_score_two = item_progress_two.findViewById(R.id.tv_score);

                    // Same name rule as above: plain setText for names longer than four
                    // characters, setAlingText otherwise.
                    if (detailBean.getCat_name() != null && detailBean.getCat_name().length() > 4) {
                        tv_name_two.setText(detailBean.getCat_name() + ":");
                    } else {
                        tv_name_two.setAlingText(detailBean.getCat_name() + ":");
                    }

                    // As at the first level, the text marks a missing score while the bar still
                    // takes both parsed values.
                    if (StringUtils.isEmpty(detailBean.getMy_score())) {
                        tv_score_two.setText("未打分");
                    } else {
                        tv_score_two.setText(detailBean.getMy_score() + "/" + detailBean.getFull_score());
                    }
                    progress_two.setMax(StringUtils.parseInt(detailBean.getFull_score()));
                    progress_two.setProgress(StringUtils.parseInt(detailBean.getMy_score()));
                    ll_two.addView(item_progress_two);
                }
            } else {
                // INVISIBLE rather than GONE keeps the toggle's space in the row. Disabling it
                // keeps the listener below from firing on a childless item.
                fl_open.setEnabled(false);
                fl_open.setVisibility(View.INVISIBLE);
            }

            // The listener is attached in every case. It flips the bean's flag first, so the next
            // binding restores the state the user chose.
            fl_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (childrenBean.isShow()) {
                        childrenBean.setShow(false);
                        CommonUtils.animateNoExpanding(ll_animation);
                        CommonUtils.rotateDownImageAnimation(fl_open);
                    } else {
                        // The block is shown before the expand animation runs, so there is
                        // something visible to animate.
                        ll_animation.setVisibility(View.VISIBLE);
                        childrenBean.setShow(true);
                        CommonUtils.animateExpanding(ll_animation);
                        CommonUtils.rotateUpImageAnimation(fl_open);
                    }
                }
            });
            // The child row is attached after its nested rows and click handling are ready.
            ll_root.addView(item_progress);
        }
    }
}
