/*
 * Sets one fixed letter spacing on the paint for the covered text. It does so in both the measure
 * pass and the draw pass, so measured widths match the spacing used when painting.
 */
package app.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import kotlin.jvm.internal.Intrinsics;

public final class LetterSpacingSpan extends MetricAffectingSpan {

	public final float letterSpacing;

	public LetterSpacingSpan(float letterSpacing) {
		this.letterSpacing = letterSpacing;
	}

	@Override
	public void updateDrawState(TextPaint paint) {
		Intrinsics.checkNotNullParameter(paint, "paint");
		paint.setLetterSpacing(letterSpacing);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		Intrinsics.checkNotNullParameter(paint, "paint");
		paint.setLetterSpacing(letterSpacing);
	}
}
