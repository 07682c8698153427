/*
 * Wraps KeyModule.provide() as a Dagger factory whose get() returns a boxed true; create() hands
 * out one instance that the nested holder class builds on first access.
 */
package restaurant.guru.presentation.screens.tab_dishes.store;

import dagger.internal.Factory;

public final class DishesStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DishesStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DishesStore_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DishesStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new DishesStore_HiltModules_KeyModule_ProvideFactory();
  }
}
