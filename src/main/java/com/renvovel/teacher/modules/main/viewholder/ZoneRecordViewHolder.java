/*
 * Binds one ZoneBean record into a recycled list row. Depending on the record, the row shows or
 * hides a delete or attribution label, the text content, a sub-type icon with a matching time
 * colour, and the formatted creation time. It then shows either a video thumbnail or an image
 * grid. Taps on the row become event-bus posts: a VideoClickEvent for the thumbnail, or a
 * DelArchiveEevnt carrying the adapter position and the constructor's type. A tap on a grid image
 * instead opens a full-screen browser through gotoPop. Rows are reused, so setData first resets
 * each view it may change and then applies the new record.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanlelix.adapter.BaseViewHolder;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.MultiImageView;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.DelArchiveEevnt;
import com.renvovel.teacher.event.VideoClickEvent;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.main.bean.ZoneBean;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.GlideImageEngine;
import com.renvovel.teacher.utils.StringUtils;

import java.util.ArrayList;

public class ZoneRecordViewHolder extends BaseViewHolder<ZoneBean> {
    MultiImageView multiImageView;
    TextView content,tv_time,tv_type,tv_del,tv_activity_is;
    View line1;
    ImageView image_video,image_type;
    FrameLayout fl_video;
    LinearLayout ll_zone;
    /**
     * Only stored here and sent back in each DelArchiveEevnt this row posts.
     */
    private int type;
    /**
     * Captured in the constructor before any recolouring and restored on every bind. This returns
     * a recycled row that showed a blue or orange time to the layout's own colour.
     */
    private ColorStateList timeColors;
    public ZoneRecordViewHolder(ViewGroup viewGroup, @LayoutRes int res,int type) {
        super(viewGroup, res);
        this.type = type;
        multiImageView = $(R.id.multiImageView);
        content = $(R.id.content);
        line1 = $(R.id.line1);
        tv_time = $(R.id.tv_time);
        timeColors = tv_time.getTextColors();
        tv_type = $(R.id.tv_type);
        image_type = $(R.id.image_type);
        fl_video = $(R.id.fl_video);
        image_video = $(R.id.image_video);
        ll_zone = $(R.id.ll_zone);
        tv_activity_is = $(R.id.tv_activity_is);
        tv_del = $(R.id.tv_del);
    }

    /**
     * These public settings and the holder's own Glide-backed engine configure the image browser
     * that gotoPop opens.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    private ImageEngine imageEngine = new GlideImageEngine();


    @Override
    public void setData(ZoneBean data) {
        super.setData(data);
        ll_zone.setVisibility(View.VISIBLE);

        // With an admin_id set, the label is an enabled "删除" button when the logged-in uid equals
        // the parsed admin_id. Otherwise it is a disabled "来自老师" label, except that an admin_id of
        // "0" hides it. For example, uid 12 with admin_id "12" gives the button, "7" gives the
        // label, and "0" hides it.
        if (!StringUtils.isEmpty(data.admin_id)){
            tv_del.setVisibility(View.VISIBLE);
            LoginInfo loginInfo= AppContext.getInstance().getLoginInfoFromDb();
            if (loginInfo.getUid() == StringUtils.parseInt(data.admin_id)){
                // Both the text and the enabled state are set again here because a recycled row
                // may still hold the disabled "来自老师" state.
                tv_del.setText("删除");
                tv_del.setEnabled(true);
            }else {
                if (StringUtils.isEmpty(data.admin_id) || "0".equals(data.admin_id)) {
                    tv_del.setVisibility(View.GONE);
                }else {
                    tv_del.setText("来自老师");
                    tv_del.setEnabled(false);
                }
            }
        }else{
            tv_del.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(data.getContents())){
            content.setVisibility(View.GONE);
        }else {
            content.setVisibility(View.VISIBLE);
            content.setText(data.getContents());
        }

        // The icon and time colour are cleared first, so any sub_type other than "1" or "2" shows
        // no icon and the default colour.
        image_type.setBackgroundResource(0);
        tv_time.setTextColor(timeColors);
        // Sub-type "1" gets the music icon and a blue time; "2" gets the paint icon and an orange
        // time.
        if (!StringUtils.isEmpty(data.getSub_type())){
            if (data.getSub_type().equals("1")){
                image_type.setBackgroundResource(R.mipmap.image_zone_music);
                tv_time.setTextColor(ContextCompat.getColor(getContext(),R.color.blue_text));
            }else if (data.getSub_type().equals("2")){
                image_type.setBackgroundResource(R.mipmap.image_zone_paint);
                tv_time.setTextColor(ContextCompat.getColor(getContext(),R.color.orange_text));
            }
        }

        if (!StringUtils.isEmpty(data.getCreate_time())){
            // create_time holds seconds and is scaled to milliseconds in long arithmetic. For
            // example, "1500000000" becomes 1500000000000 before formatting.
            tv_time.setText(CommonUtils.parseDateTime6(StringUtils.parseLong(data.getCreate_time()) * 1000));
        }else {
            tv_time.setText("");
        }

        // Both media views start hidden; at most one is shown below.
        multiImageView.setVisibility(View.GONE);
        fl_video.setVisibility(View.GONE);

        ArrayList<String> imgList = null;
        // The video branch is taken only for a URL ending in ".mp4" in any letter case. The img
        // string is split on commas, and its first entry plus "_400x800.jpg" becomes the thumbnail
        // URL. For example, "a,b" loads "a_400x800.jpg".
        if (!StringUtils.isEmpty(data.getVideo()) && data.getVideo().toLowerCase().endsWith(".mp4")){//判断视频文件
            fl_video.setVisibility(View.VISIBLE);
            String[] imgs = data.getImg().split(",");
            imgList = new ArrayList<>();
            for (String str : imgs) {
                imgList.add(str);
            }
            String url = imgList.get(0) + "_400x800.jpg";

            Glide.with(getContext())
                    .load(url)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(image_video);

            // Sends the whole img string and the video URL; this row does no playback itself.
            image_video.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BusProvider.getBusInstance().post(new VideoClickEvent(data.getImg(),data.getVideo()));
                }
            });
        }else {
            // Without a video, comma-separated img entries fill the grid. An empty img leaves
            // imgList null and the grid hidden.
            if (!StringUtils.isEmpty(data.getImg())) {
                String[] imgs = data.getImg().split(",");
                imgList = new ArrayList<>();
                for (String str : imgs) {
                    imgList.add(str);
                }

                multiImageView.setList(imgList);
                multiImageView.setVisibility(View.VISIBLE);
            }

        }

        // A final copy lets the listener capture it. In the video branch the list is filled, but
        // the grid stays hidden.
        final ArrayList<String> finalImgList = imgList;


        // The listener is replaced on every bind so taps use this record's list. A null or empty
        // list makes taps do nothing.
        multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (finalImgList != null && finalImgList.size() > 0) {
                    gotoPop(getContext(), (ImageView) view, finalImgList, position);
                }
            }
        });

        // The label ends up empty when there is no tag, which clears text left from a recycled
        // row.
        StringBuffer zone_type = new StringBuffer();
        if (!StringUtils.isEmpty(data.getTag_name())){
            zone_type.append(data.getTag_name());
        }
        tv_type.setText(zone_type.toString());

        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, not bind time, so it reflects any moves made
                // after binding.
                BusProvider.getBusInstance().post(new DelArchiveEevnt(getAdapterPosition(),type));
            }
        });
    }

    /**
     * Opens the browser at the tapped index over the given URLs and shows it from the tapped
     * ImageView.
     */
    private void gotoPop(Context context, ImageView imageView, ArrayList<String> imgList, int position) {
        MNImageBrowser.with(context)
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                .setCustomShadeView(null)
                .setCurrentPosition(position)
                .setImageEngine(imageEngine)
                .setImageList(imgList)
                .setScreenOrientationType(screenOrientationType)
                .show(imageView);
    }
}
