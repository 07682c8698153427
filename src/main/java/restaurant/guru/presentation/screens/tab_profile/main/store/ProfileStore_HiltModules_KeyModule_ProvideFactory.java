/*
 * Supplies KeyModule's true value as a Dagger Factory. get() boxes the result of the static
 * provide(), and create() returns one shared instance instead of building a new one.
 */
package restaurant.guru.presentation.screens.tab_profile.main.store;

import dagger.internal.Factory;

public final class ProfileStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileStore_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building INSTANCE until create() first reads it, and JVM class
   * initialization builds it only once.
   */
  private static final class InstanceHolder {
    static final ProfileStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileStore_HiltModules_KeyModule_ProvideFactory();
  }
}
