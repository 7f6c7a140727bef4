/*
 * Binds one cell of an image grid. A cell whose ImageBean has del set shows that picture with a
 * delete badge. A cell with del clear shows the add-image drawable and hides the badge. Taps never
 * change data here; each becomes a bus event (delete, view or add) for whatever subscriber owns
 * the list.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.event.AddImageClickEvent;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.ImageClickEvent;
import com.renvovel.teacher.event.ImageDelEvent;
import com.renvovel.teacher.modules.main.bean.ImageBean;
import com.renvovel.teacher.utils.StringUtils;

public class ImageViewHolder extends BaseViewHolder<ImageBean> {

    ImageView image;
    ImageView image_del;
    RelativeLayout rel_image;
    RelativeLayout rel_grow_up_media;

    public ImageViewHolder(ViewGroup itemView, @LayoutRes int res) {
        super(itemView, res);
        image = (ImageView) $(R.id.image);
        image_del = (ImageView) $(R.id.image_del);
        rel_image = (RelativeLayout) $(R.id.rel_image);
        rel_grow_up_media = (RelativeLayout) $(R.id.rel_grow_up_media);
    }

    @Override
    public void setData(final ImageBean data) {
        super.setData(data);
        if (data.del) {
            String url = "";
            if (StringUtils.isEmpty(data.image_path)) {
                // With no image_path, the remote image_url gets a size suffix, so "abc" becomes
                // "abc_400x800.jpg"; a non-empty image_path is loaded unchanged.
                url = data.image_url + "_400x800.jpg";
            } else {
                url = data.image_path;
            }
            Glide.with(getContext()).load(url).asBitmap().into(image);
            image_del.setVisibility(View.VISIBLE);
        } else {
            image.setImageResource(R.drawable.selector_pro_add_image);
            image_del.setVisibility(View.GONE);
        }
        // Listeners are reattached on each bind so the closures capture this row's data, while the
        // adapter position is read at tap time rather than at bind time.
        image_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new ImageDelEvent(data,getAdapterPosition()));
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event sent follows the same del flag that chose the picture above, so
                // picture cells open the image and the add cell requests a new one.
                if (data.del){
                    BusProvider.getBusInstance().post(new ImageClickEvent(data, getAdapterPosition(),image));
                } else {
                    BusProvider.getBusInstance().post(new AddImageClickEvent());
                }
            }
        });
    }
}
