/*
 * Supplies KeyModule's boolean as a Dagger Factory, where get boxes the result of provide, which
 * returns true. create returns one shared instance from a nested holder class that the JVM
 * initializes on first access.
 */
package restaurant.guru.presentation.screens.restaurant;

import dagger.internal.Factory;

public final class PlaceStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlaceStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlaceStore_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PlaceStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlaceStore_HiltModules_KeyModule_ProvideFactory();
  }
}
