/*
 * Supplies the Boolean true for KeyModule's map entry. get() and the static provide() both
 * delegate to NotificationGeoStore_HiltModules.KeyModule.provide. create() returns one shared
 * instance.
 */
package restaurant.guru.presentation.screens.notification.geo;

import dagger.internal.Factory;

public final class NotificationGeoStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationGeoStore_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationGeoStore_HiltModules.KeyModule.provide();
  }

  /**
   * Initialised only when create() first reads INSTANCE, so the single factory is built on first
   * use.
   */
  private static final class InstanceHolder {
    static final NotificationGeoStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationGeoStore_HiltModules_KeyModule_ProvideFactory();
  }
}
