/*
 * Reads a unit and a value from JSON in two steps: the constructor stores raw TemplateFields with
 * no parent fallback, and resolve turns them into a UnitValue. The unit is optional and read with
 * UNIT_VALIDATOR, a TypeHelper built on UnitChecks.IS_SIZE_UNIT. When the unit resolves to null,
 * resolve substitutes DEFAULT_UNIT, SizeUnit.DP, so JSON carrying only a value field resolves to a
 * UnitValue in DP.
 */
package app.json;

import checks.Checks;
import collections.ArrayUtils;
import expressions.ValueExpression;
import fields.TemplateField;
import org.json.JSONObject;
import parsing.ErrorLogger;
import parsing.JsonModel;
import parsing.JsonTemplate;
import parsing.ParsingEnv;
import readers.FieldReaders;
import resolving.FieldResolver;
import validation.TypeHelper;
import validation.TypeHelpers;
import values.ConstantExpressions;

public final class UnitValueTemplate implements JsonModel, JsonTemplate
{
    public UnitValueTemplate(ParsingEnv env, JSONObject rawData)
    {
        Checks.notNull(env, "env");
        Checks.notNull(rawData, "json");
        ErrorLogger logger = env.getLogger();
        // Both reads pass null as the fallback, so no parent template ever supplies these fields.
        unit = FieldReaders.readOptionalConvertedField(rawData, "unit", false, null, SizeUnit.HELPER.parser(), logger, UNIT_VALIDATOR);
        value = FieldReaders.readConvertedField(rawData, "value", false, null, JsonConverters.NUMBER_TO_DOUBLE, logger, TypeHelpers.DIMENSION_VALUE);
    }

    @Override
    public final JsonModel resolve(ParsingEnv env, JSONObject rawData)
    {
        Checks.notNull(env, "env");
        Checks.notNull(rawData, "rawData");
        ValueExpression resolvedUnit = (ValueExpression)FieldResolver.resolveOptional(unit, env, "unit", rawData, UNIT_READER);
        // A missing unit is allowed and DEFAULT_UNIT fills it, while value stays mandatory through
        // resolveRequired.
        if (resolvedUnit == null)
            resolvedUnit = DEFAULT_UNIT;
        return new UnitValue(resolvedUnit, (ValueExpression)FieldResolver.resolveRequired(value, env, "value", rawData, VALUE_READER));
    }

    public static final UnitValueFactory DEFAULT_PARSER = new UnitValueFactory(10, 0);
    public static final ValueExpression DEFAULT_UNIT;
    public static final TypeHelper UNIT_VALIDATOR;
    public static final UnitValueReaders UNIT_READER;
    public static final UnitValueReaders VALUE_READER;
    public static final UnitValueFunctions VALUE_VALIDATOR;
    public final TemplateField unit;
    public final TemplateField value;

    static 
    {
        DEFAULT_UNIT = ConstantExpressions.of(SizeUnit.DP);
        // The TypeHelper's first argument is whatever ArrayUtils.first gives for
        // SizeUnit.values(), which must be non-null. It is chosen independently of DEFAULT_UNIT.
        Object defaultUnit = ArrayUtils.first(SizeUnit.values());
        Checks.notNull(defaultUnit, "default");
        UNIT_VALIDATOR = new TypeHelper(defaultUnit, UnitChecks.IS_SIZE_UNIT);
        UNIT_READER = UnitValueReaders.UNIT;
        VALUE_READER = UnitValueReaders.VALUE;
        VALUE_VALIDATOR = UnitValueFunctions.VALUE_CHECK;
    }
}
