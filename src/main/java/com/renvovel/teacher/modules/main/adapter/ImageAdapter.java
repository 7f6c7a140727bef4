package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.MyItemTouchCallback;
import com.renvovel.teacher.modules.main.bean.ImageBean;
import com.renvovel.teacher.modules.main.viewholder.ImageViewHolder;

import java.util.List;

/**
 * The picture grid of the promotion and activity forms (ImageViewHolder cells: a picture with its
 * delete badge, or the add button). A drag moves the picture in the shown items and in the
 * screen's own list handed in by setImageBeanList, so the order sent is the order shown.
 */
public class ImageAdapter extends RecyclerArrayAdapter<ImageBean> implements MyItemTouchCallback.ItemTouchAdapter {

    private List<ImageBean> imageBeanList;

    public ImageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(parent, R.layout.item_pro_image);
    }

    public void setImageBeanList(List<ImageBean> imageBeanList) {
        this.imageBeanList = imageBeanList;
    }

    @Override
    public void onMove(int from, int to) {
        List<ImageBean> shown = getAllData();
        shown.add(to, shown.remove(from));
        if (imageBeanList != null && imageBeanList != shown) {
            imageBeanList.add(to, imageBeanList.remove(from));
        }
        notifyItemMoved(from, to);
    }
}
