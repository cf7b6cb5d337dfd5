package app.json;

import kotlin.jvm.functions.Function2;
import org.json.JSONObject;
import parsing.ParsingEnv;

/** Builds a UnitValueTemplate from its JSON. The two numbers only tell instances apart, like the ints of the other parsers. */
public final class UnitValueFactory implements Function2<ParsingEnv, JSONObject, UnitValueTemplate>
{
    public final int id;
    public final int arity;

    public UnitValueFactory(int id, int arity)
    {
        this.id = id;
        this.arity = arity;
    }

    @Override
    public UnitValueTemplate invoke(ParsingEnv env, JSONObject json)
    {
        return new UnitValueTemplate(env, json);
    }
}
