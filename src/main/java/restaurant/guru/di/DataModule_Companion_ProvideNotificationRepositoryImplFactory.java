/*
 * Provides a NotificationRepositoryImpl made by
 * DataModule.Companion.provideNotificationRepositoryImpl from a NotificationApi, Preferences and a
 * Gson instance, each taken from its own provider. The constructor stores the three providers.
 * get() pulls a value from every one of them on each call before invoking the module method. The
 * static provide method carries the null check that get() relies on. Either create overload yields
 * the same factory, differing only in whether javax.inject providers need adapting first.
 */
package restaurant.guru.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.Preferences;
import restaurant.guru.data.remoteDataSource.api.NotificationApi;
import restaurant.guru.data.repository.impl.NotificationRepositoryImpl;

public final class DataModule_Companion_ProvideNotificationRepositoryImplFactory implements Factory<NotificationRepositoryImpl> {
  private final Provider<NotificationApi> notificationApiProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Supplies the Gson instance handed to the repository alongside the API and preferences.
   */
  private final Provider<Gson> gsonProvider;

  public DataModule_Companion_ProvideNotificationRepositoryImplFactory(
      Provider<NotificationApi> notificationApiProvider,
      Provider<Preferences> preferencesProvider, Provider<Gson> gsonProvider) {
    this.notificationApiProvider = notificationApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // Dependencies are fetched left to right: notification API, then preferences, then Gson. An
    // exception from any one of them prevents the repository from being built.
    return provideNotificationRepositoryImpl(notificationApiProvider.get(), preferencesProvider.get(), gsonProvider.get());
  }

  public static DataModule_Companion_ProvideNotificationRepositoryImplFactory create(
      javax.inject.Provider<NotificationApi> notificationApiProvider,
      javax.inject.Provider<Preferences> preferencesProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    // Each javax.inject.Provider passes through Providers.asDaggerProvider, so the stored fields
    // always have the Dagger provider type.
    return new DataModule_Companion_ProvideNotificationRepositoryImplFactory(Providers.asDaggerProvider(notificationApiProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static DataModule_Companion_ProvideNotificationRepositoryImplFactory create(
      Provider<NotificationApi> notificationApiProvider, Provider<Preferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    return new DataModule_Companion_ProvideNotificationRepositoryImplFactory(notificationApiProvider, preferencesProvider, gsonProvider);
  }

  public static NotificationRepositoryImpl provideNotificationRepositoryImpl(
      NotificationApi notificationApi, Preferences preferences, Gson gson) {
    // checkNotNullFromProvides rejects a null return from the module method with a
    // NullPointerException, so consumers of this binding can assume a real repository.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideNotificationRepositoryImpl(notificationApi, preferences, gson));
  }
}
