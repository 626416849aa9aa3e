package app.libversion;

/**
 * The component that LibraryVersionRegistrar creates from every registered LibraryInfo.
 */
public interface VersionInfoProvider {
}
