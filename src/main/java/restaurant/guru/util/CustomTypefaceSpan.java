/*
 * A text span that sets typeface and pixel size when text is measured, and also colour and
 * underline when it is drawn.
 */
package restaurant.guru.util;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws its text in the given typeface, size (px) and colour, underlined or not.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;
    private final float size;
    private final int color;
    private final boolean underline;

    public CustomTypefaceSpan(Typeface typeface, float size, int color, boolean underline) {
        this.typeface = typeface;
        this.size = size;
        this.color = color;
        this.underline = underline;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Applied first so the text is drawn with the same typeface and size the layout was
        // measured with.
        updateMeasureState(paint);
        paint.setColor(color);
        paint.setUnderlineText(underline);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
        paint.setTextSize(size);
    }
}
