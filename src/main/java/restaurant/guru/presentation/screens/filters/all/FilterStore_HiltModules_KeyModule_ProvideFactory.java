/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>. create returns a single shared
 * instance, created lazily when InstanceHolder is first loaded, and get autoboxes what provide
 * returns.
 */
package restaurant.guru.presentation.screens.filters.all;

import dagger.internal.Factory;

public final class FilterStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FilterStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FilterStore_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FilterStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilterStore_HiltModules_KeyModule_ProvideFactory();
  }
}
