/*
 * Exposes KeyModule.provide as a Factory<Boolean>, shared through one holder-created instance.
 */
package restaurant.guru.presentation.screens.filters.filter_detail;

import dagger.internal.Factory;

public final class FilterDetailsStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the constant true returned by provide.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The holder class builds its instance on first access, so no instance exists until create is
   * called.
   */
  public static FilterDetailsStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FilterDetailsStore_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FilterDetailsStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilterDetailsStore_HiltModules_KeyModule_ProvideFactory();
  }
}
