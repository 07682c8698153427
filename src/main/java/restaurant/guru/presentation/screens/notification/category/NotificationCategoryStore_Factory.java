/*
 * Builds NotificationCategoryStore objects for Dagger. The constructor keeps one provider for each
 * dependency. get() takes a value from each provider and passes both to newInstance, which calls
 * the store's constructor. The two create overloads differ only in the provider type they accept:
 * the javax.inject overload wraps each argument with Providers.asDaggerProvider before building
 * the factory.
 */
package restaurant.guru.presentation.screens.notification.category;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.NotificationInteractor;
import restaurant.guru.utils.resources.ResourceProvider;

public final class NotificationCategoryStore_Factory implements Factory<NotificationCategoryStore> {
  private final Provider<NotificationInteractor> notificationInteractorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public NotificationCategoryStore_Factory(
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public NotificationCategoryStore get() {
    // Both providers are queried on every call, so whether the interactor and resource provider
    // are shared or fresh depends on how those providers are bound, not on this factory.
    return newInstance(notificationInteractorProvider.get(), resourceProvider.get());
  }

  public static NotificationCategoryStore_Factory create(
      javax.inject.Provider<NotificationInteractor> notificationInteractorProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider) {
    return new NotificationCategoryStore_Factory(Providers.asDaggerProvider(notificationInteractorProvider), Providers.asDaggerProvider(resourceProvider));
  }

  public static NotificationCategoryStore_Factory create(
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new NotificationCategoryStore_Factory(notificationInteractorProvider, resourceProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can build a store without a factory
   * instance.
   */
  public static NotificationCategoryStore newInstance(
      NotificationInteractor notificationInteractor, ResourceProvider resourceProvider) {
    return new NotificationCategoryStore(notificationInteractor, resourceProvider);
  }
}
