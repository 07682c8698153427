/*
 * Supplies NotificationInteractor instances. The two stored providers are not touched until get(),
 * which resolves a NotificationRepository and a Gson and hands both to newInstance. Every get()
 * builds a fresh interactor. Whether the repository and Gson are shared between interactors
 * depends on how their providers are bound.
 */
package restaurant.guru.domain;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.repository.NotificationRepository;

public final class NotificationInteractor_Factory implements Factory<NotificationInteractor> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public NotificationInteractor_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider, Provider<Gson> gsonProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NotificationInteractor get() {
    // Java evaluates arguments left to right, so the repository provider is queried before the
    // Gson provider. If either one throws, no interactor is built.
    return newInstance(notificationRepositoryProvider.get(), gsonProvider.get());
  }

  public static NotificationInteractor_Factory create(
      javax.inject.Provider<NotificationRepository> notificationRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new NotificationInteractor_Factory(
        Providers.asDaggerProvider(notificationRepositoryProvider),
        Providers.asDaggerProvider(gsonProvider));
  }

  public static NotificationInteractor_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new NotificationInteractor_Factory(notificationRepositoryProvider, gsonProvider);
  }

  public static NotificationInteractor newInstance(
      NotificationRepository notificationRepository, Gson gson) {
    return new NotificationInteractor(notificationRepository, gson);
  }
}
