package app.json;

import kotlin.jvm.functions.Function3;
import org.json.JSONObject;
import parsing.ParsingEnv;
import readers.FieldReaders;
import validation.TypeHelpers;

/** Reads a value from the data as a whole number, checked by VALUE_VALIDATOR. */
public final class ValueReaders implements Function3<String, JSONObject, ParsingEnv, Object>
{
    /**
     * One shared instance serves every read; the reader has no fields.
     */
    public static final ValueReaders VALUE = new ValueReaders();

    @Override
    public Object invoke(String key, JSONObject json, ParsingEnv env)
    {
        // NUMBER_TO_LONG converts the number, VALUE_VALIDATOR checks it, and problems go to env's
        // logger.
        return FieldReaders.read(json, key, JsonConverters.NUMBER_TO_LONG, ValueTemplate.VALUE_VALIDATOR, env.getLogger(), TypeHelpers.NUMBER);
    }
}
