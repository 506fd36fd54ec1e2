/*
 * Stand-in for the sticker library's image-sticker model: one row of STICKER_IMAGE_INFO. Each
 * setter and getter is named for the column StoryDatabaseHelper pairs it with.
 * X and Y are the top-left corner of the sticker's box, WIDTH and HEIGHT its size on the canvas,
 * ROTATION in degrees, COLOR a tint (0 for none), OPACITY 0..255.
 */
package com.xiaopo.flying.sticker;

public class StickerImageInfo {

    private int stickerId;
    private int templateId;
    private String stickerType;
    private String stickerName;
    private float x;
    private float y;
    private int width;
    private int height;
    private int color;
    private float scale;
    private float rotation;
    private int opacity;
    private int order;
    private String field1;
    private String field2;
    private String field3;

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

    /** STICKER_NAME */
    public String getStickerName() {
        return stickerName;
    }

    /** STICKER_TYPE */
    public String getStickerType() {
        return stickerType;
    }

    /** TEMPLATE_ID */
    public int getTemplateId() {
        return templateId;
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

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public void setField3(String field3) {
        this.field3 = field3;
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

    public void setColor(int color) {
        this.color = color;
    }

    /** STICKER_ID */
    public void setStickerId(int stickerId) {
        this.stickerId = stickerId;
    }

    public void setStickerName(String stickerName) {
        this.stickerName = stickerName;
    }

    public void setStickerType(String stickerType) {
        this.stickerType = stickerType;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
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
