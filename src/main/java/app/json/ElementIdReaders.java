/*
 * A reader function that pulls an element id string out of a JSON object by key.
 */
package app.json;

import kotlin.jvm.functions.Function3;
import org.json.JSONObject;
import parsing.ParsingEnv;
import readers.FieldReaders;
import validation.TypeHelpers;

/** Reads an element id from the data, checked by ID_VALIDATOR. */
public final class ElementIdReaders implements Function3<String, JSONObject, ParsingEnv, Object>
{
    /**
     * A single shared instance; the reader keeps no state.
     */
    public static final ElementIdReaders ELEMENT_ID = new ElementIdReaders();

    @Override
    public Object invoke(String key, JSONObject json, ParsingEnv env)
    {
        // No converter is passed, and the logger comes from env.
        return FieldReaders.read(json, key, null, ElementIdTemplate.ID_VALIDATOR, env.getLogger(), TypeHelpers.STRING);
    }
}
