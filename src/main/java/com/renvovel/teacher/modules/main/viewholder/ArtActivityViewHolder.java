/*
 * Binds one art activity into a list row: title, optional marker, publish or progress status, tag,
 * optional image, category chip, description, address and start date. The title's width is capped
 * only after layout, once the header's real width is known. Integer codes on ArtActivityBean
 * choose every label and colour.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.ArtActivityBean;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.DisplayUtil;
import com.renvovel.teacher.utils.StringUtils;

/**
 * One holder per activity row. Its views are looked up once in the constructor and refilled by
 * setData.
 */
public class ArtActivityViewHolder extends BaseViewHolder<ArtActivityBean> {

    TextView iv_otype;
    TextView tv_title;
    TextView tv_tag;
    TextView tv_status;
    ImageView iv_activity_img;
    TextView tv_activity_stype;
    TextView tv_activity_content;
    TextView tv_activity_address;
    TextView tv_activity_time;
    LinearLayout ll_title_layout;

    public ArtActivityViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        iv_otype = $(R.id.iv_otype);
        tv_title = $(R.id.tv_title);
        tv_tag = $(R.id.tv_tag);
        tv_status = $(R.id.tv_status);
        iv_activity_img = $(R.id.iv_activity_img);
        tv_activity_stype = $(R.id.tv_activity_stype);
        tv_activity_content = $(R.id.tv_activity_content);
        tv_activity_address = $(R.id.tv_activity_address);
        tv_activity_time = $(R.id.tv_activity_time);
        ll_title_layout = $(R.id.ll_title_layout);
    }

    @Override
    public void setData(final ArtActivityBean data) {
        super.setData(data);
        // The header has no width until it is laid out, so the cap is computed in a one-shot
        // layout listener that is registered again on each bind.
        ll_title_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Once: setMaxWidth asks for another layout, which would call this again.
                ll_title_layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int ll_width=ll_title_layout.getWidth();
                // The title may use the header width minus 70dp. For example, a 600px header where
                // 70dp converts to 210px caps the title at 390px.
                int titleMaxW=ll_width-DisplayUtil.dp2px(getContext(),70);
                tv_title.setMaxWidth(titleMaxW);
            }
        });

        // Only otype 1 shows the marker view; every other value hides it.
        if (data.otype == 1) {
            iv_otype.setVisibility(View.VISIBLE);
        } else {
            iv_otype.setVisibility(View.GONE);
        }
        if (data.state == 2) {//0草稿箱 1未发布 2已发布
            // Only published activities show their stage. A stage outside 1 to 3 falls back to 已发布
            // and keeps the current text colour.
            switch (data.stage) {//1未开始 2进行中 3已结束
                case 1:
                    tv_status.setText("未开始");
                    tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color.text_808080));
                    break;
                case 2:
                    tv_status.setText("进行中");
                    tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_deep));
                    break;
                case 3:
                    tv_status.setText("已结束");
                    tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_white));
                    break;
                default:
                    tv_status.setText("已发布");
                    break;
            }
        } else if (data.state == 1) {
            tv_status.setText("未发布");
            tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color.text_808080));
        }

        tv_title.setText(data.title);
        // Tag 9 is labelled as a school activity, and every other tag value as a class activity.
        if (data.tag == 9) {
            tv_tag.setText("学校活动");
        } else {
            tv_tag.setText("班级活动");
        }

        // With no image URL the image view is hidden, so the row shrinks instead of showing an
        // empty box.
        if (StringUtils.isEmpty(data.img_url)) {
            iv_activity_img.setVisibility(View.GONE);
        } else {
            iv_activity_img.setVisibility(View.VISIBLE);
            // The URL is lowercased before the suffix check, so ".GIF" also loads as an animation;
            // any other URL loads as a still bitmap. Both paths cache on disk and fall back to the
            // failure image.
            if (data.img_url.toLowerCase().endsWith(".gif")) {
                Glide.with(getContext()).load(data.img_url).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.image_load_failure_new).into(iv_activity_img);
            } else {
                String url = data.img_url;
                Glide.with(getContext()).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.image_load_failure_new).into(iv_activity_img);
            }
        }

        // stype 1 gets the music label and background, and any other value gets the art one.
        if (data.stype == 1) {
            tv_activity_stype.setText("音乐");
            tv_activity_stype.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.act_music));
        } else {
            tv_activity_stype.setText("美术");
            tv_activity_stype.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.act_art));
        }
        // setBackground can replace the view's padding with the drawable's, so the padding is set
        // again afterwards: 8dp on the sides and 2dp on the top and bottom.
        tv_activity_stype.setPadding(DisplayUtil.dp2px(getContext(), 8), DisplayUtil.dp2px(getContext(), 2), DisplayUtil.dp2px(getContext(), 8), DisplayUtil.dp2px(getContext(), 2));
        //活动介绍
        tv_activity_content.setText(data.content);
        tv_activity_address.setText("地址：" + data.address);
        // stime is in seconds; multiplying by 1000L gives milliseconds as a long. For example,
        // 3,000,000 seconds gives 3,000,000,000 ms, which would overflow int arithmetic.
        tv_activity_time.setText("活动日期：" + CommonUtils.parseDateTime6((data.stime * 1000L)));

    }

}
