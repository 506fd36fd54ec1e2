/*
 * Stand-in for the sticker library's sticker: something drawn inside a box of width x height,
 * placed on the canvas by a Matrix (position, size and rotation). StickerView moves it.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

public abstract class Sticker {

    /** Maps the box (0, 0, width, height) onto the canvas. */
    final Matrix matrix = new Matrix();
    float width;
    float height;

    /** Draws the content into the box (0, 0, width, height). */
    abstract void draw(Canvas canvas);

    /** Called when the box changes size. */
    void onResize() {
    }

    /** Gives the box this size and puts it, scaled and rotated (degrees), around center. */
    void place(PointF center, float boxWidth, float boxHeight, float scale, float rotation) {
        width = boxWidth;
        height = boxHeight;
        onResize();
        matrix.reset();
        matrix.postTranslate(-width / 2f, -height / 2f);
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation);
        matrix.postTranslate(center.x, center.y);
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= width && point[1] >= 0 && point[1] <= height;
    }

    PointF center() {
        float[] point = {width / 2f, height / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    float scale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** Rotation on the canvas, in degrees. */
    float rotation() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    /** The box's four corners on the canvas. */
    float[] corners() {
        float[] points = {0, 0, width, 0, width, height, 0, height};
        matrix.mapPoints(points);
        return points;
    }
}
