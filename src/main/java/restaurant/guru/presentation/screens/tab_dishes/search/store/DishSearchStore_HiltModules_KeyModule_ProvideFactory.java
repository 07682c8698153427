/*
 * Supplies the KeyModule map value as a Dagger factory: get() boxes the boolean from
 * KeyModule.provide(), which is always true, and create() returns one shared instance that the
 * holder class builds on first use.
 */
package restaurant.guru.presentation.screens.tab_dishes.search.store;

import dagger.internal.Factory;

public final class DishSearchStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DishSearchStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DishSearchStore_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DishSearchStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new DishSearchStore_HiltModules_KeyModule_ProvideFactory();
  }
}
