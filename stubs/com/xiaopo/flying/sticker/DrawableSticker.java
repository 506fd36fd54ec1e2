/*
 * Stand-in for the sticker library's image sticker: the drawable its model names (found by name),
 * tinted with the model's colour (0 for none) and drawn with its opacity (0..255).
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {

    private final StickerImageInfo model;
    private final Drawable drawable;

    public DrawableSticker(Context context, StickerImageInfo model) {
        this.model = model;
        int id = model.getStickerName() == null ? 0
                : context.getResources().getIdentifier(model.getStickerName(), "drawable", context.getPackageName());
        drawable = id == 0 ? null : context.getResources().getDrawable(id, null).mutate();
        width = model.getWidth();
        height = model.getHeight();
    }

    /** Sets the tint colour; 0 removes it. */
    public void setColor(int color) {
        model.setColor(color);
    }

    /** Sets the opacity, 0..255. */
    public void setAlpha(int opacity) {
        model.setOpacity(opacity);
    }

    /** Returns the model with the sticker's current position, size and rotation. */
    public StickerImageInfo getImageInfo() {
        PointF center = center();
        float scale = scale();
        model.setX(center.x - width * scale / 2f);
        model.setY(center.y - height * scale / 2f);
        model.setWidth(Math.round(width * scale));
        model.setHeight(Math.round(height * scale));
        model.setRotation(rotation());
        return model;
    }

    @Override
    void draw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        // Bounds come from the model's box size, not from the drawable's intrinsic size as in the
        // library's DrawableSticker.
        drawable.setBounds(0, 0, Math.round(width), Math.round(height));
        drawable.setColorFilter(model.getColor() == 0 ? null : new PorterDuffColorFilter(model.getColor(), PorterDuff.Mode.SRC_IN));
        drawable.setAlpha(model.getOpacity());
        drawable.draw(canvas);
    }
}
