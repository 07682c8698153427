/*
 * Wraps KeyModule's true value as a Dagger Factory. get() boxes the result of provide(), and
 * create() returns the same single instance on every call.
 */
package restaurant.guru.presentation.screens.tab_profile.specialOffers.store;

import dagger.internal.Factory;

public final class ProfileSpecialOffersStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileSpecialOffersStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileSpecialOffersStore_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating that instance until create() first reads it, and JVM class
   * initialization keeps creation to exactly once.
   */
  private static final class InstanceHolder {
    static final ProfileSpecialOffersStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileSpecialOffersStore_HiltModules_KeyModule_ProvideFactory();
  }
}
