package platform;

/** A library's version entry, as a component container offers it. */
public final class LibraryVersionInfo {
}
