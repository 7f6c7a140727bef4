/*
 * Supplies a custom pull-to-refresh header for the BGARefreshViewHolder base. The header is a view
 * inflated once that holds two images. One image steps through a frame sequence as the user drags,
 * and the other carries a frame animation while refreshing. getRefreshHeaderView must run before
 * the other callbacks, because it looks up both ImageViews and the AnimationDrawable that they
 * use. During a pull, handleScale picks a frame from the scale and resizes the image, and the
 * state callbacks swap which image is visible.
 */
package com.lanlelix.swipe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.renvovel.teacher.R;

public class MusicRefreshViewHolder extends BGARefreshViewHolder {

    private ImageView image_refreshing;
    private ImageView image_show;

    /**
     * Frames shown in order as the pull grows; handleScale maps scale band i, of width scaleBase,
     * to entry i.
     */
    private int[] imageResource = {
            R.mipmap.image_refresh_1, R.mipmap.image_refresh_2, R.mipmap.image_refresh_3,
            R.mipmap.image_refresh_4, R.mipmap.image_refresh_5, R.mipmap.image_refresh_6,
            R.mipmap.image_refresh_7, R.mipmap.image_refresh_8, R.mipmap.image_refresh_9,
            R.mipmap.image_refresh_10, R.mipmap.image_refresh_11, R.mipmap.image_refresh_12,
            R.mipmap.image_refresh_13, R.mipmap.image_refresh_14, R.mipmap.image_refresh_15,
            R.mipmap.image_refresh_16, R.mipmap.image_refresh_17, R.mipmap.image_refresh_18,
            R.mipmap.image_refresh_19, R.mipmap.image_refresh_20, R.mipmap.image_refresh_21,
            R.mipmap.image_refresh_22, R.mipmap.image_refresh_23, R.mipmap.image_refresh_24,
            R.mipmap.image_refresh_25, R.mipmap.image_refresh_26, R.mipmap.image_refresh_27,
            R.mipmap.image_refresh_28, R.mipmap.image_refresh_29, R.mipmap.image_refresh_30,
            R.mipmap.image_refresh_31, R.mipmap.image_refresh_32, R.mipmap.image_refresh_33,
            R.mipmap.image_refresh_34, R.mipmap.image_refresh_35, R.mipmap.image_refresh_36,
            R.mipmap.image_refresh_37, R.mipmap.image_refresh_38, R.mipmap.image_refresh_39,
            R.mipmap.image_refresh_40, R.mipmap.image_refresh_41, R.mipmap.image_refresh_42,
            R.mipmap.image_refresh_43, R.mipmap.image_refresh_44, R.mipmap.image_refresh_45,
            R.mipmap.image_refresh_46, R.mipmap.image_refresh_47, R.mipmap.image_refresh_48,
            R.mipmap.image_refresh_49, R.mipmap.image_refresh_50, R.mipmap.image_refresh_51,
            R.mipmap.image_refresh_52, R.mipmap.image_refresh_53, R.mipmap.image_refresh_54,
            R.mipmap.image_refresh_55, R.mipmap.image_refresh_56, R.mipmap.image_refresh_57,
            R.mipmap.image_refresh_58, R.mipmap.image_refresh_59, R.mipmap.image_refresh_60,
            R.mipmap.image_refresh_61, R.mipmap.image_refresh_62, R.mipmap.image_refresh_63,
            R.mipmap.image_refresh_64, R.mipmap.image_refresh_65
    };

    /**
     * Taken from image_refreshing's drawable, so the layout must give that view an
     * AnimationDrawable or the cast in getRefreshHeaderView fails.
     */
    private AnimationDrawable mHeaderAD;

    public MusicRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);

    }

    @Override
    public View getRefreshHeaderView() {
        // Inflates once and caches the result; later calls return the same view and keep the
        // children already looked up.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.view_refresh_header_music, null);
            mRefreshHeaderView.setBackgroundColor(Color.TRANSPARENT);
            image_refreshing = (ImageView) mRefreshHeaderView.findViewById(R.id.image_refreshing);
            image_show = (ImageView) mRefreshHeaderView.findViewById(R.id.image_show);

            mHeaderAD = (AnimationDrawable) image_refreshing.getDrawable();
        }
        return mRefreshHeaderView;
    }

    @Override
    public void changeToIdle() {

    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void handleScale(float scale, int moveYDistance) {
        Log.e("handleScale", scale + "  " + moveYDistance);

        // The bands below only cover 0 to 65 × 0.015 = 0.975, so for larger scales no band matches
        // and this last frame stays set.
        if (scale > 0.97) {
            image_show.setImageResource(imageResource[imageResource.length - 1]);
        }

        // Linear search for the band that contains scale: 0.5 lies in [0.495, 0.51), so i = 33 and
        // the 34th frame is shown; a negative scale matches no band.
        for (int i = 0; i < imageResource.length; i++) {
            if (scale >= (scaleBase * i) && scale < (scaleBase * (i + 1))) {
                image_show.setImageResource(imageResource[i]);
                break;
            }
        }

        // The frame image is also sized by the raw scale, so it grows along with the pull.
        image_show.setScaleX(scale);
        image_show.setScaleY(scale);
    }

    /**
     * Width of each scale band; changing it or the frame count moves the point where the bands
     * stop covering the scale.
     */
    private float scaleBase = 0.015F;


    @Override
    public void changeToPullDown() {
        image_show.setVisibility(View.VISIBLE);
        image_refreshing.setVisibility(View.GONE);
    }

    @Override
    public void changeToReleaseRefresh() {
        // Hides the stepped image, shows the animated one and starts its frame animation;
        // changeToRefreshing repeats the same steps.
        image_show.setVisibility(View.GONE);
        image_refreshing.setVisibility(View.VISIBLE);
        mHeaderAD.start();
    }

    @Override
    public void changeToRefreshing() {
        image_show.setVisibility(View.GONE);
        image_refreshing.setVisibility(View.VISIBLE);
        mHeaderAD.start();
    }

    @Override
    public void onEndRefreshing() {
        // Returns to the pull-down layout, showing the stepped image again.
        image_show.setVisibility(View.VISIBLE);
        image_refreshing.setVisibility(View.GONE);
    }

}
