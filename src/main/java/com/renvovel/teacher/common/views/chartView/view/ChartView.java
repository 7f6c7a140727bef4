package com.renvovel.teacher.common.views.chartView.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of rates over dates. setData takes the y-axis labels from top to bottom (e.g. "100"
 * ... "0"), the x-axis labels and one value per x label on a 0..1 scale, where 1 is the top label
 * and 0 the bottom one. Labels sit on the left and bottom, with a grid line for each y label.
 */
public class ChartView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private List<String> yLabels = new ArrayList<>();
    private List<String> xLabels = new ArrayList<>();
    private List<Float> values = new ArrayList<>();

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.parseColor("#838D97"));
        textPaint.setTextSize(10 * density);
        gridPaint.setColor(Color.parseColor("#E5E5E5"));
        gridPaint.setStrokeWidth(1);
        linePaint.setColor(Color.parseColor("#3F9AF6"));
        linePaint.setStrokeWidth(2 * density);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setData(List<String> yLabels, List<String> xLabels, List<Float> values) {
        this.yLabels = yLabels == null ? new ArrayList<String>() : yLabels;
        this.xLabels = xLabels == null ? new ArrayList<String>() : xLabels;
        this.values = values == null ? new ArrayList<Float>() : values;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float labelWidth = 0;
        for (String label : yLabels) {
            labelWidth = Math.max(labelWidth, textPaint.measureText(label));
        }
        float xLabelWidth = 0;
        for (String label : xLabels) {
            xLabelWidth = Math.max(xLabelWidth, textPaint.measureText(label));
        }
        // room for half an x label on either side, so the first and last ones are not cut
        float left = getPaddingLeft() + Math.max(labelWidth + 6 * density, xLabelWidth / 2);
        float right = getWidth() - getPaddingRight() - Math.max(10 * density, xLabelWidth / 2);
        float top = getPaddingTop() + textPaint.getTextSize();
        float bottom = getHeight() - getPaddingBottom() - textPaint.getTextSize() * 2;
        if (right <= left || bottom <= top) {
            return;
        }
        // y labels and grid lines, evenly spaced from the top label to the bottom one
        for (int i = 0; i < yLabels.size(); i++) {
            float y = yLabels.size() == 1 ? bottom : top + (bottom - top) * i / (yLabels.size() - 1);
            canvas.drawLine(left, y, right, y, gridPaint);
            canvas.drawText(yLabels.get(i), getPaddingLeft(), y + textPaint.getTextSize() / 3, textPaint);
        }
        // x labels, one per point
        int points = xLabels.size();
        float step = points > 1 ? (right - left) / (points - 1) : 0;
        for (int i = 0; i < points; i++) {
            float x = points == 1 ? (left + right) / 2 : left + step * i;
            String label = xLabels.get(i);
            canvas.drawText(label, x - textPaint.measureText(label) / 2, bottom + textPaint.getTextSize() * 1.5f, textPaint);
        }
        // the values, joined and marked
        Path path = new Path();
        int count = Math.min(points, values.size());
        for (int i = 0; i < count; i++) {
            float x = points == 1 ? (left + right) / 2 : left + step * i;
            float y = bottom - (bottom - top) * values.get(i);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, 3 * density, textPaint);
        }
        canvas.drawPath(path, linePaint);
    }
}
