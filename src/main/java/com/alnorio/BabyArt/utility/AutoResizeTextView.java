/*
 * A text view that uses a binary search to pick the largest whole-pixel text size at which its
 * text fits inside the view's padded area. The search runs from a minimum (2sp unless
 * setMinTextSize changes it) up to just below the size set through setTextSize. Changes to size,
 * text, typeface, caps, line limits and minimum size call resizeText, which records the available
 * box and starts the search. Each probe asks the SizeTester to lay the text out with a private
 * TextPaint and report whether it fits. The chosen size goes straight to the superclass, so the
 * overridden setTextSize keeps meaning the upper bound.
 */
package com.alnorio.BabyArt.utility;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoResizeTextView extends AppCompatTextView {
    private final RectF availableSpace = new RectF();
    private final SizeTester sizeTester;
    /**
     * A value of -1 means no line limit. The field has no initializer, so a limit stored by
     * setLines or setMaxLines while the superclass constructor runs is kept.
     */
    private int lineLimit;
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    /**
     * This stays false while the superclass constructor runs, so any overrides it calls return
     * from resizeText before sizeTester is assigned.
     */
    private boolean initialized = false;
    private TextPaint textPaint;
    private float maxTextSize;
    private float minTextSize;
    private int availableWidth;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
        // The size in effect once the superclass constructor is done becomes the upper bound of
        // the search.
        maxTextSize = getTextSize();

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.density = context.getResources().getDisplayMetrics().density;

        if (lineLimit == 0) lineLimit = -1;

        sizeTester = new SizeTester() {
            final RectF textBounds = new RectF();

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @SuppressWarnings("deprecation")
            @Override
            public int checkFit(int textSize, RectF availableSpace) {
                textPaint.setTextSize(textSize);
                TransformationMethod transformationMethod = getTransformationMethod();
                CharSequence text = transformationMethod != null ? transformationMethod.getTransformation(getText(), AutoResizeTextView.this) : getText();
                String textStr = text.toString();
                // getMaxLines returns lineLimit, so single-line mode is decided by this class's
                // own limit rather than the superclass setting.
                boolean singleline = getMaxLines() == 1;
                if (singleline) {
                    textBounds.bottom = textPaint.getFontSpacing();
                    textBounds.right = textPaint.measureText(textStr);
                } else {
                    // The text is wrapped at availableWidth, so line heights follow the spacing
                    // last passed to setLineSpacing.
                    StaticLayout layout = new StaticLayout(textStr, textPaint, availableWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
                    // Producing more lines than the limit counts as a miss at any width. A limit
                    // of -1 skips this check.
                    if (AutoResizeTextView.this.getMaxLines() != -1 && layout.getLineCount() > AutoResizeTextView.this.getMaxLines()) {
                        return 1;
                    }
                    textBounds.bottom = layout.getHeight();
                    int maxWidth = -1;
                    for (int i = 0, layoutLineCount = layout.getLineCount(); i < layoutLineCount; i++) {
                        int end = layout.getLineEnd(i);
                        // A line that ends other than after a space, hyphen or line break means a
                        // word was split, which counts as not fitting; the last line is skipped
                        // because it has no following character.
                        if (i < layoutLineCount - 1 && end > 0 && !isWordBreak(textStr.charAt(end - 1), textStr.charAt(end))) {
                            return 1;
                        }
                        // The widest line becomes the text width that is compared against the box.
                        if (maxWidth < layout.getLineRight(i) - layout.getLineLeft(i))
                            maxWidth = (int) layout.getLineRight(i) - (int) layout.getLineLeft(i);
                    }
                    textBounds.right = maxWidth;
                }

                // Moving the bounds to the origin lines them up with availableSpace, whose left
                // and top stay 0, so contains compares only width and height.
                textBounds.offsetTo(0, 0);
                if (availableSpace.contains(textBounds))
                    return -1;

                return 1;
            }
        };

        initialized = true;
    }

    private void resizeText() {
        if (!initialized) return;

        final int startSize = (int) minTextSize;
        final int heightLimit = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
        availableWidth = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Before the first layout the measured width is 0, so nothing is resized until the view
        // has a size.
        if (availableWidth <= 0) return;
        // A new copy of the view's paint carries its current typeface and flags. Probing sizes on
        // the copy leaves the paint the view draws with unchanged.
        textPaint = new TextPaint(getPaint());
        availableSpace.right = availableWidth;
        availableSpace.bottom = heightLimit;
        applyTextSize(startSize);
    }

    /**
     * Returns the largest size in [start, end - 1] for which checkFit reports -1; after each
     * probe, middle is reset to the last known fit. Example with start 10, maxTextSize 20 and
     * sizes up to 14 fitting: end becomes 19; 14 fits, so start is 15; 17 misses, so end and
     * middle are 16; 15 misses, so end and middle are 14. The loop then stops and returns 14.
     */
    private int searchTextSize(int start, int end, SizeTester sizeTester, RectF availableSpace) {
        end--;
        // holds the probed size and, after each step, the best size found so far
        int middle = start;
        while (start <= end) {
            // + binds tighter than >>>, so this is (start + end) / 2, and the unsigned shift keeps
            // the halving correct even if the sum overflows.
            middle = start + end >>> 1;
            final int midValCmp = sizeTester.checkFit(middle, availableSpace);
            if (midValCmp < 0) {
                int next = middle + 1;
                middle = start;
                start = next;
            } else if (midValCmp > 0) {
                end = middle - 1;
                middle = end;
            } else
                break;
        }
        return middle;
    }

    private void applyTextSize(int startSize) {
        // super.setTextSize is called so that the override, which would replace maxTextSize, is
        // bypassed.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, searchTextSize(startSize,
                (int) maxTextSize, sizeTester, availableSpace));
    }

    @Override
    public int getMaxLines() {
        return this.lineLimit;
    }

    public boolean isWordBreak(char a, char b) {
        return a == ' ' || a == '-' || a == '\n';
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new search runs only when the size really changed.
        if (w == oldw && h == oldh) return;
        resizeText();
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        resizeText();
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        resizeText();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // These values are kept for the StaticLayout probes. No resize runs here, so the new
        // spacing takes effect at the next resizeText.
        this.lineSpacingMultiplier = mult;
        this.lineSpacingExtra = add;
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        this.lineLimit = lines;
        resizeText();
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        this.lineLimit = maxlines;
        resizeText();
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        resizeText();
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        this.lineLimit = 1;
        resizeText();
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        // Leaving single-line mode sets the limit to -1 rather than restoring an earlier line
        // count.
        this.lineLimit = singleLine ? 1 : -1;
        resizeText();
    }

    @Override
    public void setTextSize(float size) {
        // This value is used only as the search's upper bound; the displayed size is set later by
        // resizeText.
        this.maxTextSize = size;
        resizeText();
    }

    @Override
    public void setTextSize(int unit, float size) {
        Context c = getContext();
        Resources r;

        if (c == null)
            r = Resources.getSystem();
        else
            r = c.getResources();

        // The search works in pixels, so the size is converted with the context's display metrics,
        // or the system's when there is no context.
        maxTextSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
        resizeText();
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
        resizeText();
    }

    /**
     * checkFit returns -1 when the text fits the box at that pixel size and 1 when it does not.
     * searchTextSize treats any other value as an exact match and stops.
     */
    private interface SizeTester {
        int checkFit(final int suggestedSize, final RectF availableSpace);
    }
}
