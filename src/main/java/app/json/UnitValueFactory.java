package app.json;

import kotlin.jvm.functions.Function2;
import org.json.JSONObject;
import parsing.ParsingEnv;

/** Builds a UnitValueTemplate from its JSON. The two numbers are not read, like the ints of the other checks. */
public final class UnitValueFactory implements Function2<ParsingEnv, JSONObject, UnitValueTemplate>
{
    /**
     * Both ints are ignored; every instance builds the same template.
     */
    public UnitValueFactory(int id, int arity) {}

    @Override
    public UnitValueTemplate invoke(ParsingEnv env, JSONObject json)
    {
        return new UnitValueTemplate(env, json);
    }
}
