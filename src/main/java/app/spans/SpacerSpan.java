/*
 * Reserves empty space in a line of text. getSize returns a fixed width and enlarges the line's
 * font metrics to fit a box of the given height, while draw paints nothing. baseline is the part
 * of the box that lies below the text baseline.
 */
package app.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.style.ReplacementSpan;

import kotlin.jvm.internal.Intrinsics;

public final class SpacerSpan extends ReplacementSpan {
    public final int width;
    public final int height;
    public final float baseline;

    public SpacerSpan(float baseline, int width, int height) {
        this.width = width;
        this.height = height;
        this.baseline = baseline;
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        if (fm != null) {
            if (start == 0) {
                // Before Android P, the span that starts the text clears the metrics first, so the
                // box alone, not the font, sets them.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    fm.top = 0;
                    fm.ascent = 0;
                    fm.bottom = 0;
                    fm.descent = 0;
                    fm.leading = 0;
                }
            }
            // Example: height 20 and baseline 4.5 give ascent -ceil(15.5) = -16 and descent
            // ceil(4.5) = 5; both are rounded outward so the box is never cut.
            int ascent = -(int) Math.ceil(this.height - this.baseline);
            fm.ascent = Math.min(ascent, fm.ascent);
            fm.top = Math.min(ascent, fm.top);
            int descent = (int) Math.ceil(this.baseline);
            fm.descent = Math.max(descent, fm.descent);
            fm.bottom = Math.max(descent, fm.bottom);
            fm.leading = fm.descent - fm.ascent;
        }
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
    }
}
