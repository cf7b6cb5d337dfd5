package parsing;

/** A value in the JSON is missing or invalid. */
public class ParsingException extends RuntimeException
{
    /**
     * Unchecked, so resolveRequired can throw it through readers that declare nothing.
     */
    public ParsingException(String message)
    {
        super(message);
    }
}
