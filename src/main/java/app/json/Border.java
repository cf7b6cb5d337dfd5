package app.json;

import parsing.JsonModel;

/** The border of a block. */
public final class Border implements JsonModel {
    /**
     * Ignores both the context and the JSON: every parse yields an empty Border.
     */
    public static final kotlin.jvm.functions.Function2<parsing.ParseContext, org.json.JSONObject, Border> CREATOR = (env, json) -> new Border();
}
