/*
 * Supplies the map value true for the PlacesStore key binding by delegating to
 * KeyModule.provide(). create() always hands back one shared instance.
 */
package restaurant.guru.presentation.screens.tab_search.restaurants;

import dagger.internal.Factory;

public final class PlacesStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true from provide() is autoboxed through Boolean.valueOf, so the cached
    // Boolean.TRUE is returned.
    return provide();
  }

  public static PlacesStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlacesStore_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when this holder class is first initialized, which happens on the first
   * create() call and runs only once, even if several threads call create() at the same moment.
   */
  private static final class InstanceHolder {
    static final PlacesStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlacesStore_HiltModules_KeyModule_ProvideFactory();
  }
}
