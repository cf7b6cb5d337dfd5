package readers;

import expressions.ValueExpression;
import fields.TemplateField;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;
import parsing.ErrorLogger;
import parsing.ParsingException;
import validation.TypeHelper;
import values.ConstantExpressions;

/**
 * Reads template fields. A value under the key comes first; else, when the field may be
 * overridden (a top-level read), "$key" names the data key to take it from at resolve time; else
 * the parent template's field (fallback) is used; else the field is absent. A value that cannot
 * be converted, has the wrong type or fails its validator is logged and counts as not there.
 */
public final class FieldReaders
{
    private FieldReaders() {}

    /**
     * No converter, so the raw JSON value must pass the type check: with NUMBER, an int-sized JSON
     * number, which org.json holds as Integer, is rejected.
     */
    public static TemplateField readField(JSONObject json, String key, boolean overridable, TemplateField fallback, Function1 validator, ErrorLogger logger, TypeHelper type)
    {
        return field(json, key, overridable, fallback, null, validator, logger, type);
    }

    /** Templates require no field (resolve does), so this reads as readConvertedField does. */
    public static TemplateField readOptionalConvertedField(JSONObject json, String key, boolean overridable, TemplateField fallback, Function1 converter, ErrorLogger logger, TypeHelper type)
    {
        return field(json, key, overridable, fallback, converter, null, logger, type);
    }

    public static TemplateField readConvertedField(JSONObject json, String key, boolean overridable, TemplateField fallback, Function1 converter, ErrorLogger logger, TypeHelper type)
    {
        return field(json, key, overridable, fallback, converter, null, logger, type);
    }

    public static TemplateField readConvertedValidatedField(JSONObject json, String key, boolean overridable, TemplateField fallback, Function1 converter, Function1 validator, ErrorLogger logger, TypeHelper type)
    {
        return field(json, key, overridable, fallback, converter, validator, logger, type);
    }

    /**
     * The fallback is returned as is, so a child shares its parent's TemplateField object.
     */
    private static TemplateField field(JSONObject json, String key, boolean overridable, TemplateField fallback, Function1 converter, Function1 validator, ErrorLogger logger, TypeHelper type)
    {
        ValueExpression value = read(json, key, converter, validator, logger, type);
        if (value != null)
            return TemplateField.value(value);
        // The reference is looked at only when no valid value was read, so a value under key wins
        // over "$key".
        String reference = json.optString("$" + key);
        // A read that may not be overridden ignores "$key" and goes on to the fallback.
        if (overridable && !reference.isEmpty())
            return TemplateField.reference(reference);
        return fallback != null ? fallback : TemplateField.absent();
    }

    /**
     * The value under key, converted (when a converter is given), type-checked and validated (when
     * a validator is given), as a constant expression; null when absent or invalid.
     */
    @SuppressWarnings("unchecked")
    public static ValueExpression read(JSONObject json, String key, Function1 converter, Function1 validator, ErrorLogger logger, TypeHelper type)
    {
        Object raw = json.opt(key);
        // JSON null counts as not there and is not logged, unlike an invalid value.
        if (raw == null || raw == JSONObject.NULL)
            return null;
        Object value;
        // A converter that throws is treated like one that returns null: the value is logged as
        // invalid.
        try {
            value = converter == null ? raw : converter.invoke(raw);
        } catch (RuntimeException e) {
            value = null;
        }
        // The type check runs on the converted value. The validator must return Boolean.TRUE; any
        // other result, null included, rejects.
        if (value == null || !type.isTypeValid(value) || validator != null && !Boolean.TRUE.equals(validator.invoke(value))) {
            // The message quotes the raw value, as it was before conversion.
            logger.logError(new ParsingException("Value '" + raw + "' for key '" + key + "' is not valid"));
            return null;
        }
        return ConstantExpressions.of(value);
    }
}
