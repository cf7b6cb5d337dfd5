/*
 * Replaces a text range with a bitmap drawn at a fixed size, optionally tinted through a color
 * filter. getSize reports the bitmap width as the span's advance and widens the line's font
 * metrics so the bitmap fits. draw then translates the canvas to the chosen anchor line and paints
 * the bitmap there. Both methods branch on the same index from alignment, so the space reserved
 * and the place drawn stay in step. In both, offset shifts the bitmap down by that many pixels.
 */
package app.spans;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.style.ReplacementSpan;

import anchors.AnchorPoint;

import checks.Assertions;

import contexts.Context;

import errors.ValueMismatch;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableAlignSpan extends ReplacementSpan {
    /**
     * Pixels the bitmap is pushed below its anchor line; in the baseline layout it also sets how
     * far the span reaches below the baseline.
     */
    public final float offset;

    public final int alignment;
    public final BitmapDrawable drawable;

    public DrawableAlignSpan(Context context, Bitmap bitmap, float offset, int width, int height, Integer tint, PorterDuff.Mode tintMode) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tintMode, "tintMode");
        // always the first anchor point: the drawable sits on the text baseline
        this.alignment = 1;
        this.offset = offset;

        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        // The bounds fix the drawn size and start at the origin; getSize and draw read right as
        // the width and bottom as the height.
        bitmapDrawable.setBounds(0, 0, width, height);
        this.drawable = bitmapDrawable;

        if (tint != null) {
            this.drawable.setColorFilter(new PorterDuffColorFilter(tint, tintMode));
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        // Without metrics to adjust, only the width is needed.
        if (fm == null) {
            return this.drawable.getBounds().right;
        }
        if (start == 0) {
            // Before Android P, the span that starts the text zeroes the metrics first, so the min
            // and max below start from zero rather than from the font's values.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                fm.top = 0;
                fm.ascent = 0;
                fm.bottom = 0;
                fm.descent = 0;
                fm.leading = 0;
            }
        }
        // the drawable's bounds are expected to start at 0
        Long top = (long) this.drawable.getBounds().top;
        Long expectedTop = 0L;
        if ((top != null || expectedTop != null) && (top == null || !top.equals(expectedTop))) {
            if ((Object) top instanceof String && (Object) expectedTop instanceof String) {
                new ValueMismatch("", (String) (Object) top, (String) (Object) expectedTop);
            } else {
                Assertions.failNotEquals(top, null, expectedTop);
            }
        }
        int bottom = this.drawable.getBounds().bottom;
        int ascentIndex = AnchorPoint.toIndex(this.alignment);
        float ascentHeight;
        if (ascentIndex != 0) {
            if (ascentIndex != 1) {
                throw new NoWhenBranchMatchedException();
            }
            // Measures up from the line's bottom rather than the baseline, so only the part of the
            // bitmap above fm.bottom becomes ascent.
            ascentHeight = bottom - this.offset - fm.bottom;
        } else {
            ascentHeight = bottom - this.offset;
        }
        // Rounding up keeps fractional heights from clipping; a 40-pixel bitmap with offset 5.2
        // gives ceil(34.8) = 35, so ascent is -35.
        int ascent = -(int) Math.ceil(ascentHeight);
        fm.ascent = Math.min(ascent, fm.ascent);
        fm.top = Math.min(ascent, fm.top);
        int descentIndex = AnchorPoint.toIndex(this.alignment);
        int descent;
        if (descentIndex != 0) {
            if (descentIndex != 1) {
                throw new NoWhenBranchMatchedException();
            }
            descent = fm.bottom;
        } else {
            descent = (int) Math.ceil(this.offset);
        }
        fm.descent = Math.max(descent, fm.descent);
        fm.bottom = Math.max(descent, fm.bottom);
        // This makes leading the full line height; with ascent -35 and descent 5 it becomes 40.
        fm.leading = fm.descent - fm.ascent;
        return this.drawable.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        canvas.save();
        int drawIndex = AnchorPoint.toIndex(this.alignment);
        int drawAt;
        if (drawIndex != 0) {
            if (drawIndex != 1) {
                throw new NoWhenBranchMatchedException();
            }
            drawAt = bottom;
        } else {
            drawAt = y;
        }
        // Moves the bitmap's bottom edge to the anchor line plus offset; with the anchor at 100, a
        // height of 40 and offset 5, the bitmap spans 65 to 105.
        canvas.translate(x, drawAt - this.drawable.getBounds().bottom + this.offset);
        this.drawable.draw(canvas);
        canvas.restore();
    }
}
