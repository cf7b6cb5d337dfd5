package app.json;

import android.graphics.Color;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

/**
 * Converters from JSON values. A value of the wrong type throws ClassCastException, a value that
 * cannot be converted IllegalArgumentException.
 */
public final class JsonConverters
{
    private JsonConverters() {}

    /** Any to boolean: a Boolean as is, the numbers 0 and 1 as false and true. */
    public static final Function1<Object, Boolean> ANY_TO_BOOLEAN = value -> {
        // Any other type, such as a string, throws ClassCastException here. Null passes through as
        // null.
        if (!(value instanceof Number))
            return (Boolean)value;
        // Any number type counts: the Long 1 and the Double 1.0 both become true.
        double number = ((Number)value).doubleValue();
        // Only exactly 0 or 1 convert; 0.5 or 2 throws.
        if (number != 0 && number != 1)
            throw new IllegalArgumentException("Unable to convert " + value + " to boolean");
        return number == 1;
    };
    /** Number to double. */
    public static final Function1<Number, Double> NUMBER_TO_DOUBLE = Number::doubleValue;
    /** Number to long. */
    public static final Function1<Number, Long> NUMBER_TO_LONG = Number::longValue;
    /** String (#RRGGBB or #AARRGGBB) to a colour int. */
    public static final Function1<String, Integer> STRING_TO_COLOR = Color::parseColor;
    /** String to Uri. */
    public static final Function1<String, Uri> STRING_TO_URI = Uri::parse;
}
