/*
 * Turns a flat list of MatchColorAnalysisBean rows into list items. A row flagged isTitle shows
 * only its text, in its own colour. Any other row shows a name followed by one square swatch per
 * colour. A fresh item view is inflated for every position, so the swatch container starts empty
 * each time and getView never has to remove swatches left from an earlier bind. Positions map one
 * to one onto the list, and the item id is the position.
 */
package com.renvovel.teacher.modules.practice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.practice.beans.MatchAnswerColorBean;
import com.renvovel.teacher.modules.practice.beans.MatchColorAnalysisBean;
import com.renvovel.teacher.utils.ViewHodler;

import java.util.List;

/**
 * The analysis of a colour-matching question: per group a title in its base colour, then a row of
 * its neighbouring and a row of its contrasting colours.
 */
public class PaintMatchColorAnalysisAdapter extends BaseAdapter {

    private final List<MatchColorAnalysisBean> rows;
    private final Context context;

    public PaintMatchColorAnalysisAdapter(List<MatchColorAnalysisBean> rows, Context context) {
        this.rows = rows;
        this.context = context;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_match_color_analysis, parent, false);
        TextView tv_name = ViewHodler.get(view, R.id.tv_name);
        LinearLayout ll_colors = ViewHodler.get(view, R.id.ll_colors);
        MatchColorAnalysisBean row = rows.get(position);
        if (row.isTitle) {
            tv_name.setText(row.title);
            // title_color goes straight to setTextColor, so it must be a packed ARGB int, not a
            // resource id or a hex string.
            tv_name.setTextColor(row.title_color);
            // Title rows carry no colours, so the container is hidden and the item shows only the
            // text.
            ll_colors.setVisibility(View.GONE);
        } else {
            tv_name.setText(row.option_color_name);
            // The swatch edge in pixels comes from a dimension resource, so it scales with screen
            // density.
            int size = context.getResources().getDimensionPixelSize(R.dimen.match_color_swatch);
            for (MatchAnswerColorBean color : row.option_colors) {
                View swatch = new View(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                // A quarter of the edge is left to the right of each swatch, the last one
                // included: with a 40 px edge each swatch has a 10 px gap.
                lp.rightMargin = size / 4;
                swatch.setLayoutParams(lp);
                // color.color is likewise used as a packed ARGB int.
                swatch.setBackgroundColor(color.color);
                ll_colors.addView(swatch);
            }
        }
        return view;
    }
}
