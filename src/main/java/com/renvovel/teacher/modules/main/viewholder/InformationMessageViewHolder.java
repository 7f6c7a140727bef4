/*
 * Binds one row of a feed that mixes system messages and information items, chosen by the type
 * field. Each branch sets the visibility of the image, the read count and the red dot, and also
 * the title colour, so a recycled row never keeps the look of the row it showed before. The
 * information branch restores the title colours captured at construction, undoing the fixed colour
 * a system row applies.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.RoundPointView;
import com.renvovel.teacher.modules.main.bean.InformationMessageBean;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.glide.GlideRoundTransform;

/**
 * @classname：InformationMessageViewHolder
 * @Description: 资讯信息 viewholder
 */

public class InformationMessageViewHolder extends BaseViewHolder<InformationMessageBean.Information> {
    ImageView iv_img;
    TextView tv_title,tv_time,tv_read;
    RoundPointView rv_red;
    private ColorStateList defaultTitleColors;

    public InformationMessageViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        iv_img = (ImageView) $(R.id.iv_infor_mes_img);
        tv_title = (TextView) $(R.id.tv_infor_mes_title);
        // Read before any bind recolours the title, so this keeps the layout's own colour list for
        // restoring information rows later.
        defaultTitleColors = tv_title.getTextColors();
        tv_time = (TextView) $(R.id.tv_infor_mes_time);
        tv_read = (TextView) $(R.id.tv_infor_mes_readed);
        rv_red = (RoundPointView) $(R.id.rv_red);
    }

    @Override
    public void setData(InformationMessageBean.Information data) {
        super.setData(data);
        // Only type 1 takes this branch; every other value is rendered as an information item.
        if (data.type == 1) {//系统消息
            iv_img.setVisibility(View.VISIBLE);
            iv_img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.sys_mess_img));
            tv_read.setVisibility(View.GONE);
            // needRed decides the unread dot, which information rows always hide.
            if (data.needRed) {
                rv_red.setVisibility(View.VISIBLE);
            } else {
                rv_red.setVisibility(View.GONE);
            }
            tv_title.setTextColor(ContextCompat.getColor(getContext(),R.color.homework_art_color));
        } else {//资讯
            rv_red.setVisibility(View.GONE);
            tv_title.setTextColor(defaultTitleColors);
            if (StringUtils.isEmpty(data.image)) {
                iv_img.setVisibility(View.GONE);
            } else {
                iv_img.setVisibility(View.VISIBLE);
                // The match ignores case, so ".GIF" also counts. GIF addresses are loaded
                // unchanged, decoded as a still bitmap, centre-cropped and then rounded.
                if (data.image.toLowerCase().endsWith(".gif")) {
                    Glide.with(getContext()).load(data.image)
                            .asBitmap()
                            .transform(new BitmapTransformation[]{new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 3)})
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.image_loading_new).error(R.mipmap.image_load_failure_new)
                            .into(iv_img);
                } else {
                    // Other images get the size suffix, so "pic" becomes "pic_400x800.jpg". They
                    // use the same crop, rounding, caching and placeholders as the GIF branch.
                    String url = data.image + "_400x800.jpg";
                    Glide.with(getContext()).load(url)
                            .asBitmap()
                            .transform(new BitmapTransformation[]{new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 3)})
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.image_loading_new).error(R.mipmap.image_load_failure_new)
                            .into(iv_img);
                }

            }
            tv_read.setVisibility(View.VISIBLE);
            tv_read.setText(data.visited_num + " 阅读");
        }
        tv_title.setText(data.title);
        // create_time is taken as seconds and scaled to milliseconds for the formatter, so
        // 1500000000 becomes 1500000000000.
        tv_time.setText(CommonUtils.parseDateTimeYMD3(data.create_time.longValue() * 1000L));
    }
}
