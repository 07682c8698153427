/*
 * Provides the KeyModule's boolean map value through Dagger's Factory interface by delegating to
 * KeyModule.provide.
 */
package restaurant.guru.presentation.screens.tab_best.search.store;

import dagger.internal.Factory;

public final class BestSearchStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the single shared instance. The factory holds no state, so sharing it is harmless.
   */
  public static BestSearchStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BestSearchStore_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder is initialised only on its first use, which makes the instance lazy without
   * explicit locking.
   */
  private static final class InstanceHolder {
    static final BestSearchStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new BestSearchStore_HiltModules_KeyModule_ProvideFactory();
  }
}
