// Stand-in for the MNImageBrowser library (not served): the browser's settings, with the choices
// the app passes.
package com.maning.imagebrowserlibrary.model;

import android.view.View;

import com.maning.imagebrowserlibrary.ImageEngine;

import java.util.ArrayList;

/**
 * Each enum here holds only the one value the app passes. The library's enums also offer other
 * page transforms, a dot indicator and fixed screen orientations.
 */
public class ImageBrowserConfig {
    public enum TransformType {
        Transform_Default
    }

    public enum IndicatorType {
        /** "2/5" under the image. */
        Indicator_Number
    }

    public enum ScreenOrientationType {
        /** The orientation the device has. */
        Screenorientation_Default
    }

    TransformType transformType = TransformType.Transform_Default;
    IndicatorType indicatorType = IndicatorType.Indicator_Number;
    ScreenOrientationType screenOrientationType = ScreenOrientationType.Screenorientation_Default;
    boolean indicatorHide;
    View customShadeView;
    int currentPosition;
    ImageEngine imageEngine;
    ArrayList<String> imageList = new ArrayList<>();

    public boolean isIndicatorHide() {
        return indicatorHide;
    }

    public View getCustomShadeView() {
        return customShadeView;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public ImageEngine getImageEngine() {
        return imageEngine;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public void setTransformType(TransformType transformType) {
        this.transformType = transformType;
    }

    public void setIndicatorType(IndicatorType indicatorType) {
        this.indicatorType = indicatorType;
    }

    public void setScreenOrientationType(ScreenOrientationType screenOrientationType) {
        this.screenOrientationType = screenOrientationType;
    }

    public void setIndicatorHide(boolean indicatorHide) {
        this.indicatorHide = indicatorHide;
    }

    public void setCustomShadeView(View customShadeView) {
        this.customShadeView = customShadeView;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList == null ? new ArrayList<String>() : imageList;
    }
}
