/*
 * Builds, once at construction, a single space-separated string of name/version pairs from a set
 * of library entries, and keeps it alongside the shared version container.
 */
package app.libversion;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionComponent implements VersionInfoProvider {
  public final LibraryVersionContainer container;
  public final String libraryVersions;

  public LibraryVersionComponent(Set<LibraryInfo> set, LibraryVersionContainer libraryVersionContainer) {
    this.libraryVersions = joinLibraries(set);
    this.container = libraryVersionContainer;
  }

  public static String joinLibraries(Set<LibraryInfo> set) {
    StringBuilder sb = new StringBuilder();
    Iterator it = set.iterator();
    while (it.hasNext()) {
      LibraryInfo library = (LibraryInfo) it.next();
      sb.append(((LibraryVersion) library).libraryName);
      sb.append('/');
      sb.append(((LibraryVersion) library).version);
      // The space goes only between entries, so a set of ("a","1") and ("b","2") gives "a/1 b/2"
      // in the set's iteration order, and an empty set gives an empty string.
      if (it.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }
}
