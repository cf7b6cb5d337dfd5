package platform;

import java.util.HashSet;
import java.util.Set;

/** The process-wide registry of library versions. Callers create {@link #instance} lazily. */
public final class VersionRegistry {
    /** The shared registry; null until first created. */
    public static volatile VersionRegistry instance;

    public final Set<LibraryVersionInfo> versions;

    public VersionRegistry(int initialCapacity) {
        this.versions = new HashSet<>(initialCapacity);
    }
}
