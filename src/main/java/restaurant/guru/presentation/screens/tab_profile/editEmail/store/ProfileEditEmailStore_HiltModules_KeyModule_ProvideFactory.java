/*
 * Serves KeyModule's constant true as a Factory<Boolean>, with get() boxing the primitive result.
 * create() returns one shared instance kept in a nested holder class that the JVM initializes on
 * first access, so no locking is needed.
 */
package restaurant.guru.presentation.screens.tab_profile.editEmail.store;

import dagger.internal.Factory;

public final class ProfileEditEmailStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileEditEmailStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileEditEmailStore_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProfileEditEmailStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileEditEmailStore_HiltModules_KeyModule_ProvideFactory();
  }
}
