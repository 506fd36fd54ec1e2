/*
 * Stand-in for the sticker library's text-sticker model: one row of STICKER_TEXT_INFO. Each
 * setter and getter is the one StoryDatabaseHelper pairs with a column, under the name it calls.
 * X and Y are the top-left corner of the sticker's box, WIDTH and HEIGHT its size on the canvas,
 * ROTATION in degrees, colours as ARGB ints (0 for no shadow or background), OPACITY 0..255,
 * TEXT_GRAVITY a Layout.Alignment name (ALIGN_NORMAL, ALIGN_CENTER, ALIGN_OPPOSITE), TEXT_STYLE
 * NORMAL, BOLD, ITALIC or BOLD_ITALIC, TEXT_TEXTURE a drawable name, FONT_NAME an asset path.
 */
package com.xiaopo.flying.sticker;

public class m {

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
    public int a() {
        return backgroundColor;
    }

    /** COLOR */
    public int b() {
        return color;
    }

    /** FIELD_1 */
    public String c() {
        return field1;
    }

    /** FIELD_2 */
    public String d() {
        return field2;
    }

    /** FIELD_3 */
    public String e() {
        return field3;
    }

    /** FONT_NAME */
    public String f() {
        return fontName;
    }

    /** HEIGHT */
    public int g() {
        return height;
    }

    /** OPACITY */
    public int h() {
        return opacity;
    }

    /** ORDER1 */
    public int i() {
        return order;
    }

    /** ROTATION */
    public float j() {
        return rotation;
    }

    /** SCALE */
    public float k() {
        return scale;
    }

    /** SHADOW_COLOR */
    public int l() {
        return shadowColor;
    }

    /** STICKER_TYPE */
    public String m() {
        return stickerType;
    }

    /** TEMPLATE_ID */
    public int n() {
        return templateId;
    }

    /** TEXT */
    public String o() {
        return text;
    }

    /** TEXT_GRAVITY */
    public String p() {
        return textGravity;
    }

    /** TEXT_STYLE */
    public String q() {
        return textStyle;
    }

    /** TEXT_TEXTURE */
    public String r() {
        return textTexture;
    }

    /** WIDTH */
    public int s() {
        return width;
    }

    /** X */
    public float t() {
        return x;
    }

    /** Y */
    public float u() {
        return y;
    }

    public void v(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void w(int color) {
        this.color = color;
    }

    public void x(String field1) {
        this.field1 = field1;
    }

    public void y(String field2) {
        this.field2 = field2;
    }

    public void z(String field3) {
        this.field3 = field3;
    }

    public void A(String fontName) {
        this.fontName = fontName;
    }

    public void B(int height) {
        this.height = height;
    }

    public void C(int opacity) {
        this.opacity = opacity;
    }

    public void D(int order) {
        this.order = order;
    }

    public void E(float rotation) {
        this.rotation = rotation;
    }

    public void F(float scale) {
        this.scale = scale;
    }

    public void G(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void H(String stickerType) {
        this.stickerType = stickerType;
    }

    public void I(int templateId) {
        this.templateId = templateId;
    }

    public void J(String text) {
        this.text = text;
    }

    public void K(String textGravity) {
        this.textGravity = textGravity;
    }

    /** TEXT_ID */
    public void L(int textId) {
        this.textId = textId;
    }

    public void M(String textStyle) {
        this.textStyle = textStyle;
    }

    public void N(String textTexture) {
        this.textTexture = textTexture;
    }

    public void O(int width) {
        this.width = width;
    }

    public void P(float x) {
        this.x = x;
    }

    public void Q(float y) {
        this.y = y;
    }
}
