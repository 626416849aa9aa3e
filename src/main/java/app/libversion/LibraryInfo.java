package app.libversion;

/**
 * A library's name and version, registered as a component; LibraryVersion is the one kind.
 */
public abstract class LibraryInfo {
}
