/*
 * Builds NotificationGeoStore objects, which need four injected dependencies plus one
 * NotificationConfigUi from the caller. The providers are fixed at construction. get(lastConfig)
 * takes a value from each provider and passes them with lastConfig to newInstance, which calls the
 * store's constructor in the order interactor, location, settings, context, config. Because get
 * takes an argument, this class does not implement Factory. NotificationGeoStore_Factory_Impl
 * wraps it to expose the store's own Factory interface.
 */
package restaurant.guru.presentation.screens.notification.geo;

import android.content.Context;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.LocationInteractor;
import restaurant.guru.domain.NotificationInteractor;
import restaurant.guru.domain.SettingsInteractor;
import restaurant.guru.presentation.screens.notification.models.NotificationConfigUi;

public final class NotificationGeoStore_Factory {
  private final Provider<NotificationInteractor> notificationInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<Context> contextProvider;

  public NotificationGeoStore_Factory(
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<Context> contextProvider) {
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * lastConfig is passed through and not stored, so successive calls can build stores for
   * different configurations while the other four values come from the providers.
   */
  public NotificationGeoStore get(NotificationConfigUi lastConfig) {
    return newInstance(notificationInteractorProvider.get(), locationInteractorProvider.get(), settingsInteractorProvider.get(), contextProvider.get(), lastConfig);
  }

  public static NotificationGeoStore_Factory create(
      javax.inject.Provider<NotificationInteractor> notificationInteractorProvider,
      javax.inject.Provider<LocationInteractor> locationInteractorProvider,
      javax.inject.Provider<SettingsInteractor> settingsInteractorProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Each javax.inject provider is converted once here, so later get() calls use the Dagger
    // providers directly.
    return new NotificationGeoStore_Factory(Providers.asDaggerProvider(notificationInteractorProvider), Providers.asDaggerProvider(locationInteractorProvider), Providers.asDaggerProvider(settingsInteractorProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static NotificationGeoStore_Factory create(
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider, Provider<Context> contextProvider) {
    return new NotificationGeoStore_Factory(notificationInteractorProvider, locationInteractorProvider, settingsInteractorProvider, contextProvider);
  }

  /**
   * Static, so a caller holding all five values can build a store without a factory instance; the
   * argument order follows the store constructor.
   */
  public static NotificationGeoStore newInstance(NotificationInteractor notificationInteractor,
      LocationInteractor locationInteractor, SettingsInteractor settingsInteractor, Context context,
      NotificationConfigUi lastConfig) {
    return new NotificationGeoStore(notificationInteractor, locationInteractor, settingsInteractor, context, lastConfig);
  }
}
