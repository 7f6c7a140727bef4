/*
 * Holds one fill colour as both a string and an int, with a Drawable, a Bitmap and an ImageView
 * for it; isShow starts false.
 */
package com.renvovel.teacher.modules.practice.beans;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class PaintFillColorBean {
    public String color;
    public Drawable drawable;
    public int color_int;
    public boolean isShow = false;
    public Bitmap bitmap;
    public ImageView imageView;
}
