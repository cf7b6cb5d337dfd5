package platform;

/** The process-wide registry of library versions. Callers create {@link #instance} lazily. */
public final class VersionRegistry {
    /** The shared registry; null until first created. */
    public static volatile VersionRegistry instance;

    /** DispatchAdapter passes 0; nothing reads it. */
    public VersionRegistry(int unused) {
    }
}
