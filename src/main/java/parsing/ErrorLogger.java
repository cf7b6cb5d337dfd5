package parsing;

/** Receives the errors found while parsing; the parse goes on. */
public interface ErrorLogger
{
    /**
     * An implementation may throw instead, which ends the parse there.
     */
    void logError(Exception e);
}
