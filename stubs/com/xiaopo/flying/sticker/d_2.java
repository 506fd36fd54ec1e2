/*
 * Stand-in for the sticker library's image-sticker model: one row of STICKER_IMAGE_INFO. Each
 * setter and getter is the one StoryDatabaseHelper pairs with a column, under the name it calls.
 * X and Y are the top-left corner of the sticker's box, WIDTH and HEIGHT its size on the canvas,
 * ROTATION in degrees, COLOR a tint (0 for none), OPACITY 0..255.
 */
package com.xiaopo.flying.sticker;

public class d_2 {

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
    public int a() {
        return color;
    }

    /** FIELD_1 */
    public String b() {
        return field1;
    }

    /** FIELD_2 */
    public String c() {
        return field2;
    }

    /** FIELD_3 */
    public String d() {
        return field3;
    }

    /** HEIGHT */
    public int e() {
        return height;
    }

    /** OPACITY */
    public int f() {
        return opacity;
    }

    /** ORDER1 */
    public int g() {
        return order;
    }

    /** ROTATION */
    public float h() {
        return rotation;
    }

    /** SCALE */
    public float i() {
        return scale;
    }

    /** STICKER_NAME */
    public String j() {
        return stickerName;
    }

    /** STICKER_TYPE */
    public String k() {
        return stickerType;
    }

    /** TEMPLATE_ID */
    public int l() {
        return templateId;
    }

    /** WIDTH */
    public int m() {
        return width;
    }

    /** X */
    public float n() {
        return x;
    }

    /** Y */
    public float o() {
        return y;
    }

    public void p(String field1) {
        this.field1 = field1;
    }

    public void q(String field2) {
        this.field2 = field2;
    }

    public void r(String field3) {
        this.field3 = field3;
    }

    public void s(int height) {
        this.height = height;
    }

    public void t(int opacity) {
        this.opacity = opacity;
    }

    public void u(int order) {
        this.order = order;
    }

    public void v(float rotation) {
        this.rotation = rotation;
    }

    public void w(float scale) {
        this.scale = scale;
    }

    public void x(int color) {
        this.color = color;
    }

    /** STICKER_ID */
    public void y(int stickerId) {
        this.stickerId = stickerId;
    }

    public void z(String stickerName) {
        this.stickerName = stickerName;
    }

    public void A(String stickerType) {
        this.stickerType = stickerType;
    }

    public void B(int templateId) {
        this.templateId = templateId;
    }

    public void C(int width) {
        this.width = width;
    }

    public void D(float x) {
        this.x = x;
    }

    public void E(float y) {
        this.y = y;
    }
}
