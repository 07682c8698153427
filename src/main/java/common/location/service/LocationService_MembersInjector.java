/*
 * Assigns each injected LocationService field directly; both are lateinit, so reading one before
 * its setter runs throws.
 */
package common.location.service;

import common.location.LocationProviderImpl;
import restaurant.guru.domain.NotificationInteractor;

public final class LocationService_MembersInjector {
  public static void injectLocationProvider(LocationService instance,
      LocationProviderImpl locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectNotificationInteractor(LocationService instance,
      NotificationInteractor notificationInteractor) {
    instance.notificationInteractor = notificationInteractor;
  }
}
