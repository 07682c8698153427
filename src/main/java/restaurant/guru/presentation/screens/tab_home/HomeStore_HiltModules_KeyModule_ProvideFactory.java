/*
 * Exposes KeyModule's map value for HomeStore as a Dagger Factory. get and provide both return the
 * true from KeyModule.provide. create always returns the single INSTANCE, which is built when
 * InstanceHolder is first used.
 */
package restaurant.guru.presentation.screens.tab_home;

import dagger.internal.Factory;

public final class HomeStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeStore_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HomeStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeStore_HiltModules_KeyModule_ProvideFactory();
  }
}
