/*
 * Binds one quotation-list item to its row: it loads the item's image into a center-cropped,
 * rounded bitmap, shows the title, and formats view and like counts. It also decides whether the
 * lecturer line is visible from the item's hide flags and expert name. All of this runs in
 * setData, after the constructor has looked up the four child views.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.ArtistSayingBean;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.glide.GlideRoundTransform;

/**
 * 专家语录
 */

public class ArtistSayingViewHolder extends BaseViewHolder<ArtistSayingBean> {
    ImageView iv_img;
    TextView tv_title;
    TextView tv_time;
    TextView tv_artist;

    public ArtistSayingViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        iv_img = $(R.id.iv_artist_say_img);
        tv_title = $(R.id.tv_artist_say_title);
        tv_time = $(R.id.tv_artist_say_time);
        tv_artist = $(R.id.tv_artist_say_artist);
    }

    @Override
    public void setData(ArtistSayingBean data) {
        super.setData(data);
        String urlcopy;
        // The extension check lowercases the URL first, so ".GIF" also matches. Those URLs are
        // loaded as given. Both branches use Glide's asBitmap, which decodes a still bitmap. Both
        // cache all variants on disk and apply CenterCrop before GlideRoundTransform (argument 3),
        // so the image is cropped before that transform runs.
        if (data.image.toLowerCase().endsWith(".gif")){
            Glide.with(getContext()).load(data.image).asBitmap().transform(
                    new CenterCrop(getContext()),
                    new GlideRoundTransform(getContext(), 3))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.image_loading_new).error(R.mipmap.image_load_failure_new)
                    .into(iv_img);
        }else{
            // Other URLs get a fixed suffix appended. For example, "pic.png" becomes
            // "pic.png_400x800.jpg", and that derived URL is what gets requested.
            urlcopy = data.image + "_400x800.jpg";
            Glide.with(getContext()).load(urlcopy).asBitmap().transform(
                    new CenterCrop(getContext()),
                    new GlideRoundTransform(getContext(), 3))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.image_loading_new).error(R.mipmap.image_load_failure_new)
                    .into(iv_img);
        }


        tv_title.setText(data.title);
        // The hide list is consulted only when it holds exactly four entries. In that case its
        // third entry (index 2) equal to "1" hides the lecturer line whatever the expert value is.
        // In every other case the line is visible only when expert is non-empty.
        if (data.hide != null && data.hide.size() > 0 && data.hide.size() == 4){
            if (data.hide.get(2).equals("1")){
                // INVISIBLE rather than GONE keeps the line's space in the layout, so the row
                // height does not change.
                tv_artist.setVisibility(View.INVISIBLE);
            }else {
                if (StringUtils.isEmpty(data.expert)){
                    tv_artist.setVisibility(View.INVISIBLE);
                }else {
                    tv_artist.setVisibility(View.VISIBLE);
                }
            }
        }else {
            if (StringUtils.isEmpty(data.expert)){
                tv_artist.setVisibility(View.INVISIBLE);
            }else {
                tv_artist.setVisibility(View.VISIBLE);
            }
        }
        // The text is set even when the view is hidden, so a later visibility change shows the
        // current expert.
        tv_artist.setText("讲师:" + data.expert);
        tv_time.setText(data.visited_num + " 次浏览  ·  " + data.like_num + " 点赞");
    }
}
