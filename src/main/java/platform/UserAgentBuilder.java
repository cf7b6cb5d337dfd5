package platform;

import java.util.Set;

/** Holds the library versions a user agent is made of, with the shared registry of versions. */
public final class UserAgentBuilder {
    public final Set<LibraryVersionInfo> versions;
    public final VersionRegistry registry;

    /**
     * Keeps both references as given; the set is not copied here.
     */
    public UserAgentBuilder(Set<LibraryVersionInfo> versions, VersionRegistry registry) {
        this.versions = versions;
        this.registry = registry;
    }
}
