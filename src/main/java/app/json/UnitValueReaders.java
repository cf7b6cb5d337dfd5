package app.json;

import kotlin.jvm.functions.Function3;
import org.json.JSONObject;
import parsing.ParsingEnv;
import readers.FieldReaders;
import validation.TypeHelpers;

/** Read a unit or a value from the data, as the template reads them; the value is also checked by VALUE_VALIDATOR. */
public enum UnitValueReaders implements Function3<String, JSONObject, ParsingEnv, Object>
{
    UNIT, VALUE;

    @Override
    public Object invoke(String key, JSONObject json, ParsingEnv env)
    {
        // UNIT converts through SizeUnit's parser, so an unknown unit string becomes null. VALUE
        // converts numbers to Double.
        if (this == UNIT)
            return FieldReaders.read(json, key, SizeUnit.HELPER.parser(), null, env.getLogger(), UnitValueTemplate.UNIT_VALIDATOR);
        return FieldReaders.read(json, key, JsonConverters.NUMBER_TO_DOUBLE, UnitValueTemplate.VALUE_VALIDATOR, env.getLogger(), TypeHelpers.DIMENSION_VALUE);
    }
}
