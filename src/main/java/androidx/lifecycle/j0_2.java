package androidx.lifecycle;

import android.graphics.Color;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

/**
 * Converters from JSON values. A value of the wrong type throws ClassCastException, a value that
 * cannot be converted IllegalArgumentException.
 */
public final class j0_2
{
    private j0_2() {}

    /** Any to boolean: a Boolean as is, the numbers 0 and 1 as false and true. */
    public static final Function1<Object, Boolean> A = v -> {
        if (!(v instanceof Number))
            return (Boolean)v;
        double n = ((Number)v).doubleValue();
        if (n != 0 && n != 1)
            throw new IllegalArgumentException("Unable to convert " + v + " to boolean");
        return n == 1;
    };
    /** Number to double. */
    public static final Function1<Number, Double> B = Number::doubleValue;
    /** Number to long. */
    public static final Function1<Number, Long> C = Number::longValue;
    /** String (#RRGGBB or #AARRGGBB) to a colour int. */
    public static final Function1<String, Integer> D = Color::parseColor;
    /** String to Uri. */
    public static final Function1<String, Uri> E = Uri::parse;
}
