/*
 * Exposes KeyModule.provide as a Factory of Boolean; get boxes the constant true on each call.
 */
package restaurant.guru.presentation.screens.searchCity;

import dagger.internal.Factory;

public final class SearchCityStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchCityStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchCityStore_HiltModules.KeyModule.provide();
  }

  /**
   * With the holder idiom, the single shared instance is built the first time create touches
   * InstanceHolder, and because the factory has no state, it can be reused.
   */
  private static final class InstanceHolder {
    static final SearchCityStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchCityStore_HiltModules_KeyModule_ProvideFactory();
  }
}
