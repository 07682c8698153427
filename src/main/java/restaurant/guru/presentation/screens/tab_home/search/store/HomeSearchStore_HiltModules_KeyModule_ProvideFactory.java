/*
 * Serves KeyModule's constant true as a Dagger Factory<Boolean>. create always returns one shared
 * instance, which the InstanceHolder idiom builds lazily on first access. get boxes the value from
 * provide, which delegates to KeyModule.provide.
 */
package restaurant.guru.presentation.screens.tab_home.search.store;

import dagger.internal.Factory;

public final class HomeSearchStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeSearchStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeSearchStore_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HomeSearchStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeSearchStore_HiltModules_KeyModule_ProvideFactory();
  }
}
