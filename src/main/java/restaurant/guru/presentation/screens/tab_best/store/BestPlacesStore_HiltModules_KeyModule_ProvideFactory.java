/*
 * Supplies the KeyModule's boolean value through Dagger's Factory interface by delegating to
 * KeyModule.provide.
 */
package restaurant.guru.presentation.screens.tab_best.store;

import dagger.internal.Factory;

public final class BestPlacesStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Hands back one shared, stateless instance instead of allocating a new factory.
   */
  public static BestPlacesStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BestPlacesStore_HiltModules.KeyModule.provide();
  }

  /**
   * Initialised on first access to the holder, which gives lazy creation without synchronization
   * code.
   */
  private static final class InstanceHolder {
    static final BestPlacesStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new BestPlacesStore_HiltModules_KeyModule_ProvideFactory();
  }
}
