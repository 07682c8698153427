/*
 * Serves KeyModule's constant true as a Dagger Factory<Boolean>. create always returns one shared
 * instance, which the InstanceHolder idiom builds lazily on first access. get boxes the value from
 * provide, which delegates to ProfileDetailStore_HiltModules.KeyModule.provide.
 */
package restaurant.guru.presentation.screens.tab_profile.detail.store;

import dagger.internal.Factory;

public final class ProfileDetailStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileDetailStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileDetailStore_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProfileDetailStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileDetailStore_HiltModules_KeyModule_ProvideFactory();
  }
}
