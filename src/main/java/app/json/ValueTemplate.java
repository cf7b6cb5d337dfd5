/*
 * Reads one numeric value field from JSON in two steps: the constructor stores a TemplateField,
 * falling back to a parent template's field, and resolve produces a ValueModel from it.
 */
package app.json;

import checks.Checks;
import expressions.ValueExpression;
import fields.TemplateField;
import org.json.JSONObject;
import parsing.ErrorLogger;
import parsing.JsonModel;
import parsing.JsonTemplate;
import parsing.ParsingEnv;
import readers.FieldReaders;
import resolving.FieldResolver;
import validation.TypeHelpers;

public final class ValueTemplate implements JsonModel, JsonTemplate
{
    public ValueTemplate(ParsingEnv env, ValueTemplate template, boolean topLevel, JSONObject rawData)
    {
        // env and rawData must be non-null; template may be null for a read with no parent.
        Checks.notNull(env, "env");
        Checks.notNull(rawData, "json");
        ErrorLogger logger = env.getLogger();
        // A parent template's value is the fallback when present. VALUE_TEMPLATE_VALIDATOR
        // validates the converted number.
        value = FieldReaders.readConvertedValidatedField(rawData, "value", topLevel, template != null ? template.value : null, JsonConverters.NUMBER_TO_LONG, VALUE_TEMPLATE_VALIDATOR, logger, TypeHelpers.NUMBER);
    }

    /**
     * value is mandatory at this step, resolved against rawData with ValueReaders.VALUE.
     */
    @Override
    public final JsonModel resolve(ParsingEnv env, JSONObject rawData)
    {
        Checks.notNull(env, "env");
        Checks.notNull(rawData, "rawData");
        return new ValueModel((ValueExpression)FieldResolver.resolveRequired(value, env, "value", rawData, ValueReaders.VALUE));
    }

    /**
     * Built once at class load and shared by all instances.
     */
    public static final ValueChecks VALUE_TEMPLATE_VALIDATOR = new ValueChecks(2);
    public static final ValueChecks VALUE_VALIDATOR = new ValueChecks(3);
    public final TemplateField value;

}
