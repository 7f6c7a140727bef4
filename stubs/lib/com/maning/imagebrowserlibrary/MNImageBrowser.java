// Stand-in for the MNImageBrowser library (not served): collects the browser's settings and opens
// MNImageBrowserActivity on them (images full screen, loaded by the caller's ImageEngine).
package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

public class MNImageBrowser {
    /** The settings of the browser last shown; the engine and views cannot travel in an Intent. */
    static ImageBrowserConfig current;

    private final Context context;
    private final ImageBrowserConfig config = new ImageBrowserConfig();

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setTransformType(ImageBrowserConfig.TransformType type) {
        config.setTransformType(type);
        return this;
    }

    public MNImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType type) {
        config.setIndicatorType(type);
        return this;
    }

    public MNImageBrowser setIndicatorHide(boolean hide) {
        config.setIndicatorHide(hide);
        return this;
    }

    /** A view laid over the images; null for none. */
    public MNImageBrowser setCustomShadeView(View view) {
        config.setCustomShadeView(view);
        return this;
    }

    public MNImageBrowser setCurrentPosition(int position) {
        config.setCurrentPosition(position);
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine engine) {
        config.setImageEngine(engine);
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> images) {
        config.setImageList(images);
        return this;
    }

    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType type) {
        config.setScreenOrientationType(type);
        return this;
    }

    /** Opens the browser; view is the image that was tapped. */
    public void show(View view) {
        if (config.getImageList().isEmpty() || config.getImageEngine() == null) return;
        current = config;
        Intent intent = new Intent(context, MNImageBrowserActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
