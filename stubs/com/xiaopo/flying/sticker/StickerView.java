/*
 * Stand-in for the sticker library's canvas: a FrameLayout that draws its stickers above its
 * children, each at its own position, size and rotation. Touching a sticker selects it, dragging
 * moves it, two fingers scale and rotate the selected one; the OnStickerOperationListener hears of
 * each step. Touches where no sticker is pass on to the views below.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    /** What the canvas tells its owner. */
    public interface OnStickerOperationListener {
        /** A sticker was added. */
        void onStickerAdded(Sticker sticker);

        /** A sticker was tapped. */
        void onStickerClicked(Sticker sticker);

        /** A sticker was removed. */
        void onStickerDeleted(Sticker sticker);

        /** The canvas was touched where no sticker is. */
        void onEmptyAreaTouched();

        /** A sticker was tapped twice in quick succession. */
        void onStickerDoubleTapped(Sticker sticker);

        /** A drag of a sticker ended. */
        void onStickerDragFinished(Sticker sticker);

        /** A sticker was touched and is now the current one. */
        void onStickerTouchedDown(Sticker sticker);

        /** A two-finger scale and rotation of a sticker ended. */
        void onStickerZoomFinished(Sticker sticker);

        /** A sticker started to move. */
        void onStickerDragStarted(Sticker sticker);

        /** A sticker's content was changed (updateSticker). */
        void onStickerUpdated(Sticker sticker);
    }

    /**
     * Position for addSticker(sticker, position): the centre of the canvas; any other value puts
     * the sticker at the top left.
     */
    private static final int POSITION_CENTER = 1;

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix startMatrix = new Matrix();
    private final int touchSlop;
    private OnStickerOperationListener listener;
    private Sticker current;
    private boolean showFrame = true;
    private boolean moving;
    private boolean twoFingers;
    private float downX;
    private float downY;
    private float startDistance;
    private float startAngle;
    private Sticker lastTapped;
    private long lastTapTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(0xFF1E88E5);
    }

    /** Adds a sticker around center, its box width x height, scaled and rotated (degrees). */
    public void addSticker(Sticker sticker, PointF center, int width, int height, float scale, float rotation) {
        sticker.place(center, width, height, scale, rotation);
        add(sticker);
    }

    /** Adds a sticker at its own size, at the given position (1: the centre of the canvas). */
    public void addSticker(Sticker sticker, int position) {
        // Reads getWidth() and getHeight() as they are now, so before layout both are 0 and a
        // centred sticker lands at the top-left corner; the library's addSticker waits with post()
        // until the view is laid out.
        PointF center = position == POSITION_CENTER ? new PointF(getWidth() / 2f, getHeight() / 2f)
                : new PointF(sticker.width / 2f, sticker.height / 2f);
        // Scale 1 keeps the sticker at its own size, whereas the library shrinks a newly added
        // sticker to fit the view.
        addSticker(sticker, center, Math.round(sticker.width), Math.round(sticker.height), 1f, 0f);
    }

    /** Redraws a sticker whose content changed. */
    public void updateSticker(Sticker sticker) {
        invalidate();
        if (listener != null) {
            listener.onStickerUpdated(sticker);
        }
    }

    /** Shows or hides the frame around the current sticker. */
    public void setShowBorder(boolean showFrame) {
        this.showFrame = showFrame;
        invalidate();
    }

    /** Makes a sticker the current one; null selects none. */
    public void setCurrentSticker(Sticker sticker) {
        current = sticker;
        invalidate();
    }

    /** Removes all stickers. */
    public void removeAllStickers() {
        List<Sticker> removed = new ArrayList<>(stickers);
        stickers.clear();
        current = null;
        invalidate();
        // Each removed sticker is reported to onStickerDeleted here; the library's
        // removeAllStickers clears the list without telling the listener.
        for (Sticker sticker : removed) {
            if (listener != null) {
                listener.onStickerDeleted(sticker);
            }
        }
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** The sticker at this index, in the order they were added (the drawing order). */
    public Sticker getSticker(int index) {
        return stickers.get(index);
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    private void add(Sticker sticker) {
        stickers.add(sticker);
        current = sticker;
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.draw(canvas);
            canvas.restore();
        }
        // Only the frame is drawn here; the library also draws its corner icons for delete, zoom
        // and flip.
        if (current != null && showFrame && stickers.contains(current)) {
            float[] p = current.corners();
            canvas.drawLines(new float[]{p[0], p[1], p[2], p[3], p[2], p[3], p[4], p[5],
                    p[4], p[5], p[6], p[7], p[6], p[7], p[0], p[1]}, framePaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && find(event.getX(), event.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = find(event.getX(), event.getY());
                invalidate();
                if (current == null) {
                    if (listener != null) {
                        listener.onEmptyAreaTouched();
                    }
                    return false;
                }
                moving = false;
                twoFingers = false;
                downX = event.getX();
                downY = event.getY();
                startMatrix.set(current.matrix);
                if (listener != null) {
                    listener.onStickerTouchedDown(current);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (current != null && event.getPointerCount() == 2) {
                    twoFingers = true;
                    startDistance = distance(event);
                    startAngle = angle(event);
                    startMatrix.set(current.matrix);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    return true;
                }
                if (twoFingers && event.getPointerCount() >= 2) {
                    // Scaling and rotation pivot on the sticker's centre here; the library pivots
                    // on the midpoint between the two fingers taken at pointer down.
                    PointF center = current.center();
                    current.matrix.set(startMatrix);
                    if (startDistance > 0) {
                        float scale = distance(event) / startDistance;
                        current.matrix.postScale(scale, scale, center.x, center.y);
                    }
                    current.matrix.postRotate(angle(event) - startAngle, center.x, center.y);
                    invalidate();
                } else if (!twoFingers) {
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;
                    // Here the sticker starts to follow the finger only after it passes touchSlop;
                    // the library moves it from the first move event.
                    if (!moving && Math.hypot(dx, dy) > touchSlop) {
                        moving = true;
                        if (listener != null) {
                            listener.onStickerDragStarted(current);
                        }
                    }
                    if (moving) {
                        current.matrix.set(startMatrix);
                        current.matrix.postTranslate(dx, dy);
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (twoFingers && event.getPointerCount() == 2 && current != null && listener != null) {
                    listener.onStickerZoomFinished(current);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (current == null || listener == null) {
                    return true;
                }
                if (twoFingers) {
                    // ended in onStickerZoomFinished()
                } else if (moving) {
                    listener.onStickerDragFinished(current);
                } else if (current == lastTapped
                        && event.getEventTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                    lastTapped = null;
                    // A second quick tap here reports only onStickerDoubleTapped; the library
                    // reports onStickerClicked for that tap as well, then the double tap.
                    listener.onStickerDoubleTapped(current);
                } else {
                    lastTapped = current;
                    lastTapTime = event.getEventTime();
                    listener.onStickerClicked(current);
                }
                return true;
            default:
                return true;
        }
    }

    /** The topmost sticker under the point, or null. */
    private Sticker find(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
