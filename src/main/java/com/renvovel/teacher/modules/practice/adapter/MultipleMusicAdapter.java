/*
 * Lists a sing question's stems, one tab each, from a list of CooperationAnswer. Each tab shows
 * the stem's title, or a numbered default, and is selected when its sub_select is 1. updateList
 * swaps the list and redraws.
 */
package com.renvovel.teacher.modules.practice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.practice.beans.CooperationAnswer;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.ViewHodler;

import java.util.List;

/**
 * The stems (题干) of a sing question with several, one tab each; the selected one (sub_select 1)
 * is highlighted.
 */
public class MultipleMusicAdapter extends BaseAdapter {

    private List<CooperationAnswer> answers;
    private final LayoutInflater layoutInflater;

    public MultipleMusicAdapter(List<CooperationAnswer> answers, Context context) {
        this.answers = answers;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself, so later changes to it show up on the next redraw.
     */
    public void updateList(List<CooperationAnswer> answers) {
        this.answers = answers;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return answers.size();
    }

    @Override
    public Object getItem(int position) {
        return answers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across updateList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, so every field below is set again for each position.
        View view = convertView != null ? convertView : layoutInflater.inflate(R.layout.item_multiple_music, parent, false);
        TextView tv_music = ViewHodler.get(view, R.id.tv_music);
        CooperationAnswer answer = answers.get(position);
        // Example: an empty sub_title at position 0 shows "题干1".
        tv_music.setText(StringUtils.isEmpty(answer.sub_title) ? "题干" + (position + 1) : answer.sub_title);
        // The highlight follows the selected state; any value other than 1 clears it, which
        // matters because rows are reused.
        tv_music.setSelected(answer.sub_select == 1);
        return view;
    }
}
