/*
 * Lists EnjoyMusicBean names for an AdapterView and marks the selected ones. The list is held by
 * reference; updateList swaps in a new list and notifies the view to redraw, and getCount and
 * getView read whatever list is current.
 */
package com.renvovel.teacher.modules.practice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.practice.beans.EnjoyMusicBean;
import com.renvovel.teacher.utils.ViewHodler;

import java.util.List;

public class EBookEnjoyMusicAdapter extends BaseAdapter {

    private List<EnjoyMusicBean> musicBeans;
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * The list must not be null, since getCount calls size on it.
     */
    public EBookEnjoyMusicAdapter(List<EnjoyMusicBean> unitBeans, Context context) {
        this.musicBeans = unitBeans;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return musicBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return musicBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void updateList(List<EnjoyMusicBean> unitBeans) {
        this.musicBeans = unitBeans;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a fresh row from item_ebook_enjoy_music, so each row's style is set
        // completely from its own bean.
        View view = layoutInflater.inflate(R.layout.item_ebook_enjoy_music, null);

        TextView tv_music = ViewHodler.get(view, R.id.tv_music);

        EnjoyMusicBean musicBean = musicBeans.get(position);
        // Selected rows get white text on bg_multiple_music_green; other rows get the
        // test_item_option_bg colour and background resource 0, which removes any background.
        if (musicBean.isSelect) {
            tv_music.setTextColor(Color.parseColor("#FFFFFF"));
            tv_music.setBackgroundResource(R.drawable.bg_multiple_music_green);
        } else {
            tv_music.setTextColor(ContextCompat.getColor(context,R.color.test_item_option_bg));
            tv_music.setBackgroundResource(0);
        }

        tv_music.setText(musicBean.name);

        return view;
    }
}
