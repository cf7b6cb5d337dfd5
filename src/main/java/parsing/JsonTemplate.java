package parsing;

import org.json.JSONObject;

/** Fields read from a template; resolve makes the model, taking what the template lacks from rawData. */
public interface JsonTemplate
{
    /**
     * rawData is consulted only for the fields the template holds no value for.
     */
    JsonModel resolve(ParsingEnv env, JSONObject rawData);
}
