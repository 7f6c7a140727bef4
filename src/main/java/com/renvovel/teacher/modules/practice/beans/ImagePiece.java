package com.renvovel.teacher.modules.practice.beans;

import android.graphics.Bitmap;

/**
 * One cell of a picture puzzle: its place in the whole picture (1-based, row by row) and its
 * image.
 */
public class ImagePiece {

    private int index;
    private Bitmap bitmap;

    public ImagePiece() {
    }

    public ImagePiece(int index, Bitmap bitmap) {
        this.index = index;
        this.bitmap = bitmap;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
