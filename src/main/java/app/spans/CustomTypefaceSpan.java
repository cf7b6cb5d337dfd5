/*
 * Applies one fixed typeface to the text a span covers. It sets the typeface on the paint in both
 * the measure pass and the draw pass, so measured widths match what is painted.
 */
package app.spans;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTypefaceSpan extends MetricAffectingSpan {

	public final Typeface typeface;

	public CustomTypefaceSpan(Typeface typeface) {
		this.typeface = typeface;
	}

	@Override
	public void updateDrawState(TextPaint paint) {
		Intrinsics.checkNotNullParameter(paint, "ds");
		paint.setTypeface(typeface);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		Intrinsics.checkNotNullParameter(paint, "paint");
		paint.setTypeface(typeface);
	}
}
