/*
 * Stand-in for the sticker library's text sticker: its model's text laid out in the box, in the
 * model's font (an asset path), style, alignment, colour, shadow, background colour, texture (a
 * drawable name, repeated as a shader) and opacity, the text size chosen to fill the box.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {

    private static final String[] STYLE_NAMES = {"NORMAL", "BOLD", "ITALIC", "BOLD_ITALIC"};

    private final Context context;
    private final StickerTextInfo model;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    private Typeface typeface;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private Shader texture;
    private StaticLayout layout;

    public TextSticker(Context context, StickerTextInfo model) {
        this.context = context;
        this.model = model;
        width = model.getWidth();
        height = model.getHeight();
        int style = 0;
        for (int i = 0; i < STYLE_NAMES.length; i++) {
            if (STYLE_NAMES[i].equals(model.getTextStyle())) {
                style = i;
            }
        }
        typeface = Typeface.create(loadFont(context, model.getFontName()), style);
        model.setTextStyle(STYLE_NAMES[style]);
        for (Layout.Alignment value : Layout.Alignment.values()) {
            if (value.name().equals(model.getTextGravity())) {
                alignment = value;
            }
        }
        model.setTextGravity(alignment.name());
        texture = loadTexture(model.getTextTexture());
        resizeText();
    }

    /** The text. */
    public String getText() {
        return model.getText();
    }

    /** Returns the model with the sticker's current position, size and rotation. */
    public StickerTextInfo getTextInfo() {
        PointF center = center();
        float scale = scale();
        model.setX(center.x - width * scale / 2f);
        model.setY(center.y - height * scale / 2f);
        model.setWidth(Math.round(width * scale));
        model.setHeight(Math.round(height * scale));
        model.setRotation(rotation());
        return model;
    }

    /** The typeface the text is drawn in. */
    public Typeface getTypeface() {
        return typeface;
    }

    /** Lays the text out again, at the largest size that fits the box. */
    public void resizeText() {
        textPaint.setTypeface(typeface);
        String text = model.getText() == null ? "" : model.getText();
        int boxWidth = Math.max(1, Math.round(width));
        float size = Math.max(1f, height);
        while (true) {
            textPaint.setTextSize(size);
            layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, boxWidth)
                    .setAlignment(alignment).build();
            float widestWord = 0;
            for (String word : text.split("\\s+")) {
                widestWord = Math.max(widestWord, textPaint.measureText(word));
            }
            if (size <= 4f || (layout.getHeight() <= height && widestWord <= boxWidth)) {
                break;
            }
            size *= 0.9f;
        }
    }

    /** Sets the opacity, 0..255. */
    public void setAlpha(int opacity) {
        model.setOpacity(opacity);
    }

    /** Sets the background colour; 0 for none. */
    public void setBackgroundColor(int color) {
        model.setBgColor(color);
    }

    /** Sets the text colour. */
    public void setTextColor(int color) {
        model.setColor(color);
    }

    /** Sets the font from its asset path, keeping the style. */
    public void setFont(Context context, String fontName) {
        model.setFontName(fontName);
        typeface = Typeface.create(loadFont(context, fontName), typeface.getStyle());
        resizeText();
    }

    /** Sets the text; resizeText() lays it out. */
    public void setText(String text) {
        model.setText(text);
    }

    /** Sets the alignment; resizeText() lays it out. */
    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        model.setTextGravity(alignment.name());
    }

    /** Sets the texture, a drawable name; null or an unknown name for none. */
    public void setTexture(String texture) {
        model.setTextTexture(texture);
        this.texture = loadTexture(texture);
    }

    /** Sets the shadow colour; 0 for none. */
    public void setShadowColor(int color) {
        model.setShadowColor(color);
    }

    /** Sets the typeface and so the style (bold, italic, normal); resizeText() lays it out. */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        model.setTextStyle(STYLE_NAMES[typeface.getStyle()]);
    }

    @Override
    void onResize() {
        resizeText();
    }

    @Override
    void draw(Canvas canvas) {
        int opacity = model.getOpacity();
        if (model.getBgColor() != 0) {
            backgroundPaint.setColor(model.getBgColor());
            backgroundPaint.setAlpha(Color.alpha(model.getBgColor()) * opacity / 255);
            canvas.drawRect(0, 0, width, height, backgroundPaint);
        }
        textPaint.setColor(model.getColor());
        textPaint.setAlpha(Color.alpha(model.getColor()) * opacity / 255);
        textPaint.setShader(texture);
        float radius = Math.max(1f, textPaint.getTextSize() / 12f);
        if (model.getShadowColor() != 0) {
            textPaint.setShadowLayer(radius, radius / 2f, radius / 2f, model.getShadowColor());
        } else {
            textPaint.clearShadowLayer();
        }
        canvas.save();
        canvas.translate(0, (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    private static Typeface loadFont(Context context, String path) {
        if (path == null || path.isEmpty()) {
            return Typeface.DEFAULT;
        }
        try {
            return Typeface.createFromAsset(context.getAssets(), path);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }

    private Shader loadTexture(String name) {
        int id = name == null || name.isEmpty() ? 0
                : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        Bitmap bitmap = id == 0 ? null : BitmapFactory.decodeResource(context.getResources(), id);
        return bitmap == null ? null : new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }
}
