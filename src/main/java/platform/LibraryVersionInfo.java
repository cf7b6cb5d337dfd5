package platform;

/** A library's name and version, as a component container offers it. */
public final class LibraryVersionInfo {
    public final String name;
    public final String version;

    public LibraryVersionInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
