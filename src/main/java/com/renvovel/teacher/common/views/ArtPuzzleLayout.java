package com.renvovel.teacher.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.renvovel.teacher.modules.practice.beans.ImagePiece;

import java.util.List;

/**
 * Shows a picture puzzle as it was laid: column x row cells separated by gaps, slot i (row by row)
 * holding the piece numbered selectIndex[i] (1-based, as ImagePiece.getIndex); without a list each
 * piece sits in its own slot. In analysis mode each slot whose piece is not the one that belongs
 * there gets a red frame; the given piece (setOneRightIndex) gets a blue one.
 */
public class ArtPuzzleLayout extends View {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cell = new RectF();
    private int column, row, totalWidth, totalHeight;
    private float puzzleWidth, puzzleHeight;
    private int oneRightIndex;
    private boolean analysis;
    private List<Integer> selectIndex;
    private List<ImagePiece> pieces;

    public ArtPuzzleLayout(Context context) {
        this(context, null);
    }

    public ArtPuzzleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#DDDDDD"));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setAnalysis(boolean analysis) {
        this.analysis = analysis;
        invalidate();
    }

    /**
     * Grid of column x row cells of puzzleWidth x puzzleHeight px in a width x height px view; the
     * rest of the width and height is shared out as gaps around the cells.
     */
    public void setPuzzleWidth(int column, int row, int width, int height, float puzzleWidth, float puzzleHeight) {
        this.column = column;
        this.row = row;
        this.totalWidth = width;
        this.totalHeight = height;
        this.puzzleWidth = puzzleWidth;
        this.puzzleHeight = puzzleHeight;
        requestLayout();
    }

    public void setOneRightIndex(int oneRightIndex) {
        this.oneRightIndex = oneRightIndex;
        invalidate();
    }

    public void setSelectIndex(List<Integer> selectIndex) {
        this.selectIndex = selectIndex;
        invalidate();
    }

    public void setBitMap(List<ImagePiece> pieces) {
        this.pieces = pieces;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(totalWidth, totalHeight);
    }

    private ImagePiece piece(int number) {
        for (ImagePiece piece : pieces) {
            if (piece.getIndex() == number) {
                return piece;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pieces == null || column <= 0 || row <= 0) {
            return;
        }
        float gapX = (totalWidth - puzzleWidth * column) / (column + 1);
        float gapY = (totalHeight - puzzleHeight * row) / (row + 1);
        for (int slot = 0; slot < column * row; slot++) {
            int number = selectIndex != null && slot < selectIndex.size() ? selectIndex.get(slot) : slot + 1;
            float left = gapX + (slot % column) * (puzzleWidth + gapX);
            float top = gapY + (slot / column) * (puzzleHeight + gapY);
            cell.set(left, top, left + puzzleWidth, top + puzzleHeight);
            ImagePiece piece = piece(number);
            if (piece != null && piece.getBitmap() != null) {
                canvas.drawBitmap(piece.getBitmap(), null, cell, null);
            }
            if (analysis && slot + 1 == oneRightIndex) {
                framePaint.setColor(Color.BLUE);
                canvas.drawRect(cell, framePaint);
            } else if (analysis && number != slot + 1) {
                framePaint.setColor(Color.RED);
                canvas.drawRect(cell, framePaint);
            }
        }
    }
}
