/*
 * Lazily created process-wide singleton that holds a set of library entries and hands it out as a
 * read-only view.
 */
package app.libversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryVersionContainer {
  public static volatile LibraryVersionContainer container;
  public final Set<LibraryInfo> libraries = new HashSet();

  public static LibraryVersionContainer getInstance() {
    // Double-checked locking: the volatile field lets the unlocked first check see a fully built
    // instance, and the second check under the class lock stops two racing threads from each
    // creating one.
    if (container == null) {
      synchronized (LibraryVersionContainer.class) {
        if (container == null) {
          container = new LibraryVersionContainer();
        }
      }
    }
    return container;
  }

  public Set<LibraryInfo> getLibraries() {
    Set unmodifiableSet;
    synchronized (libraries) {
      unmodifiableSet = Collections.unmodifiableSet(libraries);
    }
    return unmodifiableSet;
  }
}
