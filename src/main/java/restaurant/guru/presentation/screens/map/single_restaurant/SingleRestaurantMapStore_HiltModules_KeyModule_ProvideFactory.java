/*
 * Supplies KeyModule's Boolean map value through one shared factory: create() returns the instance
 * held by InstanceHolder, and get() and provide() both delegate to KeyModule.provide(), which
 * always returns true.
 */
package restaurant.guru.presentation.screens.map.single_restaurant;

import dagger.internal.Factory;

public final class SingleRestaurantMapStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SingleRestaurantMapStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SingleRestaurantMapStore_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialised, so it is created once, on the first create()
     * call.
     */
    static final SingleRestaurantMapStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new SingleRestaurantMapStore_HiltModules_KeyModule_ProvideFactory();
  }
}
