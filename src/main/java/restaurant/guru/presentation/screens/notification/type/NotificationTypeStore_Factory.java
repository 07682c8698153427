/*
 * Builds NotificationTypeStore objects from an injected NotificationInteractor and a
 * NotificationConfigUi supplied by the caller. get(lastConfig) reads the interactor provider on
 * each call and passes both values to newInstance, which runs the store's constructor. Because get
 * takes an argument, this class is not a Dagger Factory. NotificationTypeStore_Factory_Impl wraps
 * it instead.
 */
package restaurant.guru.presentation.screens.notification.type;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.NotificationInteractor;
import restaurant.guru.presentation.screens.notification.models.NotificationConfigUi;

public final class NotificationTypeStore_Factory {
  private final Provider<NotificationInteractor> notificationInteractorProvider;

  public NotificationTypeStore_Factory(
      Provider<NotificationInteractor> notificationInteractorProvider) {
    this.notificationInteractorProvider = notificationInteractorProvider;
  }

  /**
   * lastConfig is not kept, so one factory can build stores for any number of configurations.
   */
  public NotificationTypeStore get(NotificationConfigUi lastConfig) {
    return newInstance(notificationInteractorProvider.get(), lastConfig);
  }

  public static NotificationTypeStore_Factory create(
      javax.inject.Provider<NotificationInteractor> notificationInteractorProvider) {
    // The javax.inject provider is converted once here, not on each get().
    return new NotificationTypeStore_Factory(Providers.asDaggerProvider(notificationInteractorProvider));
  }

  public static NotificationTypeStore_Factory create(
      Provider<NotificationInteractor> notificationInteractorProvider) {
    return new NotificationTypeStore_Factory(notificationInteractorProvider);
  }

  public static NotificationTypeStore newInstance(NotificationInteractor notificationInteractor,
      NotificationConfigUi lastConfig) {
    return new NotificationTypeStore(notificationInteractor, lastConfig);
  }
}
