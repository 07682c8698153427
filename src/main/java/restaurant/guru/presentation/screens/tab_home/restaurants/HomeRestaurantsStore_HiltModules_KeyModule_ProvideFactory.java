/*
 * Exposes KeyModule's map value for HomeRestaurantsStore as a Dagger Factory. get and provide both
 * return the true from KeyModule.provide. create always returns the single INSTANCE, which is
 * built when InstanceHolder is first used.
 */
package restaurant.guru.presentation.screens.tab_home.restaurants;

import dagger.internal.Factory;

public final class HomeRestaurantsStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeRestaurantsStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeRestaurantsStore_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HomeRestaurantsStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeRestaurantsStore_HiltModules_KeyModule_ProvideFactory();
  }
}
