// Stand-in for the MNImageBrowser library (not served): how the browser loads one image; the app
// supplies it (GlideImageEngine).
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {
    /**
     * Loads url into imageView. progressView is shown while the image loads; the engine may hide it
     * (View.GONE) when the image is ready or has failed.
     */
    void loadImage(Context context, String url, ImageView imageView, View progressView);
}
