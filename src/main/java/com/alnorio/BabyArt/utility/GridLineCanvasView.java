/*
 * An image view that draws a dashed guide grid over its image, splitting it into quarters with
 * three vertical and three horizontal lines. Each line is drawn twice, first white and then black
 * shifted 2 pixels right or down. The highlightVertical and highlightHorizontal flags turn the
 * middle black line red for one draw. onDraw clears both flags, so they must be set again before
 * each redraw that should show the highlight.
 */
package com.alnorio.BabyArt.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GridLineCanvasView extends AppCompatImageView {
    private Paint linePaint;
    boolean highlightVertical = false;
    boolean highlightHorizontal = false;

    public GridLineCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPaint(context);
    }

    private void drawLine(Canvas canvas, int x1, int y1, int x2, int y2, Paint paint) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        canvas.drawPath(path, paint);
    }

    private void setupPaint(Context context) {
        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        final float STROKE_WIDTH = AppUtils.dpToPx(context, 3);
        linePaint.setStrokeWidth(STROKE_WIDTH);
        // The dash pattern is 5 pixels on and 5 off, starting 1 pixel into the pattern. STROKE
        // style is needed for the paths to render as lines.
        PathEffect dashPath = new DashPathEffect(new float[]{5, 5}, 1);
        linePaint.setPathEffect(dashPath);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a 400 by 300 canvas, the vertical lines fall at x 100, 200 and 300 and the
        // horizontal lines at y 75, 150 and 225. The black copies are at x 102, 202 and 302 and at
        // y 77, 152 and 227.
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        linePaint.setColor(Color.WHITE);
        drawLine(canvas, width / 4, 0, width / 4, height, linePaint); //left vertical
        drawLine(canvas, width / 2, 0, width / 2, height, linePaint); //mid vertical
        drawLine(canvas, 3 * width / 4, 0, 3 * width / 4, height, linePaint); //right vertical

        drawLine(canvas, 0, height / 4, width, height / 4, linePaint); //top horizontal
        drawLine(canvas, 0, height / 2, width, height / 2, linePaint); //mid horizontal
        drawLine(canvas, 0, 3 * height / 4, width, 3 * height / 4, linePaint); //bottom horizontal

        linePaint.setColor(Color.BLACK);
        drawLine(canvas, width / 4 + 2, 0, width / 4 + 2, height, linePaint); //left vertical
        if (highlightVertical) {
            linePaint.setColor(Color.RED);
            highlightVertical = false;
        }
        drawLine(canvas, width / 2 + 2, 0, width / 2 + 2, height, linePaint); //mid vertical
        linePaint.setColor(Color.BLACK);
        drawLine(canvas, 3 * width / 4 + 2, 0, 3 * width / 4 + 2, height, linePaint); //right vertical

        drawLine(canvas, 0, height / 4 + 2, width, height / 4 + 2, linePaint); //top horizontal
        if (highlightHorizontal) {
            linePaint.setColor(Color.RED);
            highlightHorizontal = false;
        }
        drawLine(canvas, 0, height / 2 + 2, width, height / 2 + 2, linePaint); //mid horizontal
        linePaint.setColor(Color.BLACK);
        drawLine(canvas, 0, 3 * height / 4 + 2, width, 3 * height / 4 + 2, linePaint); //bottom horizontal
    }
}
