/*
 * Exposes KeyModule's true value as a Dagger Factory. get() boxes the static provide() result, and
 * create() hands out a single instance that is built lazily.
 */
package restaurant.guru.presentation.screens.tab_profile.reset_password.store;

import dagger.internal.Factory;

public final class ResetPasswordStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResetPasswordStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResetPasswordStore_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building INSTANCE until create() first runs, and JVM class initialization
   * makes sure it is built once.
   */
  private static final class InstanceHolder {
    static final ResetPasswordStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResetPasswordStore_HiltModules_KeyModule_ProvideFactory();
  }
}
