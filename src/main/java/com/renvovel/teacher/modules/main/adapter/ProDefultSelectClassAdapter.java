/*
 * Lists rooms (classes) as selectable chips. A room shows filled blue with white text when it
 * counts as selected, and a blue outline with the attendance colour otherwise. A room counts as
 * selected when its room_id appears in the pre-selected id list, or when its own isSelect flag is
 * already set. Binding writes isSelect = true into matching beans, and callers read those flags
 * back through getRoomList. upClassData and clearData change the data and then trigger a rebind.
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

public class ProDefultSelectClassAdapter extends BaseAdapter {
    private List<RoomBean>    roomList;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Ids compared against each room's room_id. It may be null or empty, in which case only the
     * beans' own isSelect flags decide the look.
     */
    private List<String>  selectedList;

    public ProDefultSelectClassAdapter(Context context, List<RoomBean> dataList, List<String> selectedList) {
        inflater = LayoutInflater.from(context);
        roomList = dataList;
        this.context = context;
        this.selectedList = selectedList;
    }

    /**
     * Returns the live list, including any isSelect flags set while rows were bound.
     */
    public List<RoomBean> getRoomList() {
        return roomList;
    }

    @Override
    public int getCount() {
        return roomList.size();
    }

    @Override
    public Object getItem(int i) {
        return roomList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A null view gets a freshly inflated row with its name view cached in the tag. A recycled
        // view gets its holder read back from the tag.
        ClassHomeworkViewHolder holder = null;
        if (view == null) {
            holder = new ClassHomeworkViewHolder();
            view = inflater.inflate(R.layout.item_class_homework_info, null);
            holder.className = (TextView) view.findViewById(R.id.tv_item_homework_class_name);
            view.setTag(holder);
        } else {
            holder = (ClassHomeworkViewHolder) view.getTag();
        }
        RoomBean data = roomList.get(i);
        // Example: with selected ids ["12"], room "12" is forced selected and drawn filled. Room
        // "13" is drawn filled only if its isSelect is already true, otherwise outlined. With no
        // selected ids, only isSelect decides.
        if (selectedList != null && selectedList.size() > 0) {
            if (selectedList.contains(data.room_id)) { //有选中列表同时有数据
                // Writing the flag into the bean keeps the room selected on every later bind and
                // makes it visible to getRoomList.
                data.setSelect(true);
                holder.className.setBackgroundResource(R.drawable.bg_round_blue);
                holder.className.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else { //有选中列表但数据不在选中列表中
                if (data.isSelect) {
                    holder.className.setBackgroundResource(R.drawable.bg_round_blue);
                    holder.className.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    holder.className.setBackgroundResource(R.drawable.bg_corner_blue);
                    holder.className.setTextColor(ContextCompat.getColor(context, R.color.atten_color));
                }
            }
        } else {//无选中列表时
            if (data.isSelect) {
                holder.className.setBackgroundResource(R.drawable.bg_round_blue);
                holder.className.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.className.setBackgroundResource(R.drawable.bg_corner_blue);
                holder.className.setTextColor(ContextCompat.getColor(context, R.color.atten_color));
            }
        }

        holder.className.setText(data.name);
        return view;
    }

    public void upClassData(List<RoomBean> dataList) {
        roomList = dataList;
        notifyDataSetChanged();
    }

    //清除数据
    public void clearData() {
        // Clears the caller's list in place, since the adapter holds that same object. The redraw
        // runs even when the list is null.
        if (roomList != null) {
            roomList.clear();
        }
        notifyDataSetChanged();
    }

    public class ClassHomeworkViewHolder {
        public TextView className;
    }

}
