/*
 * Implements the image browser's ImageEngine with Glide. loadImage first shows the optional
 * progress view, then starts a request that caches on disk in all forms and falls back to a
 * failure picture. Its listener hides the progress view through hide on either outcome, so the
 * spinner never outlives the request.
 */
package com.renvovel.teacher.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.renvovel.teacher.R;

/**
 * Loads the images of the image browser with Glide; the progress view shows until the image is
 * ready or has failed.
 */
public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView, final View progressView) {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        // The listener must be set before into, which starts the request and attaches it to
        // imageView.
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.image_load_failure_new)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        hide(progressView);
                        // Returning false leaves the event unhandled, so Glide still puts the
                        // error picture into imageView.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        hide(progressView);
                        // Returning false lets Glide set the loaded image into imageView itself.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * progressView may be null when the browser shows no progress view.
     */
    private static void hide(View progressView) {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }
}
