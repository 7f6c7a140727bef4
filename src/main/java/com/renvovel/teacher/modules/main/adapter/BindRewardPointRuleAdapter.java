/*
 * ListView adapter that shows one row per BindTaskBean, with a step marker and the task name.
 * getView reuses recycled rows through a holder kept in the view's tag, so findViewById runs only
 * when a row is first inflated. Tasks with done equal to 1 show an image in place of their step
 * number, and all other tasks show their 1-based position.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.personal.bean.BindTaskBean;

import java.util.List;

public class BindRewardPointRuleAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Stored as given, so the caller's list is read directly and must be non-null when the list
     * asks for its count.
     */
    private List<BindTaskBean> ruleList;

    public BindRewardPointRuleAdapter(Context context, List<BindTaskBean> ruleList) {
        this.inflater = LayoutInflater.from(context);
        this.ruleList = ruleList;
    }

    @Override
    public int getCount() {
        return ruleList.size();
    }

    @Override
    public Object getItem(int i) {
        return ruleList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids are not stable if the list is reordered.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        RewardRuleViewHolder rewardRuleViewHolder;
        // A null view means there is no recycled row, so a new one is inflated and its holder is
        // attached with setTag. A recycled row gets its holder back from getTag.
        if (view == null) {
            rewardRuleViewHolder = new RewardRuleViewHolder();
            // Inflated with no parent, so the root layout parameters of item_student_bind_reward
            // are not applied against the ListView.
            view = inflater.inflate(R.layout.item_student_bind_reward, null);
            rewardRuleViewHolder.stepText = (TextView) view.findViewById(R.id.tv_point_can_step);
            rewardRuleViewHolder.rule = (TextView) view.findViewById(R.id.tv_point_can_rule);
            view.setTag(rewardRuleViewHolder);
        } else {
            rewardRuleViewHolder = (RewardRuleViewHolder) view.getTag();
        }

        final BindTaskBean rule = ruleList.get(position);
        // Each branch sets both background and text, because a recycled row may still show the
        // other state. For example, a done row reused for an undone one would otherwise keep the
        // image.
        if (rule.done == 1) {
            rewardRuleViewHolder.stepText.setBackgroundResource(R.mipmap.rule_get);
            rewardRuleViewHolder.stepText.setText("");
        } else {
            rewardRuleViewHolder.stepText.setBackgroundResource(R.drawable.border_bind_step);
            // The step number is the position plus 1, so the row at position 0 shows "1" and the
            // row at position 2 shows "3".
            rewardRuleViewHolder.stepText.setText(String.valueOf(position + 1));
        }
        rewardRuleViewHolder.rule.setText(rule.name);
        return view;
    }

    public class RewardRuleViewHolder {
        public TextView stepText;
        public TextView rule;
    }
}
