package com.renvovel.teacher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvovel.teacher.R;

/**
 * Loads pictures into views with Glide.
 */
public class ImageLoaderUtils {

    /** LoginInfo sex of a woman; any other value shows the man's default head. */
    private static final int SEX_WOMAN = 2;

    /**
     * Shows the teacher's head picture from url; while it loads, and when there is none or it
     * fails, the default head for sex shows.
     */
    public static void displayUserHeaderByGlide(Context context, String url, int sex, ImageView imageView) {
        int defaultHead = sex == SEX_WOMAN ? R.mipmap.image_head_woman : R.mipmap.image_head_man;
        if (StringUtils.isEmpty(url)) {
            imageView.setImageResource(defaultHead);
            return;
        }
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultHead)
                .error(defaultHead)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Shows the picture at url in a question's description, with the loading and failure
     * pictures.
     */
    public static void displayPHeaderByGlide(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.image_loading_new)
                .error(R.mipmap.image_load_failure_new)
                .into(imageView);
    }

    /**
     * bitmap scaled to width x height px.
     */
    public static Bitmap getBitmap(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
