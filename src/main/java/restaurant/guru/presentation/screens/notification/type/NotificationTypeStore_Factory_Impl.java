/*
 * Adapts NotificationTypeStore_Factory to the NotificationTypeStore.Factory interface:
 * create(lastConfig) forwards to the delegate's get(lastConfig). Both static methods wrap one new
 * adapter in InstanceFactory and differ only in returning the javax.inject or the dagger.internal
 * Provider type.
 */
package restaurant.guru.presentation.screens.notification.type;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import restaurant.guru.presentation.screens.notification.models.NotificationConfigUi;

public final class NotificationTypeStore_Factory_Impl implements NotificationTypeStore.Factory {
  private final NotificationTypeStore_Factory delegateFactory;

  /**
   * Package-private, so code outside this package obtains the adapter only through the static
   * methods below.
   */
  NotificationTypeStore_Factory_Impl(NotificationTypeStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationTypeStore create(NotificationConfigUi lastConfig) {
    return delegateFactory.get(lastConfig);
  }

  public static Provider<NotificationTypeStore.Factory> create(
      NotificationTypeStore_Factory delegateFactory) {
    // The returned provider holds this single adapter, so every injection of
    // NotificationTypeStore.Factory shares one delegate.
    return InstanceFactory.create(new NotificationTypeStore_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NotificationTypeStore.Factory> createFactoryProvider(
      NotificationTypeStore_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationTypeStore_Factory_Impl(delegateFactory));
  }
}
