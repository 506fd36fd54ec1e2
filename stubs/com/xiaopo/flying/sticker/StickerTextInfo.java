/*
 * Stand-in for the sticker library's text-sticker model: one row of STICKER_TEXT_INFO. Each
 * setter and getter is named for the column StoryDatabaseHelper pairs it with.
 * X and Y are the top-left corner of the sticker's box, WIDTH and HEIGHT its size on the canvas,
 * ROTATION in degrees, colours as ARGB ints (0 for no shadow or background), OPACITY 0..255,
 * TEXT_GRAVITY a Layout.Alignment name (ALIGN_NORMAL, ALIGN_CENTER, ALIGN_OPPOSITE), TEXT_STYLE
 * NORMAL, BOLD, ITALIC or BOLD_ITALIC, TEXT_TEXTURE a drawable name, FONT_NAME an asset path.
 */
package com.xiaopo.flying.sticker;

public class StickerTextInfo {

    private int textId;
    private int templateId;
    private String stickerType;
    private String text;
    private float x;
    private float y;
    private int width;
    private int height;
    private int color;
    private float scale;
    private float rotation;
    private int opacity;
    private int shadowColor;
    private int backgroundColor;
    private String textGravity;
    private String textStyle;
    private String textTexture;
    private String fontName;
    private int order;
    private String field1;
    private String field2;
    private String field3;

    /** BG_COLOR */
    public int getBgColor() {
        return backgroundColor;
    }

    /** COLOR */
    public int getColor() {
        return color;
    }

    /** FIELD_1 */
    public String getField1() {
        return field1;
    }

    /** FIELD_2 */
    public String getField2() {
        return field2;
    }

    /** FIELD_3 */
    public String getField3() {
        return field3;
    }

    /** FONT_NAME */
    public String getFontName() {
        return fontName;
    }

    /** HEIGHT */
    public int getHeight() {
        return height;
    }

    /** OPACITY */
    public int getOpacity() {
        return opacity;
    }

    /** ORDER1 */
    public int getOrder() {
        return order;
    }

    /** ROTATION */
    public float getRotation() {
        return rotation;
    }

    /** SCALE */
    public float getScale() {
        return scale;
    }

    /** SHADOW_COLOR */
    public int getShadowColor() {
        return shadowColor;
    }

    /** STICKER_TYPE */
    public String getStickerType() {
        return stickerType;
    }

    /** TEMPLATE_ID */
    public int getTemplateId() {
        return templateId;
    }

    /** TEXT */
    public String getText() {
        return text;
    }

    /** TEXT_GRAVITY */
    public String getTextGravity() {
        return textGravity;
    }

    /** TEXT_STYLE */
    public String getTextStyle() {
        return textStyle;
    }

    /** TEXT_TEXTURE */
    public String getTextTexture() {
        return textTexture;
    }

    /** WIDTH */
    public int getWidth() {
        return width;
    }

    /** X */
    public float getX() {
        return x;
    }

    /** Y */
    public float getY() {
        return y;
    }

    public void setBgColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setStickerType(String stickerType) {
        this.stickerType = stickerType;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextGravity(String textGravity) {
        this.textGravity = textGravity;
    }

    /** TEXT_ID */
    public void setTextId(int textId) {
        this.textId = textId;
    }

    public void setTextStyle(String textStyle) {
        this.textStyle = textStyle;
    }

    public void setTextTexture(String textTexture) {
        this.textTexture = textTexture;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
