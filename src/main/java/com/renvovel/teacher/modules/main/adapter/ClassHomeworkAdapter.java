/*
 * ListView adapter that shows rooms as selectable class chips. getView styles each chip by
 * checking, in order: whether its room_id appears in selectedList, whether it has no count and is
 * not the 全部 entry, and whether isSelect is set. While styling, it also writes the arranged flag
 * back onto each RoomBean, so the beans change as rows are drawn. upClassData swaps in a new list,
 * and clearData empties the current list in place.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.login.beans.RoomBean;

import java.util.List;

public class ClassHomeworkAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<RoomBean> roomList;
    /**
     * Room ids treated as already arranged. It may be null or empty, and then no room is marked
     * arranged.
     */
    private List<String> selectedList;
    private Context context;

    public ClassHomeworkAdapter(Context context, List<RoomBean> roomList, List<String> selectedList) {
        this.inflater = LayoutInflater.from(context);
        this.roomList = roomList;
        this.context = context;
        this.selectedList = selectedList;
    }

    /**
     * Returns the current list reference, which includes arranged flags written during getView.
     */
    public List<RoomBean> getRoomList() { return roomList; }

    /**
     * Requires roomList to be non-null.
     */
    @Override
    public int getCount() { return roomList.size(); }

    @Override
    public Object getItem(int i) { return roomList.get(i); }

    @Override
    public long getItemId(int i) { return i; }

    /**
     * Reuses recycled rows through the holder kept in the view's tag. Every branch below sets both
     * the background and the text color, so a recycled chip never keeps another room's styling.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ClassHomeworkViewHolder workViewHolder;
        if (view == null) {
            workViewHolder = new ClassHomeworkViewHolder();
            view = inflater.inflate(R.layout.item_class_homework_info, null);
            workViewHolder.className = view.findViewById(R.id.tv_item_homework_class_name);
            view.setTag(workViewHolder);
        } else {
            workViewHolder = (ClassHomeworkViewHolder) view.getTag();
        }

        RoomBean info = roomList.get(position);

        // A non-empty selectedList is checked first, so a listed room turns orange even when its
        // cnt is 0 or it is not selected.
        if (selectedList != null && selectedList.size() > 0) {
            if (selectedList.contains(info.room_id)) {
                // Changes the bean itself as a side effect of drawing. The arranged flag is only
                // current for rows that have been drawn.
                info.setArranged(true);
                workViewHolder.className.setBackgroundResource(R.drawable.bg_round_orange);
                workViewHolder.className.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                info.setArranged(false);

                // A room with cnt of 0 or less is greyed out. The entry whose room_id is the
                // literal 全部 is exempt, so it stays active even with no count.
                if (info.cnt <= 0 && !info.room_id.equals("全部")) {
                    workViewHolder.className.setBackgroundResource(R.drawable.bg_corner_disabled);
                    workViewHolder.className.setTextColor(ContextCompat.getColor(context, R.color.disabled_color));
                } else {
                    // Among active rooms, isSelect picks the filled blue chip over the outlined
                    // blue one. For example, cnt 5 with isSelect true gives a blue chip with white
                    // text.
                    if (info.isSelect) {
                        workViewHolder.className.setBackgroundResource(R.drawable.bg_round_blue_little);
                        workViewHolder.className.setTextColor(ContextCompat.getColor(context, R.color.white));
                    } else {
                        workViewHolder.className.setBackgroundResource(R.drawable.bg_corner_blue);
                        workViewHolder.className.setTextColor(ContextCompat.getColor(context, R.color.atten_color));
                    }
                }
            }
        } else {
            // With no selected ids, every room is marked not arranged. The same disabled and
            // selected styling as above still applies.
            info.setArranged(false);

            if (info.cnt <= 0 && !info.room_id.equals("全部")) {
                workViewHolder.className.setBackgroundResource(R.drawable.bg_corner_disabled);
                workViewHolder.className.setTextColor(ContextCompat.getColor(context, R.color.disabled_color));
            } else {
                if (info.isSelect) {
                    workViewHolder.className.setBackgroundResource(R.drawable.bg_round_blue_little);
                    workViewHolder.className.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    workViewHolder.className.setBackgroundResource(R.drawable.bg_corner_blue);
                    workViewHolder.className.setTextColor(ContextCompat.getColor(context, R.color.atten_color));
                }
            }
        }


        workViewHolder.className.setText(info.name);
        return view;
    }

    /**
     * Replaces the list reference without copying it, then redraws. Later edits to the passed list
     * show up here too.
     */
    public void upClassData(List<RoomBean> lessons) {
        this.roomList = lessons;
        notifyDataSetChanged();
    }

    /**
     * Clears the stored list in place. Because it is the same reference that was passed in or
     * returned by getRoomList, the caller's list is emptied too.
     */
    public void clearData() {
        if (roomList != null) {
            roomList.clear();
        }
        notifyDataSetChanged();
    }

    public class ClassHomeworkViewHolder {
        public TextView className;
    }
}
