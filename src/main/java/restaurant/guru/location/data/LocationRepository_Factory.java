/*
 * Builds LocationRepository instances for Dagger from two stored providers, one for GeoApi and one
 * for LocationManager. Each get() call asks both providers for a value and passes them to
 * newInstance, which calls the LocationRepository constructor. The two create overloads take
 * either javax.inject or Dagger providers.
 */
package restaurant.guru.location.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.GeoApi;
import restaurant.guru.location.data.manager.LocationManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final Provider<GeoApi> geoApiProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public LocationRepository_Factory(Provider<GeoApi> geoApiProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.geoApiProvider = geoApiProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public LocationRepository get() {
    // Each call draws from both providers again and builds a new repository, so whether GeoApi or
    // LocationManager is shared between repositories depends only on how those providers were
    // bound.
    return newInstance(geoApiProvider.get(), locationManagerProvider.get());
  }

  public static LocationRepository_Factory create(
      javax.inject.Provider<GeoApi> geoApiProvider,
      javax.inject.Provider<LocationManager> locationManagerProvider) {
    // The javax.inject providers are wrapped with Providers.asDaggerProvider so the fields always
    // hold Dagger's Provider type.
    return new LocationRepository_Factory(Providers.asDaggerProvider(geoApiProvider), Providers.asDaggerProvider(locationManagerProvider));
  }

  public static LocationRepository_Factory create(Provider<GeoApi> geoApiProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new LocationRepository_Factory(geoApiProvider, locationManagerProvider);
  }

  public static LocationRepository newInstance(GeoApi geoApi, LocationManager locationManager) {
    return new LocationRepository(geoApi, locationManager);
  }
}
