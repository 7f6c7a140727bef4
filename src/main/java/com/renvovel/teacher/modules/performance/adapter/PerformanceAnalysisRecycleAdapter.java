/*
 * Turns a map of question type to questions into a two-level answer sheet: each RecyclerView row
 * holds a type name and a grid whose cells CellAdapter builds. Rows live in two parallel lists
 * kept in the map's iteration order. A row's cell numbers depend on startIndex plus the number of
 * questions in all earlier rows, so an insertion or an offset change redraws every row.
 * getTypeName is the hook a subclass overrides to name another part's types.
 */
package com.renvovel.teacher.modules.performance.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.MyGridView;
import com.renvovel.teacher.interfaces.OnGridItemClickListener;
import com.renvovel.teacher.modules.performance.beans.PracticeAnalysisBean;
import com.renvovel.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The music part of an answer sheet: one row per question type, each a grid of numbered cells,
 * coloured by the answer (right, wrong, not answered) except on a paper or homework preview
 * (type 1 or 3), which has no answers. Cells are numbered from startIndex + 1; a tap reports the
 * question and its position among this adapter's questions.
 */
public class PerformanceAnalysisRecycleAdapter extends RecyclerView.Adapter<PerformanceAnalysisRecycleAdapter.GroupHolder> {

    private final int type;
    private final Context context;
    /**
     * questionTypes and groups are parallel: index i in both is row i. addItem is the only method
     * that changes them, and it inserts into both at the same index.
     */
    private final List<Integer> questionTypes = new ArrayList<>();
    private final List<ArrayList<PracticeAnalysisBean>> groups = new ArrayList<>();
    /**
     * Offset added to every displayed cell number but not to the index passed to the click
     * listener. It is 0 until setStartIndex is called.
     */
    private int startIndex;
    private OnGridItemClickListener<PracticeAnalysisBean> listener;

    public PerformanceAnalysisRecycleAdapter(int type, Context context, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> data) {
        this.type = type;
        this.context = context;
        if (data != null) {
            // A null map leaves the adapter with no rows.
            addItem(data, 0);
        }
    }

    /**
     * Name of a question type of this part.
     */
    protected String getTypeName(int questionType) {
        return StringUtils.getMusicTestName(questionType);
    }

    /**
     * Inserts the question-type groups of data at the given row.
     */
    public void addItem(LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> data, int position) {
        // Inserts the entries one after another from position, keeping the map's order; position
        // must lie between 0 and the current row count. For example, with rows A and B, inserting
        // {3: [...], 5: [...]} at 1 gives A, 3, 5, B. Every row is redrawn because rows after the
        // insertion get new numbers.
        int row = position;
        for (Map.Entry<Integer, ArrayList<PracticeAnalysisBean>> entry : data.entrySet()) {
            questionTypes.add(row, entry.getKey());
            groups.add(row, entry.getValue());
            row++;
        }
        notifyDataSetChanged();
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
        // Every cell number changes, so every row is redrawn.
        notifyDataSetChanged();
    }

    /**
     * The number of questions (cells), over all rows.
     */
    public int getInnerItemCount() {
        // For example, groups of 5, 3 and 4 questions give 12.
        int count = 0;
        for (ArrayList<PracticeAnalysisBean> group : groups) {
            count += group.size();
        }
        return count;
    }

    public void setOnGridItemClickListener(OnGridItemClickListener<PracticeAnalysisBean> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(context).inflate(R.layout.item_performance_analysis, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        final ArrayList<PracticeAnalysisBean> group = groups.get(position);
        // Counts the questions in earlier rows to get this row's first index; the sum is redone on
        // each bind. With groups of 5, 3 and 4 and startIndex 10, row 2 gets first 8. It shows
        // cells 19 to 22, and a tap on its first cell reports index 8.
        int before = 0;
        for (int i = 0; i < position; i++) {
            before += groups.get(i).size();
        }
        final int first = before;
        holder.tv_type_name.setText(getTypeName(questionTypes.get(position)) + "（共" + group.size() + "题）");
        // A fresh grid adapter and listener on each bind, so the captured group and first belong
        // to the row now bound and not to a recycled one.
        holder.grid_questions.setAdapter(new CellAdapter(group, startIndex + first));
        holder.grid_questions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // With no listener set, taps are ignored.
                if (listener != null) {
                    listener.onGridItemClick(group.get(i), first + i);
                }
            }
        });
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        final TextView tv_type_name;
        final MyGridView grid_questions;

        GroupHolder(View itemView) {
            super(itemView);
            tv_type_name = (TextView) itemView.findViewById(R.id.tv_type_name);
            grid_questions = (MyGridView) itemView.findViewById(R.id.grid_questions);
        }
    }

    private class CellAdapter extends BaseAdapter {
        private final List<PracticeAnalysisBean> cells;
        private final int firstNumber;

        CellAdapter(List<PracticeAnalysisBean> cells, int firstNumber) {
            this.cells = cells;
            this.firstNumber = firstNumber;
        }

        @Override
        public int getCount() {
            return cells.size();
        }

        @Override
        public Object getItem(int position) {
            return cells.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled cell view; the cell layout's root must be a TextView for the
            // cast.
            TextView cell = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.item_performance_analysis_cell, parent, false));
            cell.setText(String.valueOf(firstNumber + position + 1));
            cell.setBackgroundResource(cellBackground(cells.get(position).answer));
            cell.setTextColor(ContextCompat.getColor(context, type == 1 || type == 3 ? R.color.black_text : R.color.white));
            return cell;
        }

        private int cellBackground(String answer) {
            // Previews (type 1 or 3) use one plain background whatever the answer. Otherwise "1"
            // picks right and "2" picks wrong, and anything else, including null or "0", shows as
            // not answered.
            if (type == 1 || type == 3) {
                return R.drawable.bg_analysis_cell_plain;
            }
            if ("1".equals(answer)) {
                return R.drawable.bg_analysis_cell_right;
            }
            if ("2".equals(answer)) {
                return R.drawable.bg_analysis_cell_wrong;
            }
            return R.drawable.bg_analysis_cell_none;
        }
    }
}
