package com.renvovel.teacher.utils;

import android.graphics.Bitmap;

import com.renvovel.teacher.modules.practice.beans.ImagePiece;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts a picture into the cells of a picture puzzle.
 */
public class ImageSpliterUtils {

    /**
     * Cuts bitmap into column x row equal cells, row by row from the top left, each scaled to
     * pieceWidth x pieceHeight px. The cells are numbered from 1: with 3 columns the second row
     * starts at 4.
     */
    public static List<ImagePiece> splitImage(Bitmap bitmap, int column, int row, float pieceWidth, float pieceHeight) {
        List<ImagePiece> pieces = new ArrayList<>();
        if (bitmap == null || column <= 0 || row <= 0) {
            return pieces;
        }
        int cellWidth = bitmap.getWidth() / column;
        int cellHeight = bitmap.getHeight() / row;
        int outWidth = Math.max(1, Math.round(pieceWidth));
        int outHeight = Math.max(1, Math.round(pieceHeight));
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < column; j++) {
                Bitmap cell = Bitmap.createBitmap(bitmap, j * cellWidth, i * cellHeight, cellWidth, cellHeight);
                pieces.add(new ImagePiece(i * column + j + 1, Bitmap.createScaledBitmap(cell, outWidth, outHeight, true)));
            }
        }
        return pieces;
    }
}
