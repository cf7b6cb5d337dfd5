package parsing;

/** What a parse runs in: where its errors go. */
public interface ParsingEnv
{
    /**
     * FieldResolver.resolveRequired reports a missing value here before throwing it.
     */
    ErrorLogger getLogger();
}
