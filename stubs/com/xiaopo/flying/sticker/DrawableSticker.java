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

    private final d_2 model;
    private final Drawable drawable;

    public DrawableSticker(Context context, d_2 model) {
        this.model = model;
        int id = model.j() == null ? 0
                : context.getResources().getIdentifier(model.j(), "drawable", context.getPackageName());
        drawable = id == 0 ? null : context.getResources().getDrawable(id, null).mutate();
        width = model.m();
        height = model.e();
    }

    /** Sets the tint colour; 0 removes it. */
    public void D(int color) {
        model.x(color);
    }

    /** Sets the opacity, 0..255. */
    public void C(int opacity) {
        model.t(opacity);
    }

    /** Returns the model with the sticker's current position, size and rotation. */
    public d_2 z() {
        PointF center = center();
        float scale = scale();
        model.D(center.x - width * scale / 2f);
        model.E(center.y - height * scale / 2f);
        model.C(Math.round(width * scale));
        model.s(Math.round(height * scale));
        model.v(rotation());
        return model;
    }

    @Override
    void draw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        drawable.setBounds(0, 0, Math.round(width), Math.round(height));
        drawable.setColorFilter(model.a() == 0 ? null : new PorterDuffColorFilter(model.a(), PorterDuff.Mode.SRC_IN));
        drawable.setAlpha(model.f());
        drawable.draw(canvas);
    }
}
