/*
 * Binds hot information items into a BaseAdapter list. Each row shows the item's title, its
 * visited count followed by 阅读, and a picture when one is given. The list is held as passed in, so
 * the caller refreshes the rows by changing that list and notifying.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.vo.GetHomeInformationResponse;
import com.renvovel.teacher.utils.StringUtils;

import java.util.List;

/**
 * 学习信息页的热门资讯。
 */
public class HomeInformationAdapter extends BaseAdapter {

    private Context context;
    private List<GetHomeInformationResponse.HomeInformation.inforBean> infoList;
    private LayoutInflater layoutInflater;

    public HomeInformationAdapter(Context context, List<GetHomeInformationResponse.HomeInformation.inforBean> infoList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.infoList = infoList;
    }

    @Override
    public int getCount() {
        // infoList must not be null, or the count fails.
        return infoList.size();
    }

    @Override
    public Object getItem(int position) {
        return infoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_home_information, parent, false);
        }
        GetHomeInformationResponse.HomeInformation.inforBean bean = infoList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_info_title)).setText(bean.title);
        ((TextView) convertView.findViewById(R.id.tv_info_read)).setText(bean.visited_num + " 阅读");
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_info_img);
        // Visibility is set in both branches. Without that, a recycled row could stay hidden or
        // keep showing another item's picture slot.
        if (StringUtils.isEmpty(bean.main_picture_url)) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            // Glide caches the picture on disk with DiskCacheStrategy.ALL. It shows
            // image_loading_new while loading and image_load_failure_new if loading fails.
            Glide.with(context).load(bean.main_picture_url).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.image_loading_new).error(R.mipmap.image_load_failure_new).into(image);
        }
        return convertView;
    }
}
