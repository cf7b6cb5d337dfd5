/*
 * Reads an element_id in two steps: the constructor reads the raw JSON field into a TemplateField,
 * and resolve later turns that field into an ElementId holding a ValueExpression.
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

public final class ElementIdTemplate implements JsonModel, JsonTemplate
{
    /**
     * env and rawData go through Checks.notNull; template may be null, which leaves the read
     * without a fallback.
     */
    public ElementIdTemplate(ParsingEnv env, ElementIdTemplate template, boolean topLevel, JSONObject rawData)
    {
        Checks.notNull(env, "env");
        Checks.notNull(rawData, "json");
        // The logger from env is handed to the reader, so problems with element_id are reported
        // there.
        ErrorLogger logger = env.getLogger();
        // A parent template's elementId is the fallback for this read. Without a parent there is
        // no fallback. ID_TEMPLATE_VALIDATOR checks the string.
        elementId = FieldReaders.readField(rawData, "element_id", topLevel, template != null ? template.elementId : null, ID_TEMPLATE_VALIDATOR, logger, TypeHelpers.STRING);
    }

    /**
     * Resolves the field stored by the constructor with ElementIdReaders.ELEMENT_ID through
     * resolveRequired, since an ElementId needs a value.
     */
    @Override
    public final JsonModel resolve(ParsingEnv env, JSONObject rawData)
    {
        Checks.notNull(env, "env");
        Checks.notNull(rawData, "rawData");
        return new ElementId((ValueExpression)FieldResolver.resolveRequired(elementId, env, "element_id", rawData, ElementIdReaders.ELEMENT_ID));
    }

    public static final ElementIdChecks ID_TEMPLATE_VALIDATOR = new ElementIdChecks(8);
    public static final ElementIdChecks ID_VALIDATOR = new ElementIdChecks(9);
    public final TemplateField elementId;

}
