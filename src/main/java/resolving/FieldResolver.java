package resolving;

import fields.TemplateField;
import kotlin.jvm.functions.Function3;
import org.json.JSONObject;
import parsing.ParsingEnv;
import parsing.ParsingException;

/**
 * Turns a template field into its value: a read value as is; a reference, or an absent field, is
 * read by reader from rawData (under the referenced key, or under the field's own key).
 */
public final class FieldResolver
{
    private FieldResolver() {}

    public static Object resolveOptional(TemplateField field, ParsingEnv env, String key, JSONObject rawData, Function3<String, JSONObject, ParsingEnv, ?> reader)
    {
        // A read value wins even when the field also holds a reference.
        if (field.value != null)
            return field.value;
        // The reader alone decides absence: a null result means the value is missing.
        return reader.invoke(field.reference != null ? field.reference : key, rawData, env);
    }

    /** As resolveOptional, but a missing value is logged and thrown as a ParsingException. */
    public static Object resolveRequired(TemplateField field, ParsingEnv env, String key, JSONObject rawData, Function3<String, JSONObject, ParsingEnv, ?> reader)
    {
        Object value = resolveOptional(field, env, key, rawData, reader);
        // Only null counts as missing; any non-null reader result is returned.
        if (value == null) {
            ParsingException e = new ParsingException("Value for key '" + key + "' is missing");
            // Logged before it is thrown, so the error is recorded even if a caller catches it.
            env.getLogger().logError(e);
            throw e;
        }
        return value;
    }
}
