/*
 * Builds LocationManager instances for Dagger from two stored providers, one for LocationProvider
 * and one for the application Context. get() reads both providers and hands the values to
 * newInstance, which calls the LocationManager constructor. The create overloads accept
 * javax.inject or Dagger providers.
 */
package restaurant.guru.location.data.manager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.common.location.LocationProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LocationManager_Factory implements Factory<LocationManager> {
  private final Provider<LocationProvider> locationProvider;

  private final Provider<Context> applicationContextProvider;

  public LocationManager_Factory(Provider<LocationProvider> locationProvider,
      Provider<Context> applicationContextProvider) {
    this.locationProvider = locationProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public LocationManager get() {
    // Arguments keep the constructor's order, location provider first and context second; each
    // call builds a new LocationManager, and any sharing of its parts comes from the providers.
    return newInstance(locationProvider.get(), applicationContextProvider.get());
  }

  public static LocationManager_Factory create(
      javax.inject.Provider<LocationProvider> locationProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // Wrapping with Providers.asDaggerProvider lets callers that only have javax.inject providers
    // reuse this factory unchanged.
    return new LocationManager_Factory(Providers.asDaggerProvider(locationProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static LocationManager_Factory create(Provider<LocationProvider> locationProvider,
      Provider<Context> applicationContextProvider) {
    return new LocationManager_Factory(locationProvider, applicationContextProvider);
  }

  public static LocationManager newInstance(LocationProvider locationProvider, Context context) {
    return new LocationManager(locationProvider, context);
  }
}
