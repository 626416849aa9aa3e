/*
 * Immutable pair of a library name and a version string; the constructor requires both to be
 * non-null, and equality, hashing and the text form all use both fields.
 */
package app.libversion;

public final class LibraryVersion extends LibraryInfo {

  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    // The name is checked before the version, so when both are null the exception message names
    // libraryName.
    if (libraryName != null) {
      this.libraryName = libraryName;
      if (version != null) {
        this.version = version;
        return;
      }
      throw new NullPointerException("Null version");
    }
    throw new NullPointerException("Null libraryName");
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof LibraryInfo) {
      LibraryInfo other = (LibraryInfo) obj;
      return this.libraryName.equals(((LibraryVersion) other).libraryName) && this.version.equals(((LibraryVersion) other).version);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The name's hash is XORed with 1000003 and multiplied by it before the version's hash is
    // XORed in, so swapping name and version usually gives a different hash.
    return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
  }

  @Override
  public final String toString() {
    return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
  }
}
