/*
 * Component factory that builds a LibraryVersionComponent from the set of LibraryInfo instances
 * the container provides, plus the shared LibraryVersionContainer singleton.
 */
package app.libversion;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionRegistrar implements ComponentFactory {
  public static final LibraryVersionRegistrar INSTANCE = new LibraryVersionRegistrar();

  @Override
  public final Object create(ComponentContainer componentContainer) {
    return new LibraryVersionComponent(componentContainer.setOf(LibraryInfo.class), LibraryVersionContainer.getInstance());
  }
}
