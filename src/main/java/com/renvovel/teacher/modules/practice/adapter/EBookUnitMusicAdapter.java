/*
 * Lists EBookUnitMusicBean music names for an AdapterView, styling each row's text and its
 * separator line from two independent flags. updateList replaces the held list and notifies the
 * view. getView inflates a new row from item_ebook_unit_music on each call and fills tv_unit and
 * view_line from the bean at that position.
 */
package com.renvovel.teacher.modules.practice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.eBook.bean.EBookUnitMusicBean;
import com.renvovel.teacher.utils.ViewHodler;

import java.util.List;

public class EBookUnitMusicAdapter extends BaseAdapter {

    private List<EBookUnitMusicBean> unitMusicBeans;
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * The list must be non-null, since getCount calls size on it.
     */
    public EBookUnitMusicAdapter(List<EBookUnitMusicBean> unitMusicBeans, Context context) {
        this.unitMusicBeans = unitMusicBeans;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return unitMusicBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return unitMusicBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void updateList(List<EBookUnitMusicBean> unitMusicBeans) {
        this.unitMusicBeans = unitMusicBeans;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_ebook_unit_music, null);
        TextView tv_unit = ViewHodler.get(view, R.id.tv_unit);
        View view_line = ViewHodler.get(view, R.id.view_line);

        EBookUnitMusicBean eBookUnitMusicBean = unitMusicBeans.get(position);
        tv_unit.setText(eBookUnitMusicBean.musicName);
        // isSelect gives white text on #9058aacb, which is #58aacb with alpha 0x90 in the
        // #AARRGGBB form that parseColor reads; otherwise the row gets #999999 text on white.
        if (eBookUnitMusicBean.isSelect) {
            tv_unit.setTextColor(Color.parseColor("#FFFFFF"));
            tv_unit.setBackgroundColor(Color.parseColor("#9058aacb"));
        } else {
            tv_unit.setTextColor(Color.parseColor("#999999"));
            tv_unit.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // isSelectLine only changes view_line, making it #58aacb when set and #c8c8c8 when not,
        // whatever isSelect says.
        if (eBookUnitMusicBean.isSelectLine) {
            view_line.setBackgroundColor(Color.parseColor("#58aacb"));
        } else {
            view_line.setBackgroundColor(Color.parseColor("#c8c8c8"));
        }

        return view;
    }
}
