/*
 * Serves KeyModule.provide through the Factory of Boolean interface. get boxes the result and the
 * static provide returns it unboxed, and both yield true.
 */
package restaurant.guru.presentation.screens.tab_dishes.restaurants;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DishRestaurantsStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DishRestaurantsStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DishRestaurantsStore_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder once, thread-safely, on the first create call, so every caller
  // receives one shared factory.
  private static final class InstanceHolder {
    static final DishRestaurantsStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new DishRestaurantsStore_HiltModules_KeyModule_ProvideFactory();
  }
}
