/*
 * A custom horizontal slider whose fill starts at zero, clamped into the range, and runs to the
 * thumb, which suits ranges that straddle zero. setRange and setProgress keep progress clamped
 * into [min, max] and redraw the view. Touch events map the finger's x position back to a value
 * through the same insets that toX uses for drawing. Only touches notify the listener; changes
 * made from code are silent.
 */
package com.example.textstickerbottomview_module.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal seek bar over a range of doubles. The bar is filled from its start point (0, or the
 * nearer end of the range) to the thumb, and the listener hears each value the user drags to.
 */
public class StartPointSeekBar extends View {

    public interface OnProgressChangeListener {
        void onProgressChanged(StartPointSeekBar seekBar, double progress);
    }

    /**
     * One paint serves the track, the fill and the thumb, so onDraw sets the colour and stroke
     * width before each use.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double min = 0;
    private double max = 100;
    private double progress = 0;
    private OnProgressChangeListener listener;

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setRange(double min, double max) {
        this.min = min;
        this.max = max;
        // Re-clamps the current progress into the new range without calling the listener. For
        // example, progress 80 with a new range of -50 to 50 becomes 50.
        setProgress(progress);
    }

    public void setProgress(double value) {
        // Clamps the value: 150 in the range 0 to 100 is stored as 100.
        progress = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    private float thumbRadius() {
        // 10dp in pixels, which is 20 px at density 2.0.
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float left() {
        // The track ends are inset by the thumb radius, so the thumb drawn at min or max stays
        // inside the padding.
        return getPaddingLeft() + thumbRadius();
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float toX(double value) {
        // Maps a value linearly onto the track. With min -50, max 50, left 20 and right 220, the
        // value 0 maps to 120.
        return (float) (left() + (value - min) / (max - min) * (right() - left()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is three thumb radii (60 px at density 2) unless the parent's spec limits it;
        // the width follows the spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (thumbRadius() * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius() / 2);
        paint.setColor(Color.GRAY);
        canvas.drawLine(left(), y, right(), y, paint);
        paint.setColor(Color.WHITE);
        // The fill starts at 0 clamped into the range. For -50 to 50 it starts in the middle, for
        // 10 to 100 at the left end, and for -100 to -10 at the right end.
        canvas.drawLine(toX(Math.max(min, Math.min(max, 0))), y, toX(progress), y, paint);
        canvas.drawCircle(toX(progress), y, thumbRadius(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Stops parents such as scroll views from taking over the drag while the finger moves.
            getParent().requestDisallowInterceptTouchEvent(true);
            // Inverts toX and then clamps through setProgress. With the numbers above, x 120 gives
            // 0, and a finger left of the track gives min.
            setProgress(min + (event.getX() - left()) / (right() - left()) * (max - min));
            if (listener != null) {
                // The listener receives the clamped value on every down and move event, even when
                // it has not changed.
                listener.onProgressChanged(this, progress);
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view. UP and
        // CANCEL change nothing.
        return true;
    }
}
