/*
 * Adapts NotificationGeoStore_Factory to the NotificationGeoStore.Factory interface:
 * create(lastConfig) forwards to the delegate's get(lastConfig). Both static methods wrap one new
 * adapter in InstanceFactory and differ only in returning the javax.inject or the dagger.internal
 * Provider type.
 */
package restaurant.guru.presentation.screens.notification.geo;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import restaurant.guru.presentation.screens.notification.models.NotificationConfigUi;

public final class NotificationGeoStore_Factory_Impl implements NotificationGeoStore.Factory {
  private final NotificationGeoStore_Factory delegateFactory;

  /**
   * Package-private, so code outside this package obtains the adapter only through the static
   * methods below.
   */
  NotificationGeoStore_Factory_Impl(NotificationGeoStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationGeoStore create(NotificationConfigUi lastConfig) {
    return delegateFactory.get(lastConfig);
  }

  public static Provider<NotificationGeoStore.Factory> create(
      NotificationGeoStore_Factory delegateFactory) {
    // The returned provider holds this single adapter, so every injection of
    // NotificationGeoStore.Factory shares one delegate.
    return InstanceFactory.create(new NotificationGeoStore_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NotificationGeoStore.Factory> createFactoryProvider(
      NotificationGeoStore_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationGeoStore_Factory_Impl(delegateFactory));
  }
}
